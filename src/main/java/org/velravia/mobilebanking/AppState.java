package org.velravia.mobilebanking;

import android.content.Context;

public class AppState {
	
	public static boolean initialized;

	/**
	 * Returns the static ready flag; the context is not consulted.
	 */
	public static boolean isReady(Context context) {
		return initialized;
	}
	
}
