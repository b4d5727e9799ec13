/*
 * Runs a named JSON handler off the main thread for a Cordova bridge and passes its result to a
 * route callback. submitRequest packs the class name, the JSONArray input and the listener into an
 * ExecuteRequest and starts an ExecuteTask. The task resolves the class through the injector,
 * binds the current Cordova activity, calls transform in the background, and delivers the result
 * from onPostExecute. Each step that uses the injector first checks that InjectorHolder has one,
 * and only logs when it does not.
 */
package org.velravia.mobilebanking;

import android.os.AsyncTask;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;

public class CordovaPluginExecutor implements JsonCallback {
    /**
     * This field is read each time a task runs, so a later setCordova call changes which activity
     * newer tasks bind.
     */
    public CordovaInterface cordova;

    @Inject
    public CordovaPluginExecutor(CordovaInterface cordova) {
        this.cordova = cordova;
    }

    public void setCordova(CordovaInterface cordova) {
        try {
            this.cordova = cordova;
        } catch (PluginException ignored) {
        }
    }

    @Override
    public void submitRequest(String instanceClass, String arguments, JSONArray cb, RouteCallbackListener type) {
        try {
            if (InjectorHolder.getInjector() != null) {
                ExecuteTask task = new ExecuteTask();
                // The JSONArray becomes the handler's input, and the arguments string is not
                // forwarded. Each call starts a fresh task because an AsyncTask can run only once.
                task.execute(new ExecuteRequest(instanceClass, cb, type));
            } else {
                // With no injector, nothing runs and the listener is never called.
                Log.d(R$1.startsWith("", 32), R$1.startsWith("", 153));
            }
        } catch (PluginException ignored) {
        }
    }

    /**
     * Batch submission is rejected with UnsupportedOperationException.
     */
    @Override
    public void submitBatch(String instanceClass, String arguments, JSONArray args, RouteCallbackListener callback) {
        try {
            throw new UnsupportedOperationException();
        } catch (PluginException ignored) {
        }
    }

    /**
     * Identity transform that returns the value unchanged.
     */
    @Override
    public String transform(String value) {
        return value;
    }

    private static class ExecuteRequest {
        public String className;
        public JSONArray args;
        public RouteCallbackListener callback;

        public ExecuteRequest(String classname, JSONArray args, RouteCallbackListener callback) {
            this.className = classname;
            this.args = args;
            this.callback = callback;
        }
    }

    private class ExecuteTask extends AsyncTask<ExecuteRequest, Integer, JSONArray> {

        /**
         * Copied from the request in runPlugin. It stays null when the injector is missing, which
         * stops delivery.
         */
        public RouteCallbackListener callback;

        public void deliverResult(JSONArray result) {
            try {
                if (InjectorHolder.getInjector() != null) {
                    // A null result, from a failed class lookup or from a handler that returns
                    // null, means the listener gets no call at all.
                    if (this.callback != null && result != null) {
                        this.callback.routeCallback(result);
                    }
                } else {
                    Log.d(R$1.startsWith("", 4), Strings.endsWith(-108, ""));
                }
            } catch (PluginException ignored) {
            }
        }

        /**
         * Any PluginException from runPlugin is dropped, and the task then reports a null result.
         */
        @Override
        public JSONArray doInBackground(ExecuteRequest... params) {
            JSONArray result = null;
            try {
                result = this.runPlugin(params);
            } catch (PluginException ignored) {
            }

            return result;
        }

        public JSONArray runPlugin(ExecuteRequest... requests) {
            JSONArray retval = null;
            if (InjectorHolder.getInjector() != null) {
                ActivityJsonHandler command = null;
                // Only the first request is used, and submitRequest always passes exactly one.
                ExecuteRequest request = requests[0];

                try {
                    Class<?> handlerClass = Class.forName(request.className);
                    // The injector supplies the handler instance, and that instance must implement
                    // ActivityJsonHandler for the cast to succeed.
                    command = (ActivityJsonHandler) InjectorHolder.getRequiredInstance(handlerClass);

                    if (command != null) {
                        // The activity is bound before transform runs, so the handler has it
                        // during the call. Both steps run on the background thread.
                        command.bindActivity(cordova.getActivity());
                        retval = command.transform(request.args);
                    }
                } catch (ClassNotFoundException e) {
                    // An unknown class name is only printed, and retval stays null.
                    e.printStackTrace();
                }

                // This is set even after a failed lookup, but deliverResult still skips the call
                // because the result is null.
                this.callback = request.callback;
            } else {
                Log.d(Strings.endsWith(6, ""), R$1.startsWith("", 24));
            }
            return retval;
        }

        /**
         * AsyncTask calls this on the main thread with the value returned by doInBackground.
         */
        @Override
        public void onPostExecute(JSONArray result) {
            try {
                this.deliverResult(result);
            } catch (PluginException ignored) {
            }
        }
    }
}
