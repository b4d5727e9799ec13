package org.velravia.mobilebanking;

import android.app.Activity;

import com.google.inject.ImplementedBy;

import nz.co.lorvario.phone.ui.PhoneErrorHandler;

/**
 * Shows a full-screen error with its title and message in place of the current screen.
 */
@ImplementedBy(PhoneErrorHandler.class)
public interface ErrorScreenNavigator {

    void showErrorScreen(Activity activity, String title, String message);
}
