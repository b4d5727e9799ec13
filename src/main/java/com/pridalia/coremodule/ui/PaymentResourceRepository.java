/*
 * Returns a date format string from app resources. The Context is field-injected by Guice, so an
 * instance made with plain new has a null context.
 */
package com.pridalia.coremodule.ui;

import android.content.Context;

import com.pridalia.coremodule.R;
import com.google.inject.Inject;

public class PaymentResourceRepository {
    @Inject
    private Context context;

    public String dateFormatWithoutWeekday() {
        try {
            return this.context.getString(R.string.dateFormatWithoutWeekday);
        } catch (PaymentResourceRepositoryException e) {
            return null;
        }
    }
}
