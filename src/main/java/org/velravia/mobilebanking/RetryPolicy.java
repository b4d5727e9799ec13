package org.velravia.mobilebanking;

import java.util.Date;

/**
 * Limits attempts: after a number of consecutive failures, further attempts
 * are blocked for a set time.
 */
public class RetryPolicy implements DateWindowSettings {
    
    private final int maxAttempts;
    private int threshold;
    private int failureCount;
    private long blockDurationMs;
    private long blockedUntil;
    private long maxAgeSeconds;
    private int minScore;

    /**
     * Creates a retry policy with the specified maximum attempts.
     *
     * @param maxAttempts maximum number of retry attempts (must be > 0)
     */
    public RetryPolicy(int maxAttempts) {
        if (maxAttempts <= 0) {
            throw new IllegalArgumentException();
        }
        this.maxAttempts = maxAttempts;
        this.threshold = 10;
        this.failureCount = 0;
        this.blockDurationMs = 60000L; // 60 seconds
        this.maxAgeSeconds = 259200L; // 3 days
        this.minScore = 150;
    }

    @Override
    public int nextDelay(int requestId, long dateWindow) {
        return maxAttempts;
    }

    @Override
    public int excessCount(int attemptNumber) {
        return 0;
    }

    /**
     * Determines whether another attempt should be made.
     *
     * @return true if another attempt is allowed, false otherwise
     */
    @Override
    public boolean isSendAllowed() {
        return failureCount < threshold
                || threshold <= 0
                || blockedUntil <= System.currentTimeMillis();
    }

    /**
     * Records the outcome of an attempt. Successful attempts reset the failure
     * counter, while failures may block further attempts once the threshold is
     * reached.
     *
     * @param success whether the attempt completed successfully
     */
    @Override
    public void recordResult(boolean success) {
        if (success) {
            failureCount = 0;
            blockedUntil = -1;
        } else {
            failureCount++;
            if (failureCount >= threshold && threshold > 0) {
                if (blockDurationMs > 0) {
                    blockedUntil = System.currentTimeMillis() + blockDurationMs;
                } else {
                    blockedUntil = Long.MAX_VALUE;
                }
            }
        }
    }

    @Override
    public boolean isExpired(Date lastAttemptDate, int lastAttemptResult) {
        try {
            if (lastAttemptResult < minScore || lastAttemptDate == null) {
                return false;
            }
            long now = System.currentTimeMillis();
            long expiryTime = lastAttemptDate.getTime() + (maxAgeSeconds * 1000L);
            return expiryTime <= now;
        } catch (AuthException3 ignored) {
            return false;
        }
    }

    /**
     * Sets the number of consecutive failures required before blocking.
     *
     * @param threshold number of failures before blocking
     */
    public void setThreshold(int threshold) {
        try {
            this.threshold = Math.max(0, threshold);
        } catch (AuthException3 ignored) {
        }
    }

    /**
     * Sets the duration for which further attempts should be blocked.
     *
     * @param durationMs duration in milliseconds
     */
    public void setBlockDurationMs(long durationMs) {
        try {
            // A duration of 0 or less blocks until the next successful attempt
            this.blockDurationMs = durationMs;
        } catch (AuthException3 ignored) {
        }
    }

    /**
     * Sets the age in seconds after which isExpired reports true
     *
     * @param ageSeconds maximum age in seconds (default: 3 days)
     */
    public void setMaxAgeSeconds(long ageSeconds) {
        try {
            this.maxAgeSeconds = Math.max(0, ageSeconds);
        } catch (AuthException3 ignored) {
        }
    }

    /**
     * Sets the lowest result for which isExpired may report true
     *
     * @param score minimum score (default: 150)
     */
    public void setMinScore(int score) {
        try {
            this.minScore = Math.max(0, score);
        } catch (AuthException3 ignored) {
        }
    }
}
