/*
 * Gathers the app's custom permission names as string constants, reached as
 * Constants.Permissions.<name> through the nested class.
 */
package org.velravia.mobilebanking;

public final class Constants {

    public static final class Permissions {
        /**
         * Permission for C2D messaging
         */
        public static final String c2dMessage = "org.velravia.mobilebanking.permission.C2D_MESSAGE";
        public static final String mapsReceive = "org.velravia.mobilebanking.permission.MAPS_RECEIVE";
        public static final String internalAccessOnly = "org.velravia.mobilebanking.permission.INTERNAL_ACCESS_ONLY";
    }

}
