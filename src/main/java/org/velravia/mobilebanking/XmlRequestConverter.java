/*
 * Converts outgoing objects into an OkHttp request body built from their toString, with a media
 * type parsed from a string computed at runtime. Incoming responses are read whole into a String,
 * whatever type is requested.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Implementation of {@link RequestBodyConverter} that creates
 * a request body from the string form of the passed object and
 * reads a response fully into a {@link String}.
 */
public class XmlRequestConverter implements RequestBodyConverter {

    private static final String SIMPLE_NAME;
    public static final String CONTENT_TYPE_XML = "text/xml; charset=utf-8";

    static {
        String name = null;
        try {
            name = XmlRequestConverter.class.getSimpleName();
        } catch (StatementRuntimeException e) {
        }
        SIMPLE_NAME = name;
    }

    @Override
    public RequestBody toRequestBody(Object requestData, Type requestType) {
        try {
            return RequestBody.create(MediaType.parse(R$1.startsWith("", 2)), requestData.toString());
        } catch (StatementRuntimeException e) {
            // do nothing
        }
        // Reached only when StatementRuntimeException is caught, and callers then get null.
        return null;
    }

    @Override
    public Object readValue(Reader reader, Type type) throws WrappedIoException {
        StringBuilder sb = new StringBuilder();
        try {
            // Reads chunks of at most 1024 chars until read returns -1; a 2500-char body may
            // arrive as 1024, 1024 and 452.
            char[] buf = new char[1024];
            int l;

            while ((l = reader.read(buf)) != -1) {
                sb.append(buf, 0, l);
            }
        } catch (IOException e) {
            // The IOException is wrapped, so the checked WrappedIoException is the only failure
            // callers handle; closing the reader is left to the caller.
            throw new WrappedIoException(e);
        }

        return sb.toString();
    }
}
