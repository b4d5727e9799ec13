package nz.co.lorvario.toolkit.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.R;

import org.velravia.mobilebanking.ProfileData;

/**
 * Shows the app's alert dialogs (one, two or three buttons) and keeps the dialogs it shows,
 * so that all of them can be closed at once.
 * It is also the Guice module that binds itself as a singleton.
 */
public class MCDialogueManager extends AbstractModule {

	/** The dialogs shown and not dismissed yet. */
	private final List<Dialog> dialogues = new ArrayList<Dialog>();

	@Override
	public void configure() {
		// bind as singleton
		bind(MCDialogueManager.class).in(Singleton.class);
	}

	private final AlertDialog.Builder createBuilder(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// An empty title leaves the dialog without a title bar.
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		builder.setMessage(message);
		builder.setCancelable(false);
		return builder;
	}

	private final AlertDialog show(AlertDialog.Builder builder) {
		AlertDialog dialog = builder.create();
		showDialog(null, dialog);
		return dialog;
	}

	/**
	 * Shows a dialog with one OK button that only closes it.
	 */
	public AlertDialog createDialogWithOneBtn(Context context, String title, String message) {
		return createDialogWithOneBtn(context, title, message, (DialogInterface.OnClickListener) null);
	}

	/**
	 * Shows a dialog with one OK button.
	 * @param listener called when the button is clicked, may be null
	 */
	public AlertDialog createDialogWithOneBtn(Context context, String title, String message,
			DialogInterface.OnClickListener listener) {
		return createDialogWithOneBtn(context, title, message, context.getString(R.string.shared_btnOk), listener);
	}

	/**
	 * Shows a dialog with one button of the given label.
	 * @param listener called when the button is clicked, may be null
	 */
	public AlertDialog createDialogWithOneBtn(Context context, String title, String message, String buttonLabel,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = createBuilder(context, title, message);
		builder.setPositiveButton(buttonLabel, listener);
		return show(builder);
	}

	/**
	 * Shows a dialog with two buttons: the first label goes with the first listener, the second
	 * label with the second one. A null listener makes its button only close the dialog.
	 */
	public AlertDialog createDialogWithTwoBtns(Context context, String title, String message, String firstLabel,
			String secondLabel, DialogInterface.OnClickListener firstListener,
			DialogInterface.OnClickListener secondListener) {
		AlertDialog.Builder builder = createBuilder(context, title, message);
		builder.setPositiveButton(firstLabel, firstListener);
		builder.setNegativeButton(secondLabel, secondListener);
		return show(builder);
	}

	/**
	 * Shows a dialog with two buttons, as above, that can also be cancelled (back key or a touch
	 * outside); the cancel listener is then called.
	 */
	public AlertDialog createDialogWithTwoBtns(Context context, String title, String message, String firstLabel,
			String secondLabel, DialogInterface.OnClickListener firstListener,
			DialogInterface.OnClickListener secondListener, DialogInterface.OnCancelListener cancelListener) {
		AlertDialog.Builder builder = createBuilder(context, title, message);
		builder.setPositiveButton(firstLabel, firstListener);
		builder.setNegativeButton(secondLabel, secondListener);
		builder.setCancelable(true);
		builder.setOnCancelListener(cancelListener);
		return show(builder);
	}

	/**
	 * Shows a dialog with three buttons, each label with the listener in the same position.
	 */
	public AlertDialog createDialogWithThreeBtns(Context context, String title, String message, String firstLabel,
			String secondLabel, String thirdLabel, DialogInterface.OnClickListener firstListener,
			DialogInterface.OnClickListener secondListener, DialogInterface.OnClickListener thirdListener) {
		AlertDialog.Builder builder = createBuilder(context, title, message);
		builder.setPositiveButton(firstLabel, firstListener);
		builder.setNegativeButton(secondLabel, secondListener);
		builder.setNeutralButton(thirdLabel, thirdListener);
		return show(builder);
	}

	/**
	 * Shows an error: the generic error title and the exception's display text, with one OK button.
	 * @param listener called when the button is clicked, may be null
	 */
	public AlertDialog showException(Context context, ProfileData exception, DialogInterface.OnClickListener listener) {
		return createDialogWithOneBtn(context, context.getString(R.string.shared_dialogErrorTitle),
				exception.getDisplayName(), listener);
	}

	/**
	 * Shows a dialog built elsewhere and keeps it until it is dismissed.
	 * Nothing is shown when the activity given is finishing.
	 */
	public void showDialog(Activity activity, Dialog dialog) {
		if (activity != null && activity.isFinishing()) {
			return;
		}
		dialog.show();
		// Dialogs closed since the last call are let go; the caller's own dismiss listener stays.
		for (Dialog shown : new ArrayList<Dialog>(dialogues)) {
			if (!shown.isShowing()) {
				dialogues.remove(shown);
			}
		}
		dialogues.add(dialog);
	}

	/**
	 * Dismisses every dialog this manager shows.
	 */
	public void dismissAllDialogues() {
		for (Dialog dialog : new ArrayList<Dialog>(dialogues)) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		dialogues.clear();
	}
}
