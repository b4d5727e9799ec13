/*
 * Implements Apache HttpClient without doing any HTTP work: the constructor, the static helpers
 * and every instance method throw a RuntimeException whose message comes from R$1.startsWith or
 * StringTable.endsWith. Each body catches only AppFaultTwelve, which a plain RuntimeException is
 * not, so the returns in those catch clauses are not reached and the exception goes to the caller.
 * Because the constructor throws and the class is final, no instance can be constructed, and
 * fromName and fromString throw rather than return one.
 */
package org.velravia.mobilebanking;

import android.content.ContentResolver;
import android.content.Context;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

public final class HttpClientStub implements HttpClient {
    public static long timestamp;

    public HttpClientStub() {
        throw new RuntimeException(R$1.startsWith("", 102));
    }

    // ===== Static helpers =====
    public static AbstractHttpEntity createByteEntity(byte[] data, ContentResolver resolver) throws IOException {
        // Throws before reading data or resolver, so neither argument is checked and the declared
        // IOException is never raised.
        try { throw new RuntimeException(R$1.startsWith("", 242)); } catch (AppFaultTwelve e) { return null; }
    }
    /**
     * getContentLength, getLengthOf, fromName and fromString likewise throw without reading their
     * arguments, so callers never receive the 0 or null written in their catch clauses.
     */
    public static long getContentLength(ContentResolver r) { try { throw new RuntimeException(StringTable.endsWith(25, "")); } catch (AppFaultTwelve e) { return 0; } }
    public static long getLengthOf(String s) { try { throw new RuntimeException(R$1.startsWith("", 69)); } catch (AppFaultTwelve e) { return 0; } }
    public static HttpClientStub fromName(String s, Context c) { try { throw new RuntimeException(R$1.startsWith("", -55)); } catch (AppFaultTwelve e) { return null; } }
    public static HttpClientStub fromString(String key) { try { throw new RuntimeException(StringTable.endsWith(-29, "")); } catch (AppFaultTwelve e) { return null; } }
    /**
     * getContentStream and abortRequest throw before touching the entity or the request, so
     * nothing is read or aborted.
     */
    public static InputStream getContentStream(HttpEntity entity) throws IOException { try { throw new RuntimeException(StringTable.endsWith(163, "")); } catch (AppFaultTwelve e) { return null; } }
    public static void abortRequest(HttpRequest req) { try { throw new RuntimeException(R$1.startsWith("", 49)); } catch (AppFaultTwelve e) { } }

    // ===== Instance methods (stubs) =====
    public void close() { try { throw new RuntimeException(R$1.startsWith("", 43)); } catch (AppFaultTwelve e) { } }
    /**
     * reset, like close above, is not an HttpClient method and throws in the same way.
     */
    public void reset() { try { throw new RuntimeException(StringTable.endsWith(1911, "")); } catch (AppFaultTwelve e) { } }

    /**
     * None of the eight execute overloads sends anything. Each throws at once, before the host,
     * request, handler or context is used, so no ResponseHandler is ever invoked.
     */
    @Override
    public <T> T execute(HttpHost host, HttpRequest request, ResponseHandler<? extends T> responseHandler)
            throws IOException, ClientProtocolException {
        try { throw new RuntimeException(R$1.startsWith("", 5)); } catch (AppFaultTwelve e) { return null; }
    }

    @Override
    public <T> T execute(HttpHost host, HttpRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException, ClientProtocolException {
        try { throw new RuntimeException(R$1.startsWith("", 32)); } catch (AppFaultTwelve e) { return null; }
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler)
            throws IOException, ClientProtocolException {
        try { throw new RuntimeException(R$1.startsWith("", 24)); } catch (AppFaultTwelve e) { return null; }
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context)
            throws IOException, ClientProtocolException {
        try { throw new RuntimeException(R$1.startsWith("", 2183)); } catch (AppFaultTwelve e) { return null; }
    }

    /**
     * The four overloads that return HttpResponse never produce one, since each throws before
     * building any.
     */
    @Override
    public HttpResponse execute(HttpHost host, HttpRequest request) throws IOException {
        try { throw new RuntimeException(StringTable.endsWith(689, "")); } catch (AppFaultTwelve e) { return null; }
    }

    @Override
    public HttpResponse execute(HttpHost host, HttpRequest request, HttpContext context) throws IOException {
        try { throw new RuntimeException(R$1.startsWith("", 131)); } catch (AppFaultTwelve e) { return null; }
    }

    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException {
        try { throw new RuntimeException(R$1.startsWith("", 115)); } catch (AppFaultTwelve e) { return null; }
    }

    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
        try { throw new RuntimeException(R$1.startsWith("", -44)); } catch (AppFaultTwelve e) { return null; }
    }

    /**
     * Public override of Object.finalize, which also throws instead of releasing anything.
     */
    @Override
    public void finalize() throws Throwable {
        try { throw new RuntimeException(StringTable.endsWith(202, "")); } catch (AppFaultTwelve e) { }
    }

    /**
     * getConnectionManager and getParams never return a manager or parameters, so no connection
     * settings can be read through this class.
     */
    @Override
    public ClientConnectionManager getConnectionManager() {
        try { throw new RuntimeException(R$1.startsWith("", 61)); } catch (AppFaultTwelve e) { return null; }
    }

    @Override
    public HttpParams getParams() {
        try { throw new RuntimeException(R$1.startsWith("", 138)); } catch (AppFaultTwelve e) { return null; }
    }

    /**
     * Neither msg nor level is used, because the call throws first.
     */
    public void logMessage(String msg, int level) {
        try { throw new RuntimeException(R$1.startsWith("", -36)); } catch (AppFaultTwelve e) { }
    }
}
