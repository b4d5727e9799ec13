package org.velravia.mobilebanking;

import com.squareup.okhttp.RequestBody;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Converts objects to request bodies and reads objects back from a reader.
 */
public interface BodyConverter {
    Object readValue(Reader value, Type type) throws WrappedIoException;

    RequestBody toRequestBody(Object value, Type type);
}
