/*
 * The switch acts through one listener, which showState detaches while it sets the switch from the
 * fingerprint service, so only user taps trigger register or deregister. The service answers both
 * calls through bus events, received between onStart and onStop. Each reply ends in showState, so
 * the switch ends up showing the service's stored state rather than the tap. A device with no
 * fingerprint set up is handled through a confirmation dialog, whose result comes back to
 * onActivityResult.
 */
package com.pridalia.touchid.services.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.pridalia.touchid.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.BiometricsHelper;
import org.velravia.mobilebanking.ConfirmTouchIdDialog;
import org.velravia.mobilebanking.FingerprintService;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.TouchIdApi;
import org.velravia.mobilebanking.TouchIdDeRegistrationErrors;
import org.velravia.mobilebanking.TouchIdErrorCatalog;
import org.velravia.mobilebanking.ViewUtils;

/**
 * Turns fingerprint login on or off. Turning it on needs a finger enrolled on the device (else
 * the user is offered the device's security settings) and registers the device, which hands out
 * the token that fingerprint login sends; turning it off removes the token and the registration.
 */
public class TouchIdSettingsFragment extends FragmentBase {

    public static final String DIALOG_TAG = ConfirmTouchIdDialog.class.getName();
    /**
     * Request code the confirmation dialog returns with, matched in onActivityResult.
     */
    private static final int SETTINGS_REQUEST_CODE = 4321;

    private Switch touchIdSwitch;
    private FingerprintService fingerprintService;

    private final CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (isChecked) {
                turnOn();
            } else {
                // The local token is removed before the service call, so it is gone whatever the
                // deregistration reply says.
                fingerprintService.deleteAuthToken();
                InjectorHolder.getRequiredInstance(TouchIdApi.class).deregister();
            }
        }
    };

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.touchID_titleSettings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fingerprintService = InjectorHolder.getRequiredInstance(FingerprintService.class);
        View view = inflater.inflate(R.layout.touchid_settings, container, false);
        touchIdSwitch = (Switch) view.findViewById(R.id.touchid_settings_switch);
        showState();
        return view;
    }

    /** Shows whether fingerprint login is on, without acting on it. */
    private void showState() {
        // If the listener stayed attached, setChecked would call onCheckedChanged and start a
        // registration or deregistration.
        touchIdSwitch.setOnCheckedChangeListener(null);
        touchIdSwitch.setChecked(fingerprintService.isFingerprintLoginEnabled());
        touchIdSwitch.setOnCheckedChangeListener(switchListener);
    }

    private void turnOn() {
        if (!BiometricsHelper.isConfigured(getActivity())) {
            // Puts the switch back to the stored state, undoing the tap, before offering the
            // settings dialog.
            showState();
            ConfirmTouchIdDialog dialog = new ConfirmTouchIdDialog();
            dialog.setTargetFragment(this, SETTINGS_REQUEST_CODE);
            dialog.show(getFragmentManager(), DIALOG_TAG);
        } else {
            // The switch stays on for now; onRegistered sets it from the stored state when the
            // reply comes.
            InjectorHolder.getRequiredInstance(TouchIdApi.class).register();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request, or a dialog closed without OK, goes to the default handling.
        if (requestCode == SETTINGS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        InjectorHolder.getRequiredInstance(Bus.class).register(this);
    }

    @Override
    public void onStop() {
        InjectorHolder.getRequiredInstance(Bus.class).unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onRegistered(TouchIdErrorCatalog event) {
        if (event.getResult() != null && event.getResult().getDeviceAuthToken() != null) {
            // The toast shows only when the token was stored. showState below then sets the switch
            // from the fingerprint service in every case.
            if (fingerprintService.storeAuthToken(event.getResult().getDeviceAuthToken())) {
                ViewUtils.showToastById(getActivity(), R.string.touchID_msgEnabled);
            }
        }
        showState();
    }

    @Subscribe
    public void onDeregistered(TouchIdDeRegistrationErrors event) {
        showState();
    }
}
