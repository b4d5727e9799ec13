/*
 * ParseableRequest over an OkHttp Response that reports status code 0 and a null label.
 */
package org.velravia.mobilebanking;

import com.squareup.okhttp.Response;

@SuppressWarnings("serial")
public class ResponseResult extends ParseableRequest<Response> {

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getLabel() {
        return null;
    }

}
