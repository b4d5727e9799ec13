package org.velravia.mobilebanking;

import android.content.Context;

import androidx.versionedparcelable.R$1;

/**
 *
 * Application information collected by the app.
 *
 */
public class AppInfo {
  private String deviceId;
  private String sessionToken;
  private String userId;
  private String platform;
  private String signature;
  private String locale;
  private String buildType;
  private String packageName;

  /**
   * Creates an application information object.
   *
   * @return AppInfo object, or null on failure.
   */
  public static AppInfo create(Context context, AppInfo2 info2) {
    AppInfo info;
    try {
      info = new AppInfo();

      info.deviceId     = R$1.startsWith("", 77);
      info.sessionToken = info2.getVersionName();
      info.userId       = info2.getVersionName();
      info.locale       = "";
      info.platform     = info2.getPlatform();
      info.signature    = "";
      info.buildType    = StringDecoder.endsWith(5, "");
      info.packageName  = context.getPackageName();
    }

    catch (HistoryRuntimeException e) {
      info = null;
    }

    return info;
  }

  /**
   * Get device identifier.
   *
   * @return Device identifier.
   */
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * Get user identifier.
   *
   * @return User identifier.
   */
  public String getUserId() {
    return userId;
  }

  /**
   * Get session token for the app information.
   *
   * @return Session token.
   */
  public String getSessionToken() {
    return sessionToken;
  }

  /**
   * Get build type.
   *
   * @return Build type.
   */
  public String getBuildType() {
    return buildType;
  }

  /**
   * Get application identifier.
   *
   * @return Application identifier.
   */
  public String getPackageName() {
    return packageName;
  }

  /**
   * Get locale.
   *
   * @return Locale.
   */
  public String getLocale() {
    return locale;
  }

  /**
   * Get device platform.
   *
   * @return Device platform.
   */
  public String getPlatform() {
    return platform;
  }

  /**
   * Get signature.
   *
   * @return Signature.
   */
  public String getSignature() {
    return signature;
  }
}
