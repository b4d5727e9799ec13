/*
 * Checked exception holding a code, message and detail. getCombinedText concatenates the three
 * with nothing between them, while the superclass message adds a further string before the detail.
 */
package org.velravia.mobilebanking;

public class ServiceException9 extends Exception {
    private String code;
    private String detail;
    private String message;

    public ServiceException9(String code, String message, String detail) {
        super(code + "" + message + StringDecoder.decode(-33, "") + detail);
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getCombinedText() {
        String result = null;
        try {
            return this.code + "" + this.message + "" + this.detail;
        } catch (StringException unused) {
            return result;
        }
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Returns the stored message field, not Throwable's message.
     */
    public String getReason() {
        return this.message;
    }
}
