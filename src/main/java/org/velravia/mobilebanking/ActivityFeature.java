/*
 * Base for a feature bound to an Android Activity. Subclasses implement the lifecycle calls and
 * the JSON response and route callbacks, while this class keeps the current activity in a public
 * field. getContext returns that same activity, so it is null until setActivity has been called.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;

public abstract class ActivityFeature implements RouteCallbackListener {
    public Activity activity;

    public abstract void cancel();

    public abstract void clear();

    public abstract void execute(Activity activity, JSONArray array);

    public abstract void finish();

    public Context getContext() {
        return this.activity;
    }

    public abstract void handleResponse(JSONArray array);

    public abstract boolean isActive();

    public abstract boolean isReady();

    public abstract void release();

    public abstract void resume(Activity activity, JSONArray array);

    @Override
    public abstract void routeCallback(JSONArray array);

    public void setActivity(Activity activity) {
        try {
            this.activity = activity;
        } catch (DeviceException unused) {
        }
    }

    public abstract void stop();
}
