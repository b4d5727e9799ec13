/*
 * Adaptive delay and lockout policy. nextDelay moves a stored delay up or down by stepSize,
 * depending on where an attempt count falls among lowerBound, maxLimit and floor. recordResult
 * counts consecutive failures and locks sending once maxAttempts is reached, which isSendAllowed
 * checks. isExpired reports when a date window that has enough successes has aged past
 * expirySeconds. Setters clamp their inputs, and currentDelay carries over between calls, so
 * results depend on call order.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Date;

public final class RetryBackoffPolicy implements DateWindowSettings {

    /**
     * Starts at 10000 ms; nextDelay keeps it between 10 and maxDelay once it has run.
     */
    private int currentDelay;
    private int stepSize;
    private int maxDelay;

    private int lowerBound;
    private int maxLimit;
    private int floor;
    private int minThreshold;

    /**
     * Counts consecutive failures; a success resets it to 0.
     */
    private int failureCount;
    private int maxAttempts;
    private long lockoutMillis;
    /**
     * A value of -1 means not locked; Long.MAX_VALUE means locked until the next success.
     */
    private long lockedUntil;

    private int minSuccesses;
    private long expirySeconds;

    /**
     * setLimits runs while floor and minThreshold are still 0, so its re-clamp briefly sets both
     * to 128 before they are set to 192 and 288. Other defaults: delay capped at 30000 ms with
     * steps of 50, 10 attempts, a 60 s lockout, 3 days of expiry and 150 successes.
     */
    public RetryBackoffPolicy() {
        setLimits(32, 128);

        setFloor(192);
        setMinThreshold(288);

        setMaxDelay(30 * 1000);
        setStepSize(50);

        setMaxAttempts(10);
        setLockoutMillis(60 * 1000);

        currentDelay = 10 * 1000;
        lockedUntil = -1;

        setExpiry(3 * 24 * 60 * 60); // 3 Days
        setMinSuccesses(150);
    }

    /**
     * Keeps 0 <= lowerBound <= maxLimit and maxLimit >= 1. For example, setLimits(200, 100) gives
     * lowerBound 200 and maxLimit 200, then raises floor and minThreshold to at least 200.
     */
    public void setLimits(int lower, int upper) {
        this.lowerBound = Math.max(lower, 0);
        this.maxLimit = Math.max(Math.max(upper, 1), lowerBound);
        setFloor(floor); // Ensure floor is valid
        setMinThreshold(minThreshold); // Ensure Threshold is valid
    }

    /**
     * Neither floor nor minThreshold can fall below maxLimit.
     */
    public void setFloor(int floor) {
        this.floor = Math.max(maxLimit, floor);
    }
    public void setMinThreshold(int minT) {
        this.minThreshold = Math.max(maxLimit, minT);
    }

    /**
     * The step is at least 50 and the delay cap at least 10.
     */
    public void setStepSize(int stepSize) {
        this.stepSize = Math.max(50, stepSize);
    }
    public void setMaxDelay(int maxDelay) {
        this.maxDelay = Math.max(10, maxDelay);
    }

    public void setExpiry(long seconds) {
        this.expirySeconds = Math.max(0, seconds);
    }
    public void setMinSuccesses(int minS) {
        this.minSuccesses = Math.max(0, minS);
    }

    public void setMaxAttempts(int maxRetry) {
        this.maxAttempts = Math.max(0, maxRetry);
    }

    /**
     * Not clamped; a value of zero or less makes the lock in recordResult permanent.
     */
    public void setLockoutMillis(long lockoutMillis) {
        this.lockoutMillis = lockoutMillis;
    }

    /**
     * With the defaults, the tenth consecutive failure sets lockedUntil to now plus 60000 ms. A
     * maxAttempts of 0 disables locking.
     */
    @Override
    public void recordResult(boolean success) {
        if (success) {
            failureCount = 0;
            lockedUntil = -1;
        } else {
            failureCount++;
            // Below the limit, or when counting is disabled, a failure only raises the count.
            if (failureCount < maxAttempts || maxAttempts <= 0)
                return;

            if (lockoutMillis > 0)
                lockedUntil = System.currentTimeMillis() + lockoutMillis;
            else
                lockedUntil = Long.MAX_VALUE; // Eternity when 0
        }
    }
    /**
     * With minThreshold 288 and maxLimit 128, 300 attempts give 172 and 287 give 0.
     */
    @Override
    public int excessCount(int attempts) {
        return (attempts >= minThreshold) ? attempts - maxLimit : 0;
    }

    /**
     * With the defaults: 20 attempts (<= 32) raise 10000 to 10050, capped at 30000; 150 attempts
     * (>= 128) lower it by 50 but not below 10; 64 attempts keep it; 192 or more reset it to 10.
     * The result is stored for the next call.
     */
    @Override
    public int nextDelay(int attempts, long gap) {
        int result = 10;

        if (attempts < floor) {
            if (attempts <= lowerBound)
                result = Math.min(currentDelay + stepSize, maxDelay);
            else if (attempts >= maxLimit)
                result = Math.max(currentDelay - stepSize, 10);
            else  // Keep current
                result = currentDelay;
        }

        currentDelay = result;
        return result;
    }
    /**
     * Sending is allowed while under maxAttempts or with counting disabled. Once locked, it is
     * allowed only after lockedUntil has passed; a Long.MAX_VALUE lock never passes until
     * recordResult(true).
     */
    @Override
    public boolean isSendAllowed() {
        return (failureCount < maxAttempts || maxAttempts <= 0)
                || lockedUntil <= System.currentTimeMillis();
    }

    /* DateWindowSettings */

    @Override
    public boolean isExpired(Date lastDate, int successCount) {
        // Requires at least minSuccesses, a non-null date, and that date plus expirySeconds to be
        // now or earlier. Under the defaults, 150 successes with a last date 4 days ago gives
        // true.
        return successCount >= minSuccesses
                && lastDate != null
                && (lastDate.getTime() + (expirySeconds * 1000)) <= System.currentTimeMillis();
    }

    /**
     * Appends the delay and bound fields to Object's text, each after a label produced by
     * Base64Util.xorString.
     */
    @Override
    public String toString() {
        String result = null;
        try {
            result = super.toString()
                    + Base64Util.xorString(R$1.startsWith("", 5),
                            40)
                    + currentDelay
                    + Base64Util.xorString(R$1.startsWith("", 6),
                            23)
                    + stepSize
                    + Base64Util.xorString(R$1.startsWith("", 4),
                            55)
                    + maxDelay
                    + Base64Util.xorString(R$1.startsWith("", 141),
                            80)
                    + lowerBound
                    + Base64Util.xorString(R$1.startsWith("", 52),
                            92)
                    + maxLimit
                    + Base64Util.xorString(R$1.startsWith("", 56),
                            10)
                    + floor
                    + Base64Util.xorString(R$1.startsWith("", 3),
                            106)
                    + minThreshold
                    + "";
        } catch (BackoffFault e) {
        }
        return result;
    }
}
