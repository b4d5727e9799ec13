package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class StoredValueProvider extends NameProvider {

    @Override
    public String getIdentifier() {
        try {
            return ServiceLocator.getRequiredInstance(AppPreferences.class).
                    getStringPref(R$1.startsWith("", 6));
        } catch (SettingsException noe) {
            return null;
        }
    }

}
