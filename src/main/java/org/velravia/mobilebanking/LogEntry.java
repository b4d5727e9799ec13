/*
 * A session log record that writes itself as a "log" element. Its level and message attributes
 * follow those written by the base class.
 */
package org.velravia.mobilebanking;

import java.util.Hashtable;

/**
 * A logged message of the error reporter, with its level (ErrorReporter.LOG_DEBUG, LOG_WARNING
 * or LOG_TRACE).
 */
public final class LogEntry extends AbstractSecurityObject {
    private static final String[] LEVELS = {"debug", "warning", "trace"};

    private final String message;
    private final int level;

    public LogEntry(Uuid session, String message, TransactionDetails details, Hashtable properties, int level) {
        super(session, details, properties);
        // The level indexes LEVELS, so only 0, 1 and 2 pass. A null message also throws.
        if (message == null || level < 0 || level >= LEVELS.length) {
            throw new IllegalArgumentException();
        }
        // The message goes through truncate with a limit of 4000.
        this.message = truncate(message, 4000);
        this.level = level;
    }

    @Override
    public void writeAttributes(StringBuffer buffer) {
        super.writeAttributes(buffer);
        // Writes the level as its name, for example 1 as "warning".
        appendStringAttribute(buffer, "level", LEVELS[level]);
        appendStringAttribute(buffer, "message", message);
    }

    @Override
    public void writeContent(StringBuffer buffer) {
        writeElement(buffer, "log");
    }
}
