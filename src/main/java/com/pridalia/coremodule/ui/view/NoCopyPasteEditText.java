/*
 * An edit text that keeps the user from cutting or copying its contents. Each constructor installs
 * a selection action-mode callback that refuses to open, so selecting text shows no action menu.
 * onTextContextMenuItem drops cut and copy requests that reach the view anyway. Paste and every
 * other id still go to the superclass.
 */
package com.pridalia.coremodule.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class NoCopyPasteEditText extends AppCompatEditText {

    public NoCopyPasteEditText(Context context){
        super(context);
        disableCopyPaste();
    }

    public NoCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableCopyPaste();
    }

    public NoCopyPasteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableCopyPaste();
    }

    // this will disable copy and paste features for the edit text view
    private void disableCopyPaste() {
        // Only NoCopyPasteEditTextException is caught here; any other exception thrown while
        // setting the callback reaches the constructor.
        try {
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item){
                    return false;
                }

                // Returning false cancels the action mode, so selecting text never brings up the
                // cut, copy and paste menu.
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) { return false;}

                @Override
                public void onDestroyActionMode(ActionMode mode) {}

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {return false;}
            });
        } catch (NoCopyPasteEditTextException e){
        }

    }

    @Override
    public boolean onTextContextMenuItem(int id) {

        // Stays false unless the superclass handles the id, which reports the item as not handled.
        boolean result = false;

        // Cut and copy fall through to break without calling super, so the text and clipboard are
        // left unchanged.
        switch(id) {
            case android.R.id.cut:
            case android.R.id.copy:
                break;
            default:
                try {
                    // Any other id, paste included, gets normal EditText handling.
                    result = super.onTextContextMenuItem(id);
                } catch (NoCopyPasteEditTextException e) {
                }

        }
        return result;
    }

}
