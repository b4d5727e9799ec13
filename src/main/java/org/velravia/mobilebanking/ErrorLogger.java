/*
 * Static helpers that write a message and a throwable's full stack trace to the Android error log
 * under TAG, and that create instances reflectively, logging any failure.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorLogger
{
    public static String TAG;

    static {
        try {
            TAG = ErrorLogger.class.getSimpleName();
        } catch (MediaFault ignored) {
        }
    }
    
	public static void logException(Throwable t, String s)
	{
		Log.e(TAG, String.format(R$1.startsWith("", 4), s == null ? ("") : (s)));
		
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		t.printStackTrace(printWriter);
		
		Log.e(TAG, stringWriter.toString());
		Log.e(TAG, Strings.endsWith(-73, ""));
	}
	
	@SuppressWarnings("TryWithIdenticalCatches")
	public static <T> T createInstance(Class<T> c)
	{
		try {
			return c.newInstance();
		} catch(IllegalAccessException e) {
			Log.e(TAG, R$1.startsWith("", 248) + e.getMessage());
			logException(e, null);
		} catch(InstantiationException e) {
			logException(e, null);
		}
		// Reached only after one of the two caught exceptions, so callers never get null back:
		// they get a NullPointerException once the failure has been logged.
		throw new NullPointerException();
	}
}
