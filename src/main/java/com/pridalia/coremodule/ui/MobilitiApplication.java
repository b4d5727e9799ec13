/*
 * Application that owns the shared Otto Bus. The Bus is created in onCreate with
 * ThreadEnforcer.ANY, so any thread may post to it or register on it.
 */
package com.pridalia.coremodule.ui;

import android.app.Application;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class MobilitiApplication extends Application {
    public Bus bus;

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            this.bus = new Bus(ThreadEnforcer.ANY);
        } catch (MobilitiApplicationException e) {
        }
    }
}
