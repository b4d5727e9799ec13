package org.velravia.mobilebanking.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets Android's own TabHost run in place of Robolectric's ShadowTabHost, whose getTabWidget
 * looks in the activity's window (so a tab host not yet added to it has none) and which puts
 * the tab indicators into the tab host instead of its TabWidget. Use with
 * {@code @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})}.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Android's own TabSpec, whose indicator and content the real tab host reads. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
