/*
 * Provides an underlined TextView that shows a contact phone number. It starts with the
 * shared_contactNumber resource and setContactPhoneNumber can replace it. A tap opens a
 * Call/Cancel dialog showing the number. Call starts an intent whose URI is a prefix string from
 * R$1.startsWith followed by the number.
 */
package com.pridalia.cardcontrols.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.InjectorHolder;

public class ContactPhoneButton extends TextView {

    /**
     * Stays null only if the shared_contactNumber resource is empty, because setContactPhoneNumber
     * ignores empty values.
     */
    private String phoneNumber;

    public ContactPhoneButton(Context context) {
        super(context);
        init();
    }

    public ContactPhoneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactPhoneButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        try {
            // Sets the default number while the view is being built, so it shows text before any
            // caller supplies a number.
            setContactPhoneNumber(getContext().getResources().getString(R.string.shared_contactNumber));

            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        createDialog();
                    } catch (ContactPhoneException e) {
                    }
                }
            });
        } catch (ContactPhoneException e) {
        }
    }

    private void createDialog() {
        try {
            InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithTwoBtns(getContext(),
                    "", getContactPhoneNumber(),
                    getContext().getResources().getString(R.string.shared_btnCall),
                    getContext().getResources().getString(R.string.shared_btnCancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // phoneNumber is read when Call is pressed, so a number set after
                                // init is the one used. The intent action also comes from
                                // R$1.startsWith.
                                getContext().startActivity(new Intent(R$1.startsWith("", -108), Uri.parse(R$1.startsWith("", 3481) + phoneNumber)));
                            } catch (ContactPhoneException e) {
                            }
                        }
                    },
                    null);
        } catch (ContactPhoneException e) {
        }
    }

    public String getContactPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Null or empty input is ignored and the current number and text stay; for example, passing ""
     * after init keeps the resource default.
     */
    public void setContactPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            this.phoneNumber = phoneNumber;
            setText(phoneNumber);
        }
    }
}
