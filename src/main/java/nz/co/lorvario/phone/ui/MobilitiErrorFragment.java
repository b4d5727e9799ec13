/*
 * Error page fragment that shows a message, falling back to a general system error string, and
 * offers a log-in action. That action logs out an authenticated user or reports false to the
 * activity. The action appears as an options-menu item when the activity uses an options menu.
 * Otherwise it is added to the loaded MenuHost fragment in onStart and removed in onStop.
 * parseParameters supplies the error handler passed to logout and the flag that can suppress the
 * menu.
 */
package nz.co.lorvario.phone.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.ErrorViewFragment;

import org.velravia.mobilebanking.CordovaMessageBridge;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.MenuHost;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.BooleanCallback;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ErrorHandler;

/**
 * Display the Mobiliti error page.
 */
public class MobilitiErrorFragment extends ErrorViewFragment {
    public static final String ERROR_HANDLER_KEY = "errorHandler";
    public static final String SHOW_OPTIONS_MENU_KEY = "showOptionsMenu";
    private ErrorHandler mErrorHandler;
    /**
     * Read in onCreate and onStart, so it must be set through parseParameters before those run to
     * take effect.
     */
    private boolean mShowOptionsMenu = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment takes part in the options menu only when both the flag is set and the
        // activity uses options menus. In any other case the fallback in onStart applies, and only
        // when the flag is set.
        this.setHasOptionsMenu(mShowOptionsMenu && ActivityUtils.usesOptionsMenu(getActivity()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (ActivityUtils.usesOptionsMenu(getActivity())) {
            inflater.inflate(R.menu.error_page_menu, menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(org.velravia.mobilebanking.R.layout.common_error_layout, null, false);
        View navigationBAr = view.findViewById(org.velravia.mobilebanking.R.id.nav_bar_layout);
        if (navigationBAr != null) {
            navigationBAr.setVisibility(View.VISIBLE);
        }
        TextView errorText = (TextView) view.findViewById(org.velravia.mobilebanking.R.id.errorMessageText);

        // The fallback is stored in message, so later reads of the field see the same text.
        if (message == null) {
            message = getActivity().getString(R.string.generalSystemError);
        }

        errorText.setText(message);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_log_in) {
            // Log out user if this menu item is being selected by an authenticated user.
            LoginController loginController = InjectorHolder.getInstanceOrNull(LoginController.class);
            // The selection is consumed even when no LoginController is registered and nothing
            // happens.
            if (loginController != null) {
                UserSessionState userSessionState = InjectorHolder.getInstanceOrNull(UserSessionState.class);
                if (userSessionState.getIsAuthenticated()) {
                    // The message bridge is paused and the error handler is attached before logout
                    // starts, so logout-related errors are routed to the handler from the
                    // parameters.
                    InjectorHolder.getInstanceOrNull(CordovaMessageBridge.class).setPaused(true);
                    loginController.setErrorHandler(mErrorHandler);
                    loginController.logoutUser(false);
                } else {
                    ((BooleanCallback) getActivity()).onResult(false);
                }
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        String title = getTitle(getActivity());
        TextView navTitle = (TextView) getActivity().findViewById(R.id.nav_title);
        // The title is set only when it is non-null, but the title view is shown in both cases.
        if (showNavBarTitleView()) {
            if (navTitle != null) {
                if (title != null) {
                    navTitle.setText(title);
                }
                navTitle.setVisibility(View.VISIBLE);
            }
        } else {
            if (navTitle != null) {
                navTitle.setVisibility(View.GONE);
            }
        }

        // Showing the root layout and hiding the splash layout makes the error page visible even
        // when it is shown during startup.
        getActivity().findViewById(R.id.rootLayout).setVisibility(View.VISIBLE);
        getActivity().findViewById(org.velravia.mobilebanking.R.id.splashLayout).setVisibility(View.GONE);

        // Fallback for activities without an options menu: the log-in item is added to the loaded
        // fragment if that fragment is a MenuHost.
        if (mShowOptionsMenu && !ActivityUtils.usesOptionsMenu(getActivity())) {
            NavigationManager navManager =
                    InjectorHolder.getInstanceOrNull(NavigationManager.class);

            if (navManager != null) {
                Fragment fragment = navManager.getLoadedFragment();

                if (fragment != null && fragment instanceof MenuHost) {
                    ((MenuHost) fragment).
                            addMenuItem(R.id.menu_log_in, getString(R.string.login_btnLogin));
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Mirrors onStart, but the removal does not check mShowOptionsMenu, so it is attempted
        // even when the item was never added.
        if (!ActivityUtils.usesOptionsMenu(getActivity())) {
            NavigationManager navManager =
                    InjectorHolder.getInstanceOrNull(NavigationManager.class);

            if (navManager != null) {
                Fragment fragment = navManager.getLoadedFragment();

                if (fragment != null && fragment instanceof MenuHost) {
                    ((MenuHost) fragment).removeMenuItem(R.id.menu_log_in);
                }
            }
        }
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        super.parseParameters(parameters);

        // A null map is tolerated, and the defaults of no error handler and a shown menu are kept.
        if (parameters != null) {
            mErrorHandler = (ErrorHandler) parameters.get(R$1.startsWith("", 1085));

            // The presence check and the read use separate lookups. The cast to Boolean means a
            // null value assigned to the primitive field would throw on unboxing.
            if (parameters.containsKey(Strings.endsWith(49, ""))) {
                mShowOptionsMenu = (Boolean) parameters.get(R$1.startsWith("", 5));
            }
        }
    }
}
