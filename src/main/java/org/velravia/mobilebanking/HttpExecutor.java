package org.velravia.mobilebanking;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.HttpResponse;

/**
 * HTTPExecutor - Generic interface for making HTTP requests
 */
public interface HttpExecutor {

    /**
     * Executes the specified request and returns the response
     *
     * @param httpRequest the HTTP request to execute
     * @return the response
     * @throws IOException
     */
    HttpResponse execute(HttpPost httpRequest) throws IOException;

    void release();
}
