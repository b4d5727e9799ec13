/*
 * Two validated text fields are checked on real views under Robolectric. The no-copy-paste field
 * leaves paste and copy unhandled and is not long-clickable. A field given setError twice keeps a
 * single error label beside it in its parent layout.
 */
package nz.co.lorvario.toolkit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.R;

@RunWith(RobolectricTestRunner.class)
public class EditTextWithValidationNoCopyPasteTest {

    @Test
    public void aPasswordFieldRefusesPasteAndLongPress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip is put on the clipboard first, so text that is still unchanged after the paste
        // item shows the paste was refused rather than that there was nothing to paste.
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "secret123"));
        EditTextWithValidationNoCopyPaste password = new EditTextWithValidationNoCopyPaste(activity);
        password.setText("abc");
        // The caret sits at offset 3, the end of "abc", which is where a paste would have
        // inserted.
        password.setSelection(3);

        // A false return from onTextContextMenuItem means the field did not handle the item.
        assertFalse(password.onTextContextMenuItem(android.R.id.paste));
        assertFalse(password.onTextContextMenuItem(android.R.id.copy));
        assertEquals("abc", password.getText().toString());
        assertFalse(password.isLongClickable());
    }

    @Test
    public void aFieldValidatedTwiceShowsOneErrorLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.location_search_by_zipcode_view);
        EditTextWithValidation zipCode = (EditTextWithValidation) activity.findViewById(R.id.zipcodeTextBox);
        ViewGroup form = (ViewGroup) zipCode.getParent();

        // The second call must replace the first label's text rather than add another view next to
        // the field.
        zipCode.setError("Enter a ZIP code");
        zipCode.setError("Enter a valid ZIP code");

        // the field, its one error label and the search button
        assertEquals(3, form.getChildCount());
        // Index 1 is the label, placed directly after the field at index 0.
        assertEquals("Enter a valid ZIP code", ((TextView) form.getChildAt(1)).getText().toString());
    }
}
