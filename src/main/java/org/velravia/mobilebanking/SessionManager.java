package org.velravia.mobilebanking;

import android.content.Context;

import androidx.versionedparcelable.R$1;

import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reference-counted start and delayed stop of the error reporter.
 * 
 * SessionManager
 * 
 */
public final class SessionManager {

	private static boolean started;
	private static int activeCount;
	private static int stopDelayMillis;

	static {
		try {
			activeCount = 0;
			started = false;
			stopDelayMillis = 10000;
		} catch (BankingRuntimeException2 exp) {
		}
	}

	private static class DelayedStopTask extends TimerTask {

		private static Timer timer;

		private static TimerTask pendingTask;

		private final Message2 callback;

		private final Properties properties;

		static {
		  try {
		      timer = new Timer(Base64Util.xorString(R$1.startsWith("", 4), 118));
	  } catch (BankingRuntimeException2 exp) {
	  }
		}

		private DelayedStopTask(Message2 callback, Properties properties) {
			super();
			cancelPendingTask();
			this.callback = callback;
			if (properties == null || properties.isEmpty()) {
				this.properties = null;
			} else {
				this.properties = new Properties();
				this.properties.putAll(properties);
			}
			pendingTask = this;
			timer.schedule(this, SessionManager.getStopDelayMillis());
		}


		public static void cancelPending() {
			cancelPendingTask();
		}


		@Override
		public void run() {
			synchronized (ErrorReporter.class) {
				ErrorReporter.stop(callback, properties);
				pendingTask = null;
				SessionManager.setStarted(false);
			}
		}


		private static void cancelPendingTask() {
			synchronized (ErrorReporter.class) {
				if (pendingTask != null) {
					pendingTask.cancel();
					pendingTask = null;
				}
			}
		}

	}


	/**
	 * @return the delay before a pending stop is carried out
	 */
	public static int getStopDelayMillis() {
		return stopDelayMillis;
	}

	
	
	/**
	 * Starts the reporter if this is the first active start.
	 * @param context
	 * @return
	 */
	public static boolean start(Context context) {
		boolean successful = false;
		try {
			successful = SessionManager.startInternal(context, null, null);
		} catch (BankingRuntimeException2 exp) {
		}
		return successful;
	}


	/**
	 * Starts the reporter if this is the first active start.
	 * 
	 * @param context
	 * @param callback
	 * @return
	 */
	public static boolean start(Context context, Message2 callback) {
		boolean successful = false;
		try {
			successful = SessionManager.startInternal(context, callback, null);
		} catch (BankingRuntimeException2 exp) {
		}
		return successful;
	}

	
	/**
	 * Starts the reporter if this is the first active start.
	 * 
	 * @param context
	 * @param properties
	 * @return
	 */
	public static boolean start(Context context, Properties properties) {
		boolean successful = false;
		try {
			successful = SessionManager.startInternal(context, null, properties);
		} catch (BankingRuntimeException2 exp) {
		}
		return successful;
	}


	public static boolean startInternal(Context context, Message2 callback,
			Properties properties) {
		boolean start = true;
		synchronized (ErrorReporter.class) {
			DelayedStopTask.cancelPending();
			activeCount++;
			if (activeCount != 1) { 
				start = false;
			} else if (!ErrorReporter.isInitialized()) {
				ErrorReporter.start(context, callback, properties);
				started = true;
			} else { 
				start = false;
			}
		}
		return start;
	}



	/**
	 * Stops the reporter once the last active start is released.
	 * 
	 * @param context
	 */
	public static void stop(Context context) {
		try {
			SessionManager.stopInternal(context, null, null);
		} catch (BankingRuntimeException2 exp) {
		}
	}

	
	/**
	 * Stops the reporter once the last active start is released.
	 * 
	 * @param context
	 * @param callback
	 */
	public static void stop(Context context, Message2 callback) {
		try {
			SessionManager.stopInternal(context, callback, null);
		} catch (BankingRuntimeException2 exp) {
		}
	}

	
	/**
	 * Stops the reporter once the last active start is released.
	 * 
	 * @param context
	 * @param properties
	 */
	public static void stop(Context context, Properties properties) {
		try {
			SessionManager.stopInternal(context, null, properties);
		} catch (BankingRuntimeException2 exp) {
	  }
	}
	

	/**
	 * Stops the reporter once the last active start is released,
	 * after the stop delay if one is set.
	 * 
	 * @param context
	 * @param callback
	 * @param properties
	 */
	public static void stopInternal(Context context, Message2 callback,
			Properties properties) {
		synchronized (ErrorReporter.class) {
			activeCount--;
			if (activeCount == 0 && ErrorReporter.isInitialized() && started) {
				if (stopDelayMillis > 0) {
					new DelayedStopTask(callback, properties);
				} else {
					ErrorReporter.stop(callback, properties);
					SessionManager.started = false;
				}
			}

			if (activeCount < 0) {
				activeCount = 0;
			}
		}
	}


	/**
	 * @param stopDelayMillis the stopDelayMillis to set
	 */
	public static void setStopDelayMillis(int stopDelayMillis) {
		synchronized (ErrorReporter.class) {
			if (!ErrorReporter.isInitialized()) { 
				SessionManager.stopDelayMillis = stopDelayMillis < 0 ? 0 : stopDelayMillis;
			}
		}
	}
	

  /**
   * @param value the started flag to set
   */
  public static boolean setStarted(boolean value) {
  	try {
	    SessionManager.started = value;
    } catch (BankingRuntimeException2 exp) {
    	value = false;
    }
  	return value;
  }

}
