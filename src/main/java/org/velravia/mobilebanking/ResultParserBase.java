package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import nz.co.lorvario.toolkit.ui.LoadingOverlay;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the app's request classes. A request is sent through a bridge (the model: a
 * {@link JsonCallback} or {@link RequestCallbacks}) on a route made of a service and an
 * action; the bridge answers through {@link #routeCallback(JSONArray)} with a JSON reply,
 * which is read into a {@link ResponseData} and parsed by {@link #parseResultData}. The
 * result, or the error the server answered with, is reported to the target object by the
 * names of its methods.
 *
 * The subclasses name the same settings and the same result in different words: the
 * setters below store each setting under its role, and the result is kept under each
 * name the subclasses read it by.
 */
public class ResultParserBase extends CallbackBase implements RouteCallbackListener {

    private static final String TAG = ResultParserBase.class.getSimpleName();

    // the bridge that carries the requests
    public Object jsonCallback;
    public Object requestHandler;

    // the object the results and errors are reported to
    public Object resultHandler;
    public Object handler;

    // the route: service (or service id) and action
    public String serviceName;
    public String serviceId;
    public boolean useServiceName = true;
    public String actionName;

    // the target's methods for a result and for an error
    public String successMethodName;
    public String listenerContext;
    public String resultCallback;
    public String successStatus;
    public String exceptionMethodName;
    public String exceptionCallback;
    public String errorStatus;

    // the last result, under the names the subclasses read it by
    public Object result;
    public Object resultData;
    public Object responseData;
    public Object cache;
    public Object cachedData;
    public Object lastResult;
    public Object lastResponse;
    public Object items;
    public Object endpointData;
    public Object settings;

    /** The data a subscribing request keeps for its subscribers. */
    public Object data;

    /** The parameters of the last request sent. */
    public JSONArray lastParams;

    // reporting
    public boolean notifyOnSuccess = true;
    public boolean callbackEnabled = true;
    public boolean showErrors = true;
    public boolean pendingNotification;
    public String loadingMessage;

    // other request settings
    public boolean secure;
    public String callbackId;
    public String requestTag;
    public String selectedCardAid;
    public String sessionId;

    public ResultParserBase() {
    }

    private void storeModel(Object model) {
        this.jsonCallback = model;
        this.requestHandler = model;
    }

    private void storeTarget(Object target) {
        this.resultHandler = target;
        this.handler = target;
        this.callbackTarget = target;
    }

    private void storeServiceName(String name) {
        this.serviceName = name;
    }

    private void storeServiceId(String id) {
        this.serviceId = id;
        this.useServiceName = false;
    }

    private void storeActionName(String name) {
        this.actionName = name;
    }

    private void storeSuccessMethod(String name) {
        this.successMethodName = name;
        this.listenerContext = name;
        this.resultCallback = name;
        this.successStatus = name;
    }

    private void storeExceptionMethod(String name) {
        this.exceptionMethodName = name;
        this.exceptionCallback = name;
        this.errorStatus = name;
    }

    /**
     * Keeps a parsed result under every name it is read by.
     */
    public void storeResult(Object value) {
        this.result = value;
        this.resultData = value;
        this.responseData = value;
        this.cache = value;
        this.cachedData = value;
        this.lastResult = value;
        this.lastResponse = value;
        this.items = value;
        this.endpointData = value;
        this.settings = value;
    }

    // ---- the bridge that carries the requests

    public void setModel(Object value) {
        storeModel(value);
    }

    public void setPlugin(Object value) {
        storeModel(value);
    }

    public void setCachePolicy(Object value) {
        storeModel(value);
    }

    public void settingsMap(Object value) {
        storeModel(value);
    }

    public void setService(Object value) {
        storeModel(value);
    }

    public void setExecutor(Object value) {
        storeModel(value);
    }

    /** The object the results go to; a request class may hand its bridge by this name too. */
    public void setDelegate(Object value) {
        if (value instanceof JsonCallback || value instanceof RequestCallbacks) {
            storeModel(value);
        } else {
            storeTarget(value);
        }
    }

    public void setResourceName(Object value) {
        storeModel(value);
    }

    public void setToken(Object value) {
        storeModel(value);
    }

    public void setPayeeModel(Object value) {
        storeModel(value);
    }

    public void setBridgePlugin(Object value) {
        storeModel(value);
    }

    public void setDataModel(Object value) {
        storeModel(value);
    }

    public void setBridge(Object value) {
        storeModel(value);
    }

    public void setStore(Object value) {
        storeModel(value);
    }

    // ---- the object the results and errors are reported to

    public void setHandler(Object value) {
        storeTarget(value);
    }

    public void setListener(Object value) {
        storeTarget(value);
    }

    public void settingsListener(Object value) {
        storeTarget(value);
    }

    // ---- the service (first route part) of the requests

    public void setServiceName(String value) {
        storeServiceName(value);
    }

    public void setClassName(String value) {
        storeServiceName(value);
    }

    public void setResultName(String value) {
        storeServiceName(value);
    }

    public void setHandlerClassName(String value) {
        storeServiceName(value);
    }

    public void setName(String value) {
        storeServiceName(value);
    }

    public void setPath(String value) {
        storeServiceName(value);
    }

    public void setUri(String value) {
        storeServiceName(value);
    }

    public void setEndpointPath(String value) {
        storeServiceName(value);
    }

    public void setBaseUrl(String value) {
        storeServiceName(value);
    }

    public void setMethodName(String value) {
        storeServiceName(value);
    }

    public void setCategory(String value) {
        storeServiceName(value);
    }

    public void setRequestName(String value) {
        storeServiceName(value);
    }

    public void setMatchMode(String value) {
        storeServiceName(value);
    }

    public void setChannel(String value) {
        storeServiceName(value);
    }

    public void setSubscribeAction(String value) {
        storeServiceName(value);
    }

    public void setEntityName(String value) {
        storeServiceName(value);
    }

    // ---- the service id, which routes the requests the asynchronous way

    public void setHttpParamsKey(String value) {
        storeServiceId(value);
    }

    public void setServerKey(String value) {
        storeServiceId(value);
    }

    public void setPluginName(String value) {
        storeServiceId(value);
    }

    public void setUnsubscribeAction(String value) {
        storeServiceId(value);
    }

    public void setServiceVersion(String value) {
        storeServiceId(value);
    }

    // ---- the action (second route part) of the requests

    public void setOperationName(String value) {
        storeActionName(value);
    }

    public void setAction(String value) {
        storeActionName(value);
    }

    public void setActionKey(String value) {
        storeActionName(value);
    }

    public void setActionName(String value) {
        storeActionName(value);
    }

    public void setActionCode(String value) {
        storeActionName(value);
    }

    public void setService(String value) {
        storeActionName(value);
    }

    public void setArgument(String value) {
        storeActionName(value);
    }

    public void setDebugTag(String value) {
        storeActionName(value);
    }

    public void setCacheable(String value) {
        storeActionName(value);
    }

    public void setRequestType(String value) {
        storeActionName(value);
    }

    public void setSessionElement(String value) {
        storeActionName(value);
    }

    // ---- the target method that receives a result

    public void setSuccessCallback(String value) {
        storeSuccessMethod(value);
    }

    public void setSuccessMethodName(String value) {
        storeSuccessMethod(value);
    }

    public void setTarget(String value) {
        storeSuccessMethod(value);
    }

    public void setEndpoint(String value) {
        storeSuccessMethod(value);
    }

    public void setMethod(String value) {
        storeSuccessMethod(value);
    }

    public void setNamespace(String value) {
        storeSuccessMethod(value);
    }

    public void setRequestKey(String value) {
        storeSuccessMethod(value);
    }

    public void setHttpIdKey(String value) {
        storeSuccessMethod(value);
    }

    public void setClientKey(String value) {
        storeSuccessMethod(value);
    }

    public void setHeaderName(String value) {
        storeSuccessMethod(value);
    }

    public void setHint(String value) {
        storeSuccessMethod(value);
    }

    public void setRefreshEvent(String value) {
        storeSuccessMethod(value);
    }

    public void setRequestId(String value) {
        storeSuccessMethod(value);
    }

    public void setRequestOptions(String value) {
        storeSuccessMethod(value);
    }

    public void setRequestPath(String value) {
        storeSuccessMethod(value);
    }

    public void setResolvedUrl(String value) {
        storeSuccessMethod(value);
    }

    public void setResponseKey(String value) {
        storeSuccessMethod(value);
    }

    public void setResponseName(String value) {
        storeSuccessMethod(value);
    }

    public void setResultElement(String value) {
        storeSuccessMethod(value);
    }

    public void setTimeout(String value) {
        storeSuccessMethod(value);
    }

    public void setTimeoutKey(String value) {
        storeSuccessMethod(value);
    }

    public void setTitle(String value) {
        storeSuccessMethod(value);
    }

    public void setSuccessKey(String value) {
        storeSuccessMethod(value);
    }

    // ---- the target method that receives an error

    public void setErrorCallback(String value) {
        storeExceptionMethod(value);
    }

    public void setExceptionMethodName(String value) {
        storeExceptionMethod(value);
    }

    public void setOperation(String value) {
        storeExceptionMethod(value);
    }

    public void setAccept(String value) {
        storeExceptionMethod(value);
    }

    public void setContentType(String value) {
        storeExceptionMethod(value);
    }

    public void setDescription(String value) {
        storeExceptionMethod(value);
    }

    public void setFooter(String value) {
        storeExceptionMethod(value);
    }

    public void setHeader(String value) {
        storeExceptionMethod(value);
    }

    public void setHttpMethod(String value) {
        storeExceptionMethod(value);
    }

    public void setKey(String value) {
        storeExceptionMethod(value);
    }

    public void setLabel(String value) {
        storeExceptionMethod(value);
    }

    public void setParamName(String value) {
        storeExceptionMethod(value);
    }

    public void setQueryParam(String value) {
        storeExceptionMethod(value);
    }

    public void setRequestLabel(String value) {
        storeExceptionMethod(value);
    }

    public void setResponseType(String value) {
        storeExceptionMethod(value);
    }

    public void setResultKey(String value) {
        storeExceptionMethod(value);
    }

    public void setSequenceNumber(String value) {
        storeExceptionMethod(value);
    }

    public void setStorageKey(String value) {
        storeExceptionMethod(value);
    }

    public void setSuffix(String value) {
        storeExceptionMethod(value);
    }

    public void setTag(String value) {
        storeExceptionMethod(value);
    }

    public void setType(String value) {
        storeExceptionMethod(value);
    }

    public void setVersion(String value) {
        storeExceptionMethod(value);
    }

    public void setCallback(Object callback) {
        storeTarget(callback);
    }

    public void setResponseTarget(Object target) {
        storeTarget(target);
    }

    public void setSubscriber(Object subscriber) {
        storeTarget(subscriber);
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSelectedCardAid(String selectedCardAid) {
        this.selectedCardAid = selectedCardAid;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    public void setProgressMessage(String progressMessage) {
        setLoadingMessage(progressMessage);
    }

    // ---- sending

    /**
     * Sends the request on its route with these parameters; the reply comes back through
     * {@link #routeCallback(JSONArray)}.
     */
    public void dispatchWithParams(JSONArray params) {
        lastParams = params;
        showLoadingOverlay();
        if (!useServiceName && requestHandler instanceof RequestCallbacks) {
            ((RequestCallbacks) requestHandler).requestWithDataAsync(serviceId, actionName, params, this);
        } else if (jsonCallback instanceof JsonCallback) {
            ((JsonCallback) jsonCallback).submitRequest(serviceName, actionName, params, this);
        } else if (requestHandler instanceof RequestCallbacks) {
            ((RequestCallbacks) requestHandler).requestWithData(serviceName, actionName, params, this);
        } else {
            throw new IllegalStateException(getClass().getName() + ": no bridge to send the request through");
        }
    }

    /**
     * Sends the request again with the given action and the parameters last sent.
     */
    public void open(String action) {
        JSONArray params = lastParams != null ? lastParams : new JSONArray();
        showLoadingOverlay();
        if (requestHandler instanceof RequestCallbacks) {
            if (useServiceName) {
                ((RequestCallbacks) requestHandler).requestWithData(serviceName, action, params, this);
            } else {
                ((RequestCallbacks) requestHandler).requestWithDataAsync(serviceId, action, params, this);
            }
        } else if (jsonCallback instanceof JsonCallback) {
            ((JsonCallback) jsonCallback).submitRequest(serviceName, action, params, this);
        }
    }

    /** Sends the request without parameters. */
    public void dispatch() {
        dispatchWithParams(new JSONArray());
    }

    public void submit() {
        dispatch();
    }

    /** Sends the last request again. */
    public void refresh() {
        dispatchWithParams(lastParams != null ? lastParams : new JSONArray());
    }

    /** Forgets the last result and sends the last request again. */
    public void restart() {
        invalidate();
        refresh();
    }

    /** Forgets the last result. */
    public void invalidate() {
        storeResult(null);
        data = null;
    }

    public void reset() {
        invalidate();
    }

    // ---- the reply

    /**
     * @return the reply object of the array the bridge answers with
     */
    public JSONObject extractResponse(JSONArray array) {
        JSONObject json = array != null ? array.optJSONObject(0) : null;
        return json != null ? json : new JSONObject();
    }

    public JSONObject extractResponseObject(JSONArray array) {
        return extractResponse(array);
    }

    public JSONObject getResponseObject(JSONArray array) {
        return extractResponse(array);
    }

    public JSONObject parseResponseObject(JSONArray array) {
        return extractResponse(array);
    }

    @Override
    public void routeCallback(JSONArray array) {
        ResponseData response = new ResponseData(extractResponse(array));
        if (response.getError() != null) {
            handleError(response.getError());
        } else {
            storeResult(parseResultData(response));
            if (notifyOnSuccess && callbackEnabled) {
                notifyResult(resultHandler, successMethodName, result);
            }
        }
        hideLoadingOverlay();
    }

    /**
     * Reads the result out of a reply; the subclasses parse it into their types.
     */
    public Object parseResultData(ApiResponse response) {
        return response.getResultObject() != null ? response.getResultObject() : response.getResultArray();
    }

    public Object parseResultData(ResponseData response) {
        return parseResultData((ApiResponse) response);
    }

    // ---- errors

    public void handleError(ProfileData error) {
        handleException(error, false, true);
    }

    /**
     * Reports an error to the target's error method unless it is handled already, and
     * shows it when it is to be shown and the target did not handle it.
     */
    public void handleException(ApiException exception, boolean handled, boolean showError) {
        boolean done = handled;
        if (!done && callbackEnabled) {
            done = invokeCallback(resultHandler, exceptionMethodName, exception);
        }
        if (!done && showError && showErrors) {
            showError(exception);
        }
        hideLoadingOverlay();
    }

    /**
     * Shows an error in a dialog on the activity in front.
     */
    public void showError(ApiException exception) {
        MCDialogueManager dialogs = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        Activity activity = ErrorCodes.getActivity();
        if (dialogs != null && activity != null && exception instanceof ProfileData) {
            dialogs.showException(activity, (ProfileData) exception, null);
        } else {
            Log.e(TAG, getClass().getName() + ": " + exception);
        }
    }

    /** @return the application context */
    public Context getContext() {
        return ErrorCodes.appContext;
    }

    // ---- loading overlay

    public void showLoadingOverlay() {
        LoadingOverlay overlay = InjectorHolder.getInstanceOrNull(LoadingOverlay.class);
        Activity activity = ErrorCodes.getActivity();
        if (overlay != null && activity != null) {
            overlay.showLoading(activity, loadingMessage);
        }
    }

    public void hideLoadingOverlay() {
        LoadingOverlay overlay = InjectorHolder.getInstanceOrNull(LoadingOverlay.class);
        Activity activity = ErrorCodes.getActivity();
        if (overlay != null && activity != null) {
            overlay.hideLoading(activity, null);
        }
    }
}
