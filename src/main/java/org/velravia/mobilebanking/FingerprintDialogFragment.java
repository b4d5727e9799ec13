/*
 * Shows a fingerprint prompt as a dialog with an icon, a status line and a cancel button, and
 * reports its dismissal to one listener. onCreate sets the dialog style and keeps the instance
 * across configuration changes. onCreateView inflates the layout and stores the icon and status
 * views, which showError and showFingerprintHint later change to switch between the error state
 * and the hint state. onDismiss calls the listener at most once, then drops it.
 */
package org.velravia.mobilebanking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class FingerprintDialogFragment extends DialogFragment {

    private ImageView iconView;
    private TextView statusText;
    private DismissListener listener;
    /**
     * Needs onCreateView to have run first, because it writes to iconView and statusText;
     * showFingerprintHint restores the normal state afterwards.
     */
    public void showError(final String message) {
        try {
            getDialog().setTitle(com.pridalia.touchid.R.string.touchID_title_fingerprint_dialog_error);

            iconView.setImageResource(com.pridalia.touchid.R.drawable.fingerprint_error);
            statusText.setText(message);
        } catch (PaymentException e) {
        }
    }
    public void showFingerprintHint() {
        try {
            getDialog().setTitle(com.pridalia.touchid.R.string.touchID_title_fingerprint_dialog);

            iconView.setImageResource(com.pridalia.touchid.R.drawable.ic_fp_40px);
            statusText.setText(com.pridalia.touchid.R.string.touchID_message_fingerprint_hint);
        } catch (PaymentException e) {
        }
    }

    /**
     * Notified once when the dialog is dismissed.
     */
    public interface DismissListener {
        void onDismissed();
    }

    public void setListener(DismissListener listener) {
        try {
            this.listener = listener;
        } catch (PaymentException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps the listener across configuration changes, while the
            // views are rebuilt by onCreateView.
            setRetainInstance(true);
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        } catch (PaymentException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            getDialog().setTitle(com.pridalia.touchid.R.string.touchID_title_fingerprint_dialog);
            // Tapping outside no longer dismisses the dialog; the cancel button below does.
            getDialog().setCanceledOnTouchOutside(false);

            View v = inflater.inflate(com.pridalia.touchid.R.layout.fragment_fingerprint_dialog, container, false);

            iconView = (ImageView) v.findViewById(com.pridalia.touchid.R.id.fingerprint_icon);
            statusText = (TextView) v.findViewById(com.pridalia.touchid.R.id.fingerprint_status);

            v.findViewById(com.pridalia.touchid.R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dismiss();
                    } catch (PaymentException e) {
                    }
                }
            });

            return v;
        } catch (PaymentException e) {
            return null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the listener after the call means a repeated dismiss does not notify it twice.
        if (listener != null) {
            listener.onDismissed();
            listener = null;
        }
    }
}
