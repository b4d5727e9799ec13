package org.velravia.mobilebanking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.phone.modules.location.fragments.LocationSearchByZipCodeViewFragment;

/**
 * The login page's ways out: calling the call centre, and the ATM and branch search.
 */
public class FragmentNavigator {

    /** Asks whether to call the call centre, then opens the dialer with its number. */
    public void showCallCenterDialog(final FragmentActivity activity) {
        LoginConfiguration config = InjectorHolder.getInstanceOrNull(LoginConfiguration.class);
        final String number = config == null ? null : config.fetchString(R$1.startsWith("", 41));
        new AlertDialog.Builder(activity)
                .setMessage(number)
                .setPositiveButton(activity.getString(R.string.call_center_positive_button),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (number != null && !number.isEmpty()) {
                                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                                }
                            }
                        })
                .setNegativeButton(activity.getString(R.string.call_center_nagative_button), null)
                .show();
    }

    /** Opens the ATM and branch search, starting with the search by ZIP code. */
    public void openLocationSearch() {
        NavigationManager navigationManager = InjectorHolder.getInstanceOrNull(NavigationManager.class);
        if (navigationManager != null) {
            navigationManager.createPage(LocationSearchByZipCodeViewFragment.class)
                    .setTransition(TransitionType.PUSH).show();
        }
    }
}
