/*
 * Registers itself as the click listener of each added view and forwards each click to the
 * listener stored for that view, dropping clicks that come within a second of the previous one.
 */
package nz.co.lorvario.toolkit.ui;

import android.view.View;

import java.util.HashMap;

public class LazyOnClickListener implements View.OnClickListener {

	private static final int DEBOUNCE_MS = 1000;
	private HashMap<View, View.OnClickListener> listeners = new HashMap<View, View.OnClickListener>();
	/**
	 * Shared by all registered views, so a click on one view also blocks a quick click on another.
	 */
	private long lastClickTime = 0;

	/**
	 * A view already present keeps its first listener; later calls for it are ignored.
	 */
	public void addOnClickListener(View v, View.OnClickListener clickListener) {
		if (!listeners.containsKey(v)) {
			listeners.put(v, clickListener);
			v.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			if (listeners.containsKey(v)) {
				long clickTime = System.currentTimeMillis();
				// The time is stored even for dropped clicks, so steady tapping keeps being
				// dropped: clicks at 0, 600 and 1400 ms run only the first, since each later gap
				// is 1000 ms or less.
				if (clickTime - lastClickTime > DEBOUNCE_MS) {
					listeners.get(v).onClick(v);
				}
				lastClickTime = clickTime;
			}
		} catch (LazyOnClickListener$ArrayOutOfBoundsException ex) {
		}
	}

	public void removeOnClickListener(View v) {
		if (listeners.containsKey(v)) {
			listeners.remove(v);
			v.setOnClickListener(null);
		}
	}

}
