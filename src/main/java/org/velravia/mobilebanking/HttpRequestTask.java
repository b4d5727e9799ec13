/*
 * Runs one HTTP request off the main thread with OkHttp and reports the outcome to a
 * ResponseHandler3 as an ApiCallback. The request's handler settings decide caching, polling, the
 * response type and the body converter. Cacheable requests can be answered from MemoryObjectCache
 * without a network call. Polling repeats the call while a given status code persists and
 * publishes each interim response as progress, and parsed bodies are then stored back in the
 * cache. Progress and the final result both reach the same handler through onProgressUpdate and
 * onPostExecute.
 */
package org.velravia.mobilebanking;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;

public class HttpRequestTask extends AsyncTask<PendingRequest, Response, ApiCallback> {

    public static String TAG;

    static {
        try {
            TAG = (HttpRequestTask.class).getSimpleName();
        } catch (AppFaultTwentyOne ignored) {
        }
    }

    private OkHttpClient client;
    private ResponseHandler3 handler;

    /**
     * Assigned at the start of performRequest and read by executeWithRetry, so executeWithRetry
     * relies on performRequest having set it first.
     */
    private PendingRequest requestConfig;


    public HttpRequestTask(ResponseHandler3 responseHandler, OkHttpClient okHttpClient) {
        handler = responseHandler;
        client = okHttpClient;
    }


    @Override
    public ApiCallback doInBackground(final PendingRequest... requests) {
        ApiCallback result = null;

        try {
            result = performRequest(requests);
        } catch (AppFaultTwentyOne ignored) {
        }


        return result;

    }

    // Repeats the call while the server answers with the polling status code
    private final Response executeWithRetry(Request request) throws IOException {
        Response response;

        try {

            response = client.newCall(request).execute();
            Log.v(TAG, Strings.decode(155, "") + response.code());
            Log.v(TAG, R$1.startsWith("", 4) + response.headers());

            // Polling continues only on successful responses carrying exactly the configured code;
            // any other code ends the loop and is returned. Each interim response is published
            // before the sleep. For example, with a 1000 ms interval and three interim answers,
            // the handler sees three progress updates over about three seconds before the final
            // response.
            if (requestConfig.getHandler().isPulling()) {

                int retryCode = requestConfig.getHandler().getPullingStatusCode();

                while (response.isSuccessful() && response.code() == retryCode) {
                    Log.v(TAG, Strings.decode(703, ""));
                    publishProgress(response);
                    SystemClock.sleep(requestConfig.getHandler().getPullingIntervalMillis());
                    response = client.newCall(request).execute();
                }

            }

        } catch (AppFaultTwentyOne ignored) {
            response = null;
        }

        return response;
    }

    public ApiCallback performRequest(PendingRequest... requests) {

        Response response = null;
        String errorMessage = null;
        ApiCallback callback = null;
        Exception exception = null;
        Object result = null;
        boolean cacheEnabled = false;
        // Only the first element is used, and any further requests are ignored.
        this.requestConfig = requests[0];

        Class<?> resType = requestConfig.getHandler().getMethod().getDeclaringClass();
        Request request = requestConfig.getRequest();
        Log.v(TAG, R$1.startsWith("", 84) + request);
        Log.v(TAG, R$1.startsWith("", 70) + request.headers());

        ServiceRegistry inMemoryCache = MemoryObjectCache.getInstance();

        // Caching applies only when the method matches a fixed name and the handler marks the
        // request cacheable. Entries are keyed by the declaring class of the handler method
        // together with the URL.
        cacheEnabled = ((cacheEnabled = request.method().equalsIgnoreCase(Strings.decode(80, ""))
                        && this.requestConfig.getHandler().isCacheable()));

        result = cacheEnabled ? inMemoryCache.lookup(resType, request.urlString()) : null;

        try {
            callback = ErrorLogger.createInstance(this.requestConfig.getHandler().getResponseEventClass());

            // A cache hit builds a bodiless 200 HTTP/1.1 response, so the callback still carries a
            // Response next to the cached result.
            if (result != null) {

                Log.d(TAG, R$1.startsWith("", 3) + result.toString());
                callback.setResult(result);

                response = new Response.Builder()
                        .code(200)
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .build();

            } else {

                response = executeWithRetry(request);

                if (!response.isSuccessful()) {

                    // For an unsuccessful response, the raw body text becomes the label and no
                    // result is set.
                    errorMessage = response.body().string();

                } else {

                    Type type = requestConfig.getHandler().getResponseType();

                    // When the handler asks for the raw Response type, the body is left unread and
                    // the whole response becomes the result; nothing is cached in that case.
                    if (type.equals(Response.class)) {

                        callback.setResult(response);

                    } else {

                        try {

                            if (response.body().source() != null) {

                                // The converter is instantiated fresh from the handler's converter
                                // class for each request and reads the body as a character stream
                                // into the requested type.
                                result = ((RequestBodyConverter) ErrorLogger.createInstance(
                                        this.requestConfig.getHandler().getBodyConverterClass())).readValue(
                                        response.body().charStream(), type);

                                callback.setResult(result);

                            }

                            // Stores the callback's current result under the URL of the request
                            // behind the response. Lookups use the original request's URL string.
                            if (cacheEnabled) {
                                inMemoryCache.register(resType, response.request().url().toString(),
                                        callback.getResult(),
                                        requestConfig.getHandler().isCacheAll());
                            }

                        } catch (ResponseParseException | WrappedIoException e) {
                            // Parse failures are recorded rather than thrown, so the response and
                            // label are still attached below.
                            exception = e;
                        }

                    }


                }

            }

        } catch (IOException e) {
            // An I/O failure clears the label and is reported through the shared exception
            // handling that follows.
            Log.w(TAG, R$1.startsWith("", 159), e);
            errorMessage = null;
            exception = e;
        }

        // A recorded exception is logged with the URL, and the result is cleared, so the callback
        // holds an exception instead of a partial result.
        if (exception != null) {
            ErrorLogger.logException(exception, request.urlString());
            callback.setResult(null);
            callback.setException(exception);
        }

        // Response and label are set for every outcome, so a cache hit carries the built response
        // and a null label.
        callback.setResponse(response);
        callback.setLabel(errorMessage);

        return callback;
    }

    /**
     * Wraps the interim response in an EmptyResolver that has only the response set. The handler
     * receives it through the same handleResponse entry as final results.
     */
    public void deliverProgress(Response... values) {

        try {

            ApiCallback apiCallback = new EmptyResolver();
            apiCallback.setResponse(values[0]);
            this.handler.handleResponse(apiCallback);

        } catch (AppFaultTwentyOne ignored) {
        }

    }

    public void deliverResult(final ApiCallback apiCallback) {

        try {
            this.handler.handleResponse(apiCallback);
        } catch (AppFaultTwentyOne ignored) {
        }

    }

    @Override
    public void onPostExecute(final ApiCallback callback) {

        try {
            deliverResult(callback);
        } catch (AppFaultTwentyOne ignored) {
        }

    }

    @Override
    public void onProgressUpdate(final Response... values) {

        try {
            deliverProgress(values);
        } catch (AppFaultTwentyOne ignored) {
        }

    }


}
