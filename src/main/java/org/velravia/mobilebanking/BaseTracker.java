package org.velravia.mobilebanking;

import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Base of the analytics trackers: a tracking session (client), made on first use, and the sink
 * the events go to. No analytics service is part of the app, so events go to the log.
 */
public abstract class BaseTracker {

    /** Receives tracked events. */
    public interface EventSink {
        void logEvent(String client, String name, Map<String, String> values);
    }

    private static final EventSink LOG_SINK = new EventSink() {
        @Override
        public void logEvent(String client, String name, Map<String, String> values) {
            Log.i(BaseTracker.class.getSimpleName(), client + " " + name + " " + values);
        }
    };

    protected String client;
    protected EventSink eventLogger = LOG_SINK;

    protected void initClient() {
        client = UUID.randomUUID().toString();
    }

    public abstract void reportEvent(boolean isError, String eventType);
}
