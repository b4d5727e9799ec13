/*
 * Holds the string key "backgroundSessionTimeout" for the background session timeout setting.
 */
package org.velravia.mobilebanking;

public class SessionConstants {
    public static final String BACKGROUND_SESSION_TIMEOUT_KEY = "backgroundSessionTimeout";
}
