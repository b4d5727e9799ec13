/*
 * Adapts an array of OTP devices into list rows, each showing a phone number with a call button
 * and an SMS button. getView inflates a row only when no recycled view is given and keeps its
 * child views in a ViewHolder stored as the view's tag, so recycled rows skip the lookups. Each
 * button carries the device's phone id as its tag and, on click, passes that id to the current
 * LoginHandler. Because the handler is read at click time, calling setActionHandler also redirects
 * clicks from rows already on screen.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

/**
 * Class extends ArrayAdapter and supports an external action handler
 */
public class AccountDeviceAdapter extends ArrayAdapter<OtpDevice> {

    /**
     * Overwritten on every getView call and only meaningful inside that call; the holder that
     * matters lives in each row's tag.
     */
    private ViewHolder viewHolder;
    private LoginHandler actionHandler;

    public static class ViewHolder {
        public TextView phoneNumberText;
        public Button smsButton;
        public Button phoneButton;
    }

    public AccountDeviceAdapter(Context context, int resource, OtpDevice[] objects, LoginHandler handler) {
        super(context, resource, objects);

        actionHandler = handler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row: inflate it and cache its views. Otherwise the cached
        // holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.otp_device_chooser_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.phoneNumberText = (TextView) convertView.findViewById(R.id.otp_device_list_phonenumber);
            viewHolder.smsButton = (Button) convertView.findViewById(R.id.otp_device_list_sms_button);
            viewHolder.phoneButton = (Button) convertView.findViewById(R.id.otp_device_list_phone_button);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OtpDevice getItem = getItem(position);
        // A null item leaves a recycled row's old text, tags, listeners and enabled states in
        // place.
        if (getItem != null) {

            viewHolder.phoneNumberText.setText(getItem.getPhoneNumber());

            // The id is stored on the button and read back from the clicked view, so the listener
            // does not capture the item.
            viewHolder.phoneButton.setTag(getItem.getPhoneId());
            viewHolder.phoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A DeviceChooserException thrown by the handler is swallowed, so the
                        // click has no visible effect.
                        getActionHandler().onOtpDeviceSelected((String)v.getTag(), R$1.startsWith("", 2365));
                    } catch (DeviceChooserException e) {}
                }
            });
            viewHolder.phoneButton.setEnabled(getItem.hasPhone());

            viewHolder.smsButton.setTag(getItem.getPhoneId());
            viewHolder.smsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getActionHandler().onOtpDeviceSelected((String) v.getTag(), Peppers.endsWith(180, ""));
                    } catch (DeviceChooserException e) {}
                }
            });
            viewHolder.smsButton.setEnabled(getItem.hasSMS());
        }

        return convertView;
    }

    public LoginHandler getActionHandler() { return actionHandler; }

    /**
     * Clicks on existing rows pick up the new handler, since each listener calls getActionHandler
     * when clicked.
     */
    public void setActionHandler(LoginHandler value)
    {
        try {
            actionHandler = value;
        } catch (DeviceChooserException e) {}
    }
}
