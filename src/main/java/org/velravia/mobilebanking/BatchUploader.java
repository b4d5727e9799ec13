/*
 * Queues the items handed to send and posts them in batches through a RemoteRequester. register
 * starts a worker thread that puts the registered RequestRecord at the head of the queue and then
 * loops. On each pass it waits for a delay chosen by the DateWindowSettings, drains the queue
 * through getState and hands the items to sendBatch, which trims, encodes and sends them. refresh
 * clears started, wakes the worker so its loop ends, and flushes what is left. Changes to the
 * queue and to the flags take the pending Vector's lock, and the worker thread object is the
 * monitor for the timed wait.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.util.Vector;

public class BatchUploader implements PaymentController, Runnable {

    /**
     * Set from the resend argument and never changed; when it is false, setEnabled leaves retrying
     * untouched.
     */
    private final boolean allowRetry;
    /**
     * Set by setVisible; sendBatch sends only while this is true and otherwise hands the batch to
     * onBatchFailed.
     */
    public boolean enabled;
    /**
     * True from register until refresh; while it is false, send drops items and the worker loop
     * exits.
     */
    public boolean started;
    public boolean retrying;

    public RequestRecord pendingHandler;

    public final AppServices environment = ServiceClientProvider.getInstance();
    public final StatusListener logger = environment.getStatusListener();
    /**
     * Shared queue whose monitor also guards the started, enabled and retrying flags.
     */
    public final Vector pending = new Vector();

    /**
     * register replaces this thread on every restart, and run waits on whichever thread the field
     * holds at that moment.
     */
    public Thread worker = new Thread(this);
    public final Uuid details = new Uuid();
    private final String sessionKey;
    private final String clientId;
    public final String endpoint;
    public final String tokenKey;
    public final String tokenValue;
    public final DateWindowSettings retryPolicy;
    private final RemoteRequester transport;

    public boolean debugMode = false;    /* log the requested batch text? */

    public static final String BATCH_TEXT;
    public static final String BATCH_PREFIX;

    static {
        String text = null;
        String prefix = null;
        try {
            text = Base64Util.xorString(StringDecoder.endsWith(56, ""), 126);
            prefix = Base64Util.xorString(StringDecoder.endsWith(4, ""), 2);
        } catch (PaymentRejectedException e) {
        }
        // A PaymentRejectedException leaves null whichever of the two values had not yet been
        // decoded.
        BATCH_TEXT = text;
        BATCH_PREFIX = prefix;
    }

    public BatchUploader(
        NamedValue clientIdValue,
        ReceiptLine tokenValue,
        DateWindowSettings retryPolicy,
        RemoteRequester producer
    ) {
        this(clientIdValue, tokenValue, retryPolicy, producer, false);
    }

    public BatchUploader(NamedValue clientIdValue, ReceiptLine tokenValue, DateWindowSettings retryPolicy, RemoteRequester producer, boolean resend) {
        // All four arguments are required; if any is null, IllegalArgumentException is thrown
        // before any field is set.
        if (clientIdValue == null || tokenValue == null || retryPolicy == null || producer == null) {
            throw new IllegalArgumentException();
        }

        // Joins the app id and the session id; sendRequest passes the result with every batch.
        sessionKey = environment.getAppId() + "" + environment.getSessionId();
        clientId = clientIdValue.getValue();
        endpoint = clientIdValue.toString();
        tokenKey = tokenValue.getName();
        this.tokenValue = tokenValue.toString();
        this.retryPolicy = retryPolicy;
        transport = producer;
        allowRetry = resend;

        // Starts with sending allowed and, when resend is true, with retrying switched on.
        setVisible(true);
        if (resend) {
            setEnabled(true);
        }

        // register builds a fresh worker and adjusts it again, so this call affects only the
        // thread made at field initialization.
        adjustPriority();
    }

    @Override
    public void send(final AbstractSecurityObject listener) {
        synchronized (pending) {
            if (started) { pending.addElement(listener); }
        }
    }

    public void logDebug(String message) { }

    /**
     * Sends whatever is queued and then empties the queue, holding the pending lock the whole
     * time.
     */
    public void flushPending() {
        Runnable finalize = new Runnable() {
            public void run() {
                synchronized (pending) {
                    sendBatch(pending);
                    pending.removeAllElements();
                }
            }
        };
        // When online, the send runs on a new thread and this method returns at once; offline it
        // runs on the caller's thread.
        if (environment.isOnline()) {
            (new Thread(finalize)).start();
        } else {
            finalize.run();
        }
    }

    @Override
    public void register(final RequestRecord listener) {
        pendingHandler = listener;
        synchronized (pending) {
            // Only the first register after construction or after a refresh starts a worker; later
            // calls only overwrite pendingHandler.
            if (!started) {
                started = true;
                worker = new Thread(this);
                adjustPriority();
                worker.start();
            }
        }
    }

    @Override
    public void setEnabled(boolean retry) {
        if (allowRetry) {
            synchronized (pending) {
                if (retry != retrying) {
                    retrying = retry;
                }
            }
        }
    }

    /* receives a batch that was not sent */
    public void onBatchFailed(Vector list) { }

    @Override
    public void setVisible(boolean flag) {
        synchronized (pending) {
            if (flag != enabled) {
                enabled = flag;
            }
        }
    }

    @Override
    public void reset() { }

    @Override
    public int getState() {
        // Copies and clears the queue under the lock, then sends outside it, so callers of send
        // are not held up during network I/O.
        Vector list = new Vector();
        int result = 0;
        if (started) {
            synchronized (pending) {
                for (int index = 0; index < pending.size(); index++) {
                    list.addElement(pending.elementAt(index)); // copy
                }
                pending.removeAllElements();
            }
            result = list.size();
            // Returns the number of items drained, for example 7 when seven were queued, even if
            // sendBatch later drops or fails them.
            if (result > 0) { sendBatch(list); }
        }
        return result;
    }

    @Override
    public void refresh() {
        final boolean wasStarted;
        synchronized (pending) {
            wasStarted = started;
            if (wasStarted) {
                // Clearing started first makes send stop queueing and makes the worker's loop end
                // at its next check.
                started = false;
            }
        }
        if (wasStarted) {
            // Wakes the worker from its timed wait so it sees started is false and exits without
            // waiting out the rest of the delay.
            wakeWorker();
            flushPending();
        }
    }

    public void wakeWorker() {
        synchronized (worker) {
            worker.notify();
        }
        try {
            if (worker.isAlive()) {
                worker.interrupt();
            }
        } catch (SecurityException e) {
            logger.onWarning(e.toString());
            logger.onInfo(e.toString());
        }
    }

    @Override
    public void run() {
        if (pendingHandler != null) {
            synchronized (pending) {
                // The registered record goes in at index 0, ahead of anything queued before the
                // worker ran.
                pending.insertElementAt(new ErrorDetail(pendingHandler), 0);
                pendingHandler = null;
            }
        }
        // The first wait is the policy's delay for zero items over 1 ms, but never less than 50
        // ms.
        int timeout = Math.max(50, retryPolicy.nextDelay(0, 1L));
        while (true) {
            try {
                synchronized (worker) {
                    worker.wait(timeout);
                }
            } catch (InterruptedException ie) { }
            if (started) {
                long start = System.currentTimeMillis();
                int remaining = getState();
                long duration = (System.currentTimeMillis() - start); /* elapsed */
                // The next delay depends on how many items were just sent and how many
                // milliseconds getState took.
                timeout = retryPolicy.nextDelay(remaining, duration);
            } else {
                break;
            }
        }
    }

    @Override
    public Uuid getSessionInfo() { return details; }

    public void sendBatch(Vector pending) {
        final int count = pending.size();
        // Example: with 10 queued and excessCount returning 3, the 3 oldest items are removed and
        // 7 are sent; a result of 10 or more sends nothing.
        final int validStartIndex = Math.max(0, retryPolicy.excessCount(count));

        if (validStartIndex > 0) {
            if (validStartIndex < count) {
                for (int i = validStartIndex; i-- > 0; ) {
                    pending.removeElementAt(0);
                }
            } else {
                // Nothing is sent, and the vector is left unchanged.
                return;
            }
        }

        if (pending.size() > 0) {
            // The batch text is BATCH_PREFIX followed by what TransferRequest writes for the
            // session details, the endpoint, the token value and the concatenated items.
            StringBuffer buffer = new StringBuffer(BATCH_PREFIX);
            new TransferRequest(
                details, endpoint, tokenValue, TransferRequest.concatenate(pending)
            ).writeContent(buffer);

            if (debugMode) {
                logDebug(buffer.toString());
            }

            if (enabled && retryPolicy.isSendAllowed()) {
                // Passes !retrying as the debug flag. While retrying is off, failures are logged
                // through onStart; while it is on, they go through onWarning.
                if (!trySend(buffer.toString(), !retrying)) {
                    onBatchFailed(pending);
                }
            } else {
                onBatchFailed(pending);
            }
        }
    }

    public boolean sendRequest(final String batch, final boolean debug, String key, Uuid details) {
        boolean retry = false;
        try {
            final RequestParams response = transport.sendRequest(batch, sessionKey, clientId, key, details.toString());
            // Integer division means 204 gives 2 and succeeds, while 199 and 302 give 1 and 3 and
            // are recorded as failures.
            if (response.code / 100 == 2) { /* 2xx codes count as success */
                retryPolicy.recordResult(true);
                retry = true;
            } else {
                if (debug) {
                    logger.onStart(
                        Base64Util.xorString(StringDecoder.endsWith(40, ""), 71) + response.code
                    );
                } else {
                    logger.onWarning(
                        Base64Util.xorString(R$1.startsWith("", -61), 96) + response.code
                    );
                }
                retryPolicy.recordResult(false);
            }
        } catch (IOException ex) {
            if (debug) {
                logger.onStart(ex.toString());
            } else {
                logger.onWarning(ex.toString());
            }
            retryPolicy.recordResult(false);
        }
        return retry;
    }

    /**
     * Drops any PaymentRejectedException from sendRequest and reports it as false.
     */
    public boolean trySend(String batch, boolean debug) {
        boolean result = false;
        try {
            result = sendRequest(batch, debug, tokenKey, details);
        } catch (PaymentRejectedException skip) {
        }
        return result;
    }

    public void adjustPriority() {
        try {
            // Example: a caller at priority 5 gives the worker priority 4; a caller at priority 1
            // leaves the worker at 1, the lowest priority Java allows.
            worker.setPriority(Math.max(1, (Thread.currentThread().getPriority() - 1)));
        } catch (PaymentRejectedException e) {
        }
    }
}
