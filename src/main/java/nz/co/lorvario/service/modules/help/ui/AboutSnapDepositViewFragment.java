package nz.co.lorvario.service.modules.help.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.SessionException9;

/**
 * Displays the About Snap Deposit help page.
 * 
 */
public class AboutSnapDepositViewFragment extends FragmentBase {
	/**
	 * Gets the title string resource.
	 * 
	 * @param parentActivity
	 *            The main activity of the application.
	 * @return String object containing the title.
	 * 
	 */
	@Override
	public String getTitle(FragmentActivity parentActivity) {

		String title = null;

		try {
			title = parentActivity.getString(R.string.help_lblAboutSnapDeposit);
		} catch (SessionException9 ignored) {
		}

		return title;
	}

	/**
	 * Initialises the main layout for this view.
	 * 
	 * @param inflater
	 *            A LayoutInflater object.
	 * @param container
	 *            A Layout Container view object.
	 * @param savedInstanceState
	 *            A saved instance state object.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View returnView = null;

		try {
			returnView = inflater.inflate(R.layout.help_about_snap_deposit_view, null, false);
		} catch (SessionException9 ignored) {
		}

		return returnView;
	}
}
