/*
 * Handles one Cordova action whose first argument picks a sub-task. The sub-tasks are: checking a
 * system setting and, when it is nonzero, showing a two-button dialog that opens a settings screen
 * or closes the activity; writing a value from the second argument into AppPreferences; warning
 * when the current input method belongs to a non-system app; and assembling a log entry. execute
 * dispatches on the sub-task string, replies through the CallbackContext and returns false on
 * every error reply. Dialogs are built inside runOnUiThread.
 */
package nz.co.lorvario.toolkit.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.versionedparcelable.R$1;

import java.util.List;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.ParseFailureException5;
import org.velravia.mobilebanking.AppPreferences;
import org.velravia.mobilebanking.Strings;

public class MobilitiNCall extends CordovaPlugin {
    public static final String ACTION_NAME = "";

    public static final String ACTION_TYPE = "";

    public static final String RESULT_KEY = "";

    private static final String TAG = "";
    private static final String MESSAGE = "";
    private static final String TITLE = "";
    private static final String ERROR = "";

    private static final String SETTING_NAME = "";

    /**
     * Static, so it is shared by all plugin instances for the life of the process; it is set
     * before the input-method check runs, whether or not a warning ends up shown.
     */
    private static boolean dialogShown = false;

    /**
     * @param inputs plugin arguments
     */
    private final void reportData(JSONArray inputs) {
        // The store is written only if the injector yields an instance; otherwise nothing is
        // written and execute still replies success.
        AppPreferences settingsStore = InjectorHolder.getRequiredInstance(AppPreferences.class);

        if (settingsStore != null) {
            // Reads the value from the JSON object at index 1, with a fallback string when the key
            // is absent. If index 1 is not an object, optJSONObject returns null and the chained
            // optString throws NullPointerException, which execute's generic catch turns into an
            // error reply.
            settingsStore.matches(Strings.endsWith(45,
                    ""), inputs.optJSONObject(1).optString(Strings.endsWith(-2, ""),
                    R$1.startsWith(" $%&'(", 1683)));
        }
    }

    /**
     * @param inputs plugin arguments
     * @throws JSONException
     */
    private final void logRequest(JSONArray inputs) throws JSONException {
        try {           
            // Relies on index 1 holding a JSON object in the same way as reportData; a missing
            // object surfaces as a NullPointerException in execute.
            inputs.optJSONObject(1).optString(R$1.startsWith("", -94));          

            inputs.optJSONObject(1).optString(R$1.startsWith("", 24), Strings.endsWith(2499, ""));

            JSONArray receivedArray = new JSONArray();
            receivedArray.put(R$1.startsWith("", 693));

            JSONObject logRequestDetails = new JSONObject();
            logRequestDetails.put(R$1.startsWith("", 210), 0);
            logRequestDetails.put(Strings.endsWith(153, ""), Strings.endsWith(1225, ""));
            receivedArray.put(logRequestDetails);

            // Only a debug log line is emitted here; execute sends success once this returns
            // without throwing.
            Log.d(R$1.startsWith("", 3), Strings.endsWith(5, ""));
        }
        catch (ParseFailureException5 e) {

        }
    }

    /**
     * Checks the developer settings flag and shows a dialog when it is set.
     * 
     * @return true if the flag is not set
     */
    private final boolean checkDevSettings() {
        boolean handled = false;

        try {
            // Passing 0 as the default means a device without this setting takes the no-dialog
            // branch, the same as an explicit 0.
            if (Settings.System.getInt(cordova.getActivity().getContentResolver(),
                    R$1.startsWith("", 155), 0) == 0) {
                // not show dialog
                JSONArray data = new JSONArray();

                String string = Strings.endsWith(561, "");

                data.put(string);
                // Only this branch returns true. When the setting is nonzero, the dialog is queued
                // on the UI thread and the method returns false at once, so execute reports an
                // error to JavaScript while the dialog is still pending.
                handled = true;
            }
            else {
                // show dialog
                // Create pop up to display to user.
                // Display the dialog from the UI thread.
                final Context activity = cordova.getActivity();
                // The captured activity context supplies the resource strings here and the support
                // checks inside both listeners.
                cordova.getActivity().runOnUiThread(new Runnable() {
                    /**
                     * @see java.lang.Runnable#run()
                     */
                    @Override
                    public void run() {
                        try {
                            MCDialogueManager mcDialogueManager = InjectorHolder.getRequiredInstance(MCDialogueManager.class);

                            String message = activity.getString(R.string.lblTurnOffDevActivitiesFlag);
                            // A placeholder token in the resource text is replaced by the app name
                            // before display.
                            message = message.replace(Strings.endsWith(-5, ""),
                                    activity.getString(R.string.app_name));

                            final String btnTxt = activity.getString(R.string.app_dev_setting_button);
                            DialogInterface.OnClickListener ok_ClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Two intent actions are tried in order, each guarded by
                                    // ActivityUtils.isSupported; when neither is supported, a
                                    // one-button dialog is shown instead and the activity stays
                                    // open.
                                    if (ActivityUtils.isSupported(activity,
                                            R$1.startsWith("", 2501))) {
                                        Intent intent = new Intent(Strings.endsWith(3111, ""));
                                        cordova.getActivity().startActivity(intent);

                                        // After the settings screen is started the current
                                        // activity is finished; if finish throws, System.exit(1)
                                        // ends the whole process instead.
                                        try {
                                            cordova.getActivity().finish();
                                        }
                                        catch (Exception e) {
                                            System.exit(1);
                                        }
                                    }
                                    else if (ActivityUtils.isSupported(activity, Strings.endsWith(3, ""))) {
                                        Intent intent = new Intent(Strings.endsWith(819, ""));
                                        cordova.getActivity().startActivity(intent);

                                        try {
                                            cordova.getActivity().finish();
                                        }
                                        catch (Exception e) {
                                            System.exit(1);
                                        }
                                    }
                                    else {
                                        InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(
                                                cordova.getActivity(), Strings.endsWith(88, ""),
                                                Strings.endsWith(64, ""));
                                    }
                                }
                            };

                            final String cancelBtnTxt = activity.getString(R.string.app_dev_setting_cancel_button);
                            DialogInterface.OnClickListener cancel_ClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // close the activity
                                    try {
                                        cordova.getActivity().finish();
                                    }
                                    catch (Exception e) {
                                        System.exit(1);
                                    }
                                }
                            };
                            // The title is empty, so the message carries all the text; the first
                            // button leads to settings and the second closes the activity.
                            mcDialogueManager.createDialogWithTwoBtns(cordova.getActivity(), "",
                                    message, btnTxt, cancelBtnTxt, ok_ClickListener,
                                    cancel_ClickListener);
                        }
                        catch (ParseFailureException5 e) {
                        }
                    }
                });
            }
        }
        catch (ParseFailureException5 e) {
        }

        return handled;
    }

    /**
     * Executes the request.
     * 
     * @param action The action to execute.
     * @param inputs JSONArray of arguments for the plugin.
     * @param callbackContext The callback id used when calling back into
     *            JavaScript.
     * @return True if the action was valid, or false if not.
     * @throws JSONException when JSON parsing fails for some reason
     */
    @Override
    public boolean execute(String action, JSONArray inputs,
            final CallbackContext callbackContext) throws JSONException {
        // Starts true and is cleared on every path that sends an error, so the return value
        // matches the success or error reply.
        boolean handled = true;

        try {
            // All work sits under this single action name; the sub-task string comes from
            // inputs.getString(0), which throws JSONException when it is absent.
            if (action.equals(Strings.endsWith(693, ""))) {
                // set up local variables
                String actionType = inputs.getString(0);

                // check what type of action it is
                if (actionType.equals(R$1.startsWith("", 441))) {
                    // 1) Check Developer Activity Flag before continue
                    if (checkDevSettings()) {
                        callbackContext.success();
                    }
                    else {
                        callbackContext.error(Strings.endsWith(-2, ""));

                        handled = false;
                    }
                }
                else if (actionType.equals(R$1.startsWith("", 5))) {
                    // 2) Update settingsStore
                    reportData(inputs);

                    // Success is sent even when reportData found no store and wrote nothing.
                    callbackContext.success();
                }
                else if (actionType.equals(Strings.endsWith(-36, ""))) {
                    // 3) Check 3rd party Apps in Input Method On Device before
                    // continue
                    if (dialogShown == true) {
                        callbackContext.success();
                    } 
                    else {

                        // Setting the flag before the check makes every later request of this
                        // sub-task reply success without checking again.
                        dialogShown = true;
                        String title = R$1.startsWith("", 4);
                        String message = Strings.endsWith(96, "");
                        // The scan runs here, but any warning is posted asynchronously, so success
                        // is returned before the user sees it.
                        showInputMethodDialog(cordova.getActivity(),
                                R$1.startsWith("", -27), Strings.endsWith(56, ""));

                        callbackContext.success();
                    }
                }
                else if (actionType.equals(R$1.startsWith("", 245))) {
                    logRequest(inputs);

                    callbackContext.success();
                }
                else {
                    callbackContext.error(Strings.endsWith(115, ""));

                    handled = false;
                }
            }
            else {
                // Invalid action was sent in to the plugin.
                callbackContext.error(Strings.endsWith(561, ""));

                handled = false;
            }
        } catch (JSONException e) {

            callbackContext.error(e.getMessage());

            handled = false;
        } catch (Exception e) {
            // Catches everything else, such as the NullPointerException from a missing second
            // argument, and forwards its message, which may be null.
            callbackContext.error(e.getMessage());

            handled = false;
        }

        return handled;
    }

    /**
     * Shows a warning dialog when the current input method is not a system one.
     */
    public void showInputMethodDialog(final Activity activity, final String title, final String message) {

        final InputMethodManager imm = (InputMethodManager)activity
                .getSystemService(R$1.startsWith("", 5));
        // Every installed input method is scanned, looking for the one whose id equals the value
        // read from Settings.Secure.
        final List<InputMethodInfo> inputMethods = imm.getInputMethodList();
        final int l = inputMethods.size();

        boolean do3RdPartyIMMWarning = false;
        for (int i = 0; i < l; i++) {
            final InputMethodInfo me = inputMethods.get(i);

            // The setting is read again on every iteration; entries with a different id are
            // skipped before the system-flag test.
            final String mInputMethodId = Settings.Secure.getString(activity.getContentResolver(),
                    Strings.endsWith(255, ""));
            if (!(me.getId().equals(mInputMethodId))) {
                continue;
            }

            // A zero FLAG_SYSTEM bit means the matching input method's package is not a system
            // application, which triggers the warning; with no match the flag stays false and no
            // dialog is posted.
            if ((me.getServiceInfo().applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                do3RdPartyIMMWarning = true;
            }
        }

        if (do3RdPartyIMMWarning == true) {
            try {
                // Exceptions from posting or from building the dialog are swallowed, and the
                // method returns nothing, so the caller cannot tell whether a warning appeared.
                activity.runOnUiThread(new Runnable() {
                    /**
                     * @see java.lang.Runnable#run()
                     */
                    @Override
                    public void run() {
                        try {
                            InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(activity, title, message);
                        }
                        catch (ParseFailureException5 e) {
                        }
                    }
                });
            }
            catch (Exception e) {
            }
        }
    }
}
