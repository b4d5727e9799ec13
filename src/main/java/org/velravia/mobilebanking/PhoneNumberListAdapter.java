/*
 * Adapts an array of OtpDevice entries to list rows that show a phone number with call and SMS
 * buttons. The Listener supplies the layout and view ids as well as the click handling, so the
 * adapter refers to no resources itself. getView reuses row views through a ViewHolder kept in the
 * view's tag. It then rebinds the text, click listeners and enabled state for that row's device.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

public class PhoneNumberListAdapter extends BaseAdapter {

    private Context context;
    private Listener listener;
    /**
     * A shallow copy of the passed array made at construction, so replacing elements in the
     * caller's array later does not change the list, though the devices themselves are shared. A
     * null array fails in the constructor.
     */
    private OtpDevice[] devices;

    public static interface Listener {

        int getLayoutResId();

        int getPhoneTextId();

        int getCallButtonId();

        int getSmsButtonId();

        void onCallClicked(OtpDevice device);

        void onSmsClicked(OtpDevice device);
    }

    public PhoneNumberListAdapter(Context context, OtpDevice[] devices, Listener listener) throws CloneNotSupportedException {
        this.context = context;
        this.listener = listener;
        this.devices = devices.clone();
    }

    public static Listener getListener(PhoneNumberListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            count = devices.length;
        } catch (MobileBankingError14 e) {
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        OtpDevice device = null;
        try {
            device = devices[position];
        } catch (MobileBankingError14 e) {
        }

        return device;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because the array is never replaced
        // after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        PhoneNumberListAdapter.ViewHolder holder = null;
        // Views are inflated and looked up only for a fresh row. A recycled row's holder comes
        // from its tag, which requires that the recycled views were made by this adapter.
        if (convertView == null) {
            itemView = LayoutInflater.from(this.context).inflate(listener.getLayoutResId(), parent, false);
            holder = new PhoneNumberListAdapter.ViewHolder();

            holder.phoneText = ((TextView) itemView.findViewById(this.listener.getPhoneTextId()));
            holder.smsButton = (((Button) itemView.findViewById(this.listener.getSmsButtonId())));
            holder.callButton = ((Button) itemView.findViewById(this.listener.getCallButtonId()));
            itemView.setTag(holder);
        } else {
            holder = (PhoneNumberListAdapter.ViewHolder) convertView.getTag();
        }

        // Listeners and enabled states are reset on every bind because a recycled row may still
        // carry the previous device's handlers. A null device leaves the row's earlier content
        // unchanged.
        final OtpDevice device = (OtpDevice) this.getItem(position);
        if (device != null) {
            holder.phoneText.setText(device.getPhoneNumber());
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        PhoneNumberListAdapter.getListener(PhoneNumberListAdapter.this).onCallClicked(device);
                    } catch (MobileBankingError14 e) {
                    }

                }
            });
            // Each button is enabled only when the device reports that channel. For example, a
            // device with a phone but no SMS gets a live call button and a disabled SMS button.
            holder.callButton.setEnabled(device.hasPhone());
            holder.smsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        PhoneNumberListAdapter.getListener(PhoneNumberListAdapter.this).onSmsClicked(device);
                    } catch (MobileBankingError14 e) {
                    }

                }
            });
            holder.smsButton.setEnabled(device.hasSMS());
        }

        return itemView;
    }

    private static class ViewHolder {

        public TextView phoneText;
        public Button callButton;
        public Button smsButton;

        private ViewHolder() {
        }
    }
}
