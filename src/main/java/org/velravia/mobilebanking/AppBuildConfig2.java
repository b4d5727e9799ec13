/*
 * Compile-time constants for this build: application id, build type, flavor, version code and
 * name, and three flags that keep logging, strict mode and testing off.
 */
package org.velravia.mobilebanking;

public final class AppBuildConfig2 {
  public static final String APPLICATION_ID = "org.velravia.mobilebanking";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "licensed";
  public static final int VERSION_CODE = 75;
  public static final String VERSION_NAME = "5.4.3";
  public static final boolean ENABLE_LOGGING = false;
  public static final boolean ENABLE_STRICT_MODE = false;
  public static final boolean ENABLE_TESTING = false;
}
