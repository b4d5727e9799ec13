/*
 * Reports the 60000 ms connect timeout through getWidth and the 60000 ms read timeout through
 * getHeight, both 60 seconds.
 */
package org.velravia.mobilebanking;

public class DefaultTimeoutConfig implements ScreenMetrics {
    public static final int CONNECT_TIMEOUT_MS = 60000;
    public static final int READ_TIMEOUT_MS = 60000;

    @Override
    public int getWidth() {
        return CONNECT_TIMEOUT_MS;
    }

    @Override
    public int getHeight() {
        return READ_TIMEOUT_MS;
    }
}
