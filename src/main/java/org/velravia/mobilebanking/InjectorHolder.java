/*
 * Holds one process-wide Guice injector in a static field. createInjector replaces it, reset
 * clears it, and the lookup methods resolve instances from whichever injector is current at call
 * time.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

public class InjectorHolder {
    /**
     * Null before createInjector succeeds and after reset; access to it is not synchronized.
     */
    private static Injector injector;

    public static Injector getInjector() {
        return injector;
    }

    public static void createInjector(Module... modules) {
        try {
            // If Guice throws InjectionException, the previous injector, which may be null, is
            // kept.
            injector = Guice.createInjector(modules);
        } catch (InjectionException ignored) {
        }
    }

    public static void reset(){
        injector = null;
    }

    @Deprecated
    public static <T> T getInstanceOrNull(Class<T> clazz) {
        try {
            if (injector != null) {
                return injector.getInstance(clazz);
            }
        } catch (InjectionException ignored) {
        }
        return null;
    }

    public static <T> T getRequiredInstance(Class<T> clazz) {
        try {
            if (injector != null) {
                return injector.getInstance(clazz);
            }else{
                // NullPointerException cannot be an InjectionException, so it leaves the method
                // when no injector exists. getInstanceOrNull returns null in that case instead.
                throw new NullPointerException(R$1.startsWith("", 6));
            }
        } catch (InjectionException ignored) {
        }

        return null;
    }
}
