package org.velravia.mobilebanking;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public interface AppServices {
    void setDebugMode(boolean debugMode);
    StatusListener getStatusListener();
    Calendar getCalendar();
    TokenInfo getTokenInfo();
    ResumableStream openStream(String name, DateWindowSettings retryPolicy);
    PaymentController createPaymentController(final NamedValue templateKey, final ReceiptLine templateValue, final DateWindowSettings retryPolicy, final RemoteRequester queue);
    RemoteRequester createRemoteRequester(final boolean debugMode, final String startText) throws IOException;

    String getAppId();
    String getSessionId();

    void logMessage(final Object message);
    void logError(final Throwable error, final ValidationException5 statement);
    int getRetryLimit();
    String getDeviceId();
    boolean isOnline();

    String getEnvironmentName();
    TimestampedRange[] getRanges();
    ThemeConfig getThemeConfig();
    SyncRecord[] getSyncRecords();
    String getClientVersion();
    boolean handleFailure(Object user, Throwable cause, KeyValueItem info);
    void reportSuccess(final Object transaction, final Date startTime);
    void reportFailure(final Object transaction, final Date details);
    ReportModel getReportModel();

    void setOnline(boolean online);
    ServiceItem[] getItems();
    TimedValue getTimedValue();
    IntTriple getIntTriple();
    ReportModelAlt getReportModelAlt();
    KeyValuePair getKeyValuePair();
    byte[] getPayloadBytes();
    byte[] readBytes(String name);
    TaskQueue getTaskQueue();
    boolean isDebugMode();
}
