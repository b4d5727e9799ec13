package org.velravia.mobilebanking;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells what a call to action URL leads to: a web page (http or https) or an app (any other
 * scheme).
 */
public class ActionUrlParser {

    public enum Type {
        WEB,
        APP,
        NONE
    }

    public static Type typeOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return Type.NONE;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return Type.NONE;
        }
        if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            return Type.WEB;
        }
        return Type.APP;
    }
}
