/*
 * Shows dialogs and launches intents for one current FragmentActivity, which callers may replace
 * or override for a single call. showCallDialog asks the injected dialogue manager for a
 * two-button prompt, and its confirm button starts an intent built from the message.
 * showDialogFragment and openWebPage present a web view dialog fragment, while openAppLink hands a
 * URL to whichever app handles ACTION_VIEW. A missing handling activity is caught and ignored in
 * every path that starts an intent.
 */
package org.velravia.mobilebanking;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

public class DialogHelper {

    /**
     * Replaced by showCallDialog whenever a non-null activity is passed, so later calls on this
     * helper use that newer activity.
     */
    private FragmentActivity activity;

    @Inject
    public DialogHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor that the anonymous listener uses to read the activity at click time, not
     * when the dialog was created.
     */
    public static FragmentActivity getActivity(DialogHelper helper) {
        return helper.activity;
    }

    /**
     * Shows a two-button dialog; confirming starts an intent whose data is the cleaned-up message.
     */
    public final boolean showCallDialog(final String message, FragmentActivity activity) {
        if (null != activity) {
            this.activity = activity;
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try{
                    // The message is stripped by one regular expression before it is parsed as the
                    // intent's URI, while the dialog text uses a separate pattern.
                    String uriText = message.replaceAll(R$1.startsWith("", 369), "");
                    Intent intent = new Intent(StringDecoder.endsWith(3, ""));
                    intent.setData(Uri.parse(uriText));
                    DialogHelper.getActivity(DialogHelper.this).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        };

        // If no dialogue manager is bound, nothing is shown, yet the method still returns true.
        MCDialogueManager alertManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        if (alertManager != null) {
            String alertMessage = "" + message.replaceAll(StringDecoder.endsWith(69, ""), "");

            try {
                // Open dialogues are dismissed first so the new prompt stands alone, and managers
                // that do not support dismissal are tolerated.
                alertManager.dismissAllDialogues();
            } catch (UnsupportedOperationException e) {
            }

            // The title is empty, and the cancel button has no listener, so only confirm runs the
            // intent.
            alertManager.createDialogWithTwoBtns(this.activity, "", alertMessage,
                    this.activity.getResources().getString(com.pridalia.marketing.R.string.marketing_dialog_button_cancel),
                    this.activity.getResources().getString(com.pridalia.marketing.R.string.marketing_dialog_button_call), null, listener);
        }

        return true;
    }

    public final void showDialogFragment(String info, Integer theme, FragmentActivity activity) {
        FragmentTransaction transaction;
        // A passed activity is used only for this transaction, and the stored one stays untouched.
        if (activity != null) {
            transaction = activity.getSupportFragmentManager().beginTransaction();
        } else {
            transaction = this.activity.getSupportFragmentManager().beginTransaction();
        }

        // A null theme falls back to the default web view theme resource.
        WebViewDialogFragment.newInstance(info, theme != null ? theme : com.pridalia.marketing.R.style.WebViewDefaultTheme)
                .show(transaction, WebViewDialogFragment.class.getName());
    }

    /**
     * Shows a web page in the in-app browser dialog.
     */
    public void openWebPage(String url, int themeResId, FragmentActivity activity) {
        showDialogFragment(url, themeResId, activity);
    }

    /**
     * Opens a link that another app handles.
     */
    public void openAppLink(String url, FragmentActivity activity) {
        // Unlike showCallDialog, a passed activity applies to this call only and does not replace
        // the stored one.
        FragmentActivity target = activity != null ? activity : this.activity;
        try {
            target.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
