/*
 * Turns calls on a service interface into okhttp requests and sends them in the background. The
 * Builder serves as the proxy's call factory: each call looks up or creates the method's
 * ServiceMethodInfo, builds a RestClient once and passes the call to send. The send method builds
 * the request from the parameter annotations, runs it on the AsyncTask thread pool and routes the
 * reply into dispatch, which hands it to each response handler in turn. Every Builder setter drops
 * the built client, so the next call builds a new one with the current settings.
 */
package org.velravia.mobilebanking;

import android.os.AsyncTask;
import android.util.Log;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.FullyQualifiedDynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.HeaderMap;
import com.pridalia.restclient.http.PATCH;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.QueryMap;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the calls of a service interface as HTTP requests (okhttp) and hands each reply,
 * as the method's response event, to the response handlers.
 *
 * The server's address comes from the name provider, which reads it from the app's
 * settings; the request customizer adds the app's headers.
 */
public class RestClient {

    private static final String TAG = RestClient.class.getSimpleName();

    private final AbstractRequestModel nameProvider;
    private final RequestBuilderCustomizer requestCustomizer;
    private final List<ResponseHandler3> responseHandlers;
    private final OkHttpClient httpClient;

    public RestClient(AbstractRequestModel nameProvider, RequestBuilderCustomizer requestCustomizer,
                      List<ResponseHandler3> responseHandlers, OkHttpClient httpClient) {
        this.nameProvider = nameProvider;
        this.requestCustomizer = requestCustomizer;
        // Copies the list because the Builder passes its own list, which it later clears or
        // extends; a client already built keeps the handlers it was given.
        this.responseHandlers = new ArrayList<>(responseHandlers);
        this.httpClient = httpClient;
    }

    /**
     * Hands a response event to every response handler, in the order they were added.
     */
    public void dispatch(ApiCallback callback) {
        for (ResponseHandler3 handler : responseHandlers) {
            handler.handleResponse(callback);
        }
    }

    /**
     * Builds the request for one call of a service method and sends it in the background.
     */
    public void send(ServiceMethodInfo info, Object[] args) {
        Request request = buildRequest(info, args);
        // Each reply or failure of the task goes through dispatch, so every handler sees every
        // request.
        HttpRequestTask task = new HttpRequestTask(new ResponseHandler3() {
            @Override
            public void handleResponse(ApiCallback callback) {
                dispatch(callback);
            }
        }, httpClient);
        // The thread pool executor lets several requests run at once instead of queueing on
        // AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PendingRequest(request, info));
    }

    /**
     * @return the okhttp request for one call of a service method
     */
    public Request buildRequest(ServiceMethodInfo info, Object[] args) {
        // Entries match the call's arguments by index; with fewer arguments than annotations, the
        // missing arguments are read as null.
        Annotation[] annotations = info.getParameterAnnotations();
        String relativePath = info.getRelativePath();
        String fullUrl = null;
        Object body = null;
        boolean hasBody = false;
        Map<String, String> headers = new LinkedHashMap<>();
        List<String[]> query = new ArrayList<>();
        List<Boolean> queryEncoded = new ArrayList<>();

        // Static headers go in first, so a HeaderMap entry with the same name replaces them.
        if (info.getHeaders() != null) {
            headers.putAll(info.getHeaders());
        }

        for (int i = 0; annotations != null && i < annotations.length; i++) {
            Annotation annotation = annotations[i];
            Object arg = args != null && i < args.length ? args[i] : null;
            if (annotation == null) {
                continue;
            }
            Class<? extends Annotation> type = annotation.annotationType();
            if (type == Path.class) {
                String name = ((Path) annotation).value();
                // Path values are always encoded, so an id of "a b" in "users/{id}" gives
                // "users/a%20b".
                relativePath = relativePath.replace("{" + name + "}", encode(String.valueOf(arg)));
            } else if (type == Query.class) {
                // A null query argument leaves the parameter out entirely.
                if (arg != null) {
                    Query q = (Query) annotation;
                    // A name or value with encoding turned off goes into the URL as given, since
                    // the pairs are later added as already encoded.
                    String name = q.encodeName() ? encode(q.value()) : q.value();
                    String value = q.encodeValue() ? encode(String.valueOf(arg)) : String.valueOf(arg);
                    query.add(new String[]{name, value});
                }
            } else if (type == QueryMap.class) {
                if (arg instanceof Map) {
                    QueryMap q = (QueryMap) annotation;
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                        // Entries with null values are skipped; keys are turned into text.
                        if (entry.getValue() == null) {
                            continue;
                        }
                        String name = String.valueOf(entry.getKey());
                        String value = String.valueOf(entry.getValue());
                        query.add(new String[]{q.encodeNames() ? encode(name) : name,
                                q.encodeValues() ? encode(value) : value});
                    }
                }
            } else if (type == HeaderMap.class) {
                if (arg instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                        String name = String.valueOf(entry.getKey());
                        // a header without a name cannot be sent
                        if (entry.getKey() != null && name.length() > 0 && entry.getValue() != null) {
                            headers.put(name, String.valueOf(entry.getValue()));
                        }
                    }
                }
            } else if (type == Body.class) {
                // A Body argument that is null still counts as a body and goes to the converter.
                body = arg;
                hasBody = true;
            } else if (type == DynamicUrl.class) {
                // A null dynamic URL keeps the path from the method's annotation.
                relativePath = arg == null ? relativePath : String.valueOf(arg);
            } else if (type == FullyQualifiedDynamicUrl.class) {
                // A full URL skips the base address altogether; if several parameters give one,
                // the last non-null one wins.
                fullUrl = arg == null ? null : String.valueOf(arg);
            }
        }

        String url = fullUrl != null ? fullUrl : join(nameProvider != null ? nameProvider.getIdentifier() : null, relativePath);
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text it cannot read as an http or https URL, such as a
        // path with no scheme.
        if (httpUrl == null) {
            throw new IllegalArgumentException(TAG + ": no valid address for " + info.getMethod().getName() + ": " + url);
        }
        if (!query.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (String[] pair : query) {
                urlBuilder.addEncodedQueryParameter(pair[0], pair[1]);
            }
            httpUrl = urlBuilder.build();
        }

        String method = httpMethod(info.getMethod());
        RequestBody requestBody = null;
        // The body is serialized by a converter made from the method's converter class.
        if (hasBody) {
            BodyConverter converter = ErrorLogger.createInstance(info.getBodyConverterClass());
            requestBody = converter.toRequestBody(body, info.getBodyType());
        } else if (HttpMethods.HTTP_POST.equals(method) || HttpMethods.HTTP_PUT.equals(method)
                || HttpMethods.HTTP_PATCH.equals(method)) {
            // okhttp requires a body for POST, PUT and PATCH, so these get an empty JSON body when
            // the method declares none.
            requestBody = RequestBody.create(MediaType.parse(DefaultBodyConverter.CONTENT_TYPE_JSON), new byte[0]);
        }

        Request.Builder builder = new Request.Builder().url(httpUrl).method(method, requestBody);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // The customizer runs after all other headers are added, so it sees the full request.
        if (requestCustomizer != null) {
            requestCustomizer.customize(builder);
        }
        return builder.build();
    }

    /**
     * The HTTP method of a service method, from its HTTP annotation.
     */
    private static String httpMethod(Method method) {
        // Annotations are checked in this fixed order, and the first one found decides the method.
        if (method.isAnnotationPresent(GET.class)) {
            return HttpMethods.HTTP_GET;
        } else if (method.isAnnotationPresent(POST.class)) {
            return HttpMethods.HTTP_POST;
        } else if (method.isAnnotationPresent(PUT.class)) {
            return HttpMethods.HTTP_PUT;
        } else if (method.isAnnotationPresent(DELETE.class)) {
            return HttpMethods.HTTP_DELETE;
        } else if (method.isAnnotationPresent(PATCH.class)) {
            return HttpMethods.HTTP_PATCH;
        }
        throw new IllegalArgumentException(TAG + ": " + method.getName() + " has no HTTP method");
    }

    private static String join(String baseUrl, String relativePath) {
        String base = baseUrl == null ? "" : baseUrl;
        if (relativePath == null || relativePath.length() == 0) {
            return base;
        }
        if (base.endsWith("/")) {
            return base + relativePath;
        }
        return base + "/" + relativePath;
    }

    private static String encode(String value) {
        try {
            // URLEncoder writes spaces as "+" and a literal "+" as "%2B", so this replace turns
            // only the spaces into "%20".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            // If encoding fails, the value is logged and used unencoded.
            Log.e(TAG, e.getMessage(), e);
            return value;
        }
    }

    /**
     * Collects the name provider, the request customizer and the response handlers of a
     * service proxy; a proxy made with it sends its calls through a {@link RestClient}.
     */
    public static class Builder implements ServiceInvocationHandler.CallFactory {
        private AbstractRequestModel nameProvider;
        private RequestBuilderCustomizer requestCustomizer;
        private final List<ResponseHandler3> responseHandlers = new ArrayList<>();
        private OkHttpClient httpClient;
        /**
         * The default is a private map; setMethodCache swaps in a map supplied from outside.
         */
        private Map<Method, ServiceMethodInfo> methodCache = new LinkedHashMap<>();
        /**
         * Holds the built client; each setter sets it to null so the next build uses the new
         * settings.
         */
        private RestClient client;

        public Builder setWalletNameProvider(AbstractRequestModel nameProvider) {
            this.nameProvider = nameProvider;
            this.client = null;
            return this;
        }

        public Builder setRequestInterceptor(RequestBuilderCustomizer requestCustomizer) {
            this.requestCustomizer = requestCustomizer;
            this.client = null;
            return this;
        }

        /**
         * Sets the one handler that receives the replies, in place of any set before.
         */
        public Builder setErrorHandler(ResponseHandler3 handler) {
            // A null handler leaves the client with no handlers.
            this.responseHandlers.clear();
            if (handler != null) {
                this.responseHandlers.add(handler);
            }
            this.client = null;
            return this;
        }

        /**
         * Adds a handler that receives the replies after those added before.
         */
        public Builder addHandler(ResponseHandler3 handler) {
            if (handler != null) {
                this.responseHandlers.add(handler);
            }
            this.client = null;
            return this;
        }

        public Builder setHttpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            this.client = null;
            return this;
        }

        public RestClient build() {
            if (client == null) {
                // With no client set, a new default OkHttpClient is made.
                client = new RestClient(nameProvider, requestCustomizer, responseHandlers,
                        httpClient != null ? httpClient : new OkHttpClient());
            }
            return client;
        }

        @Override
        public void setMethodCache(Map<Method, ServiceMethodInfo> methodCache) {
            this.methodCache = methodCache;
        }

        @Override
        public Object call(Method method, Object[] args) {
            ServiceMethodInfo info;
            // Locks on the map itself, so concurrent calls create only one info per method.
            synchronized (methodCache) {
                info = methodCache.get(method);
                if (info == null) {
                    info = new ServiceMethodInfo(method, nameProvider);
                    methodCache.put(method, info);
                }
            }
            // The reply reaches only the response handlers, so the proxy call itself always
            // returns null.
            build().send(info, args);
            return null;
        }
    }
}
