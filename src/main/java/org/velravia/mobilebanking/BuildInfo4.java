/*
 * Compile-time build constants for a release build with version code 1, version name 1.0,
 * debugging off, an application id and a license state.
 */
package org.velravia.mobilebanking;

public final class BuildInfo4 {


    public static final String VERSION_NAME = "1.0";


    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.pridalia.cardcontrols";

    public static final String LICENSE_STATE = "licensed";
}
