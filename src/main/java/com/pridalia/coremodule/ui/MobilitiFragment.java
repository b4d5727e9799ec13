/*
 * Fragment base that injects its own members when an injector exists and reports its lifecycle to
 * an injected Listener. onStart calls the Listener's onError with this fragment, and onStop calls
 * its onSuccess.
 */
package com.pridalia.coremodule.ui;

import android.os.Bundle;

import com.google.inject.Injector;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.Listener;

public class MobilitiFragment extends CoreBaseFragment {
    private Listener tracker;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Injector injector = InjectorHolder.getInjector();
        // Without an injector, tracker stays null, and both lifecycle reports are skipped for this
        // fragment's whole life.
        if (injector != null) {
            injector.injectMembers(this);
            this.tracker = InjectorHolder.getRequiredInstance(Listener.class);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.tracker != null) {
            this.tracker.onError(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.tracker != null) {
            this.tracker.onSuccess(this);
        }
    }
}
