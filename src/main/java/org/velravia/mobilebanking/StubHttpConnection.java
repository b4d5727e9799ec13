/*
 * Stands in for an Apache HTTP connection with no working behaviour. The constructor and every
 * method build a new RuntimeException, take its message from StringPool.endsWith or
 * R$1.startsWith, and throw it. Each catch clause names ConnectionStubException, which a plain
 * RuntimeException instance can never be. The exception therefore reaches the caller, and these
 * throws never reach the fallback returns inside the handlers.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.http.HttpConnection;
import org.apache.http.HttpConnectionMetrics;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpInetConnection;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.params.HttpParams;

/**
 * Connection stub whose constructor and members all throw a runtime exception.
 */
public class StubHttpConnection implements HttpInetConnection, HttpConnection {

	/**
	 * Throwing here means construction never completes, including through a subclass constructor,
	 * since a subclass must call this one.
	 */
	public StubHttpConnection() {
		throw new RuntimeException(StringPool.endsWith(495, ""));
	}

	/**
	 * Socket and params are ignored; binding fails before touching them.
	 */
	public void bindSocket(Socket socket, HttpParams params) throws IOException {
		try {
			throw new RuntimeException(StringPool.endsWith(3, ""));
		} catch (ConnectionStubException e) {
			return;
		}
	}

	public void flushOutput() throws IOException {
		try {
			throw new RuntimeException(StringPool.endsWith(209, ""));
		} catch (ConnectionStubException e) {
			return;
		}
	}

	/**
	 * Cleanup calls throw as well, so a finally block that closes this connection raises this
	 * exception and hides any earlier one.
	 */
	@Override
	public void close() throws IOException {
		try {
			throw new RuntimeException(StringPool.endsWith(4, ""));
		} catch (ConnectionStubException e) {
			return;
		}
	}

	/**
	 * Declared to return a StatusLine, but callers receive the runtime exception instead of a
	 * null.
	 */
	public StatusLine receiveResponseHeader(HttpResponse message)
			throws IOException, ParseException {
		try {
			throw new RuntimeException(StringPool.endsWith(3, ""));
		} catch (ConnectionStubException e) {
			return null;
		}
	}

	public void sendRequestEntity(HttpEntityEnclosingRequest request)
			throws HttpException, IOException {
		try {
			throw new RuntimeException(R$1.startsWith("", 76));
		} catch (ConnectionStubException e) {
			return;
		}
	}

	@Override
	public InetAddress getLocalAddress() {
		try {
			throw new RuntimeException(StringPool.endsWith(611, ""));
		} catch (ConnectionStubException e) {
			return null;
		}
	}

	@Override
	public int getLocalPort() {
		try {
			throw new RuntimeException(R$1.startsWith("", 405));
		} catch (ConnectionStubException e) {
			return 0;
		}
	}

	@Override
	public HttpConnectionMetrics getMetrics() {
		try {
			throw new RuntimeException(R$1.startsWith("", 5));
		} catch (ConnectionStubException e) {
			return null;
		}
	}

	@Override
	public InetAddress getRemoteAddress() {
		try {
			throw new RuntimeException(StringPool.endsWith(2597, ""));
		} catch (ConnectionStubException e) {
			return null;
		}
	}

	@Override
	public int getRemotePort() {
		try {
			throw new RuntimeException(R$1.startsWith("", -53));
		} catch (ConnectionStubException e) {
			return 0;
		}
	}

	@Override
	public int getSocketTimeout() {
		try {
			throw new RuntimeException(StringPool.endsWith(73, ""));
		} catch (ConnectionStubException e) {
			return 0;
		}
	}

	public HttpEntity receiveResponseEntity(HttpResponse message) {
		try {
			throw new RuntimeException(R$1.startsWith("", 775));
		} catch (ConnectionStubException e) {
			return null;
		}
	}

	/**
	 * Probing state also throws, so callers cannot use isOpen or isStale to find out that this
	 * connection is unusable.
	 */
	@Override
	public boolean isOpen() {
		try {
			throw new RuntimeException(R$1.startsWith("", 1353));
		} catch (ConnectionStubException e) {
			return false;
		}
	}

	@Override
	public boolean isStale() {
		try {
			throw new RuntimeException(R$1.startsWith("", 208));
		} catch (ConnectionStubException e) {
			return false;
		}
	}

	public void sendRequestHeader(HttpRequest request) throws HttpException,
			IOException {
		try {
			throw new RuntimeException(StringPool.endsWith(1147, ""));
		} catch (ConnectionStubException e) {
			return;
		}
	}

	/**
	 * The given timeout is never stored; the call throws before using it.
	 */
	@Override
	public void setSocketTimeout(int timeout) {
		try {
			throw new RuntimeException(R$1.startsWith("", -107));
		} catch (ConnectionStubException e) {
			return;
		}
	}

	/**
	 * Like close, shutdown throws rather than releasing anything.
	 */
	@Override
	public void shutdown() throws IOException {
		try {
			throw new RuntimeException(StringPool.endsWith(3, ""));
		} catch (ConnectionStubException e) {
			return;
		}
	}

	/**
	 * String conversion also throws, so concatenating or logging this object fails with the same
	 * kind of exception.
	 */
	@Override
	public String toString() {
		try {
			throw new RuntimeException(StringPool.endsWith(1431, ""));
		} catch (ConnectionStubException e) {
			return null;
		}
	}

	public void sendBuffered() throws IOException {
		try {
			throw new RuntimeException(StringPool.endsWith(27, ""));
		} catch (ConnectionStubException e) {
			return;
		}
	}

}
