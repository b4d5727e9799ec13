/*
 * Acts as the listener for a terms-and-conditions view: on acceptance, it submits the acceptance
 * through the subscription module with an SSO token message and passes itself as the callback. On
 * success, it clears the terms-required flag in the session state and replaces the web view
 * container with a new ZelleWebViewFragment, using the activity field that its creator must set
 * beforehand. Lifecycle overrides show the nav bar title and, on tablets, switch the soft input
 * mode between resize while resumed and pan while paused.
 */
package com.pridalia.zelle.views;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;

import com.pridalia.zelle.R;

import nz.co.lorvario.service.modules.login.ui.TermsAndConditionsViewFragment;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ZelleTermsCallback;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.StorageFailure;
import org.velravia.mobilebanking.ZelleSsoTokenProvider;
import org.velravia.mobilebanking.ZelleSubscriptionModule;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.ProfileData;

/**
 * Controller for handling Zelle's Terms and Conditions
 */

public class TermsAndConditionsController
        extends FragmentBase
        implements TermsAndConditionsViewFragment.Listener, ZelleTermsCallback {

    /**
     * Must be assigned by the creator before the success callback runs; it supplies the fragment
     * manager that performs the replacement.
     */
    public FragmentActivity activity;

    @Override
    public boolean onBackIntercepted(TermsAndConditionsViewFragment viewFragment) {
        // Reports every back press from the terms view as intercepted.
        return true;
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = getString(R.string.zelle_workflow_title);
        } catch (StorageFailure ignored) {
        }
        return title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
        } catch (StorageFailure ignored) {
        }
    }

    @Override
    public boolean isBottomBarHidden() {
        return false;
    }

    @Override
    public void onStart() {
        try {
            super.setShowNavBarTitleView(true);
            super.onStart();
        } catch (StorageFailure ignored) {
        }
    }

    @Override
    public void onAccepted() {
        try {
            // Send Zelle Terms and Conditions
            InjectorHolder.getRequiredInstance(ZelleSubscriptionModule.class)
                    .acceptZelleTermsAndConditions(InjectorHolder.getRequiredInstance(ZelleSsoTokenProvider.class)
                            .getSsoTokenMessage(), this);
        } catch (StorageFailure ignored) {
        }
    }

    @Override
    public void handleSubscribeToAcceptZelleTermsAndConditionsSuccess(String resultCode, String tncVersion) {
        try {
            // Uses the activity's fragment manager rather than the child manager, so the
            // replacement targets the container in the activity's hierarchy.
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // Marks terms as no longer required in the shared session state before the web view
            // fragment is shown again.
            InjectorHolder.getInstanceOrNull(UserSessionState.class).setZelleTermsRequired(false);
            ft.replace(R.id.zelle_webview, new ZelleWebViewFragment())
                    .commit();
        } catch (StorageFailure ignored) {
        }
    }

    @Override
    public boolean handleSubscribeToAcceptZelleTermsAndConditionsException(ProfileData e) {
        // Returns false for every failure and shows nothing itself.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On tablets, the window resizes for the keyboard while this screen is visible; onPause
        // restores pan mode and unlocks the orientation.
        if (getActivity().getResources().getBoolean(R.bool.isTablet)){
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity().getResources().getBoolean(R.bool.isTablet)){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
