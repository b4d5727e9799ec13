/*
 * Holds the outcome of one OkHttp call: an optional label, the raw Response, any Exception and a
 * typed result, each set on its own through a setter. Subclasses supply parseResponse to turn a
 * response body string into a TextHolder. isSuccessful reads the stored fields, so the response
 * and any exception should be set before it is asked.
 */
package org.velravia.mobilebanking;

import com.squareup.okhttp.Response;

public abstract class ApiCallback<T> {
    private String label;
    private T result;
    private Response response;
    private Exception exception;

    public abstract TextHolder parseResponse(String response);

    public Exception getException() {
        return exception;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        try {
            this.response = response;
        } catch (DuplicateRecordException e) {

        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (DuplicateRecordException e) {

        }
    }

    public void setException(Exception exception) {
        try {
            this.exception = exception;
        } catch (DuplicateRecordException e) {

        }
    }

    public boolean isSuccessful() {
        try {
            // True only when no exception was recorded, a response exists and its status counts as
            // successful; with no response set it returns false.
            return (exception == null && response != null && response.isSuccessful());
        } catch (DuplicateRecordException e) {

        }
        return false;
    }

    public void setResult(T result) {
        try {
            this.result = result;
        } catch (DuplicateRecordException e) {
        }
    }

    public T getResult() {
        return result;
    }
}
