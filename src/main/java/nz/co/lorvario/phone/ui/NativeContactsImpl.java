package nz.co.lorvario.phone.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.velravia.mobilebanking.ContactDataReader;
import org.velravia.mobilebanking.ContactPickerActivity;

/**
 * The device contacts for the web pages: the DeviceContacts plugin opens the app's contact
 * picker, and the contact picked there comes back through MobilitiActivity.onActivityResult
 * (request code {@link #REQUEST_CODE}), which hands it to the page.
 */
public class NativeContactsImpl extends ContactDataReader {

	@Override
	public void getDeviceContact(Activity activity) {
		activity.startActivityForResult(new Intent(activity, ContactPickerActivity.class), REQUEST_CODE);
	}

	/**
	 * Sends the contact picked to the page.
	 */
	public void onContactPicked(Activity activity, WebView webView, Uri contactUri) {
		pushContactToWebView(activity, webView, contactUri);
	}
}
