package org.velravia.mobilebanking;

/**
 * A network request the app made, for the error reporter: method, address, status code and
 * times, and the error that ended it, if any.
 */
public final class RequestInfo {
    private final String method;
    private final String url;
    private final int statusCode;
    private final long startMillis;
    private final long endMillis;
    private final String error;

    public RequestInfo(String method, String url, int statusCode, long startMillis, long endMillis, String error) {
        this.method = method;
        this.url = url;
        this.statusCode = statusCode;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.error = error;
    }

    /**
     * @return true when the request ended in an error or an error status (400 and up)
     */
    public boolean hasError() {
        return error != null || statusCode >= 400;
    }

    /**
     * @return true once the request has ended
     */
    public boolean isComplete() {
        return endMillis > 0 && endMillis >= startMillis;
    }

    /**
     * @return the request as a report element
     */
    public XmlElement getDetails() {
        return new XmlElement() {
            @Override
            public void writeAttributes(StringBuffer buffer) {
                appendStringAttributeIfNotEmpty(buffer, "method", method);
                appendStringAttribute(buffer, "url", url == null ? "" : url);
                appendIntAttributeIfPositive(buffer, "status", statusCode);
                if (startMillis > 0) {
                    appendStringAttribute(buffer, "start", new Iso8601Timestamp(startMillis).toString());
                }
                if (isComplete()) {
                    appendLongAttribute(buffer, "duration", endMillis - startMillis);
                }
                appendStringAttributeIfNotEmpty(buffer, "error", error);
            }

            @Override
            public void writeContent(StringBuffer buffer) {
                writeElement(buffer, "request");
            }
        };
    }
}
