package org.velravia.mobilebanking;

import org.json.JSONObject;

/**
 * The outcome of a request sent by {@link BaseHttpClient}: the client's status
 * ({@link BaseHttpClient#STATUS_OK} or one of its errors), the HTTP status, a message,
 * the body or the error body, and the reply's headers.
 */
public interface JsonPayloadHolder {
    int getCode();
    void setCode(int value);

    String getDescription();
    void setDescription(String value);

    JSONObject getJson();
    String getValue();
    void setValue(String value);
    void setJson(JSONObject data);

    int getIndex();
    void setIndex(int value);

    String getLabel();
    void setLabel(String data);

    /** the client's status */
    default void setStatus(int status) {
        setCode(status);
    }

    default int getStatusCode() {
        return getCode();
    }

    /** the HTTP status */
    default void setStatusCode(int httpStatus) {
        setIndex(httpStatus);
    }

    default int getCount() {
        return getIndex();
    }

    default void setMessage(String message) {
        setDescription(message);
    }

    default String getErrorMessage() {
        return getDescription();
    }

    default void setBody(String body) {
        setValue(body);
    }

    default String getBody() {
        return getValue();
    }

    default String getContent() {
        return getValue();
    }

    default String getSessionToken() {
        return getValue();
    }

    default void setHeaders(JSONObject headers) {
        setJson(headers);
    }

    default void setErrorBody(String errorBody) {
        setLabel(errorBody);
    }

    default String getDetail() {
        return getLabel();
    }
}
