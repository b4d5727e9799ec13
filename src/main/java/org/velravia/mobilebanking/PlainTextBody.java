/*
 * Plain-text response body whose constructors and overrides all throw RuntimeException, so no
 * instance can be created. The charset and MIME constants are the only members usable from
 * outside.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.io.OutputStream;

public class PlainTextBody extends AbstractResponseStub {

	public static final String EMPTY_VALUE = "";
	public static final String CHARSET = "US-ASCII";
	public static final String MIME_TYPE = "text/plain";

	public PlainTextBody(String text, String description) {
		// Nulls are passed to the superclass because the constructor throws right after this call.
		super(null, null, null, null);
		throw new RuntimeException(R$1.startsWith("", -33));
	}

	public PlainTextBody(String text, String encoding, String contentType) {
		super(null, null, null, null);
		throw new RuntimeException(R$1.startsWith("", 37));
	}

	/**
	 * The thrown RuntimeException is not a StreamException, so the empty handler does not catch it
	 * and the exception reaches the caller.
	 */
	@Override
	public void writeData(OutputStream data) throws IOException {
		try {
			throw new RuntimeException(R$1.startsWith("", 125));
		} catch (StreamException ignore) {
		}
	}

	@Override
	public void setDescription(String description) {
		try {
			throw new RuntimeException(Strings.endsWith(4, ""));
		} catch (StreamException ignore) {
		}
	}

	@Override
	public long getSize() {
		try {
			throw new RuntimeException(R$1.startsWith("Agaw7", 146));
		} catch (StreamException ignore) {
		}
		// Reached only if the throw above were caught, which does not happen for a
		// RuntimeException.
		return 0;
	}
}
