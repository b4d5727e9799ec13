/*
 * Looks up an Android string resource by a dotted key by replacing each dot with an underscore, so
 * "login.title" is looked up as "login_title". The resource is resolved in the app's own package,
 * and null is returned when no resource matches.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.res.Resources;

import com.google.inject.Inject;

public class ResourceStringLookup {
    @Inject
    private Resources resources;
    @Inject
    private Context context;


    public String getStringByKey(String key) {
        String strKey;
        int id;
        try {
            strKey = key.replace('.', '_');
            // getIdentifier returns 0 when no resource has that name. A null key throws
            // NullPointerException on replace.
            id = resources.getIdentifier(strKey, Strings.endsWith(-116, ""), context.getPackageName());


            if (id != 0) {
                return resources.getString(id);
            }
            else {
                return null;
            }


        } catch (org.velravia.mobilebanking.ResourceNotFoundException e) {
        }


        return null;
    }
}
