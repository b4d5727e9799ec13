/*
 * Supplies the identifier by reading a string preference from AppPreferences, returning null when
 * that lookup throws SettingsException.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class StoredValueProvider extends AbstractRequestModel {

    @Override
    public String getIdentifier() {
        try {
            return InjectorHolder.getRequiredInstance(AppPreferences.class).
                    getStringPref(R$1.startsWith("", 6));
        } catch (SettingsException noe) {
            return null;
        }
    }

}
