package org.velravia.mobilebanking;

import java.util.Hashtable;

/**
 * Holds a request code with its extras and text
 */
public class RequestParams {

    /**
     * Request code
     */
    public final int code;

    /**
     * Parameter extras
     */
    public final Hashtable extras;

    /**
     * Parameter string text
     */
    public final String text;

    /**
     * Constructor; null extras and text are replaced by empty values
     * @param reqCode code to identify the request
     */
    public RequestParams(int reqCode, Hashtable paramExtras, String paramText) {
        this.code = reqCode;
        this.extras = ((paramExtras != null) ? paramExtras : new Hashtable());
        this.text = ((paramText != null) ? paramText : "");
    }
}
