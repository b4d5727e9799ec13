/*
 * Supplies the identifier as a string preference read from AppPreferences under a fixed key, and
 * returns null if InvalidAmountException is thrown during the lookup.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class WalletNameProvider extends AbstractRequestModel {

    @Override
    public String getIdentifier() {

        String walletName = null;
        try {
            walletName = InjectorHolder
                    .getRequiredInstance(AppPreferences.class)
                    .getStringPref(R$1
                            .startsWith("", 117));

        } catch (InvalidAmountException ia) {

        }

        return walletName;
    }


}
