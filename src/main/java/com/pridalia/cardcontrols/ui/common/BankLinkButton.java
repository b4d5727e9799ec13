/*
 * Provides an underlined TextView that, when tapped, asks for confirmation in a two-button dialog.
 * On OK it starts an intent for the link held in the cardControls_bankCardControlsLink resource.
 * All three constructors call init, so the view behaves the same whether it is built in code or
 * inflated from XML.
 */
package com.pridalia.cardcontrols.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pridalia.cardcontrols.R;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.Strings;

public class BankLinkButton extends TextView {
    public BankLinkButton(Context context) {
        super(context);
        init();
    }

    public BankLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BankLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        try {
            // OR-ing the flag adds the underline while keeping the other paint flags.
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The dialog shows the browser-launch notification text; only OK has a
                        // listener, and Cancel gets null.
                        InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithTwoBtns(getContext(),
                                "", getContext().getResources().getString(R.string.shared_browserLaunchNotification),
                                getContext().getResources().getString(R.string.shared_btnOk),
                                getContext().getResources().getString(R.string.shared_btnCancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // The link is read from resources on each OK press;
                                            // Uri.parse does not check that it is well formed.
                                            Uri uri = Uri.parse(getContext().getResources().getString(R.string.cardControls_bankCardControlsLink));
                                            // The action string comes from Strings.endsWith.
                                            Intent intent = new Intent(Strings.endsWith(172, ""), uri);
                                            getContext().startActivity(intent);
                                        } catch (LinkLaunchException e) {
                                        }
                                    }
                                },
                                null);
                    } catch (BankLinkException e) {
                    }
                }
            });
        } catch (BankLinkException e) {
        }
    }
}
