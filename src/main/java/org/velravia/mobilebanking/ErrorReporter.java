/*
 * Collects error, request, log and session events and hands them to a client created by a shared
 * backend service. Setters store static configuration, and most of them take effect only while the
 * reporter is not initialized. `initialize` checks the app id and endpoint, builds the client and
 * session, and sets `initialized` last. A report method may initialize on demand for a single
 * event; `dispatchReport` then shuts down again after sending. Async message and report sends run
 * on worker threads tracked in `activeThreads`. When logging is enabled, `shutdown` waits for
 * those threads to drain before closing the session.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public final class ErrorReporter {

	/**
	 * Levels passed to `LogEntry` by `logDebug`, `logWarningWith` and `logTrace`.
	 */
	public static final int LOG_DEBUG = 0;
	public static final int LOG_WARNING = 1;
	public static final int LOG_TRACE = 2;

	/**
	 * Supplies the status listener, the context and log settings, and creates both the client and
	 * the transport in `initialize`.
	 */
	private static final AppServices backend;

	/**
	 * Read by the report and log methods without the class lock; `setEnabled` also writes it
	 * without that lock.
	 */
	public static boolean enabled = true;

	/**
	 * Set true only at the end of a successful `initialize` and cleared first in `shutdown`;
	 * identity setters are ignored while it is true.
	 */
	public static boolean initialized;

	/* Common fields */
	private static Uuid session = null;
	private static String userId = null;
	private static String appId = null;
	private static String appTag = null;
	private static String endpoint = null;
	private static String deviceId = null;
	private static String apiKey = null;
	/**
	 * Filled by `setSessionToken`; if still null when `initialize` runs, it is taken from
	 * `backend.getId()`.
	 */
	private static String installId = null;
	private static boolean logEnabled = true;
	private static boolean debugMode;
	private static boolean storeEvents = true;
	private static boolean secure = true;
	private static boolean verbose = false;
	private static String baseUrl = null;
	/**
	 * Set to 10000 by `reset` and used only by the default `RetryPolicy` built in `getStorage`.
	 */
	private static int timeoutMillis;
	/**
	 * Null means `getStorage` builds a new `RetryPolicy` on each call.
	 */
	private static DateWindowSettings storage;
	private static Object context;
	/**
	 * Created in `initialize` and nulled in the `finally` block of `shutdown`. `setDebugMode`,
	 * `setStoreEvents` and the send paths dereference it only after checking `initialized`.
	 */
	private static PaymentController client;

	private static final StatusListener logger;

	/** Last throwable reported on the current thread, so it is not reported twice. */
	private static final ThreadLocal recentThrowable = new ThreadLocal();

	/**
	 * Cap on concurrent async sends; once reached, new async messages and reports are dropped, not
	 * queued.
	 */
	private static int maxThreads = 128;

	/** Worker threads still running; no more than maxThreads are started at a time. */
	private static final Vector<Thread> activeThreads = new Vector<>(maxThreads);

	/**
	 * Each of these names is looked up with `System.getProperty`; a nonempty property value
	 * overrides the value given to the matching setter or default.
	 */
	public static final String enabledProperty = Base64Util.xorString(StringDecoder.endsWith(40, ""), 51);
	public static final String debugProperty = Base64Util.xorString(R$1.startsWith("", 127), 113);
	public static final String storeEventsProperty = Base64Util.xorString(StringDecoder.endsWith(108, ""), 17);
	public static final String clientProperty = Base64Util.xorString(R$1.startsWith("", 5), 125);
	public static final String secureProperty = Base64Util.xorString(StringDecoder.endsWith(152, ""), 43);
	public static final String logEnabledProperty = Base64Util.xorString(StringDecoder.endsWith(77, ""), 8);
	public static final String verboseProperty = Base64Util.xorString(R$1.startsWith("", 46), 27);
	public static final String baseUrlProperty = Base64Util.xorString(R$1.startsWith("", 943), 86);
	/** Base url used when no other one is given. */
	public static final String defaultBaseUrl = Base64Util.xorString(R$1.startsWith("", 1159), 87);
	public static final String stackTraceProperty = Base64Util.xorString(StringDecoder.endsWith(22, ""), 42);
	/** Name prefix of the report worker threads. */
	private static final String workerThreadName = Base64Util.xorString(StringDecoder.endsWith(-71, ""), 75);
	/** Name prefix of the message worker threads. */
	private static final String sendThreadName = Base64Util.xorString(R$1.startsWith("", -56), 109);

	static {
		// Must run before `logger` is read and before `reset`, since both use `backend`.
		backend = ServiceClientProvider.getInstance();
		logger = ErrorReporter.backend.getStatusListener();

		try {
			// Applies the defaults and any system property overrides when the class loads.
			reset();
		} catch (SilentException e) {
		}
	}

	/**
	 * Restores the default configuration; has no effect once initialized.
	 */
	public static synchronized void reset() {
		if (!initialized) {
			ErrorReporter.session = null;
			ErrorReporter.userId = null;
			ErrorReporter.appId = null;
			ErrorReporter.appTag = null;
			ErrorReporter.endpoint = null;
			ErrorReporter.deviceId = null;
			ErrorReporter.apiKey = null;
			ErrorReporter.installId = null;
			// Each flag starts from its default unless its named system property is set and
			// nonempty; for example, a verbose property of "true" makes `verbose` true.
			ErrorReporter.logEnabled = readBooleanProperty(ErrorReporter.logEnabledProperty, true);
			ErrorReporter.verbose = readBooleanProperty(ErrorReporter.verboseProperty, false);
			ErrorReporter.enabled = readBooleanProperty(ErrorReporter.enabledProperty, true);
			ErrorReporter.debugMode = readBooleanProperty(ErrorReporter.debugProperty, false);
			ErrorReporter.storeEvents = readBooleanProperty(ErrorReporter.storeEventsProperty, true);
			ErrorReporter.secure = readBooleanProperty(ErrorReporter.secureProperty, true);
			ErrorReporter.baseUrl = readStringProperty(ErrorReporter.baseUrlProperty, null);
			// The timeout returns to 10000 even if `setTimeout` changed it earlier.
			timeoutMillis = 10000;
			storage = null;
			context = null;

			// Pushes a null context and the freshly read log and verbose flags to the backend.
			backend.setContext(null);
			backend.setLogEnabled(logEnabled);
			backend.setVerbose(verbose);
		}
	}

	public static synchronized void setContext(Object object) {
		if (!initialized) {
			context = object;
		}
	}

	public static synchronized boolean isInitialized() {
		return initialized;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static synchronized boolean hasContext() {
		return context != null;
	}

	public static synchronized void setUserId(String userId) {
		if (!initialized) {
			ErrorReporter.userId = userId;
		}
	}

	public static synchronized String getUserId() {
		return ErrorReporter.userId;
	}

	public static synchronized void setAppId(String appId) {
		try {
			if (!initialized) {
				// A null or empty id is logged and the previous value is kept.
				if (isNotEmpty(appId)) {
					ErrorReporter.appId = appId;
				} else {
					logger.onInfo(Base64Util.xorString(R$1.startsWith("", 5), 112));
				}
			}
		} catch (SilentException e) {
		}
	}

	public static synchronized void setAppTag(String appTag) {
		if (!initialized) {
			ErrorReporter.appTag = appTag;
		}
	}

	public static synchronized String getAppTag() {
		return appTag;
	}

	public static synchronized void setEndpoint(String endpoint) {
		try {
			if (!initialized) {
				if (isNotEmpty(endpoint)) {
					ErrorReporter.endpoint = endpoint;
				} else {
					logger.onInfo(Base64Util.xorString(StringDecoder.endsWith(3, ""), 90));
				}
			}
		} catch (SilentException e) {
		}
	}

	public static synchronized void setDeviceId(String deviceId) {
		if (!initialized) {
			// An empty string is stored as null, so the client receives null rather than "".
			ErrorReporter.deviceId = !isNotEmpty(deviceId) ? null : deviceId;
		}
	}

	public static synchronized void setApiKey(String apiKey) {
		if (!initialized) {
			ErrorReporter.apiKey = !isNotEmpty(apiKey) ? null : apiKey;
		}
	}

	public static synchronized void setSessionToken(String sessionToken) {
		try {
			if (!initialized) {
				// The token is stored as `installId`, so `initialize` will not replace it with
				// `backend.getId()`.
				ErrorReporter.installId = !isNotEmpty(sessionToken) ? null : sessionToken;
			}
		} catch (SilentException e) {
		}
	}

	public static synchronized void setLogEnabled(boolean logEnabled) {
		// The system property wins over the argument. The field changes even when initialized, but
		// it reaches the backend only in that case; otherwise `initialize` forwards it later.
		ErrorReporter.logEnabled = readBooleanProperty(logEnabledProperty, logEnabled);
		if (initialized) {
			backend.setLogEnabled(ErrorReporter.logEnabled);
		}
	}

	public static synchronized void setVerbose(boolean verbose) {
		try {
			// Only the field changes; the backend receives it at the next `initialize` or `reset`.
			ErrorReporter.verbose = readBooleanProperty(verboseProperty, verbose);
		} catch (SilentException e) {
		}
	}

	public static void setEnabled(boolean enabled) {
		try {
			// Unsynchronized and allowed at any time, so it can switch reporting off on a running
			// session.
			ErrorReporter.enabled = readBooleanProperty(enabledProperty, enabled);
		} catch (SilentException e) {
		}
	}

	public static synchronized void setDebugMode(boolean debugMode) {
		try {
			ErrorReporter.debugMode = readBooleanProperty(debugProperty, debugMode);
			if (initialized) {
				// The client is shown only when debug mode is off.
				client.setVisible(!ErrorReporter.debugMode);
			}
		} catch (SilentException e) {
		}
	}

	public static synchronized void setStoreEvents(boolean storeEvents) {
		ErrorReporter.storeEvents = readBooleanProperty(storeEventsProperty, storeEvents);
		if (initialized) {
			client.setEnabled(ErrorReporter.storeEvents);
		}
	}

	public static synchronized void setSecure(boolean secure) {
		if (!initialized) {
			ErrorReporter.secure = secure;
		}
	}

	public static synchronized void setBaseUrl(String baseUrl) {
		if (!initialized) {
			// When the URL ends with one fixed suffix, a second fixed string is appended; null and
			// other URLs are stored unchanged.
			ErrorReporter.baseUrl = baseUrl != null && baseUrl.endsWith(Base64Util.xorString(StringDecoder.endsWith(16, ""), 23)) ?
					baseUrl + Base64Util.xorString(StringDecoder.endsWith(86, ""), 106) : baseUrl;
		}
	}

	public static void reportEvent(
			String name, String message, int level, String endUserFacingMessage, String groupingHash,
			Message2 appInfo, Properties customProps) {
		try {
			// No stack trace is given, so `toStackFrames` yields null for this report.
			submitReport(name, message, level, null, endUserFacingMessage, groupingHash, appInfo, customProps);
		} catch (SilentException e) {
		}
	}

	public static synchronized void submitReport(
			String name, String message, int level, StackTraceElement[] stackTraceElements,
			String endUserFacingMessage, String groupingHash,
			Message2 appInfo, Properties customProps) {
		try {
			TransactionDetails txn = buildReportData(appInfo);
			// True only when this call tried to initialize; `dispatchReport` then closes that
			// temporary session after sending.
			boolean initializedNow = initializeIfNeeded(txn, customProps);

			// `getSession` may return null here if on-demand initialization failed; the event is
			// then dropped by `dispatchReport`.
			ValidationException5 erp = new ValidationException5(
					getSession(),
					name,
					message,
					level,
					toStackFrames(stackTraceElements),
					txn,
					customProps
			);
			erp.setFieldValue(endUserFacingMessage);
			erp.setContextValue(groupingHash);

			dispatchReport(initializedNow, txn, customProps, erp);
		} catch (SilentException e) {
		}
	}

	public static synchronized void reportMessageWith(String message, Message2 appInfo, Properties customProps) {
		// Unlike `submitReport`, this never initializes on demand; nothing is sent before `start`.
		if (initialized && enabled) {
			sendMessageAsync(message, appInfo, customProps);
		}
	}

	public static synchronized void logWarningWith(String message, Message2 appInfo, Properties customProps) {
		// Null or empty messages are dropped.
		if (initialized && enabled && isNotEmpty(message)) {
			enqueueLogEntry(appInfo, message, LOG_WARNING, customProps);
		}
	}

	public static synchronized void logDebug(String message, Message2 appInfo, Properties customProps) {
		if (initialized && enabled && isNotEmpty(message)) {
			enqueueLogEntry(appInfo, message, LOG_DEBUG, customProps);
		}
	}

	public static synchronized void logTrace(String message, Message2 appInfo, Properties customProps) {
		if (initialized && enabled && isNotEmpty(message)) {
			enqueueLogEntry(appInfo, message, LOG_TRACE, customProps);
		}
	}

	/**
	 * Public, unsynchronized and unguarded: it uses `client` directly, so callers must already be
	 * initialized.
	 */
	public static void enqueueLogEntry(Message2 appInfo, String message, int level, Properties customProps) {
		try {
			client.send(new LogEntry(getSession(), message, buildReportData(appInfo), customProps, level));
		} catch (SilentException e) {
		}
	}

	public static synchronized void reportSessionEvent(Message2 appInfo, Properties customProps) {
		try {
			TransactionDetails txn = buildReportData(appInfo);
			boolean initializedNow = initializeIfNeeded(txn, customProps);
			// Follows the same on-demand initialize, send and close path as `submitReport`.
			dispatchReport(initializedNow, txn, customProps, new ReportWriter(getSession(), txn, customProps));
		} catch (SilentException e) {
		}
	}

	public static synchronized void reportThrowableDetails(
			Throwable throwable, int level, String endUserFacingMessage, String groupingHash,
			Message2 appInfo, Properties customProps) {
		try {
			// Does not initialize on demand. The duplicate check compares object identity with the
			// last throwable sent from this thread.
			if (!initialized || !enabled || recentThrowable.get() == throwable) {
				return;
			}

			ValidationException5 erp = new ValidationException5(
					getSession(),
					level,
					throwable,
					buildReportData(appInfo),
					customProps
			);
			erp.setFieldValue(endUserFacingMessage);
			erp.setContextValue(groupingHash);

			client.send(erp);

			// Recorded only after the send returns, so a failed send can be retried with the same
			// throwable.
			recentThrowable.set(throwable);
		} catch (ThreadDeath t) {
			// `ThreadDeath` is rethrown so that stopping the thread still works; every other
			// throwable is only logged.
			throw t;
		} catch (Throwable t) {
			logger.onStart(t.getLocalizedMessage());
		}
	}

	public static synchronized void reportThrowableChecked(
			Throwable throwable, int level, String endUserFacingMessage, String groupingHash,
			Message2 appInfo, Properties customProps, boolean initializeIfRequired) {
		try {
			// Checks only for a duplicate and not `enabled`, so a disabled reporter still reports
			// here if it can initialize.
			if (recentThrowable.get() == throwable) {
				return;
			}
			TransactionDetails txn = buildReportData(appInfo);
			// Short-circuits when `initializeIfRequired` is false, so `initializeIfNeeded` is not
			// called and no temporary session opens.
			boolean initializedNow = initializeIfRequired && initializeIfNeeded(txn, customProps);

			ValidationException5 erp = new ValidationException5(
					getSession(),
					level,
					throwable,
					txn,
					customProps
			);
			erp.setFieldValue(endUserFacingMessage);
			erp.setContextValue(groupingHash);

			dispatchReport(initializedNow, txn, customProps, erp);

			recentThrowable.set(throwable);
		} catch (ThreadDeath t) {
			throw t;
		} catch (Throwable t) {
			logger.onStart(t.getLocalizedMessage());
		}
	}

	public static void reportRequest(RequestInfo requestData) {
		try {
			reportRequestDetailed(requestData, null, null);
		} catch (SilentException e) {
		}
	}

	public static void reportRequestWith(RequestInfo requestData, Message2 appInfo) {
		try {
			reportRequestDetailed(requestData, appInfo, null);
		} catch (SilentException e) {
		}
	}

	public static synchronized void reportRequestDetailed(RequestInfo requestData, Message2 appInfo, Properties customProps) {
		// A complete request without an error sends `RequestEvent`; an incomplete one sends
		// nothing. A null request, or one with an error, sends `RequestErrorEvent` with null or
		// its details.
		if (requestData != null && !requestData.hasError()) {
			if (requestData.isComplete()) {
				TransactionDetails txn = buildReportData(appInfo);
				dispatchReport(initializeIfNeeded(txn, customProps), txn, customProps,
						new RequestEvent(getSession(), requestData.getDetails(), txn, customProps));
			}
		} else {
			TransactionDetails txn = buildReportData(appInfo);
			dispatchReport(initializeIfNeeded(txn, customProps), txn, customProps,
					new RequestErrorEvent(getSession(), requestData == null ? null : requestData.getDetails(), txn, customProps));
		}
	}

	private static void dispatchReport(boolean initializedNow, TransactionDetails txn, Properties customProps, AbstractSecurityObject event) {
		// If initialization failed, the event is dropped and no shutdown runs.
		if (initialized) {
			client.send(event);
			// A session opened only for this report is closed again.
			if (initializedNow) {
				shutdown(txn, customProps);
			}
		}
	}

	private static void shutdown(TransactionDetails txn, Properties customProps) {
		// Cleared before anything else, so the reporter counts as stopped and setters accept
		// changes again even if a later step throws.
		initialized = false;
		int currentPriority = Thread.currentThread().getPriority();
		try {
			if (client != null) {
				client.reset();
				if (session != null) {

					// Let pending worker threads finish before the session is closed.
					if (logEnabled) {
						try {
							// For example, priority 5 becomes 7. At 9 or 10 the raise exceeds
							// `Thread.MAX_PRIORITY`; `setPriority` throws and the exception is
							// ignored.
							Thread.currentThread().setPriority(currentPriority + 2);
						} catch (Exception e) {
						}
						// Workers remove themselves in their `finally` blocks without taking the
						// class lock, so this spin can finish while `shutdown` holds it.
						while (!activeThreads.isEmpty()) {
							Thread.yield();
						}
					}

					// The two closing events are sent in this order, after the workers finish and
					// before `client.refresh`.
					client.send(new LabelledFormatter(session, txn, null));

					client.send(new StringFormatter(session, txn, customProps));
				}
				client.refresh();
			}
			backend.setContext(null);
		} finally {
			try {
				// Restores the caller's original priority even when an earlier step threw.
				Thread.currentThread().setPriority(currentPriority);
			} catch (Exception e) {
			}
			// Cleared in `finally` so no stale client or session survives a failed shutdown.
			ErrorReporter.client = null;
			ErrorReporter.session = null;
		}
	}

	public static PaymentController getClient() {
		return client;
	}

	public static synchronized void reportAsync(Message2 appInfo, Properties customProps) {
		if (initialized && enabled) {
			enqueueReport(appInfo, customProps);
		}
	}

	public static TransactionDetails getTransactionDetails(Message2 appInfo) {
		return buildReportData(appInfo);
	}

	private static TransactionDetails buildReportData(Message2 appInfo) {
		TransactionDetails txn = null;
		try {
			if (appInfo == null) {
				// A null `appInfo` yields details with all fields null and timestamp 0.
				txn = new TransactionDetails(null, 0L, null, null, null, null);
			} else {
				txn = new TransactionDetails(appInfo.id, appInfo.timestamp, appInfo.name, appInfo.body, null, null);
			}
		} catch (SilentException e) {
		}
		return txn;
	}

	private static boolean initializeIfNeeded(TransactionDetails txn, Properties customProps) {
		// Returns true even if `initialize` then fails; callers check `initialized` separately.
		boolean initializedNow = !isInitialized();
		if (initializedNow) {
			initialize(context, txn, customProps);
		}
		return initializedNow;
	}

	private static void initialize(Object object, TransactionDetails txn, Properties customProps) {

		// Either check failing logs the bad value and returns with `initialized` still false.
		if (!Uuid.isValid(ErrorReporter.appId)) {
			logger.onStart(Base64Util.xorString(R$1.startsWith("", 138), 48) + appId + Base64Util.xorString(StringDecoder.endsWith(160, ""), 26));
			return;
		}

		if (!Uuid.isValid(ErrorReporter.endpoint)) {
			logger.onStart(Base64Util.xorString(R$1.startsWith("", 61), 16) + endpoint + Base64Util.xorString(StringDecoder.endsWith(287, ""), 55));
			return;
		}

		try {
			backend.setVerbose(verbose);
			backend.setContext(object);

			if (installId == null) {
				installId = backend.getId();
			}

			// Combines identity, storage and transport; `createTransport` may throw
			// `MalformedURLException`, which is caught below.
			client = backend.createClient(new NamedValue(userId, appId),
					new ReceiptLine(endpoint, appTag, deviceId, apiKey, installId),
					getStorage(), createTransport(secure, baseUrl));

			client.setVisible(!debugMode);
			client.setEnabled(storeEvents);

			session = client.getSessionInfo();
			backend.setLogEnabled(logEnabled);

			client.register(new RequestRecord(session, txn, customProps));

			client.send(new FormatErrorException(session, txn, null));
			// Set last, so any exception in the steps above leaves the reporter uninitialized.
			initialized = true;
		} catch (MalformedURLException ex) {
			logger.onStart(ex.toString());
		}
	}

	public static ReportTransport createTransport(boolean secureDefault, String url) throws MalformedURLException {
		try {
			// For example, with a null `url` and no system properties, the transport gets
			// `defaultBaseUrl` and the `secureDefault` flag.
			return backend.createTransport(readBooleanProperty(secureProperty, secureDefault),
					readStringProperty(baseUrlProperty, !isNotEmpty(url) ? defaultBaseUrl : url));
		} catch (IOException e) {
			if (e instanceof MalformedURLException) {
				throw (MalformedURLException) e;
			} else {
				// Only `MalformedURLException` stays checked; any other `IOException` is wrapped
				// unchecked.
				throw new RuntimeException(e);
			}
		}
	}

	private static Uuid getSession() {
		return session;
	}

	public static String getWorkerThreadName() {
		return workerThreadName;
	}

	public static String getSendThreadName() {
		return sendThreadName;
	}

	private static void enqueueReport(final Message2 appInfo, final Properties customProps) {
		synchronized (activeThreads) {
			// At the cap, the report is silently skipped.
			if (activeThreads.size() < maxThreads) {
				final Uuid currentSession = getSession();
				// The session and client are captured now, so the worker keeps using them after
				// `shutdown` nulls the static fields.
				final PaymentController localClient = client;
				Thread reportThread = new Thread() {
					@Override
					public void run() {
						try {
							Thread lt = Thread.currentThread();
							lt.setPriority(Thread.NORM_PRIORITY + 1);
							// The name is the fixed prefix plus this thread object's hash code.
							lt.setName(getWorkerThreadName() + hashCode());
							localClient.send(new SafeHtmlFormatter(currentSession,
								getTransactionDetails(appInfo), customProps));
						} finally {
							// Removal happens in `finally`, so a failed send cannot leave
							// `shutdown` spinning forever.
							getActiveThreads().remove(this);
						}
					}
				};
				// Added under the vector's lock before `start`, so the worker's `remove`, which
				// needs that same lock, cannot run before the add.
				activeThreads.add(reportThread);
				reportThread.start();
			}
		}
	}

	private static void sendMessageAsync(final String message, final Message2 appInfo, final Properties customProps) {
		synchronized (activeThreads) {
			if (activeThreads.size() < maxThreads) {
				final Uuid currentSession = getSession();
				final PaymentController localClient = client;
				Thread messageThread = new Thread() {
					@Override
					public void run() {
						try {
							Thread lt = Thread.currentThread();
							lt.setPriority(Thread.NORM_PRIORITY + 1);
							lt.setName(getSendThreadName() + hashCode());
							localClient.send(new LabeledValueEncoder(currentSession,
								message, getTransactionDetails(appInfo), customProps));
						} finally {
							getActiveThreads().remove(this);
						}
					}
				};
				activeThreads.add(messageThread);
				messageThread.start();
			}
		}
	}

	/**
	 * Returns the worker threads that are still running.
	 */
	public static Vector getActiveThreads() {
		return activeThreads;
	}

	public static void flushAsync() {
		if (initialized) {
			// This thread is not added to `activeThreads`, so `shutdown` does not wait for it.
			new Thread(
				new Runnable() {
					@Override
					public void run() {
						try {
							ErrorReporter.getClient().getState();
						} catch (SilentException e) {
						}
					}
				}
			).start();
		}
	}

	public static void logWarning(String message) {
		try {
			logWarningWith(message, null, null);
		} catch (SilentException e) {
		}
	}

	public static void logDebugMessage(String message) {
		try {
			logDebug(message, null, null);
		} catch (SilentException e) {
		}
	}

	public static void logTraceProps(String message, Properties customProps) {
		try {
			logTrace(message, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void logTraceMessage(String message) {
		try {
			logTrace(message, null, null);
		} catch (SilentException e) {
		}
	}

	public static void reportMessage(String message) {
		try {
			reportMessageWith(message, null, null);
		} catch (SilentException e) {
		}
	}

	public static void reportMessageProps(String message, Properties customProps) {
		try {
			reportMessageWith(message, null, customProps);
		} catch (SilentException e) {
		}
	}

	@Deprecated
	public static void reportDeprecated() {
		try {
			// Sends a message event with a null message.
			reportMessageWith(null, null, null);
		} catch (SilentException e) {
		}
	}

	@Deprecated
	public static void reportDeprecated(Message2 appInfo, Properties customProps) {
		try {
			reportMessageWith(null, appInfo, customProps);
		} catch (SilentException e) {
		}
	}

	@Deprecated
	public static void reportDeprecated(Properties customProps) {
		try {
			reportMessageWith(null, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static synchronized void start(Object object, Message2 appInfo, Properties customProps) {
		// Unlike on-demand initialization, the session stays open until `stop` is called.
		if (!initialized && enabled) {
			initialize(object, buildReportData(appInfo), customProps);
		}
	}

	public static void start() {
		try {
			// Uses the context stored by `setContext`, which may be null.
			start(context, null, null);
		} catch (SilentException e) {
		}
	}

	public static void start(Properties customProps) {
		try {
			start(context, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void start(Object object, Properties customProps) {
		try {
			start(object, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static synchronized void stop(Message2 appInfo, Properties customProps) {
		if (initialized) {
			// Does nothing when not initialized, so a second `stop` call has no effect.
			shutdown(buildReportData(appInfo), customProps);
		}
	}

	public static void stop() {
		try {
			stop(null, null);
		} catch (SilentException e) {
		}
	}

	public static void stop(Properties customProps) {
		try {
			stop(null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportAsync() {
		try {
			reportAsync(null, null);
		} catch (SilentException e) {
		}
	}

	public static void reportAsync(Properties customProps) {
		try {
			reportAsync(null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportSessionEvent() {
		try {
			reportSessionEvent((Message2) null, (Properties) null);
		} catch (SilentException e) {
		}
	}

	public static void reportSessionEvent(Message2 appInfo) {
		try {
			reportSessionEvent(appInfo, null);
		} catch (SilentException e) {
		}
	}

	public static void reportSessionEvent(Properties customProps) {
		try {
			reportSessionEvent((Message2) null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportError(String name, String message, int level) {
		try {
			submitReport(name, message, level, null, null, null, null, null);
		} catch (SilentException e) {
		}
	}

	public static void reportErrorWith(String name, String message, int level, Message2 appInfo, Properties customProps) {
		try {
			submitReport(name, message, level, null, null, null, appInfo, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportEventProps(String name, String message, int level, Properties customProps) {
		try {
			submitReport(name, message, level, null, null, null, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportStackTrace(String name, String message, int level, StackTraceElement[] stackTraceElements) {
		try {
			submitReport(name, message, level, stackTraceElements, null, null, null, null);
		} catch (SilentException e) {
		}
	}

	public static void reportStackTraceProps(String name, String message, int level, StackTraceElement[] stackTraceElements, Properties customProps) {
		try {
			submitReport(name, message, level, stackTraceElements, null, null, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportStackTraceWith(String name, String message, int level, StackTraceElement[] stackTraceElements, Message2 appInfo, Properties customProps) {
		try {
			submitReport(name, message, level, stackTraceElements, null, null, appInfo, customProps);
		} catch (SilentException e) {
		}
	}

	public static void logDebugProps(String message, Properties customProps) {
		try {
			logDebug(message, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportThrowable(Throwable throwable, int level) {
		try {
			reportThrowableDetails(throwable, level, null, null, null, null);
		} catch (SilentException e) {
		}
	}

	public static void reportThrowableProps(Throwable throwable, int level, Properties customProps) {
		try {
			reportThrowableDetails(throwable, level, null, null, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportThrowableWith(Throwable throwable, int level, Message2 appInfo, Properties customProps) {
		try {
			reportThrowableDetails(throwable, level, null, null, appInfo, customProps);
		} catch (SilentException e) {
		}
	}

	public static void reportRequest(RequestInfo requestData, Properties customProps) {
		try {
			reportRequestDetailed(requestData, null, customProps);
		} catch (SilentException e) {
		}
	}

	public static void logWarningProps(String message, Properties customProps) {
		try {
			logWarningWith(message, null, customProps);
		} catch (SilentException e) {
		}
	}

	private static boolean readBooleanProperty(String name, boolean defaultValue) {
		try {
			String property = System.getProperty(name);
			if (isNotEmpty(property)) {
				// Any value other than a case-insensitive "true" gives false; for example, "yes"
				// gives false.
				defaultValue = Boolean.parseBoolean(property);
			}
		} catch (SilentException e) {
			// A `SilentException` forces false whatever the default was.
			defaultValue = false;
		}
		return defaultValue;
	}

	private static String readStringProperty(String name, String defaultValue) {
		String property = System.getProperty(name);
		return isNotEmpty(property) ? property : defaultValue;
	}

	private static ErrorReport[] toStackFrames(StackTraceElement[] stackTraceElements) {
		ErrorReport[] stackFrames = null;
		try {
			if (stackTraceElements != null) {
				List stackFramesList = new ArrayList();
				// Null elements are skipped, so the array may be shorter than the input. A null
				// input gives null; an empty input gives an empty array.
				for (StackTraceElement ste : stackTraceElements) {
					if (ste != null) {
						stackFramesList.add(new ErrorReport(ste.getClassName(), ste
							.getMethodName(), ste.getFileName(), ste.getLineNumber()));
					}
				}
				stackFrames = (ErrorReport[]) stackFramesList
					.toArray(new ErrorReport[0]);
			}
		} catch (SilentException e) {
		}
		return stackFrames;
	}

	private static boolean isNotEmpty(String s) {
		return s != null && s.length() > 0;
	}

	/**
	 * Get the {@link org.velravia.mobilebanking.DateWindowSettings} used by the reporter.
	 * @return the {@link org.velravia.mobilebanking.DateWindowSettings} used by the reporter
	 */
	private static DateWindowSettings getStorage() {
		// Without a stored instance, each call returns a new `RetryPolicy` using the current
		// timeout.
		return (ErrorReporter.storage == null) ? new RetryPolicy(timeoutMillis) : ErrorReporter.storage;
	}

	/**
	 * Set the {@link org.velravia.mobilebanking.DateWindowSettings} used by the reporter. The default is a
	 * {@link org.velravia.mobilebanking.RetryPolicy}. It is ignored once the reporter is initialized.
	 * @param storage the {@link org.velravia.mobilebanking.DateWindowSettings} to use
	 */
	public static synchronized void setStorage(DateWindowSettings storage) {
		if (!initialized) {
			ErrorReporter.storage = storage;
		}
	}

	/**
	 * Set the timeout passed to the default {@link org.velravia.mobilebanking.RetryPolicy}.
	 * Negative values are rejected; it is ignored once the reporter is initialized.
	 * @param timeoutMillis Milliseconds to apply as the timeout
	 */
	public static synchronized void setTimeout(int timeoutMillis) {
		if (!initialized) {
			// Zero is accepted; only negative values are logged and leave the old timeout in
			// place.
			if (timeoutMillis >= 0) {
				ErrorReporter.timeoutMillis = timeoutMillis;
			} else {
				logger.onInfo(Base64Util.xorString(StringDecoder.endsWith(124, ""), 31) + timeoutMillis + Base64Util.xorString(StringDecoder.endsWith(32, ""), 123));
			}
		}
	}
}
