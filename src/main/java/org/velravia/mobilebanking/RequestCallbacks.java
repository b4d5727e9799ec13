/*
 * Callback contract, extending BaseCallbacks, for sending path and service requests with JSON
 * array data in plain and async forms, plus failure reporting and item removal.
 */
package org.velravia.mobilebanking;

import org.json.JSONArray;

public interface RequestCallbacks extends BaseCallbacks {
    void requestWithData(String path, String serviceName,
                         JSONArray arr, RouteCallbackListener routeCallbackListener);

    void onFailure(String clazz, String error);

    void requestWithDataAsync(String path, String clazz,
                              JSONArray jsonArr, RouteCallbackListener callbackListener);

    void removeItem(String contentType, String data);
}
