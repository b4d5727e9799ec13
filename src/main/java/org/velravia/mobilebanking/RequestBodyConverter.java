package org.velravia.mobilebanking;

/**
 * A {@link BodyConverter} that a service method names in its
 * {@link com.pridalia.restclient.http.BodyConverter} annotation: it writes the
 * request body and reads the response body back.
 */
public interface RequestBodyConverter extends BodyConverter {
}
