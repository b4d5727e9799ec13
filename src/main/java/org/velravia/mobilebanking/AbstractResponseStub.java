/*
 * Abstract ContentEntity base whose constructor and all eight accessors, four overridden getters
 * and four added setters, fail when called: each builds a message with StringDecoder.endsWith or
 * R$1.startsWith and throws a plain RuntimeException.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/**
 * A stub {@link ContentEntity}; every member throws a RuntimeException.
 */
public abstract class AbstractResponseStub extends ContentEntity {
    public AbstractResponseStub(final String id, final String fileName, final String contentType, final String contentEncoding) {
        // Throwing here means any subclass constructor, which must call this one, aborts, so no
        // subclass instance can be obtained and the four arguments are never stored.
        throw new RuntimeException(StringDecoder.endsWith(20, ""));
    }

    @Override
    public String getFileName() {
        try {
            // The handler catches only ContentStubException, and a plain RuntimeException is not
            // one, so the exception reaches the caller instead of null being returned.
            throw new RuntimeException(StringDecoder.endsWith(6, ""));
        } catch (ContentStubException e) {
            return null;
        }
    }

    @Override
    public String getContentEncoding() {
        try {
            throw new RuntimeException(R$1.startsWith("", 3717));
        } catch (ContentStubException e) {
            return null;
        }
    }

    @Override
    public String getContentType() {
        try {
            throw new RuntimeException(StringDecoder.endsWith(75, ""));
        } catch (ContentStubException e) {
            return null;
        }
    }

    @Override
    public String getMimeType() {
        try {
            throw new RuntimeException(StringDecoder.endsWith(198, ""));
        } catch (ContentStubException e) {
            return null;
        }
    }

    public void setName(final String name) {
        try {
            throw new RuntimeException(R$1.startsWith("", 2013));
        } catch (ContentStubException e) {
            return;
        }
    }

    public void setDescription(final String description) {
        try {
            throw new RuntimeException(R$1.startsWith("", 115));
        } catch (ContentStubException e) {
            return;
        }
    }

    public void setId(final String id) {
        try {
            // Uses the same message call, endsWith(6, ""), as getFileName and setLabel.
            throw new RuntimeException(StringDecoder.endsWith(6, ""));
        } catch (ContentStubException e) {
            return;
        }
    }

    public void setLabel(final String label) {
        try {
            throw new RuntimeException(StringDecoder.endsWith(6, ""));
        } catch (ContentStubException e) {
            return;
        }
    }
}
