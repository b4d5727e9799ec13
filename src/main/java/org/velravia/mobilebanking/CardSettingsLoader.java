/*
 * Defines the request for the SetCardSettings operation, parsed into CardSettings2, with a screen
 * name and a raw error-mapping resource id.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class CardSettingsLoader extends ParseableRequest<CardSettings2> {
    private static final String OPERATION_NAME = "SetCardSettings";

    @Override
    public String getScreenName() {
        return R$1.startsWith("", 58);
    }

    @Override
    public int getErrorResourceId() {
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }
}
