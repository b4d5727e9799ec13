package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.logging.Logger;

/**
 * Polls for records on a URL and posts a request built from each one.
 */
public class LinkChecker implements Runnable {

	/** Builds and posts a request for each polled record. */
	private final class ResponseHandler2 implements ResumableStream.ItemPredicate {

		@Override
		public boolean test(Object item) {
			boolean completed = false;
			try {
				if (item instanceof StoredRecord) {
					StoredRecord serverReply = (StoredRecord) item;
					LinkChecker.setResult(LinkChecker.this, serverReply.getSnapshot());
					LinkChecker.setStartedAt(LinkChecker.this, serverReply.getTimestamp());
					StringBuffer buffer = new StringBuffer(
							StringCipher.decipher(R$1.startsWith("", 31), 72));
					TransferRequest request = new TransferRequest(
							serverReply.getSnapshot(),
							serverReply.getTitle(),
							serverReply.getOwner(),
							serverReply.getSummary());
					request.writeContent(buffer);
					completed = LinkChecker.submitUrl(LinkChecker.this,
							buffer.toString());
				}
			} catch (LinkCheckException e) {
			}
			return completed;
		}
	}

	/** URL being checked. */
	private final String url;

	/** Result of the last polled record. */
	private Uuid result;

	/** Timestamp of the last polled record. */
	private long startedAt;

	/** Client used to send requests. */
	private final RemoteRequester client;

	/** User agent string sent with each request. */
	private final String userAgent;

	/** Logger to use; falls back to the console when null. */
	private Logger logger;

	/**
	 * Constructor using the default settings.
	 * 
	 * @param url
	 *            URL to check.
	 */
	public LinkChecker(String url) throws MalformedURLException {
		this(url, true, null);
	}

	/**
	 * Constructor creating the client from the given settings.
	 * 
	 * @param url
	 *            URL to check.
	 * @param useProdMode
	 *            Flag passed to the client factory.
	 * @param sessionToken
	 *            Value passed to the client factory, may be null.
	 */
	public LinkChecker(String url, boolean useProdMode, String sessionToken)
			throws MalformedURLException {
		AppServices services = ServiceClientProvider.getInstance();
		logger = (Logger) services.getLogger();

		this.url = url;
		client = ErrorReporter.createTransport(useProdMode, sessionToken);
		userAgent = services.getAppName() + ""
				+ services.getAppVersion();
	}

	/**
	 * Logs an info message through the given checker.
	 * 
	 * @param message
	 *            Message to log.
	 */
	public static void reportInfo(LinkChecker linkChecker, String message) {
		try {
			linkChecker.logInfo(message);
		} catch (LinkCheckException e) {
		}
	}

	/**
	 * Gets the URL being checked.
	 * 
	 * @return URL to be checked.
	 */
	public static String getUrl(LinkChecker linkChecker) {
		return linkChecker.url;
	}

	/**
	 * Logs an error message through the given checker.
	 * 
	 * @param message
	 *            Message to log.
	 */
	public static void reportError(LinkChecker linkChecker, String message) {
		try {
			linkChecker.logError(message);
		} catch (LinkCheckException e) {
		}
	}

	/**
	 * Logs a severe message, or prints it to standard error.
	 * 
	 * @param message
	 *            Message to log.
	 */
	private final void logError(String message) {
		try {
			if (logger != null) {
				logger.severe(message);
			} else {
				System.err.println(message);
			}
		} catch (LinkCheckException e) {
		}
	}

	/**
	 * Logs a config message, or prints it to standard output.
	 * 
	 * @param message
	 *            Message to log.
	 */
	private final void logConfig(String message) {
		try {
			if (logger != null) {
				logger.config(message);
			} else {
				System.out.println(message);
			}
		} catch (LinkCheckException e) {
		}
	}

	/**
	 * Checks every URL given as argument, or every file name found when none
	 * is given, then exits.
	 * 
	 * @param args
	 *            URLs to check.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			Object workingDirectory = ServiceClientProvider.getInstance()
					.openStream(null, new RetryPolicy(10)).getBaseDir();
			if (workingDirectory instanceof File) {
				/* Runs a checker for each listed name inside the filter. */
				((File) workingDirectory).list(new FilenameFilter() {

					@Override
					public boolean accept(File parent, String url) {
						try {
							new LinkChecker(url)
									.run();
						} catch (MalformedURLException e) {
							e.printStackTrace(System.err);
							System.exit(1);
						}
						return false;
					}

				});
			}
		} else {
			for (int ii = 0; ii < args.length; ++ii) {
				try {
					new LinkChecker(args[ii])
							.run();
				} catch (MalformedURLException e) {
					e.printStackTrace(System.err);
					System.exit(1);
				}
			}
		}
		System.exit(0);
	}

	/**
	 * Gets the result of the last polled record.
	 * 
	 * @return Last result, or null if none was polled.
	 */
	public static Uuid getResult(LinkChecker linkChecker) {
		return linkChecker.result;
	}

	/**
	 * Updates the result object.
	 * 
	 * @param result
	 *            New result.
	 * @return The stored result.
	 */
	public static Uuid setResult(LinkChecker linkChecker,
			Uuid result) {
		try {
			linkChecker.result = result;
		} catch (LinkCheckException e) {
			result = null;
		}
		return result;
	}

	/**
	 * Posts a request body to the checked URL.
	 * 
	 * @param url
	 *            Request body to send.
	 * @return Returns true if the response has a 2xx status code.
	 */
	private final boolean postUrl(String url) {
		boolean success = true;
		try {
			final RequestParams request = this.client
					.sendRequest(url,
							userAgent, null,
							this.url, result.toString());
			if (request.code / 100 == 2) {
				success = true;
			} else {
				logError(StringCipher.decipher(R$1.startsWith("", 72), 73)
						+ request.code);
				success = false;
			}
		} catch (IOException e) {
			logError(e.toString());
			success = false;
		}
		return success;
	}

	/**
	 * Logs a fine message, or prints it to standard output.
	 * 
	 * @param message
	 *            Message to log.
	 */
	private final void logFine(String message) {
		if (logger != null) {
			logger.fine(message);
		} else {
			System.out.println(message);
		}
	}

	/**
	 * Posts a request body through the given checker.
	 * 
	 * @param message
	 *            Request body to send.
	 * @return Returns true if the post succeeded.
	 */
	public static boolean submitUrl(LinkChecker linkChecker, String message) {
		boolean success = false;
		try {
			success = linkChecker.postUrl(message);
		} catch (LinkCheckException e) {
		}
		return success;
	}

	/**
	 * Logs an info message, or prints it to standard output.
	 * 
	 * @param message
	 *            Message to log.
	 */
	private final void logInfo(String message) {
		if (logger != null) {
			logger.info(message);
		} else {
			System.out.println(message);
		}
	}

	/**
	 * Replaces the logger.
	 * 
	 * @param policy
	 *            Logger to use.
	 */
	public void setLogger(Logger policy) {
		try {
			this.logger = policy;
		} catch (LinkCheckException e) {
		}
	}

	/**
	 * Starts a polling thread for the URL and waits for it to finish.
	 */
	@Override
	public void run() {
		logInfo(StringCipher.decipher(R$1.startsWith("", 19), 64)
				+ this.url
				+ StringCipher.decipher(StringPool.endsWith(425, ""), 120));
		logConfig(StringCipher.decipher(R$1.startsWith("", 2), 109)
				+ this.client.getSessionToken());
		final PollingThread pollingThread = new PollingThread(
				url, new ResponseHandler2(),
				new RetryPolicy(10)) {

					@Override
					public void adjustInterval(int lastResult) {
						if (lastResult == 1) {
							LinkChecker.reportInfo(LinkChecker.this,
									StringCipher.decipher(R$1.startsWith("", 39), 12)
											+ new Iso8601Timestamp(LinkChecker.getStartedAt(LinkChecker.this)).toString()
											+ " "
											+ String.valueOf(LinkChecker.getResult(LinkChecker.this)));
							super
									.adjustInterval(lastResult);
						} else {
							if (lastResult == -1) {
								LinkChecker.reportInfo(LinkChecker.this,
										StringCipher.decipher(StringPool.endsWith(697, ""), 68)
												+ LinkChecker.getUrl(LinkChecker.this)
												+ StringCipher.decipher(R$1.startsWith("", 2793), 33));
							} else {
								LinkChecker.reportError(LinkChecker.this,
										StringCipher.decipher(StringPool.endsWith(148, ""), 17)
												+ new Iso8601Timestamp(LinkChecker.getStartedAt(LinkChecker.this)).toString()
												+ " "
												+ String.valueOf(LinkChecker.getResult(LinkChecker.this))
												+ StringCipher.decipher(StringPool.endsWith(4, ""), 115)
												+ lastResult);
							}
							/* Stops polling on any result other than 1. */
							stopPolling();
						}
					}
		};
		pollingThread.start();
		try {
			pollingThread.join();
		} catch (InterruptedException e) {
			logFine(e.toString());
		}
	}

	/**
	 * Gets the timestamp of the last polled record.
	 * 
	 * @return Timestamp of the last polled record.
	 */
	public static long getStartedAt(LinkChecker linkChecker) {
		return linkChecker.startedAt;
	}

	/**
	 * Updates the startedAt field.
	 * 
	 * @param startedAt
	 *            New timestamp.
	 * @return The stored timestamp.
	 */
	public static long setStartedAt(LinkChecker linkChecker,
			long startedAt) {
		try {
			linkChecker.startedAt = startedAt;
		} catch (LinkCheckException e) {
			startedAt = 0L;
		}
		return startedAt;
	}

}
