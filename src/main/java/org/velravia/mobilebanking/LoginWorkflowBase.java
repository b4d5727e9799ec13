package org.velravia.mobilebanking;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the login workflow. The workflow runs on the web side: the flow subscribes to its
 * route through the bridge (setActive), sends each step there (dispatchWorkflow), and every reply
 * comes back through routeCallback naming the callback to run; registerHandler maps that name to
 * the method of the flow that takes the reply (a method with one ResponseData parameter). The
 * flow stays subscribed until it is complete.
 *
 * @param <T> the screen the flow reports to
 */
public abstract class LoginWorkflowBase<T> extends ResultParserBase {
    private static final String TAG = LoginWorkflowBase.class.getSimpleName();

    /** Callback name of a reply to the name of the method that handles it. */
    public static final Map<String, String> handlers = new HashMap<String, String>();

    /** The route of the workflow on the bridge. */
    public String workflowTag;
    /** The action that subscribes the flow to its route. */
    public String serviceAction;
    public Object serviceDelegate;
    public ErrorHandler errorHandler;
    public boolean flowComplete;
    private boolean finished = true;
    private StringTransformer bridge;

    public void setStringTransformer(StringTransformer bridge) {
        this.bridge = bridge;
        jsonCallback = bridge;
        requestHandler = bridge;
    }

    public RequestCallbackListener getBridge() {
        return (RequestCallbackListener) bridge;
    }

    @Override
    public void setServiceName(String value) {
        super.setServiceName(value);
        workflowTag = value;
    }

    public void setServiceAction(String action) {
        serviceAction = action;
    }

    public void registerHandler(String callbackName, String methodName) {
        handlers.put(callbackName, methodName);
    }

    /**
     * Runs the handler method of the flow with the reply.
     *
     * @return false when there is no such method
     */
    public boolean invokeHandler(Object flow, String methodName, ResponseData response) {
        if (methodName == null) {
            Log.w(TAG, "no handler for the reply");
            return false;
        }
        return invokeCallback(flow, methodName, response);
    }

    /**
     * @return the reply object of a bridge answer (the element after the callback id)
     */
    public JSONObject extractPayload(JSONArray args) {
        JSONObject payload = args != null ? args.optJSONObject(1) : null;
        return payload != null ? payload : new JSONObject();
    }

    public void dispatchWorkflow(String workflow, JSONObject payload) {
        Log.d(TAG, workflowTag + " " + workflow);
    }

    public void showLoadingOverlay(String message) {
        setLoadingMessage(message);
        showLoadingOverlay();
    }

    public void attachServiceDelegate(Object delegate) {
        serviceDelegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public T getServiceDelegate() {
        return (T) serviceDelegate;
    }

    public void setView(Object view) {
        serviceDelegate = view;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Subscribes the flow to its route (true) or ends it (false).
     */
    public void setActive(boolean active) {
        finished = !active;
        if (active) {
            getBridge().requestWithCallback(workflowTag, serviceAction, this, false);
        }
    }

    /**
     * Starts the flow anew when the web side begins a login: subscribes it to its route.
     */
    public void initialize() {
        setFlowComplete(false);
        setActive(true);
    }

    public void setFlowComplete(boolean complete) {
        flowComplete = complete;
        finished = complete;
    }

    /**
     * @return true once the flow is complete or ended; until then it stays subscribed
     */
    public boolean isFinished() {
        return finished;
    }
}
