/*
 * ScrollView that reports every scroll position change to one optional listener, passing itself
 * with the new and old offsets.
 */
package nz.co.lorvario.toolkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewExt extends ScrollView {

	public interface ScrollViewListener {
		public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy);
	}

	private ScrollViewListener scrollViewListener = null;

	public ScrollViewExt(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollViewExt(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onScrollChanged(int x, int y, int oldx, int oldy) {
		// The listener is called after the base class has handled the change; with no listener
		// set, only the base behaviour runs.
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}

	/**
	 * Replaces any earlier listener; null stops the callbacks.
	 */
	public void setScrollViewListener(ScrollViewListener sViewListener) {
		try {
			scrollViewListener = sViewListener;
		} catch (ScrollViewExt$NullPointerException e) {

		}
	}
}
