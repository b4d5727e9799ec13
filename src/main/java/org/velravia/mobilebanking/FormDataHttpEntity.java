/*
 * Extends Apache HttpClient's AbstractHttpEntity for a set of ContentEntity parts, yet both
 * constructors and every method throw a new RuntimeException with a looked-up message. Any
 * constructor call, including a subclass's required super call, therefore fails. Each catch names
 * SessionException, which a plain RuntimeException does not match, so that throw never reaches the
 * fallback returns (null, 0 or false).
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.params.HttpParams;

public class FormDataHttpEntity extends AbstractHttpEntity {

	/**
	 * Holds the parts array; nothing in this class assigns it, so it remains null.
	 */
	public ContentEntity parts[] = null;

	public final static String BOUNDARY_TEXT = "";

	public FormDataHttpEntity(ContentEntity contentEntity[]) {
		throw new RuntimeException(R$1.startsWith("", 5));
	}

	public FormDataHttpEntity(ContentEntity contentEntity[],
			HttpParams httpParams) {
		throw new RuntimeException(StringTable.endsWith(3, ""));
	}

	@Override
	public InputStream getContent() throws IOException, IllegalStateException {
		try {
			throw new RuntimeException(StringTable.endsWith(150, ""));
		} catch (SessionException c) {
			return null;
		}
	}

	@Override
	public long getContentLength() {
		try {
			throw new RuntimeException(StringTable.endsWith(3, ""));
		} catch (SessionException c) {
			return 0;
		}
	}

	@Override
	public Header getContentType() {
		try {
			throw new RuntimeException(StringTable.endsWith(2695, ""));
		} catch (SessionException c) {
			return null;
		}
	}

	@Override
	public boolean isRepeatable() {
		try {
			throw new RuntimeException(StringTable.endsWith(6, ""));
		} catch (SessionException c) {
			return false;
		}
	}

	@Override
	public boolean isStreaming() {
		try {
			throw new RuntimeException(R$1.startsWith("", -11));
		} catch (SessionException c) {
			return false;
		}
	}

	@Override
	public void writeTo(OutputStream outputStream) throws IOException {
		try {
			throw new RuntimeException(R$1.startsWith("", 4));
		} catch (SessionException c) {
			return;
		}
	}

	public byte[] toByteArray() {
		try {
			throw new RuntimeException(StringTable.endsWith(625, ""));
		} catch (SessionException c) {
			return null;
		}
	}
}
