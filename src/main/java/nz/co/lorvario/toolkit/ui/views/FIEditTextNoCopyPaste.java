/*
 * Disables text selection and cut, copy and paste on a brandable edit field through three routes.
 * Long press is turned off. Action mode callbacks refuse to open a menu. Context menu commands for
 * clipboard and select-all are dropped, and every other command passes through.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A brandable EditText whose text cannot be selected, cut, copied or pasted, for fields
 * such as passwords and account numbers.
 */
public class FIEditTextNoCopyPaste extends FIEditText {

	public FIEditTextNoCopyPaste(Context context) {
		super(context);
		disableCopyPaste();
	}

	public FIEditTextNoCopyPaste(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableCopyPaste();
	}

	public FIEditTextNoCopyPaste(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		disableCopyPaste();
	}

	/**
	 * Each constructor calls this after super, so the limits are in place before the view is used.
	 */
	private final void disableCopyPaste() {
		setLongClickable(false);
		setTextIsSelectable(false);
		ActionMode.Callback noActions = new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Returning false here cancels the action mode, so neither the selection toolbar
				// nor the insertion toolbar appears.
				return false;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
			}
		};
		// One callback serves both modes: selection (dragging over text) and insertion (tapping
		// the cursor handle).
		setCustomSelectionActionModeCallback(noActions);
		setCustomInsertionActionModeCallback(noActions);
	}

	/**
	 * Cut, copy, paste and select-all requests (from keyboards or menus) are refused.
	 */
	@Override
	public boolean onTextContextMenuItem(int id) {
		switch (id) {
		case android.R.id.cut:
		case android.R.id.copy:
		case android.R.id.paste:
		case android.R.id.pasteAsPlainText:
		case android.R.id.selectAll:
			return false;
		default:
			// Any other id, such as undo, is handled by EditText as usual.
			return super.onTextContextMenuItem(id);
		}
	}

}
