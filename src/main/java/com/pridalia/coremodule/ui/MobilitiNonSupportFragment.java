/*
 * Framework, non-support Fragment base that injects its members in onCreate when an injector
 * exists. It registers on the injected Bus from onStart until onStop, so its subscriber methods
 * get events only while the fragment is started.
 */
package com.pridalia.coremodule.ui;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Bundle;

import com.google.inject.Injector;
import com.squareup.otto.Bus;

import org.velravia.mobilebanking.InjectorHolder;

/**
 * android.app.Fragment first appeared in API level 11, hence the target annotation.
 */
@TargetApi(11)
public class MobilitiNonSupportFragment extends Fragment {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Injector injector = InjectorHolder.getInjector();
        if (injector != null) {
            injector.injectMembers(this);
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Unlike onCreate, this lookup through InjectorHolder has no guard for a missing
            // injector.
            InjectorHolder.getRequiredInstance(Bus.class).register(this);
        } catch (MobilitiNonSupportFragmentException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            InjectorHolder.getRequiredInstance(Bus.class).unregister(this);
        } catch (MobilitiNonSupportFragmentException e) {
        }
    }
}
