/*
 * Single-method interface whose check returns a boolean result.
 */
package org.velravia.mobilebanking;

public interface AppConfig {
    public boolean check();
}
