/*
 * Keeps a server-issued time window and schedules a ping before the window ends. applyResponse
 * reads a Base64 header from an OkHttp response, decodes it into an AuthToken with Gson and
 * reposts RefreshTask after 75 percent of the window. Each new header cancels the pending task
 * before a new one is scheduled, so at most one refresh is waiting. cancel clears the window and
 * removes any pending refresh.
 */
package org.velravia.mobilebanking;

import android.os.Handler;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.squareup.okhttp.Response;

import java.io.UnsupportedEncodingException;

public class ServerTimeSync {

	/////////////////////////////////////////////////////////////////////////
	/* --< Constants > */
	/////////////////////////////////////////////////////////////////////////
    private static String TAG = ServerTimeSync.class.getSimpleName();

	/////////////////////////////////////////////////////////////////////////
	/* --< Member Variables > */
	/////////////////////////////////////////////////////////////////////////
    public AuthToken timeConfig;

    /**
     * The share of the window, in percent, that passes before the refresh ping.
     */
    public final int refreshPercent = 75;

    public final String apiVersion = R$1.startsWith("", 3);

    public Gson gson;

    /**
     * Filled by member injection in the constructor and left null when no injector is available.
     */
    @Inject public PingService syncService;
    private Handler handler;
    private Runnable refreshTask;

	/////////////////////////////////////////////////////////////////////////
	/* --< Constructors > */
	/////////////////////////////////////////////////////////////////////////
	public ServerTimeSync() {
        super();

        // Inject this Object
        Injector injector = InjectorHolder.getInjector();

        // Validate the injector
        if (injector != null) {
            // Request object injection
            injector.injectMembers(this);
        }

        // new Handler() binds to the constructing thread's Looper, so this object must be created
        // on a thread that has one, and refreshes run on that thread.
        this.handler = new Handler();
        this.refreshTask = new RefreshTask();

        this.gson = new GsonBuilder()
        			.setDateFormat(EncodedStrings.endsWith(21, ""))
        			.create();
	}

	/////////////////////////////////////////////////////////////////////////
	/* --< Private Methods > */
	/////////////////////////////////////////////////////////////////////////
	private final int computeDelay() {
        int delay = 0;

        try {
        	// The difference between the sliding expiration and the not-before values, times 75
        	// and divided by 100 in int arithmetic; for example, 1,200,000 gives 900,000. The
        	// product is exact only for differences up to about 28.6 million, and postDelayed
        	// reads the result as milliseconds.
        	delay = Double.valueOf(this.timeConfig.getSlidingExpiration().getTime()
        			- this.timeConfig.getNotBefore().getTime())
        			.intValue() * this.refreshPercent / 100;

        } catch (TimeSyncException e) {}

        return delay;
    }

	/////////////////////////////////////////////////////////////////////////
	/* --< Public Methods > */
	/////////////////////////////////////////////////////////////////////////
	 public void cancel() {
        try {
        	this.timeConfig = null;
        	// Passing null removes every pending callback and message on this handler, including a
        	// scheduled refresh.
        	this.handler.removeCallbacksAndMessages(null);

		} catch (TimeSyncException e) {}
    }

	public AuthToken getTimeConfig() {
		return timeConfig;
	}

	/**
	 * A response without the header changes nothing and keeps any refresh already scheduled.
	 */
	public void applyResponse(Response response) {
		// Read the encoded header value
        final String cBESHeaderValue = response.header(EncodedStrings.endsWith(189, ""));

        // Anything to process?
        if (cBESHeaderValue != null) {
        	// Decode
        	final byte[] cBESDate = android.util.Base64.decode(cBESHeaderValue, android.util.Base64.DEFAULT);

        	try {
        		// Parse
        		String strCBESDate = new String(cBESDate, EncodedStrings.endsWith(1677, ""));
				// timeConfig is replaced before computeDelay reads it, so the delay always comes
				// from the newest token.
				this.timeConfig = this.gson.fromJson(strCBESDate, AuthToken.class);

                // Set Timed refresh
            	this.handler.removeCallbacksAndMessages(null);
            	// The previous schedule was removed just above, so only this refresh stays
            	// pending.
            	this.handler.postDelayed(this.refreshTask, computeDelay());

			} catch (UnsupportedEncodingException e) {
				Log.e(TAG, R$1.startsWith("", 182));
			} catch (JsonSyntaxException e) {
				Log.e(TAG, R$1.startsWith("", 222));
			}
        }
	}

	/////////////////////////////////////////////////////////////////////////
	/* --< Private Classes > */
	/////////////////////////////////////////////////////////////////////////
	private class RefreshTask implements Runnable {

		@Override
		public void run() {
			// Runs once per schedule; a further refresh is scheduled only when applyResponse sees
			// another header.
			try {
				// Command the refresh
				syncService.ping();

			} catch (TimeSyncException e) {}
		}

	}

}
