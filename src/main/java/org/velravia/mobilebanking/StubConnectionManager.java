/*
 * Placeholder ConnectionManager that no code can use: both constructors throw, so no instance is
 * ever built, not even through a subclass, whose constructor must call one of them. Each method
 * builds its message with R$1.startsWith or ww.endsWith and throws before doing anything else.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import androidx.versionedparcelable.R$1;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpHost;

/**
 * Stub implementation whose constructors and methods all throw a RuntimeException.
 */
public class StubConnectionManager implements ConnectionManager {
    /**
     * The RuntimeException aborts construction, so new StubConnectionManager(context) never
     * returns an object.
     */
    public StubConnectionManager(Context context) {
        throw new RuntimeException(R$1.startsWith("", 105));
    }

    /**
     * Fails the same way whatever mode is passed.
     */
    public StubConnectionManager(Context context, int mode) {
        throw new RuntimeException(R$1.startsWith("", 513));
    }

    /**
     * The thrown object is exactly a RuntimeException, which a catch of SessionExpiredException3
     * cannot match, so it reaches the caller and the null below is never returned.
     */
    @Override
    public synchronized HostConnection obtainConnection(HttpHost route) {
        try {
            throw new RuntimeException(ww.endsWith(3, ""));
        } catch (SessionExpiredException3 e) {
        }
        return null;
    }

    @Override
    public void releaseConnection(HostConnection managedConn) {
        // Same pattern: the exception escapes the catch and the connection is not released.
        try {
            throw new RuntimeException(ww.endsWith(-84, ""));
        } catch (SessionExpiredException3 e) {
        }
    }

    @Override
    public synchronized boolean isConnected(HttpHost route) {
        // Callers get the exception, never the false below.
        try {
            throw new RuntimeException(R$1.startsWith("", 182));
        } catch (SessionExpiredException3 e) {
        }
        return false;
    }

    @Override
    public synchronized HostConnection getCurrentConnection() {
        // Same pattern; the null return is not reached.
        try {
            throw new RuntimeException(ww.endsWith(1083, ""));
        } catch (SessionExpiredException3 e) {
        }
        return null;
    }

    /**
     * Initialisation, disconnect and reset all throw the same way.
     */
    public void initialize() {
        try {
            throw new RuntimeException(ww.endsWith(3, ""));
        } catch (SessionExpiredException3 e) {
        }
    }

    public void disconnect() {
        try {
            throw new RuntimeException(R$1.startsWith("", 66));
        } catch (SessionExpiredException3 e) {
        }
    }

    public void reset() {
        try {
            throw new RuntimeException(ww.endsWith(209, ""));
        } catch (SessionExpiredException3 e) {
        }
    }

    public HttpHost getProxyHost() {
        try {
            throw new RuntimeException(R$1.startsWith("", 561));
        } catch (SessionExpiredException3 e) {
        }
        return null;
    }

    /**
     * None of the three request methods reads its arguments; each throws first.
     */
    public ConnectionResult sendRequest(String method, RequestPayload body, String urlString, Map<String, String> headers, WebViewSslListener sslContext, InputStream responseReceiver, int timeOut) {
        try {
            throw new RuntimeException(R$1.startsWith("", 101));
        } catch (SessionExpiredException3 e) {
        }
        return null;
    }

    public ConnectionResult sendSimpleRequest(String method, String urlString, Map<String, String> headers, WebViewSslListener sslContext, InputStream responseReceiver, int timeOut) {
        try {
            throw new RuntimeException(R$1.startsWith("", 6));
        } catch (SessionExpiredException3 e) {
        }
        return null;
    }

    public ConnectionResult executeRequest(String method, RequestPayload body, String urlString, Map<String, String> headers, WebViewSslListener sslContext, InputStream responseReceiver, int timeOut) {
        try {
            throw new RuntimeException(ww.endsWith(1209, ""));
        } catch (SessionExpiredException3 e) {
        }
        return null;
    }

    /**
     * The instance lock is taken before the throw and released as the exception unwinds.
     */
    public synchronized void markConnection(HostConnection managedConn, boolean reusable) {
        try {
            throw new RuntimeException(ww.endsWith(6, ""));
        } catch (SessionExpiredException3 e) {
        }
    }

    /**
     * Same pattern for idle cleanup and shutdown below.
     */
    public synchronized void closeIdleConnections() {
        try {
            throw new RuntimeException(R$1.startsWith("", 4));
        } catch (SessionExpiredException3 e) {
        }
    }

    public synchronized void shutdown() {
        try {
            throw new RuntimeException(ww.endsWith(204, ""));
        } catch (SessionExpiredException3 e) {
        }
    }
}
