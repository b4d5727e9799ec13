/*
 * Reads one service method by reflection, once, in the constructor, and keeps what a REST client
 * needs to build the call. The method-annotation pass sets the HTTP verb and relative path, the
 * response callback class and its type argument, caching, polling and body-converter settings, and
 * static headers. The parameter pass then records the body type, the two dynamic-URL flags and one
 * annotation per parameter. The getters only read these fields; getRelativePath alone changes its
 * result by dropping a leading slash.
 */
package org.velravia.mobilebanking;

import android.support.annotation.NonNull;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.CacheAll;
import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.FullyQualifiedDynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Headers;
import com.pridalia.restclient.http.PATCH;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Pulling;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.QueryMap;
import com.pridalia.restclient.http.ResponseEvent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects and retains all of the metadata about a service method.
 *
 * Most important, HTTP method, path, headers, and parameter annotations.
 */
public class ServiceMethodInfo {

	private Method method;
	private String relativePath;
	private String httpMethod;
	private Map<String, String> headers;
	private AbstractRequestModel invoker;
	/**
	 * One entry per method parameter, holding the last annotation seen on that parameter, or null
	 * when the parameter has none.
	 */
	private Annotation[] parameterAnnotations;
	private boolean cacheable;
	private boolean cacheAll;
	private boolean pulling;
	private boolean dynamicUrl;
	private boolean fullyQualifiedUrl;
	/**
	 * Both pulling values stay zero unless the method carries a Pulling annotation.
	 */
	private int pullingStatusCode;
	private int pullingIntervalMillis;
	private Type responseType;
	private Class<? extends ApiCallback> responseEventClass;
	private Type bodyType;

	/**
	 * Starts as DefaultBodyConverter and is replaced only by a BodyConverter annotation.
	 */
	private Class<? extends RequestBodyConverter> bodyConverterClass;

	public ServiceMethodInfo(Method method, AbstractRequestModel invoker) {
		this.method = method;
        // cacheable, cacheAll and dynamicUrl start false and only their annotations set them;
        // pulling and fullyQualifiedUrl start false through the field default.
        this.cacheable = false;
        this.cacheAll = false;
        this.dynamicUrl = false;
		this.invoker = invoker;
		this.bodyConverterClass = DefaultBodyConverter.class;
		// The two passes write separate fields, so running method annotations first does not
		// change what the parameter pass records.
		parseMethodAnnotations();
		parseParameterAnnotations();
	}

	/**
	 * Takes the first type argument of the callback class's direct generic superclass; a class
	 * extending a generic callback of Account gives Account. A superclass without type arguments
	 * gives null.
	 */
	private final Type resolveResponseType(Class callbackClass) {
		try {
			Type genericSuperclass = callbackClass.getGenericSuperclass();
			if (genericSuperclass instanceof ParameterizedType) {
				ParameterizedType parameterizedType = ((ParameterizedType)genericSuperclass);
				return parameterizedType.getActualTypeArguments()[0];
			}
		}
		catch (ConfigurationException7 e) {
		}
		return null;
	}

	private final void parseParameterAnnotations() {
		Type[] parameterTypes = method.getGenericParameterTypes();
		java.lang.annotation.Annotation[][] annotations = method.getParameterAnnotations();
		int count = annotations.length;
		// Sized by the parameter count, so a method with no parameters ends with an empty array,
		// not null.
		Annotation[] foundAnnotations = new Annotation[count];
		int i = 0;

		while (i < count) {
			Type type = parameterTypes[i];
			java.lang.annotation.Annotation[] methodAnnotations = annotations[i];
			int j = 0;
			int len = methodAnnotations.length;

			// Steps j through one parameter's annotations; once they run out it advances i and
			// breaks back to the outer loop.
			while (true) {
				if (j < len) {
					Class annotationType = methodAnnotations[j].annotationType();
					// Path, Query and QueryMap set no flag, but like every other annotation they
					// are still stored below.
					if (annotationType == Path.class || annotationType == Query.class || annotationType == QueryMap.class) {
					}
					else if (annotationType == Body.class) {
						// If several parameters carry Body, the type of the last one is kept.
						this.bodyType = type;
					}
					else if (annotationType == DynamicUrl.class) {
						this.dynamicUrl = true;
					}
					else if (annotationType == FullyQualifiedDynamicUrl.class) {
						this.fullyQualifiedUrl = true;
					}
					// keeps the last annotation seen on each parameter
					foundAnnotations[i] = methodAnnotations[j];
					++j;
					continue;
				}
				++i;
				break;
			}
		}

		parameterAnnotations = foundAnnotations;
	}

	private final void parseMethodAnnotations() {
		Annotation[] annotations = method.getAnnotations();
		int len2 = annotations.length;

		// If more than one verb annotation is present, whichever comes last in the getAnnotations
		// array sets httpMethod and relativePath.
		for (int i = 0; i < len2; ++i) {
			Annotation annotation = annotations[i];
			Class type = annotation.annotationType();
			if (type == GET.class) {
				this.httpMethod = HttpMethods.resolveHttpMethod(type);
				this.relativePath = ((GET)annotation).value();
			}
			else if (type == DELETE.class) {
				this.httpMethod = HttpMethods.resolveHttpMethod(type);
				this.relativePath = ((DELETE)annotation).value();
			}
			else if (type == PATCH.class) {
				this.httpMethod = HttpMethods.resolveHttpMethod(type);
				this.relativePath = ((PATCH)annotation).value();
			}
			else if (type == POST.class) {
				this.httpMethod = HttpMethods.resolveHttpMethod(type);
				this.relativePath = ((POST)annotation).value();
			}
			else if (type == PUT.class) {
				this.httpMethod = HttpMethods.resolveHttpMethod(type);
				this.relativePath = ((PUT)annotation).value();
			}
			else if (type == ResponseEvent.class) {
				this.responseEventClass = ((ResponseEvent)annotation).value();
				// responseType stays null without a ResponseEvent, or when the callback's
				// superclass carries no type argument.
				this.responseType = this.resolveResponseType(this.responseEventClass);
			}
			else if (type == Cacheable.class) {
				this.cacheable = ((Cacheable)annotation).value();
			}
			else if (type == CacheAll.class) {
				this.cacheAll = ((CacheAll)annotation).value();
			}
			else if (type == Pulling.class) {
				this.pullingStatusCode = ((Pulling)annotation).httpStatusCode();
				this.pullingIntervalMillis = ((Pulling)annotation).intervalInMillis();
				this.pulling = true;
			}
			else if (type == BodyConverter.class) {
				this.bodyConverterClass = ((BodyConverter)annotation).value();
			}
			else if (type == Headers.class) {
				String[] headersToParse = ((Headers)annotation).value();
				int len3 = headersToParse.length;
				int k = 0;

				for (; k < len3; ++k) {
					// each entry has the form "Name: value"
					String header = headersToParse[k];
					// Each entry needs a colon, or substring(0, -1) throws
					// StringIndexOutOfBoundsException. For "Accept: application/json" the name is
					// "Accept" and the value after trimming is "application/json". The name is not
					// trimmed, and a later entry with the same name replaces the earlier one.
					int colon = header.indexOf(':');
					String headerName = header.substring(0, colon);
					String headerValue = header.substring(colon + 1).trim();
					// The map is created only when a header is found, so getHeaders returns null
					// for a method without Headers.
					if (this.headers == null) {
						this.headers = new HashMap<>();
					}

					this.headers.put(headerName, headerValue);
				}
			}
		}

	}

	public Annotation[] getParameterAnnotations() {
		return this.parameterAnnotations;
	}

	public boolean isPulling() {
		return this.pulling;
	}

	public boolean isFullyQualifiedUrl() {
		return this.fullyQualifiedUrl;
	}

	public AbstractRequestModel getInvoker() {
		return this.invoker;
	}

	public String getHttpMethod() {
		return this.httpMethod;
	}

	public Class<? extends ApiCallback> getResponseEventClass() {
		return this.responseEventClass;
	}

	public Map<String, String> getHeaders() {
		return this.headers;
	}

	public Type getResponseType() {
		return this.responseType;
	}

	public Type getBodyType() {
		return this.bodyType;
	}

	public boolean isCacheable() {
		return this.cacheable;
	}

	public boolean isDynamicUrl() {
		return this.dynamicUrl;
	}

	public int getPullingStatusCode() {
		return this.pullingStatusCode;
	}

	public int getPullingIntervalMillis() {
		return this.pullingIntervalMillis;
	}

	public String getRelativePath() {
		try {
			// Drops one leading slash: "/accounts/{id}" becomes "accounts/{id}", while "//x" keeps
			// one slash.
			return this.relativePath.startsWith("/") ? this.relativePath.substring(1) : this.relativePath;
		}
		catch (ConfigurationException7 e) {

		}
		return null;
	}

	/**
	 * Non-null because the constructor sets a default and Java annotation values cannot be null.
	 */
	@NonNull
	public Class<? extends RequestBodyConverter> getBodyConverterClass() {
		return this.bodyConverterClass;
	}

	public Method getMethod() {
		return this.method;
	}

	public boolean isCacheAll() {
		return this.cacheAll;
	}

}
