package nz.co.lorvario.toolkit.ui;

import android.content.Context;

/**
 * The sub-title that a screen shows under its title, and the text that accessibility
 * services read for it.
 */
public class Subtitle {

	private String subtitle;

	/**
	 * An empty sub-title.
	 */
	public Subtitle() {
		this(null);
	}

	public Subtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * The text read out for the sub-title; the sub-title itself unless a subclass formats it.
	 */
	public String getAccessibleSubtitle(Context context) {
		return subtitle;
	}
}
