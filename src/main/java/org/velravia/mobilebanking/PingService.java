/*
 * Declares a ping call: a GET on PING_PATH, marked not cacheable, with OkResponseResult as its
 * response event type.
 */
package org.velravia.mobilebanking;

import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.ResponseEvent;

public interface PingService {
    public static final String PING_PATH = "api/ping";

    @Cacheable(false)
    @GET(PING_PATH)
    @ResponseEvent(OkResponseResult.class)
    void ping();
}
