/*
 * Supplies address suggestions for an auto-complete field by geocoding whatever the user has
 * typed. The filter looks addresses up in performFiltering, which Android's Filter runs on a
 * worker thread, and publishResults then replaces the adapter's contents on the UI thread. Both
 * getView and convertResultToString render an Address through GeoUtils.formatAddress, so a
 * dropdown row and the text placed in the field after a pick read the same. The Geocoder, inflater
 * and row layout are fixed at construction.
 */
package com.pridalia.cardcontrols.ui.limits.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.velravia.mobilebanking.GeoUtils;

public class GoogleAddressAutoCompleteAdapter extends ArrayAdapter<Address> implements Filterable {

    private final static String TAG = GoogleAddressAutoCompleteAdapter.class.getSimpleName();

    private final Geocoder geocoder;
    private final LayoutInflater inflater;
    private final int layoutResource;
    /**
     * Upper bound on addresses asked for per lookup; the Geocoder may return fewer.
     */
    private final int maxResults = 5;

    /**
     * textViewResourceId goes to the superclass and is also inflated for each row in getView, so
     * its root must be a TextView.
     */
    public GoogleAddressAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.layoutResource = textViewResourceId;
        this.inflater = LayoutInflater.from(context);
        this.geocoder = new Geocoder(context);
    }

    @Override
    public Filter getFilter() {
        // Only publishResults touches the adapter's list, because performFiltering does not run on
        // the UI thread.
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                Address address = (Address)(resultValue);
                return address == null ? "" : GeoUtils.formatAddress(address);
            }
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Stays null when the constraint is null or the lookup throws, and is then
                // replaced below, so the results are never null.
                List<Address> addressList = null;
                if (constraint != null) {
                    try {
                        // The typed text is cast, not converted, so it must arrive as a String.
                        addressList = geocoder.getFromLocationName((String)constraint, maxResults);

                    } catch (IOException e) {
                        // A failed lookup, such as one with no network, is only logged, and the
                        // filter reports zero results.
                        Log.d(TAG, R$1.startsWith("\u0017:#;<y44(}9:4a.*71f(.i+/(?+<#4!s2'9:x*/<;8-+inl", 84));
                    }
                }
                if (addressList == null) {
                    addressList = new ArrayList<Address>();
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = addressList;
                filterResults.count = addressList.size();
                return filterResults;
            }
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Old suggestions are dropped first, so the list holds only the latest lookup's
                // addresses.
                clear();
                if(results.count > 0) {
                    for(Address address: (List<Address>)results.values) {
                        add(address);
                    }
                    notifyDataSetChanged();
                } else {
                    // An empty result notifies invalidation rather than a change.
                    notifyDataSetInvalidated();
                }
            }};
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        // Reuses convertView when given; both branches rely on the row layout's root being a
        // TextView.
        if (convertView == null) {
            view = (TextView) inflater.inflate(layoutResource, parent, false);
        } else {
            view = (TextView) convertView;
        }
        view.setText(GeoUtils.formatAddress(getItem(position)));
        return view;
    }
}
