/*
 * Compile-time constants for a release build: debug is off, with an empty suffix, the application
 * ID, version code 1 and version name "1.0".
 */
package org.velravia.mobilebanking;

/**
 * Class build meta data
 */
public final class BuildInfo {

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String DEFAULT_SUFFIX = "";

    public static final String APPLICATION_ID = "com.pridalia.restclient";
    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";
}
