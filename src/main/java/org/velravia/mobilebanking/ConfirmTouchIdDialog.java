/*
 * Builds a confirmation dialog that offers to open fingerprint settings. Cancel has no listener
 * and just dismisses the dialog. The settings button reports RESULT_OK with no intent to the
 * target fragment's onActivityResult, using the target request code. The target fragment must be
 * set with setTargetFragment before the dialog is shown, because the click handler dereferences
 * getTargetFragment.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Class to confirm usage of fingerprint settings dialog
 */
public class ConfirmTouchIdDialog extends DialogFragment
{
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Stays null if the builder chain throws a TouchIdDialogException, and that null is what
        // gets returned.
        AlertDialog dialog = null;
        try {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle(com.pridalia.touchid.R.string.touchID_titleRegisterFingerprintXR)
                    .setMessage(com.pridalia.touchid.R.string.touchID_descRegisterFingerprintXR)
                    .setNegativeButton(com.pridalia.touchid.R.string.shared_btnCancel, null)
                    .setPositiveButton(com.pridalia.touchid.R.string.touchID_btnSettingsXR,
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    try {
                                        // The target fragment has to tell this result apart from
                                        // other results by the request code alone, since no data
                                        // intent is passed.
                                        getTargetFragment()
                                                .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                                    } catch (TouchIdDialogException e) {}
                                }
                            }).create();
        } catch (TouchIdDialogException e) {
            // NOOP
        }
        return dialog;
    }
}
