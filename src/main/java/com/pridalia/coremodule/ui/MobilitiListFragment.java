/*
 * List fragment base that injects its members in onCreate when an injector is installed. It stays
 * registered on the application's Bus only between onStart and onStop, so its subscriber methods
 * receive events only while the fragment is started.
 */
package com.pridalia.coremodule.ui;

import android.os.Bundle;

import com.google.inject.Injector;

import nz.co.lorvario.toolkit.ui.fragments.ListFragmentBase;

import org.velravia.mobilebanking.InjectorHolder;

public class MobilitiListFragment extends ListFragmentBase {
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
            // The cast requires the hosting application to be a MobilitiApplication. The Bus is
            // read from that field, not from the injector.
            super.onStart();
            ((MobilitiApplication) getActivity().getApplication()).bus.register(this);
        } catch (MobilitiListFragmentException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            ((MobilitiApplication) getActivity().getApplication()).bus.unregister(this);
        } catch (MobilitiListFragmentException e) {
        }
    }
}
