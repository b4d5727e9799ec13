/*
 * Forwards route and action requests from native code to a CordovaMessageBridge, running them
 * against the web view from AppWebView.getSharedCordovaWebView(). Each request method first
 * checks, directly or through submitBatch, that InjectorHolder has an injector. It then writes two
 * debug log lines, looks up the bridge and calls one of its execute variants; with no injector it
 * only logs. removeItem, requestWithCallback, submitRequest, requestWithArray and
 * requestWithDataAsync pass the route through transform first. submitBatch does not, so
 * requestWithData and onFailure, which delegate to it, send the route unchanged.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;

public class CordovaBridgePlugin implements RequestCallbackListener, RequestCallbacks, JsonCallback {

    public CordovaInterface cordova;

    @Override
    public void requestWithData(String route, String actionId, JSONArray rows, RouteCallbackListener callbackId)
    {
        try {
            // Delegates to submitBatch, so the bridge gets executeWithCallback with the raw route.
            // A BankingTimeoutException from that path is caught and dropped, and the caller gets
            // no signal.
            submitBatch(route, actionId, rows, callbackId);

        } catch (BankingTimeoutException _e) {

        }

    }

    @Override
    public void removeItem(String route,String actionId)
    {
        // With no injector there is no bridge to look up, so the call is logged and discarded.
        if (InjectorHolder.getInjector() != null) {
            Log.d(getClass().getSimpleName(), R$1.startsWith("", 273));
            Log.d(getClass().getSimpleName(), StringDecoder.endsWith(5, "") + route + R$1.startsWith("", 6) + actionId);
            // From here on, route holds transform's result, so the bridge receives the expanded
            // string rather than the caller's value.
            route = transform(route);
            CordovaMessageBridge _cordovaBridge = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
            // A missing bridge is skipped without any log line, unlike a missing injector.
            if (_cordovaBridge != null) {
                // Dispatches with an empty argument array and a null listener, so no parameters
                // reach the web side and no reply is routed back.
                _cordovaBridge.execute(route, actionId, new JSONArray(), null, AppWebView.getSharedCordovaWebView());
            }
        }
        else {
            Log.d(R$1.startsWith("", 3), R$1.startsWith("", 63));
        }
    }

    @Override
    public void requestWithCallback(String route,String actionId, RouteCallbackListener callbackId, boolean deferred)
    {
        if (InjectorHolder.getInjector() != null) {
            Log.d(getClass().getSimpleName(), StringDecoder.endsWith(-15, ""));
            Log.d(getClass().getSimpleName(), R$1.startsWith("", 5) + route + R$1.startsWith("", 533) + actionId + R$1.startsWith("", 29) + callbackId);
            route = transform(route);
            CordovaMessageBridge _cordovaBridge = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
            if (_cordovaBridge != null) {
                // No rows are sent. The listener and the deferred flag are forwarded to
                // executeCallback as given.
                _cordovaBridge.executeCallback(route, actionId, callbackId, AppWebView.getSharedCordovaWebView(), deferred);
            }
        }
        else {
            Log.d(R$1.startsWith("", 156), R$1.startsWith("", 875));
        }
    }

    public void setCordova(CordovaInterface cordova) {
        try {
            this.cordova = cordova;
        } catch (BankingTimeoutException _e) {

        }
    }

    @Override
    public void submitRequest(String route, String actionId, JSONArray rows, RouteCallbackListener callbackId)
    {
        try {
            if (InjectorHolder.getInjector() != null) {
                Log.d(getClass().getSimpleName(), R$1.startsWith("", 275));
                Log.d(getClass().getSimpleName(), StringDecoder.endsWith(301, "") + route + StringDecoder.endsWith(23, "") + actionId + StringDecoder.endsWith(-74, "") + rows);
                route = transform(route);
                CordovaMessageBridge _cordovaBridge = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
                if (_cordovaBridge != null) {
                    // Same dispatch as requestWithDataAsync: the transformed route, the caller's
                    // rows and the listener go through execute.
                    _cordovaBridge.execute(route, actionId, rows, callbackId, AppWebView.getSharedCordovaWebView());
                }
            }
            else {
                Log.d(StringDecoder.endsWith(5, ""), R$1.startsWith("", 44));
            }
        } catch (BankingTimeoutException _e) {

        }

    }
    public void submitArray(JSONArray rows)
    {
        if (InjectorHolder.getInjector() != null) {
            Log.d(getClass().getSimpleName(), R$1.startsWith("", 3));
            Log.d(getClass().getSimpleName(), R$1.startsWith("", 3025) + rows);
            CordovaMessageBridge _cordovaBridge = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
            if (_cordovaBridge != null){
                // Route and action come from StringDecoder, not from the caller, and no listener
                // is passed. Every array therefore goes to one fixed target with no reply.
                _cordovaBridge.execute(StringDecoder.endsWith(6, ""),StringDecoder.endsWith(-32, ""), rows, null, AppWebView.getSharedCordovaWebView());
            }
        }
        else {
            Log.d(R$1.startsWith("", 7), R$1.startsWith("", -58));
        }
    }


    @Override
    public void submitBatch(String route, String actionId, JSONArray rows, RouteCallbackListener callbackId)
    {
        if (InjectorHolder.getInjector() != null) {
            Log.d(getClass().getSimpleName(), R$1.startsWith("", 24));
            Log.d(getClass().getSimpleName(), StringDecoder.endsWith(6, "") + route + StringDecoder.endsWith(63, "") + actionId + StringDecoder.endsWith(54, "") + rows);
            CordovaMessageBridge _cordovaBridge = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
            if (_cordovaBridge != null) {
                // executeWithCallback receives the route exactly as passed in, because transform
                // is not applied on this path.
                _cordovaBridge.executeWithCallback(route, actionId, rows, callbackId, AppWebView.getSharedCordovaWebView());
            }
        }
        else {
            Log.d(StringDecoder.endsWith(-45, ""), StringDecoder.endsWith(-52, ""));
        }
    }

    @Override
    public void onFailure(String route,  String actionId)
    {
        try{
            // A failure is forwarded as an empty batch with no listener, reusing submitBatch's
            // injector check and its untransformed route.
            submitBatch(route, actionId, new JSONArray(), null);

        }catch (BankingTimeoutException _e) {

        }

    }

    @Override
    public String transform(String text) {
        String _start = null;
        try {
            // Joins text, a fixed separator, text again and a fixed suffix. A null text is
            // concatenated as the literal "null" in both places rather than throwing.
            _start = text + R$1.startsWith("", 403) + text + StringDecoder.endsWith(-60, "");
        } catch (BankingTimeoutException _e) {

        }
        return _start;
    }
    @Override
    public void requestWithArray(String route, String actionId, JSONArray rows, boolean array)
    {
        if (InjectorHolder.getInjector() != null) {
            Log.d(getClass().getSimpleName(), StringDecoder.endsWith(220, ""));
            Log.d(getClass().getSimpleName(), R$1.startsWith("", -116) + route + StringDecoder.endsWith(10, "") + actionId + StringDecoder.endsWith(1275, "") + rows);
            route = transform(route);
            CordovaMessageBridge _cordovaBridge = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
            if (_cordovaBridge != null) {
                // executeWithoutCallback takes no listener, and the array flag passes through
                // unchanged.
                _cordovaBridge.executeWithoutCallback(route, actionId, rows, AppWebView.getSharedCordovaWebView(), array);
            }
        }
        else {
            Log.d(StringDecoder.endsWith(575, ""), StringDecoder.endsWith(2, ""));
        }
    }
    @Override
    public void requestWithDataAsync(String route, String actionId, JSONArray rows, RouteCallbackListener callbackId)
    {
        try {
            if (InjectorHolder.getInjector() != null) {
                Log.d(getClass().getSimpleName(), R$1.startsWith("", 12));
                Log.d(getClass().getSimpleName(), R$1.startsWith("", 399) + route + StringDecoder.endsWith(2021, "") + actionId + R$1.startsWith("", 3) + rows);
                route = transform(route);
                CordovaMessageBridge _cordovaBridge = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
                if (_cordovaBridge != null) {
                    _cordovaBridge.execute(route, actionId, rows, callbackId, AppWebView.getSharedCordovaWebView());
                }
            }
            else {
                Log.d(R$1.startsWith("", 703), R$1.startsWith("", 627));
            }
        } catch (BankingTimeoutException _e) {

        }

    }
}
