/*
 * Callback for delivered ContentItem content and for errors given as ProfileData, answering the
 * latter with a boolean.
 */
package org.velravia.mobilebanking;

public interface TacContentHandler {

    void handleTACContent(ContentItem contentItem);

    boolean handleTACContentException(ProfileData exception);
}
