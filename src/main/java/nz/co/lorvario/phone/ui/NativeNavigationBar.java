package nz.co.lorvario.phone.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.velravia.mobilebanking.R;

/**
 * The native navigation bar over the web pages, which the pages show, hide and title through
 * the TitleBar plugin.
 */
public class NativeNavigationBar {

	/** Whether the pages ask for the login menu. */
	private static boolean showLoginMenu;

	private Activity ctx;

	public void setCtx(Activity ctx) {
		this.ctx = ctx;
	}

	/**
	 * Shows or hides the bar: the first argument says whether it shows (shown when absent); a
	 * second, non-empty argument becomes the bar's title.
	 */
	public void showNavigationBar(JSONArray data) {
		if (ctx == null) {
			return;
		}
		View bar = ctx.findViewById(R.id.nav_bar_layout);
		if (bar != null) {
			boolean show = data == null || data.optBoolean(0, true);
			bar.setVisibility(show ? View.VISIBLE : View.GONE);
		}
		String title = data == null ? null : data.optString(1, null);
		TextView titleView = (TextView) ctx.findViewById(R.id.nav_title);
		if (titleView != null && !TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
	}

	/**
	 * Records whether the login menu is to be shown, from the first argument (false when absent).
	 */
	public static void setShowLoginMenu(JSONArray data) {
		showLoginMenu = data != null && data.optBoolean(0, false);
	}

	public static boolean isShowLoginMenu() {
		return showLoginMenu;
	}
}
