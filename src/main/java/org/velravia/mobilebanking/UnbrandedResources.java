package org.velravia.mobilebanking;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The resources of a branding activity while branding is off: the app's own values, none
 * replaced.
 */
public class UnbrandedResources extends Resources {

    public UnbrandedResources(AssetManager assets, DisplayMetrics metrics, Configuration config, Context context) {
        super(assets, metrics, config);
    }
}
