package nz.co.lorvario.toolkit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditTextWithValidationNoCopyPasteTest {

    @Test
    public void aPasswordFieldRefusesPasteAndLongPress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "secret123"));
        EditTextWithValidationNoCopyPaste password = new EditTextWithValidationNoCopyPaste(activity);
        password.setText("abc");
        password.setSelection(3);

        assertFalse(password.onTextContextMenuItem(android.R.id.paste));
        assertFalse(password.onTextContextMenuItem(android.R.id.copy));
        assertEquals("abc", password.getText().toString());
        assertFalse(password.isLongClickable());
    }
}
