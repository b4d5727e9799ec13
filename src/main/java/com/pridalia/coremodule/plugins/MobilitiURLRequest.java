/*
 * Cordova plugin action that turns a call from the web layer into a REST post. execute reads the
 * first element of the argument array and takes a string and a nested object from it under two
 * keys from Strings. It then builds a RestApi proxy and posts the string with parameters built
 * from the nested object. The proxy is built per call with a CordovaResponseHandler over the same
 * CallbackContext, so errors go back to the caller that made the request. Every collaborator comes
 * from InjectorHolder, so an injector must be installed before any method here runs.
 */
package com.pridalia.coremodule.plugins;

import nz.co.lorvario.toolkit.plugins.NativeURLRequest;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.CordovaResponseHandler;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.JsonMapper;
import org.velravia.mobilebanking.RestApi;
import org.velravia.mobilebanking.RestClient;
import org.velravia.mobilebanking.RestClientFactory;
import org.velravia.mobilebanking.ServiceProxyFactory;
import org.velravia.mobilebanking.Strings;

public class MobilitiURLRequest extends NativeURLRequest {

    /**
     * Returns a new proxy for each call, so no client or error handler is shared between requests.
     * Returns null when a lookup throws ServiceLookupException.
     */
    private final RestApi createMobilitiSoapServiceApi(CallbackContext callbackContext) {

        try {
            RestClient.Builder restClientBuilder =
                    InjectorHolder.getRequiredInstance(RestClientFactory.class).createRestClient();
            restClientBuilder.setErrorHandler(new CordovaResponseHandler(callbackContext));

            return InjectorHolder.getRequiredInstance(ServiceProxyFactory.class).createService
                    (RestApi.class, restClientBuilder);
        } catch (ServiceLookupException e) {
            return null;
        }
    }

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws
            JSONException {

        try {
            JSONObject jsonObject = data.getJSONObject(0);
            RestApi mobilitiSoapServiceApi = createMobilitiSoapServiceApi(callbackContext);
            // JSONObject.getString and getJSONObject throw JSONException when the key is missing
            // or has the wrong type, and that exception leaves execute as declared.
            String jsonData = jsonObject.getString(Strings.endsWith(101, ""));
            JSONObject jsonParams = jsonObject.getJSONObject(Strings.endsWith(141, ""));
            mobilitiSoapServiceApi.postRequest(jsonData, buildRequestParameters(jsonParams));
            return true;
        } catch (ServiceLookupException e) {
            return false;
        }
    }

    @Override
    public JsonMapper getSoapSSLPinningConfiguration() {
        try {
            return InjectorHolder.getRequiredInstance(JsonMapper.class);
        } catch (ServiceLookupException e) {
            return null;
        }
    }

}
