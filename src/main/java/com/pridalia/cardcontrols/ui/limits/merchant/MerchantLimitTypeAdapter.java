/*
 * Binds a list of CategoryInfo items to rows that show each category's label and an on or off
 * status, read from CardSettings2 by category code. Two flags are shared by all rows.
 * allItemsEnabled enables or disables every row at once. allItemsVisible makes the adapter report
 * zero rows, so the list looks empty while the data is kept. Each toggle method calls
 * notifyDataSetChanged so the attached list rebinds its rows.
 */
package com.pridalia.cardcontrols.ui.limits.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;

import java.util.List;

import org.velravia.mobilebanking.CardSettings2;
import org.velravia.mobilebanking.CategoryInfo;

/**
 * adapter for merchant limits
 *
 */
public class MerchantLimitTypeAdapter extends ArrayAdapter<CategoryInfo> {

    private boolean allItemsEnabled =  true;
	private boolean allItemsVisible = true;
    /**
     * Queried on every getView call, so a row shows the settings as they were when it was bound;
     * rows update only when the list is redrawn or notified.
     */
    private final CardSettings2 statusProvider;

    public MerchantLimitTypeAdapter(Context context, int layoutResourceId,
                                    List<CategoryInfo> data, CardSettings2 statusProvider) {
        super(context, layoutResourceId, data);
        this.statusProvider = statusProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryInfo CategoryInfo = getItem(position);

        // A recycled view is reused as it is, but both texts and the enabled state are reset below
        // on every call, so content from another position does not linger.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()

                    .getSystemService(R$1.startsWith("", -24));
            convertView = inflater.inflate(
                    R.layout.card_control_merchant_limit_item, null);
        }
        TextView primaryText = (TextView) convertView
                .findViewById(R.id.merchant_limit_primary_text);
        TextView statusText = (TextView) convertView
                .findViewById(R.id.merchant_limit_status_text);

        primaryText.setText(CategoryInfo.getDisplayLabel());

        // A category that the settings report as not on shows the off label.
        final boolean isChecked = statusProvider.isCategoryOn(CategoryInfo.getCode());
        
        String text = isChecked ? getContext().getString(R.string.cardControls_on)
                : getContext().getString(R.string.cardControls_off);

        statusText.setText(text);
        convertView.setEnabled(allItemsEnabled);
        return convertView;
    }

    public void disableAllItems() {
        allItemsEnabled = false;
        notifyDataSetChanged();
    }

    public void enableAllItems() {
        allItemsEnabled = true;
        notifyDataSetChanged();
    }

    /**
     * Returning the shared flag for every position makes the list ignore clicks on all rows, not
     * just draw them disabled.
     */
    @Override
    public boolean isEnabled(int position) {
        return allItemsEnabled;
    }

    @Override
    public int getCount() {
        // While hidden, zero rows are bound, but the underlying list keeps its items, and
        // showAllItems restores them.
        return allItemsVisible ? super.getCount() : 0;

    }
    
    public void showAllItems() {
    	allItemsVisible = true;
    	notifyDataSetChanged();
    }
    
    public void hideAllItems() {
    	allItemsVisible = false;
    	notifyDataSetChanged();
    }

    public boolean isVisibleAllItems() {
    	return allItemsVisible;
    }
}
