/*
 * Settings contract for expiry checks, excess counts, recording check results, send permission and
 * delay calculation.
 */
package org.velravia.mobilebanking;

import java.util.Date;

public interface DateWindowSettings {
    boolean isExpired(Date expDate, int toCheck);

    int excessCount(int localCheckCards);

    void recordResult(boolean isChecked);

    boolean isSendAllowed();

    int nextDelay(int amount, long time);
}
