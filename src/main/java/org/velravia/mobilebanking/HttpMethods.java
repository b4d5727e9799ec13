package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.PATCH;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.PUT;

import java.lang.annotation.Annotation;

/**
 * The http methods
 */
public final class HttpMethods {
    /** HTTP GET method */
    public static final String HTTP_GET = "GET";
    /** HTTP DELETE method */
    public static final String HTTP_DELETE = "DELETE";
    /** HTTP PATCH method */
    public static final String HTTP_PATCH = "PATCH";
    /** HTTP POST method */
    public static final String HTTP_POST = "POST";
    /** HTTP PUT method */
    public static final String HTTP_PUT = "PUT";

    /**
     * Looks up the value for the given HTTP annotation class.
     *
     * @param annotationClass the annotation class.
     * @return the value for the annotation class, or null if it is not an HTTP annotation
     */
    public static String resolveHttpMethod(Class<? extends Annotation> annotationClass) {

        String httpMethod = null;

        if (annotationClass == GET.class)
            httpMethod = StringDecoder.endsWith(-61, "");
        else if (annotationClass == DELETE.class)
            httpMethod = R$1.startsWith("", 94);
        else if (annotationClass == PATCH.class)
            httpMethod = R$1.startsWith("", -8);
        else if (annotationClass == POST.class)
            httpMethod = R$1.startsWith("", 3);
        else if (annotationClass == PUT.class)
            httpMethod = R$1.startsWith("", 1705);

        return httpMethod;
    }
}
