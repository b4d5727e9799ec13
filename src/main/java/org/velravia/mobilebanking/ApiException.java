/*
 * Holds the parts of a server error reply: title, message, code, detail, result text, a flag for
 * showing the code, and the raw JSON reply. Each part is stored in a plain field and set one at a
 * time after construction. Both constructors pass straight to ApiException3, and no setter changes
 * the message given there.
 */
package org.velravia.mobilebanking;

public class ApiException extends ApiException3 {

    public ApiException() {
        super();
    }


    public ApiException( String message ) {
        super( message );
    }


    private String title;
    private String errorMessage;
    private String errorCode;
    private String errorType;
    private String detail;
    private String resultText;
    private boolean showErrorCode;
    private org.json.JSONObject response;

    public void setTitle(String title) {
        this.title = title;
    }

    /** The title that the error screens show. */
    public String getDisplayName() {
        return title;
    }

    public String getErrorTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.errorMessage = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setShowErrorCode(boolean showErrorCode) {
        this.showErrorCode = showErrorCode;
    }

    /** The server's error reply this error was read from; null when no reply came. */
    public org.json.JSONObject getResponse() {
        return response;
    }

    public void setResponse(org.json.JSONObject response) {
        this.response = response;
    }
}
