/*
 * ParseableRequest over an OkHttp Response that always reports status code 0 and a blank error
 * message.
 */
package org.velravia.mobilebanking;

import com.squareup.okhttp.Response;

public class OkResponseResult<T> extends ParseableRequest<Response> {

    @Override
    public int getStatusCode() {
        return 0;
    }

    @Override
    public String getErrorMessage() {
        return "";
    }
}
