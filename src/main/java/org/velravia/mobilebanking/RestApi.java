/*
 * Declares one POST call that sends an XML request string with headers supplied by the caller.
 * XmlRequestConverter converts the body, and the answer arrives through ResponseEventHandler
 * rather than as a return value.
 */
package org.velravia.mobilebanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.HeaderMap;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

import java.util.Map;

/**
 * Interface for the REST API
 */
public interface RestApi {
    @POST("")
    @ResponseEvent(ResponseEventHandler.class)
    @BodyConverter(XmlRequestConverter.class)
    void postRequest(@Body String xmlRequest, @HeaderMap Map<String, Object> headers);

}
