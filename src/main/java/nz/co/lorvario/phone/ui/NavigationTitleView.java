/*
 * A TextView for the navigation title that tells its registered listeners the old and new text,
 * but only when the text really differs. onTextChanged compares the incoming text with lastText
 * and stores the new text before it calls any listener, so a listener that reads the view sees the
 * new value.
 */
package nz.co.lorvario.phone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The page title in the navigation bar; tells its listeners the old and the new title.
 */
public class NavigationTitleView extends TextView {
    private final List<TextChangedListener> listeners = new ArrayList<>();
    /**
     * This initializer runs after the super constructor returns, so it overwrites any text seen
     * during construction, and the next change is compared with empty.
     */
    private String lastText = "";

    public interface TextChangedListener {
        void onTextChanged(TextView textView, String oldText, String newText);
    }

    public NavigationTitleView(Context context) {
        super(context);
    }

    public NavigationTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addTextChangedListener(TextChangedListener listener) {
        listeners.add(listener);
    }

    public void removeTextChangedListener(TextChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lastText is null while the super constructor runs and is read as empty then; for
        // example, a first title "Home" reports old "" and new "Home".
        String oldText = lastText == null ? "" : lastText;
        String newText = text == null ? "" : text.toString();
        lastText = newText;
        // the super constructor sets the text before the fields are ready
        if (listeners != null && !oldText.equals(newText)) {
            // Loops over a copy, so a listener can add or remove listeners from inside its
            // callback without a ConcurrentModificationException.
            for (TextChangedListener listener : new ArrayList<>(listeners)) {
                listener.onTextChanged(this, oldText, newText);
            }
        }
    }
}
