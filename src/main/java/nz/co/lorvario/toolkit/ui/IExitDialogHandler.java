/*
 * Declares one operation: showing a dialog over the given Activity.
 */
package nz.co.lorvario.toolkit.ui;

import android.app.Activity;

public interface IExitDialogHandler {

	public abstract void showDialog(Activity activity);

}
