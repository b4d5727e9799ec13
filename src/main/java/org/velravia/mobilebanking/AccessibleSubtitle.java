/*
 * Subtitle variant that supplies screen-reader text by running its own subtitle through
 * AccessibilityFormatter.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import nz.co.lorvario.toolkit.ui.Subtitle;

public class AccessibleSubtitle extends Subtitle {


    public AccessibleSubtitle(String subtitle) {
        super(subtitle);
    }

    @Override
    public String getAccessibleSubtitle(Context context) {
        try {
            return AccessibilityFormatter.format(context, getSubtitle());
        } catch (AccessibilityFormatException ignored) {
        }

        // Reached only when formatting threw; callers then get null rather than the raw subtitle.
        return null;
    }
}
