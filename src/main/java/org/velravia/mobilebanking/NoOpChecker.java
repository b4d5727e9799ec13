/*
 * AppConfig whose check always returns false, whatever the circumstances.
 */
package org.velravia.mobilebanking;

public class NoOpChecker implements AppConfig {

    @Override
    public boolean check() {
        return false;
    }
}
