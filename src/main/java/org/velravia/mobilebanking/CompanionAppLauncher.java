/*
 * Starts a separate companion app from a card screen after fetching a single sign-on token.
 * checkCompanionApp must be called first, because it stores the context and the checker that every
 * other method reads. From there it either shows a feature-disabled dialog, asks the user to get
 * the app from the store, or starts the token request. The token result arrives in handleResponse,
 * which hides the loading overlay, makes the matching eventBus call and launches the companion app
 * with the payload or shows an error message. eventBus.onError is called with this object before
 * the request and eventBus.onSuccess when the response is handled, so the two calls always come in
 * pairs around one request.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import androidx.versionedparcelable.R$1;

import com.squareup.otto.Subscribe;

import nz.co.lorvario.toolkit.ui.LoadingOverlay;

import org.json.JSONArray;

public class CompanionAppLauncher {

    /**
     * Fetched when the launcher is built, so the injector must already provide a Listener by then.
     */
    private final Listener eventBus = InjectorHolder.getRequiredInstance(Listener.class);
    private CardSettings companionAppChecker;
    private Context context;

    /**
     * The annotation marks this method for event-bus delivery of the token request result; it only
     * receives results while this object is passed to eventBus as in registerDeviceId.
     */
    @Subscribe
    public void handleResponse(final SsoTokenRequest request) {
       // Hiding the overlay first means it goes away on failure paths too, not only on success.
       hideLoadingOverlay();
       eventBus.onSuccess(this);

        if (request.isSuccessful()) {
            //Launch the companion app
            final SsoPayload response = request.getResult();
            final String deviceId = response.getSsoPayload();
            launchCompanionApp(deviceId);
        } else if (request.getStatusCode() == 503) {
            showMessageDialog(context.getString(R.string.companionAppFeatureDisabledMessage));
        } else {
            showMessageDialog(context.getString(R.string.companionAppGenericMessage));
        }
    }

    /**
     * The context and checker saved here are used later by handleResponse and the dialogs, so this
     * call must come before any of them.
     */
    public void checkCompanionApp(final FragmentActivity activity,
                                     final CardSettings checker) {
        try {
            this.context = activity;
            this.companionAppChecker = checker;
            // The checker decides first: an inactive card setting blocks the feature even when the
            // app is installed.
            if(isCompanionNotInstalled())
            {
                showFeatureDisabledDialog();

            }
            else if (isCompanionInstalled()) {
                registerDeviceId();
            } else {
                // Reached when the feature is enabled but the package is missing; the positive
                // button sends the user to the store.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getString(R.string.titleNoCompanionApp));
                alertDialogBuilder.setMessage(activity.getString(R.string.messageNoCompanionApp));

                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setNegativeButton(activity.getString(R.string.negativeButtonNoCompanionApp),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (ProfileRuntimeException2 handledException) {

                                }
                            }
                        });
                alertDialogBuilder.setPositiveButton(activity.getString(R.string.postiveButtonNoCompanionApp),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                    openAppStore();
                                } catch (ProfileRuntimeException2 handledException) {

                                }
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
        } catch (ProfileRuntimeException2 handledException) {

        }
    }

    /**
     * Returns false when the checker throws ProfileRuntimeException2, so the flow goes on to the
     * install check.
     */
    public boolean isCompanionNotInstalled() {
        try {
            return !companionAppChecker.isActive();
        } catch (ProfileRuntimeException2 e) {
        }
       return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is the not-installed signal.
     */
    private boolean isCompanionInstalled() {
        final PackageManager pm = context.getPackageManager();
        try {
            final AppPreferences appPreferences = InjectorHolder.getRequiredInstance(AppPreferences.class);
            // The package name comes from app preferences under a key looked up from a string
            // table.
            final String launcherPackageId = appPreferences.getStringPref(R$1.startsWith("", 14));
            pm.getPackageInfo(launcherPackageId, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void launchCompanionApp(final String deviceId) {
        try {
            final PackageManager pm = context.getPackageManager();
            final AppPreferences appPreferences = InjectorHolder.getRequiredInstance(AppPreferences.class);
            final String launcherPackageId = appPreferences.getStringPref(StringTable.endsWith(133, ""));

            // The companion app's launch intent carries the token payload as an extra so it can
            // sign in without asking again.
            Intent launchIntent = pm.getLaunchIntentForPackage (launcherPackageId);
            launchIntent.putExtra(StringTable.endsWith(1769, ""), deviceId);
            // NEW_TASK with CLEAR_TASK starts the companion in a fresh task and clears any task it
            // already has.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launchIntent);
        } catch (ProfileRuntimeException2 handledException) {

        }
    }

    /**
     * Tries the stored store link limited to one package first; if no activity can handle it, it
     * builds a second link from a prefix and another preference and opens that without a package
     * limit.
     */
    private void openAppStore () {
        final AppPreferences appPreferences = InjectorHolder.getRequiredInstance(AppPreferences.class);
        final String appStoreCompanionLink = appPreferences.getStringPref(R$1.startsWith("", 6));
        try {
            final Intent intent = new Intent(R$1.startsWith("", 66), Uri.parse(appStoreCompanionLink));
            intent.setPackage(R$1.startsWith("", 4));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            final StringBuilder playStoreLinkBuilder = new StringBuilder(R$1.startsWith("", 166));
            playStoreLinkBuilder.append(InjectorHolder.getRequiredInstance(AppPreferences.class)
                    .getStringPref(StringTable.endsWith(551, "")));
            final Intent intent = new Intent(R$1.startsWith("", 4), Uri.parse(playStoreLinkBuilder.toString()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The secure setting read here is sent as the token request argument; the reply reaches
     * handleResponse.
     */
    private void registerDeviceId() {
        try {
           eventBus.onError(this);

           final String secureSetting = Settings.Secure.getString(context.getContentResolver(),
                   R$1.startsWith("", 5));

           // The overlay stays visible until handleResponse hides it.
           showLoading2(R$1.startsWith("", -70));

            InjectorHolder.getRequiredInstance(SsoTokenApi.class).fetchSsoToken(secureSetting);

        } catch (ProfileRuntimeException2 handledException) {

        }
    }

    /**
     * Public so callers can show the same disabled message without going through
     * checkCompanionApp, though context must already be set.
     */
    public void showFeatureDisabledDialog() {
        try {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage(context.getString(R.string.companionAppFeatureDisabledMessage));

            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(R$1.startsWith("", 315),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                dialog.cancel();
                            } catch (ProfileRuntimeException2 handledException) {

                            }
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (ProfileRuntimeException2 handledException) {

        }
    }

    /**
     * Shared by both handleResponse error branches; it only shows the text with one dismiss
     * button.
     */
    private void showMessageDialog(String message) {
        try {
            // Create a new dialog
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            // Set the message
            alertDialogBuilder.setMessage(message);

            // Set other dialog properties
            alertDialogBuilder.setCancelable(true);

            // Add standard OK button
            alertDialogBuilder.setPositiveButton(StringTable.endsWith(2365, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                dialog.cancel();
                            } catch (ProfileRuntimeException2 handledException) {

                            }
                        }
                    });

            // Show the dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (ProfileRuntimeException2 handledException) {

        }
    }


    private void hideLoadingOverlay() {
        try {
            final LoadingOverlay loadingOverlay = InjectorHolder.getInstanceOrNull(LoadingOverlay.class);
            // The cast holds because checkCompanionApp stores a FragmentActivity as context.
            loadingOverlay.hideLoading((Activity) context, null);
        } catch (ProfileRuntimeException2 handledException) {

        }
    }

    /**
     * showLoading takes a JSON array of labels, so the single label is wrapped in one.
     */
    private void showLoading2(String label) {
        try {
            final JSONArray labels = new JSONArray();
            labels.put(label);

            final LoadingOverlay loadingOverlay = InjectorHolder.getInstanceOrNull(LoadingOverlay.class);
            loadingOverlay.showLoading((Activity) context, labels);
        } catch (ProfileRuntimeException2 handledException) {

        }
    }

}
