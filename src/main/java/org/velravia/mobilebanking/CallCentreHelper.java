/*
 * Support helper that either opens the location search page through the NavigationManager looked
 * up at construction, or shows a two-button dialog presenting the contact number from resources.
 * The dialog's positive button starts an activity from an Intent whose action and URI prefix come
 * from decoded strings, with the number appended to the prefix. openLocationSearch depends on the
 * constructor's lookup having produced a navigator.
 */
package org.velravia.mobilebanking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.phone.modules.location.fragments.LocationSearchEntryPageViewFragment;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

public class CallCentreHelper {

    private static final String TAG = CallCentreHelper.class.getName();

    private NavigationManager navigator;

    public CallCentreHelper() {
        // Looked up once, so a helper built before the injector can supply a NavigationManager
        // keeps whatever this call returned.
        this.navigator = InjectorHolder.getInstanceOrNull(NavigationManager.class);
    }

    public void dismiss(String mesg) {
        EnrollmentWebManager.getInstance();
    }

    //Go to location search screen
    public void openLocationSearch() {
        try {
            this.navigator.createPage(LocationSearchEntryPageViewFragment.class).show();
        } catch (AppFaultTwentyTwo appFaultTwentyTwo) {
        }

    }

    public void showCallCenterDialog(final Context context) {
        try {
            // Read once when the dialog is built; the final local is captured by the listener, so
            // a click dials the value read at that moment.
            final String phoneNumber = context.getResources().getString(R.string.shared_contactNumberToDial);
            final DialogInterface.OnClickListener positiveListner = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    try {
                        Intent callIntent = new Intent(R$1.startsWith("", 24));
                        // The number is concatenated directly onto the decoded prefix before
                        // Uri.parse, with no separator added here.
                        callIntent.setData(Uri.parse(StringDecoder.endsWith(265, "") + phoneNumber));
                        context.startActivity(callIntent);
                    } catch (ActivityNotFoundException activityException) {
                        // When no installed activity can handle the Intent, the failure is logged
                        // and the click handler returns normally instead of propagating.
                        Log.e(getTag(), R$1.startsWith("", 6), activityException);
                    }
                }

            };

            final MCDialogueManager manager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
            // Passes an empty title string and the phone number, plus the two button texts from
            // resources, with a null listener passed alongside positiveListner.
            manager.createDialogWithTwoBtns(context, "", phoneNumber,
                    context.getResources().getString(R.string.call_center_nagative_button),
                    context.getResources().getString(R.string.call_center_positive_button),
                    null, positiveListner);

        } catch (AppFaultTwentyTwo appFaultTwentyTwo) {
        }
    }

    /**
     * Returns the fully qualified class name, since TAG uses getName rather than getSimpleName.
     */
    public static String getTag() {
        return TAG;
    }


}
