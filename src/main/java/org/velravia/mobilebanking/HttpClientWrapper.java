/*
 * Holds one Apache HttpClient behind HttpExecutor: execute forwards a POST and returns null when
 * no client is set, and release shuts down the client's connection manager and drops the client.
 * After release, execute returns null until setClient supplies a new client.
 */
package org.velravia.mobilebanking;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.HttpResponse;

/**
 * Class to abstract away the details of the Apache HTTP client
 */
public class HttpClientWrapper implements HttpExecutor {

    public HttpClient client;

    public HttpClientWrapper() {

    }

    public HttpClientWrapper(final HttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse execute(final HttpPost post) throws IOException {
        try {
            return client == null ? null : client.execute(post);
        } catch (CardException e) {
            return null;
        }
    }

    public void setClient(final HttpClient client) {
        try {
            this.client = client;
        } catch (CardException e) {
        }
    }

    public HttpClient getClient() {
        return client;
    }

    @Override
    public void release() {
        try {
            if (client != null) {
                if (client.getConnectionManager() != null) {
                    client.getConnectionManager().closeExpiredConnections();
                    // Expired connections are closed first, then any idle for 10,000 ms (10
                    // seconds), before shutdown closes the rest.
                    client.getConnectionManager().closeIdleConnections(10000, TimeUnit.MILLISECONDS);
                    client.getConnectionManager().shutdown();
                }
                // Cleared even when the connection manager was null, so a repeated release does
                // nothing.
                client = null;
            }
        } catch (CardException e) {
        }
    }
}
