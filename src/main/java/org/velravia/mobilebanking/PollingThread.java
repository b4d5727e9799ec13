/*
 * Runs a low-priority daemon thread that keeps asking a ResumableStream to process records with
 * the given predicate, and paces itself by the integer each pass returns. A result of -1 or -2
 * lengthens the interval by one backoff step, up to the maximum. A result of 1 shortens it by one
 * step and waits only the minimum. Any other result waits the current interval. The running flag
 * and the waits share the thread's own monitor, so stopPolling can cut a wait short and the loop
 * exits at its next check.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class PollingThread extends Thread {
    private static final String threadNamePrefix = Base64Util.xorString(
            R$1.startsWith("", 23), 124);
    public final ResumableStream.ItemPredicate listener;
    private final AppServices factory =
        ServiceClientProvider.getInstance();
    private final StatusListener logger = factory.getStatusListener();
    private final ResumableStream poller;
    public boolean running;
    private int backoffStepMs = 500;
    private int minIntervalMs = 2000;
    private int maxIntervalMs = 5 * 60000;
    /**
     * Starts at 30 s. With the default 500 ms step, two results of -1 raise it to 31000 ms, capped
     * at the 300000 ms maximum.
     */
    private int currentIntervalMs = 30000; 

    public PollingThread(String seed, ResumableStream.ItemPredicate listener,
                         DateWindowSettings settings) {
        this.poller = factory.openStream(seed, settings);
        this.listener = listener;

        setName(threadNamePrefix + hashCode());
        setPriority(Thread.MIN_PRIORITY + 1);
        setDaemon(true);
    }


    private final synchronized void waitInterval(int ms) {
        // Once stopped, the wait is skipped, so the last pass returns at once instead of blocking.
        if (running) {
            try {
                wait(ms);
            } catch (InterruptedException ex) {
                logger.onStop(ex.toString());
            }
        }
    }

    public void adjustInterval(int t) {
        try {
            switch (t) {
                case -2:
                case -1:
                    // Sleep longer
                    currentIntervalMs = Math.min(currentIntervalMs + backoffStepMs,
                            maxIntervalMs);
                    waitInterval(currentIntervalMs);
                    break;

                case 1:
                    // Shorten the interval and wait only the minimum
                    currentIntervalMs = Math.max(minIntervalMs,
                            currentIntervalMs - backoffStepMs);
                    waitInterval(minIntervalMs);
                    break;

                default:
                    waitInterval(currentIntervalMs);
            }
        } catch (UnknownAccountException ignored) {
        }
    }

    @Override
    public void run() {
        while (true) {
            synchronized (this) {
                if (!running) break;
            }
            adjustInterval(poller.processRecords(listener));
        }
    }

    @Override
    public synchronized void start() {
        // With no stream, the thread is never started and running stays false.
        if (poller != null) {
            running = true;
            super.start();
        }
    }

    public synchronized void stopPolling() {
        try {
            running = false;
            // Wakes a pending wait so that the loop sees running as false without sitting out the
            // rest of the interval.
            notify();
        } catch (UnknownAccountException ignored) {
        }
    }

    public void setBackoffStep(int backoffStepMs) {
        try {
            this.backoffStepMs = Math.max(1, backoffStepMs);
        } catch (UnknownAccountException ignored) {
        }
    }

    public void setMaxInterval(int maxIntervalMs) {
        try {
            maxIntervalMs = Math.max(1, maxIntervalMs);
            // The maximum is kept at least as large as the current minimum, so the clamps in
            // adjustInterval stay ordered.
            this.maxIntervalMs = Math.max(maxIntervalMs, minIntervalMs);
        } catch (UnknownAccountException ignored) {
        }
    }

    public void setMinInterval(int minIntervalMs) {
        try {
            // Clamped to the range from 100 ms to the current maximum; for example, 50 becomes
            // 100.
            this.minIntervalMs = Math.max(100,
                    Math.min(minIntervalMs, maxIntervalMs));
        } catch (UnknownAccountException ignored) {
        }
    }
}
