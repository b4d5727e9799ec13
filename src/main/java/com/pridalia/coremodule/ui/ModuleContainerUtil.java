/*
 * Resolves a fragment's ModuleContainer: the parent fragment when the fragment is nested,
 * otherwise its activity. Whichever it is must implement ModuleContainer, or the cast throws.
 */
package com.pridalia.coremodule.ui;

import android.support.v4.app.Fragment;

public final class ModuleContainerUtil {
    public static ModuleContainer getModuleContainer(Fragment fragment) {
        try {
            return fragment.getParentFragment() == null ? (ModuleContainer) fragment.getActivity() : (ModuleContainer) fragment.getParentFragment();
        } catch (ModuleContainerUtilException e) {
            return null;
        }
    }
}
