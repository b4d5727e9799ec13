/*
 * String constants giving a request name, the action names for its exception and success results,
 * and a URL key.
 */
package org.velravia.mobilebanking;

public class ZelleConstants {
    public class Keys {
        public static final String REQUEST_NAME = "GetZelleRequest";
        public static final String HANDLE_EXCEPTION_ACTION = "handleSubscribeToZelleSSOTokenException";
        public static final String HANDLE_SUCCESS_ACTION = "handleSubscribeToZelleSSOTokenSuccess";
        public static final String ZELLE_URL_KEY = "zelleUrl";
    }
}
