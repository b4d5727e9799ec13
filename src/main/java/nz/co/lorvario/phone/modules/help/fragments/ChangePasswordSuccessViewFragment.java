/*
 * Shows the password-changed confirmation, whose only button switches the tab host to its accounts
 * tab. That button looks up the fragment currently loaded in the navigation manager and acts only
 * when it is a TabHostFragment.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.lorvario.phone.ui.TabHostFragment;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.R;

/**
 * Tells the user the password was changed; the button goes on to the accounts.
 */
public class ChangePasswordSuccessViewFragment extends FragmentBase {

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(com.pridalia.zelle.R.string.login_titleCP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_password_success_view, container, false);
        // The click delegates to a public method, so the same action can run without a view.
        view.findViewById(R.id.my_Accounts_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performButtonClickAction();
            }
        });
        return view;
    }

    /**
     * Opens the accounts tab of the tab host.
     */
    public void performButtonClickAction() {
        // When the loaded fragment is null or of any other class, instanceof is false and the tap
        // does nothing.
        Fragment loaded = InjectorHolder.getRequiredInstance(NavigationManager.class).getLoadedFragment();
        if (loaded instanceof TabHostFragment) {
            ((TabHostFragment) loaded).openAccountsTab();
        }
    }
}
