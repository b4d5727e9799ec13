/*
 * Declares the environment that callers get from ServiceClientProvider.getInstance(). It covers
 * app and session identity, connectivity and debug flags, a status listener and a logger, and
 * success, failure and error reporting. It also has getters for several record types and factories
 * for streams, payment clients and report transports.
 */
package org.velravia.mobilebanking;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public interface AppServices {
    void setVerbose(boolean verbose);
    StatusListener getStatusListener();
    Object getLogger();
    Calendar getCalendar();
    TokenInfo getTokenInfo();
    ResumableStream openStream(String name, DateWindowSettings retryPolicy);
    PaymentController createClient(final NamedValue templateKey, final ReceiptLine templateValue, final DateWindowSettings retryPolicy, final RemoteRequester queue);
    ReportTransport createTransport(final boolean secure, final String baseUrl) throws IOException;

    /**
     * BatchUploader joins this with getSessionId() into the session key it sends with each batch.
     */
    String getAppId();
    String getSessionId();

    void logMessage(final Object message);
    void report(final Throwable error, final ValidationException5 statement);
    int getCurrentIndex();
    String getAndroidId();
    /**
     * BatchUploader.flushPending sends on a new thread when this is true, and on the caller's
     * thread otherwise.
     */
    boolean isOnline();

    String getAppName();
    TimestampedRange[] getRanges();
    ThemeConfig getThemeConfig();
    SyncRecord[] getSyncRecords();
    String getAppVersion();
    boolean prepareReport(Object user, Throwable cause, KeyValueItem info);
    /**
     * ErrorReportHelper passes a null start time when it has no OperationResult to take a date
     * from.
     */
    void reportSuccess(final Object transaction, final Date startTime);
    void reportFailure(final Object transaction, final Date details);
    StatusFlag getStatusFlag();

    void setLogEnabled(boolean online);
    FingerprintRecord[] getEntries();
    TimedValue getTimedValue();
    IntTriple getIntTriple();
    ReportModelAlt getReportModelAlt();
    KeyValuePair getKeyValuePair();
    byte[] getNodeBytes();
    byte[] hash(String name);
    SummaryData getSummaryData();
    boolean isDebugMode();

    void setContext(Object context);
    String getId();
    boolean isEnabled();
    void setEnabled(boolean enabled);
    boolean isLimited();
}
