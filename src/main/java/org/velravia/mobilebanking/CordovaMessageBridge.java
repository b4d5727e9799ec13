package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CordovaMessageBridge {
  private final HashMap<String, RouteCallbackListener> callbacks = new HashMap<String, RouteCallbackListener>();
  private static final String emptyString = "";

  public void execute(String className, String methodName, JSONArray args,
                      RouteCallbackListener callback, CordovaWebView webView) {

    try {
      executeInternal(className, methodName, args, callback, webView, false);
    }

    catch (AppRuntimeErrorE e) {}
  }

  private ArrayList<PendingMessage> pendingMessages = null;
  private boolean paused = false;

  public static class PendingMessage {
    private CordovaWebView webView;
    private String script;
    private String callbackId;

    public PendingMessage(String script, CordovaWebView wv, String cbId) {
      this.script = script;
      this.webView = wv;
      this.callbackId = cbId;
    }

    public void send() {
      try
      {
        webView.sendJavascript(script);
      }

      catch (AppRuntimeErrorE e) {}

    }
  }

  /**
   * Queues the message as a script, or sends it right away when paused is set or forceSend is true
   */
  public void dispatchMessage(JSONObject message, CordovaWebView webView, String callbackId, boolean fromDispatcher, boolean forceSend) {

    Log.d(StringDecoder.endsWith(180, ""), StringDecoder.endsWith(27, "") + message);

    String status = StringDecoder.endsWith(-33, "");
    if (fromDispatcher) {
      status = R$1.startsWith("", 4);
    }

    String argsAsString = new String();
    if (message != null) {
      argsAsString = message.toString().replace("", StringDecoder.endsWith(171, "")).replace("", R$1.startsWith("", -75));
    }

    if (!paused && !forceSend) {
      if (pendingMessages == null) {
        pendingMessages = new ArrayList<PendingMessage>();
      }

      Log.e(R$1.startsWith("", 4), status + R$1.startsWith("", 24) + argsAsString + StringDecoder.endsWith(34, ""));
      pendingMessages.add(new PendingMessage(status + StringDecoder.endsWith(88, "") + argsAsString + StringDecoder.endsWith(4, ""), webView, callbackId));

    } else {

      try {
        Log.e(R$1.startsWith("", -119), status + R$1.startsWith("", -14) + argsAsString + R$1.startsWith("", 5));
        webView.sendJavascript(status + R$1.startsWith("", 225) + argsAsString + R$1.startsWith("", 40));
      } catch (Exception e) {
        Log.e(R$1.startsWith("", 45), R$1.startsWith("", 109), e);
      }
    }
  }

  /**
   * Executes the given router request, carrying a callback listener that will be invoked with the outcome of the query
   * @param router the name of the router to handle the request
   * @param action the action to be carried out by the router
   * @param args a JSONArray that will feed any variables the router needs when executing the action
   * @param callbackListener a callback object listener on which the router's callbacks will be applied
   * @param webView a reference to the Cordova WebView
   */
  public void executeWithCallback(String router, String action, JSONArray args, RouteCallbackListener callbackListener, CordovaWebView webView) {
    try {
      String callbackId = registerCallback(callbackListener);
      JSONObject message = buildMessage(router, action, args, callbackId, true);

      dispatchMessage(message, webView, callbackId, true, false);
    }

    catch (AppRuntimeErrorE e) {}
  }

  /**
   * Executes the given router request without carrying a callback listener
   * @param router the name of the router to handle the request
   * @param action the action to be carried out by the router
   * @param args a JSONArray that will feed any variables the router needs when executing the action
   * @param webView a reference to the Cordova WebView
   * @param forceSend whether to send the message right away instead of queuing it
   */
  public void executeWithoutCallback(String router, String action, JSONArray args, CordovaWebView webView, boolean forceSend) {
    try {
      executeInternal(router, action, args, null, webView, forceSend);
    }

    catch (AppRuntimeErrorE e) {}

  }

  public void setPendingMessages(ArrayList<PendingMessage> pm) {
    try
    {this.pendingMessages = pm;}

    catch (AppRuntimeErrorE e) {}

  }

  /**
   * Registers a callback under a new random id
   * @param callback the callback listener
   * @return the callback id the callback listener is registered with
   */
  public String registerCallback(RouteCallbackListener callback) {
    String callbackId = UUID.randomUUID().toString();
    if (callback != null) {
      this.callbacks.put(callbackId, callback);
    }

    return callbackId;
  }

  /**
   * Executes the given router request without arguments
   * @param router the name of the router to handle the request
   * @param action the action to be carried out by the router
   * @param callback a callback object listener on which the router's callbacks will be applied
   * @param webView a reference to the Cordova WebView
   * @param forceSend whether to send the message right away instead of queuing it
   */
  public void executeCallback(String router, String action,
                              RouteCallbackListener callback, CordovaWebView webView, boolean forceSend) {
    try {
      executeInternal(router, action, null, callback, webView, forceSend);
    }

    catch (AppRuntimeErrorE e) {}
  }

  /**
   * Retrieves the queued messages
   * @return the messages queued by the bridge
   */
  public ArrayList<PendingMessage> getPendingMessages() {
    return this.pendingMessages;
  }

  /**
   * Does the actual execution of a request from any other execute method
   * @param router the name of the router to handle the request
   * @param action the action to be carried out by the router
   * @param args a JSONArray that will feed any variables the router needs when executing the action
   * @param callback a callback object listener on which the router's callbacks will be applied
   * @param webView a reference to the Cordova WebView
   * @param forceSend whether to send the message right away instead of queuing it
   */
  public void executeInternal(String router, String action, JSONArray args,
                              RouteCallbackListener callback, CordovaWebView webView, boolean forceSend) {

    try {
      String callbackId = registerCallback(callback);
      JSONObject message = buildMessage(router, action, args, callbackId, true);

      dispatchMessage(message, webView, callbackId, false, forceSend);
    }

    catch (AppRuntimeErrorE e) {}

  }

  /**
   * Builds a message to be sent to Cordova
   * @param router the name of the router to handle the request
   * @param action the action to be carried out by the router
   * @param args a JSONArray that will feed any variables the router needs when executing the action
   * @param callbackId the id of the registered callback listener
   * @param keepCallback selects which of two values is stored in the message
   * @return a JSONObject to be sent over Cordova
   */
  public JSONObject buildMessage(String router, String action, JSONArray args, String callbackId, boolean keepCallback) {
    JSONObject message = new JSONObject();
    try {
      message.put(R$1.startsWith("", 66), router);
      message.put(StringDecoder.endsWith(115, ""), callbackId);
      message.put(StringDecoder.endsWith(5, ""), action);
      message.put(StringDecoder.endsWith(134, ""), args);
      message.put(StringDecoder.endsWith(4, ""), (keepCallback ? StringDecoder.endsWith(176, "") : StringDecoder.endsWith(6, "")));
    } catch (JSONException e) {
      Log.d(StringDecoder.endsWith(-68, ""), StringDecoder.endsWith(405, ""));
    }

    return message;
  }

  /**
   * Retrieves the complete set of callback listeners kept by the instance of this message bridge
   * @return a Hashmap of callback listeners with their respective callback Ids
   */
  public HashMap<String, RouteCallbackListener> getCallbacks() {

    return this.callbacks;
  }

  public void sendMessage(String router, String action, JSONArray args, Object callback, CordovaWebViewImpl webView) {
    String callbackId = registerCallback(callback == null ? null : (RouteCallbackListener) callback);
    JSONObject message = new JSONObject();

    try {

      message.put(StringDecoder.endsWith(6, ""), router);
      message.put(StringDecoder.endsWith(6, ""), callbackId);
      message.put(R$1.startsWith("", 7), action);
      message.put(R$1.startsWith("", 4), args);
      message.put(R$1.startsWith("", -9), R$1.startsWith("", 146));
    }

    catch (JSONException e) {
      Log.d(R$1.startsWith("", 5), R$1.startsWith("", 6));
    }

    dispatchMessage(message, webView, callbackId, false, false);
  }

  /**
   * Sets whether messages are sent right away (true) or queued (false)
   * @param isPaused the new state
   */
  public void setPaused(boolean isPaused) {
    try
    {this.paused = isPaused;}

    catch (AppRuntimeErrorE e) {}

  }

  /**
   * Tells whether messages are sent right away (true) or queued (false)
   * @return the current state
   */
  public boolean isPaused() {
    return this.paused;
  }
}
