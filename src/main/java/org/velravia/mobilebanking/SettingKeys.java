package org.velravia.mobilebanking;

/**
 * Keys of one entry of the settings list that SettingsResultParser reads.
 */
public class SettingKeys {
    public static final String NAME = "name";
    public static final String FLAG_ONE = "enabled";
    public static final String FLAG_TWO = "visible";
}
