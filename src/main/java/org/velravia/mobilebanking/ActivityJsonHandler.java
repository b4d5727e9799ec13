package org.velravia.mobilebanking;

import android.app.Activity;

import org.json.JSONArray;

/**
 * Handler bound to an activity that transforms JSON arrays.
 *
 */
public interface ActivityJsonHandler {

    public void bindActivity(Activity activity);

    public JSONArray transform(JSONArray inputJson);
}
