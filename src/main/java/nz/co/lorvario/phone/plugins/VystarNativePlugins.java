/*
 * Cordova plugin that adds a single-sign-on page flow on top of the inherited NativePlugins
 * actions. When the action matches one looked-up name, it reads an account type from the arguments
 * and starts an asynchronous SsoService request through an SsoActionDelegate. The delegate is the
 * request's callback. On success it opens an SsoWebViewFragment page with its tag, path and the
 * response data, and installs a one-shot back-press listener. Every action, matched or not, is
 * then passed to the parent's execute, and that result is returned.
 */
package nz.co.lorvario.phone.plugins;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;

import nz.co.lorvario.phone.modules.help.fragments.SsoWebViewFragment;
import nz.co.lorvario.phone.ui.TabHostFragment;
import nz.co.lorvario.toolkit.plugins.NativePlugins;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.SsoGetUrlCallback;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.SsoService;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.ServiceResponse;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ProfileData;

public class VystarNativePlugins extends NativePlugins {

    private static final String TAG;
    private static final String EMPTY_STRING = "";

    static {
        try {
            TAG = NativePlugins.class.getSimpleName();
        } catch (VystarNativePlugins$Exception e) {
            throw e;
        }
    }

    private CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        // The action name to match is produced by a Strings-style lookup. Only a match starts the
        // SSO request, which runs asynchronously and does not block the call to the parent below.
        if (action.equals(R$1.startsWith(EMPTY_STRING, -36))) {
            // -1 is kept when args is null or when the first element is missing or not an int. For
            // example, an empty JSONArray makes getInt(0) throw, the trace is printed, and -1 is
            // sent to the service.
            int accountType = -1;
            if (args != null) {
                try {
                    accountType = args.getInt(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The same Strings lookup that gives the tag here is later used as the map key under
            // which the tag is stored.
            new SsoActionDelegate(Strings.endsWith(6, EMPTY_STRING),
                    R$1.startsWith(EMPTY_STRING, 6)).loadSsoUrlData(accountType);
        }

        // Reached for every action, so a matched SSO action is also handed to the parent, and the
        // parent decides the returned boolean.
        return super.execute(action, args, callbackContext);
    }

    /**
     * Holds the tag and path for one SSO request and serves as that request's callback, so the
     * success handler can rebuild the page parameters from its own fields.
     */
    private class SsoActionDelegate implements SsoGetUrlCallback {

        private String tag;
        private String path;

        public SsoActionDelegate(String tag, String path) {
            this.tag = tag;
            this.path = path;
        }

        public void loadSsoUrlData(int accountType) {

            try {
                // The URL passed to the service is built as a looked-up prefix, then the path,
                // then a looked-up suffix. Passing this makes the service report back to
                // handleSsoGetUrlSuccess or handleSsoGetUrlException on this delegate.
                InjectorHolder.getInstanceOrNull(org.velravia.mobilebanking.SsoService.class).asyncGetSsoUrl(
                        this,
                        tag,
                        accountType,
                        Strings.endsWith(455, EMPTY_STRING) + path +
                                R$1.startsWith(EMPTY_STRING, 197));
            } catch (VystarNativePlugins$Exception e) {
            }

        }

        /**
         * Returns false for every failure and opens no page.
         */
        @Override
        public boolean handleSsoGetUrlException(ProfileData exceptionData) {

            return false;
        }

        @Override
        public void handleSsoGetUrlSuccess(ServiceResponse response) {

            try {
                // The page receives three entries under looked-up keys: the tag, the path and the
                // response's data object.
                HashMap<String, Object> parameters = new HashMap<String, Object>();
                parameters.put(Strings.endsWith(6, EMPTY_STRING), this.tag);
                parameters.put(Strings.endsWith(101, EMPTY_STRING), this.path);
                parameters.put(R$1.startsWith(EMPTY_STRING, 34), response.getData());

                NavigationManager navigationManager =
                        InjectorHolder.getInstanceOrNull(NavigationManager.class);

                // The listener is registered before the page is shown, so the first back press
                // from the SSO page reaches it.
                navigationManager.setBackPressListener(new org.velravia.mobilebanking.NavigationManager
                        .BackPressListener() {
                    @Override
                    public void onBackPressed() {

                        try {
                            TabHostFragment tabsFragment =
                                    InjectorHolder.getInstanceOrNull(TabHostFragment.class);

                            NavigationManager navigationManager =
                                    InjectorHolder.getInstanceOrNull(NavigationManager.class);

                            // The accounts tab is opened only when a tab host is registered and
                            // its current tab tag equals the looked-up name. Otherwise back press
                            // only clears the listener.
                            if (tabsFragment != null &&
                                    tabsFragment.getCurrentTabTag().equals(
                                            Strings.endsWith(25, EMPTY_STRING))) {
                                tabsFragment.openAccountsTab();
                            }

                            // The listener removes itself, so it acts on one back press only and
                            // later presses go back to default handling.
                            navigationManager.setBackPressListener(null);

                        } catch (VystarNativePlugins$SsoActionDelegate$ParseException e) {
                        }
                    }

                });

                navigationManager
                        .createPage(SsoWebViewFragment.class).setParameters(parameters).show();

            } catch (VystarNativePlugins$Exception e) {
            }

        }

    }
}
