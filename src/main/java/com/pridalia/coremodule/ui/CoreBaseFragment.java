/*
 * Fragment base that suppresses transition animations while FragmentNavigator2 reports a pop in
 * progress; at other times it defers to the toolkit base.
 */
package com.pridalia.coremodule.ui;

import android.view.animation.Animation;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.FragmentNavigator2;

public class CoreBaseFragment extends FragmentBase {
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        try {
            if (FragmentNavigator2.popInProgress) {
                // An empty Animation with zero duration ends at once, so it replaces whatever
                // nextAnim would have played.
                Animation animation = new Animation() {
                };
                animation.setDuration(0L);
                return animation;
            }
            return super.onCreateAnimation(transit, enter, nextAnim);
        } catch (CoreBaseFragmentException e) {
            return null;
        }
    }
}
