package nz.co.lorvario.service.modules.enrollment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.EnrollmentWebManager;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.StringDecoder;
import org.velravia.mobilebanking.TransferException;

/**
 * This class provides java-script interfaces for back
 * navigation and opening new browsers from the webapp
 *
 */
public class MobileWebJsInterface {

	/** Context of the hosting activity. */
	private Context ctx;

	/**
	 * Constructor of the class.
	 *
	 * @param ctx The context of the hosting activity
	 */
	public MobileWebJsInterface(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * Web javascript interface used to notify when the
	 * mobile web session has ended
	 */
	@JavascriptInterface
	public void exitMobileWeb(final String action) {
		try {
			Log.d(R$1.startsWith("", 2457), R$1.startsWith("", -71) + action);
			final EnrollmentWebManager manager = EnrollmentWebManager.getInstance();
			Runnable exitTask = new Runnable() {

				@Override
				public void run() {

					if (action.equalsIgnoreCase(StringDecoder.endsWith(24, ""))) {
						manager.setCleared(true);
						Log.d(R$1.startsWith("", 99), StringDecoder.endsWith(2773, "") + manager.isCleared());
						if (manager.getListener() != null) {
							manager.getListener().onCancel();
						}
					} else if (action.equalsIgnoreCase(StringDecoder.endsWith(-29, ""))) {
						manager.getSessionState().restartDMAWithContext(ctx);
					}
				}
			};

			// Find the wrappping activity to get the UI thread
			Activity enrollmentActivity = (Activity) ctx;
			enrollmentActivity.runOnUiThread(exitTask);

		} catch (TransferException ignored) {}

	}

	@JavascriptInterface
	public void openExternalLink(final String url) {

		try {
			final MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
			dialogueManager.createDialogWithTwoBtns(ctx, "",
					ctx.getString(R.string.shared_browserLaunchNotification),
					ctx.getString(R.string.shared_btnOk), ctx.getString(R.string.shared_btnCancel),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							try {
								ctx.startActivity(new Intent(R$1.startsWith("", 73), Uri.parse(url)));
							} catch (TransferException ignored) {}
						}
					}
					, null);

		} catch (TransferException ignored) {}
	}


}
