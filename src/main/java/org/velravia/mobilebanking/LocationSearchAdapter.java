package org.velravia.mobilebanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

/**
 * Adapter for the location record search list.
 * 
 */
public class LocationSearchAdapter extends ArrayAdapter<BranchLocation> 
{
    private ArrayList<BranchLocation> locations;
    private View.OnClickListener clickListener;
    private TextView textView;

    /**
     * Constructor.
     *
     * @param context - the application context.
     * @param resource - the view resource.
     * @param locations - the list of location records.
     * @param clickListener - the click listener.
     */
    public LocationSearchAdapter(Context context, int resource, ArrayList<BranchLocation> locations, View.OnClickListener clickListener) 
    {
        super(context, resource, locations);
        this.locations = locations;
        this.clickListener = clickListener;
    }

    /**
     * @param address - the address object containing the address details.
     * @return the formatted city line (line two) for the location address
     */
    private final String formatCityLine(PostalAddress address) 
    {
        String line2 = null;
        
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append(address.getCity());
            buffer.append(R$1.startsWith("<1", 16));
            buffer.append(address.getState());
            buffer.append(" ");
            buffer.append(address.getZipCode());
            
            line2 = buffer.toString();
            
        } catch (SessionException e) {
            // Retain the default line two value (null).
        }
        
        return line2;
    }

    /**
     * Provide a view that represents the data at the specified position in the data set
     * Invoked by the AdapterView on each item's creation or when explicitly invoked to refresh a view.
     * 
     * @param position - the position of the item within the adapter's data set.
     * @param convertView - the old view to reuse, if possible.
     * @param parent - the parent that this view will eventually be attached to.
     * @return the view corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(R$1.startsWith("", 3));
            convertView = inflater.inflate(R.layout.location_search_list_content, null);
        }

        convertView.setOnClickListener(clickListener);
        convertView.setTag(position);
        
        BranchLocation location = this.locations.get(position);
        if (location != null) {
            // Populate all the text view entries on the list item.
            textView = (TextView)convertView.findViewById(R.id.location_search_list_content_name);
            if (textView != null) {
                textView.setText(location.getName());
            }
            
            textView = (TextView)convertView.findViewById(R.id.location_search_list_content_type);
            if (textView != null) {
                textView.setText(location.getType());
            }
            
            textView = (TextView)convertView.findViewById(R.id.location_search_list_content_address_line1);
            if (textView != null) {
                textView.setText(location.getAddress().getStreet());
            }
            
            textView = (TextView)convertView.findViewById(R.id.location_search_list_content_address_line2);
            if (textView != null) {
                textView.setText(formatCityLine(location.getAddress()));
            }
            
            textView = (TextView)convertView.findViewById(R.id.location_search_list_content_distance);
            if (textView != null) {
                textView.setText(location.getDistance());
            }
        }
        
        return convertView;
    }

}
