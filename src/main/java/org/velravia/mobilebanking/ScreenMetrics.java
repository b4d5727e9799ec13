/*
 * Exposes a width and a height as integers, with the units left to implementers.
 */
package org.velravia.mobilebanking;

public interface ScreenMetrics {
    int getWidth();
    int getHeight();
}
