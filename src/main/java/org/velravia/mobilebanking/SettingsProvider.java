package org.velravia.mobilebanking;

/**
 * The settings that the server sends with the login (see AppSettings).
 */
public interface SettingsProvider {

    String getSetting(String name);

    boolean getSettingBool(String name);
}
