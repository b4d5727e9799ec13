package org.velravia.mobilebanking;

import java.util.Properties;

/**
 *
 * Utility wrapper for error reporting.
 *
 */
public final class CrashReporter {

    private static final AppServices reporter;

    static {
        AppServices appServices;
        try {
            appServices = ServiceClientProvider.getInstance();
        } catch (QuotaExceededException e) {
            appServices = null;
        }
        reporter = appServices;
    }

    /**
     * Exits the application if the throwable is fatal.
     */
    public static void exitOnError(Throwable th) {
        exitIfFatal(th);
    }

    /**
     * Sends the specified exception as an error report.
     */
    public static void reportException(Throwable th) {

        try {
            handleReport(null, th, 2, null, null);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Exits the application immediately if the input exception is considered
     * to be fatal.
     */
    private static void exitIfFatal(Throwable th) {

        if (th instanceof Error && !(th instanceof ThreadDeath)) {
            System.exit(-1);
        }

    }

    /**
     * Installs an object handler for the current thread.
     */
    public static void logObject(Object o) {
        try {
            new ObjectHandler(false, o, null);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Reports a throwable with the given severity, object, message and properties.
     */
    public static void reportCrash(Throwable th, int i, Object o, Message2 message, Properties properties) {
        try {
            handleReport(o, th, i, message, properties);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Installs an object handler for all threads.
     */
    public static void logObjectSilently(Object o) {

        try {
            new ObjectHandler(true, o, null);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Installs an object handler with a message for all threads.
     */
    public static void logObjectWith(Object o, Message2 message) {

        try {
            new ObjectHandler(true, o, message);
        }

        catch (QuotaExceededException e) {}

    }


    /**
     * Reports the throwable on a background thread if the reporter accepts it.
     */
    private static void handleReport(Object obj, Throwable th, int severity,
                                     final Message2 callback, final Properties properties) {

        final KeyValueItem item = new KeyValueItem(ErrorReporter.getAppTag(), ErrorReporter.getUserId());

        if (reporter.prepareReport(obj, th, item) && item.selected) {

            // Pointer to the throwable
            final Throwable finalThrowable = th;
            // Pointer to the severity in the final format
            final int finalSeverity = severity;

            // Report the exception on a background thread
            new Thread() {
                @Override
                public void run() {

                    // Set the priority to normal plus one
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY + 1);

                    // Name the thread after its hash code
                    Thread.currentThread().setName(Base64Util.xorString(StringDecoder.endsWith(5, ""), 65) + hashCode());

                    // Report the throwable
                    ErrorReporter.reportThrowableChecked(finalThrowable, finalSeverity, item.title, item.subtitle, callback, properties, true);

                    // Flush the error report
                    ErrorReporter.flushAsync();

                    // If the throwable is fatal
                    if (finalSeverity == 2) {

                        // Exit if fatal
                        exitOnError(finalThrowable);

                    }

                }
            }.start();

        }

    }

    /**
     * Reports a throwable with the given severity, object and properties.
     */
    public static void reportWithProperties(Throwable th, int i, Object o, Properties properties) {

        try {
            handleReport(o, th, i, null, properties);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Installs the default Thread exception handler for the current thread.
     */
    public static void installHandlerWith(Message2 exceptionMessage) {

        try {
            new DefaultHandler(false, exceptionMessage);
        }

        catch (QuotaExceededException e) {}

    }


    public static void reportWith(Throwable th, int i, Object o) {

        try {
            handleReport(o, th, i, null, null);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Installs the default Thread exception handler for all threads.
     */
    public static void installDefaultHandlerWith(Message2 exceptionMessage) {

        try {
            new DefaultHandler(true, exceptionMessage);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Installs the default Thread exception handler for all threads.
     */
    public static void installDefaultHandler() {

        try {
            new DefaultHandler(true, null);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Installs a thread handler for the specified object.
     */
    public static void installHandlerFor(Object o, Message2 exceptionMessage) {

        try {
            new ObjectHandler(false, o, exceptionMessage);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Gets the underlying AppServices instance.
     */
    public static AppServices getReporter() {
        return reporter;
    }

    /**
     * Installs the default Thread exception handler for the current thread.
     */
    public static void installHandler() {

        try {
            new DefaultHandler(false, null);
        }

        catch (QuotaExceededException e) {}

    }

    /**
     * Handler that reports uncaught exceptions when the Error Reporter is enabled.
     */
    private static class DefaultHandler extends BaseHandler {

        /**
         * Installs the exception handler.
         * <p>
         * Note: If global is true, then this will setup the exception handler
         * for all threads.
         * If global is false, then this will setup the exception handler for
         * the current thread.
         */
        public DefaultHandler(boolean global, Message2 expMessage) {
            super(global, expMessage);
        }

        /**
         * Handles uncaught exceptions and filters exceptions based on their
         * type.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable th) {
            // ThreadDeath and InterruptedException are only forwarded
            if (th instanceof ThreadDeath || th instanceof InterruptedException) {
                forwardException(thread, th);
            }
            // Otherwise, handle the exception to prevent any crashes
            else {

                // Keep track that we are inside the exception handling routine
                synchronized (this) {
                    // A throwable raised while another one is being handled
                    // is reported and forwarded right away
                    if (this.handling) {

                        // Report the throwable as a fatal exception
                        ErrorReporter.reportThrowableChecked(th, 2, null, null, this.callback, null, true);

                        // Flush the error report
                        ErrorReporter.flushAsync();
                        forwardException(thread, th);
                        return;
                    }
                    this.handling = true;
                }

                try {
                    if (ErrorReporter.isEnabled()) {

                        // Report the throwable as a fatal exception
                        ErrorReporter.reportThrowableChecked(th, 2, null, null, this.callback, null, true);

                        // Flush the error report
                        ErrorReporter.flushAsync();

                        // Exit if fatal
                        exitOnError(th);

                    }

                    // Forward the exception if we haven't exited already
                    forwardException(thread, th);

                }

                catch (ThreadDeath td) {
                    throw td;
                }

                catch (Throwable e) {
                    forwardException(thread, th);
                }
                finally
                {
                    // Be sure to unlock the handling flag
                    synchronized (this) {
                        this.handling = false;
                    }
                }
            }
        }
    }

    /**
     * Handler that lets the reporter decide on uncaught exceptions for an object.
     */
    private static class ObjectHandler extends BaseHandler {
        /**
         * The primary object contained by the exception handler.
         */
        private final Object object;


        /**
         * Installs the exception handler.
         * <p>
         * Note: If global is true, then this will setup the exception handler
         * for all threads.
         * If global is false, then this will setup the exception handler for
         * the current thread.
         */
        public ObjectHandler(boolean global, Object obj, Message2 expMessage) {
            super(global, expMessage);
            this.object = obj;
        }

        /**
         * Handles uncaught exceptions and filters exceptions based on their
         * type.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable th) {
            // ThreadDeath and InterruptedException are only forwarded
            if (th instanceof ThreadDeath || th instanceof InterruptedException) {
                forwardException(thread, th);
            }

            // Otherwise, handle the exception to prevent any crashes
            else {

                // Keep track that we are inside the exception handling routine
                synchronized (this) {
                    // A throwable raised while another one is being handled
                    // is reported and forwarded right away
                    if (this.handling) {
                        // Report the throwable as a fatal exception
                        ErrorReporter.reportThrowableChecked(th, 2, null, null, this.callback, null, true);

                        // Flush the error report
                        ErrorReporter.flushAsync();
                        forwardException(thread, th);
                        return;
                    }
                    this.handling = true;
                }

                try {
                    // Fetch the reporter
                    AppServices reporter = getReporter();

                    // Create the data container
                    KeyValueItem item = new KeyValueItem(ErrorReporter.getAppTag(), ErrorReporter.getUserId());

                    // Let the reporter decide whether it takes the throwable
                    if (reporter.prepareReport(this.object, th, item)) {

                        // Is the report approved?
                        if (item.selected) {

                            // Report the throwable as a fatal exception
                            ErrorReporter.reportThrowableChecked(th, 2, item.title, item.subtitle, this.callback, null, true);

                            // Flush the error report
                            ErrorReporter.flushAsync();

                        }
                        // Exit if fatal
                        exitOnError(th);

                        // Forward the exception if we haven't exited already
                        forwardException(thread, th);

                    }

                    else {
                        if (ErrorReporter.isEnabled()) {

                            // Report the throwable as a fatal exception
                            ErrorReporter.reportThrowableChecked(th, 2, null, null, this.callback, null, true);

                            // Flush the error report
                            ErrorReporter.flushAsync();

                        }

                        forwardException(thread, th);
                    }

                }

                catch (ThreadDeath td) {
                    throw td;
                }

                catch (Throwable e) {
                    forwardException(thread, th);
                }
                finally
                {
                    // Be sure to unlock the handling flag
                    synchronized (this) {
                        this.handling = false;
                    }
                }
            }
        }
    }

    /**
     * Base handler that forwards to the previous handler
     */
    private abstract static class BaseHandler implements Thread.UncaughtExceptionHandler {

        /** The previous exception handler  */
        private final Thread.UncaughtExceptionHandler previousHandler;

        /**
         * Prevent recursive exceptions by keeping track of exceptions that
         * occur during handling
         */
        public boolean handling;

        /** The message passed along with reports (if any) */
        public final Message2 callback;

        /**
         * Installs the exception handler.
         * <p>
         * Note: If global is true, then this will setup the exception handler
         * for all threads.
         * If global is false, then this will setup the exception handler for
         * the current thread.
         */
        public BaseHandler(boolean global, Message2 expMessage) {

            // Assign the exception handling object
            this.callback = expMessage;

            // Install a global exception handler
            if (global) {
                this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(this);
            } // Install thread specific exception handler
            else {
                Thread thread = Thread.currentThread();
                this.previousHandler = thread.getUncaughtExceptionHandler();
                thread.setUncaughtExceptionHandler(this);
            }
        }

        /**
         * @param thread Thread throwing the exception.
         * @param th     Throwable exception to raise (if applicable).
         */
        public void forwardException(Thread thread, Throwable th) {
            // Forward exception on to the previous exception handler
            try {
                if (this.previousHandler != null) {
                    Thread.UncaughtExceptionHandler prevHandler = this.previousHandler;

                    // A ThreadGroup is replaced by the default handler
                    if (prevHandler instanceof ThreadGroup) {
                        prevHandler = Thread.getDefaultUncaughtExceptionHandler();
                    }

                    if (prevHandler instanceof BaseHandler) {
                        ((BaseHandler) prevHandler).forwardException(thread, th);
                    } // Invoke the standard system hook if we have no one
                    // else to do it
                    else if (prevHandler != null) {
                        prevHandler.uncaughtException(thread, th);
                    } // Print the stack trace if there is no handler
                    else {
                        th.printStackTrace(System.err);
                    }
                }

                // Print the stack trace if there is no previous handler
                else {
                    th.printStackTrace(System.err);
                }
            } catch (ThreadDeath td) {
                throw td;
            } catch (Throwable ignored) {}
        }
    }
}
