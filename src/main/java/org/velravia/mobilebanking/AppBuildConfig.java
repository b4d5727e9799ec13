/*
 * Compile-time build constants: application id, a release build type with debugging off, flavor,
 * version code 1 and name "1.0".
 */
package org.velravia.mobilebanking;

public final class AppBuildConfig {
    public static final String applicationId = "com.pridalia.whatsnew";
    public static final String buildType = "release";
    public static final boolean debugBuild = false;
    public static final String flavor = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
