package org.velravia.mobilebanking;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * The converter a service method uses when it names none: writes the body as
 * JSON and reads the response JSON into the type the method's response event expects.
 */
public class DefaultBodyConverter implements RequestBodyConverter {

    public static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";

    private final Gson gson = new Gson();

    @Override
    public RequestBody toRequestBody(Object value, Type type) {
        String json = type != null ? gson.toJson(value, type) : gson.toJson(value);
        return RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON), json);
    }

    @Override
    public Object readValue(Reader reader, Type type) throws WrappedIoException {
        try {
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            throw new WrappedIoException(e);
        }
    }
}
