/*
 * Overrides the standard Cordova alert and confirm dialogs so that the app's MCDialogueManager
 * draws them. Each method captures the plugin's CordovaInterface, wraps the dialog work in a
 * Runnable and posts it to the activity's UI thread, so the call returns before any dialog
 * appears. The manager is fetched from InjectorHolder inside the Runnable. If it is null, no
 * dialog is shown and the callback is never answered. A button press is reported back through the
 * CallbackContext as an OK result that carries an integer.
 */
package nz.co.lorvario.toolkit.plugins;

import android.content.DialogInterface;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.CallbackException;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PluginException;
import org.velravia.mobilebanking.StorageException6;

public class Notification extends org.apache.cordova.dialogs.Notification {

	/**
	 * Show a native alert dialog.
	 * 
	 */
	public synchronized void alert(final String message, final String title,
			final String buttonLabel, final CallbackContext callbackContext) {
		try {
			final CordovaInterface cordovaInterface = this.cordova;
			Runnable runnable = new Runnable() {
				public void run() {
					MCDialogueManager dialogues = InjectorHolder
							.getRequiredInstance(MCDialogueManager.class);
					if (dialogues != null) {
						dialogues
								.createDialogWithOneBtn(
										cordovaInterface.getActivity(),
										title,
										message,
										buttonLabel,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												try {
													// Reports 0 because the single-button dialog offers
													// only one choice.
													callbackContext.sendPluginResult(new PluginResult(
															PluginResult.Status.OK,
															0));
												} catch (StorageException6 e) {
												}
											}
										});
					}
				}
			};
			// Dialogs must be built on the UI thread, and the plugin call may arrive on a
			// different thread.
			cordova.getActivity().runOnUiThread(runnable);
		} catch (PluginException e) {
		}
	}

	/**
	 * Show a native alert dialog with numerous button options
	 * 
	 */
	public synchronized void confirm(final String message, final String title,
			final JSONArray buttonLabels, final CallbackContext callbackContext) {
		try {
			final CordovaInterface cordovaInterface = this.cordova;
			Runnable runnable = new Runnable() {
				public void run() {

					MCDialogueManager dialogues = InjectorHolder
							.getRequiredInstance(MCDialogueManager.class);

					// An empty label array shows nothing and leaves the callback unanswered. The
					// same happens with more than three labels, since no branch below handles that
					// count.
					if (dialogues != null && buttonLabels.length() > 0) {
						
						// Buttons are numbered from 1. This listener reports 1 and is reused as
						// the first button of the two- and three-button dialogs.
						DialogInterface.OnClickListener oneBtnClickListener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									callbackContext.sendPluginResult(new PluginResult(
											PluginResult.Status.OK, 1));
								} catch (CallbackException e) {
								}
							}
						};

						// Example: labels ["OK"] take this branch, while ["Yes","No"] take the
						// two-button branch, where a press on "No" reports 2.
						if (buttonLabels.length() == 1) {
							try {
								dialogues.createDialogWithOneBtn(
										cordovaInterface.getActivity(), title,
										message,
										buttonLabels.getString(0),
										oneBtnClickListener);
							} catch (JSONException e) {
							}
						} else {
							
							DialogInterface.OnClickListener twoBtnClickListener = new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									try {
										callbackContext.sendPluginResult(new PluginResult(
												PluginResult.Status.OK, 2));
									} catch (CallbackException e) {
									}
								}
							};

							if (buttonLabels.length() == 2) {
								try {
									dialogues.createDialogWithTwoBtns(
											cordovaInterface.getActivity(),
											title,
											message,
											buttonLabels.getString(0),
											buttonLabels.getString(1),
											oneBtnClickListener,
											twoBtnClickListener);
								} catch (JSONException e) {
								}
							} else {

								DialogInterface.OnClickListener threeBtnClickListener = new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										try {
											callbackContext.sendPluginResult(new PluginResult(
													PluginResult.Status.OK, 3));
										} catch (CallbackException e) {
										}
									}
								};

								// A four-label array reaches this point but fails this test, so
								// nothing is shown.
								if (buttonLabels.length() == 3) {
									try {
										dialogues
												.createDialogWithThreeBtns(
														cordovaInterface
																.getActivity(),
														title,
														message,
														buttonLabels
																.getString(0),
														buttonLabels
																.getString(1),
														buttonLabels
																.getString(2),
														oneBtnClickListener,
														twoBtnClickListener,
														threeBtnClickListener);
									} catch (JSONException e) {
									}
								}

							}
						}
					}

				}
			};
			this.cordova.getActivity().runOnUiThread(runnable);
		} catch (PluginException e) {
		}
	}

}
