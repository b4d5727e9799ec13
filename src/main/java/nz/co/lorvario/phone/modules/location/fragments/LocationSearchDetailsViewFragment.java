/*
 * Shows one entry of LocationRepository's results, picked by the index passed to parseParameters.
 * Each text field is filled through setText, which hides the field when its text is empty. The
 * call and directions buttons are hidden without a phone number or GPS position; otherwise they
 * hand off to the dialler or a maps app through implicit intents. An index that is missing or out
 * of range leaves location null, and the layout is returned unfilled.
 */
package nz.co.lorvario.phone.modules.location.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.json.JSONArray;
import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.LocationRepository;
import org.velravia.mobilebanking.PostalAddress;
import org.velravia.mobilebanking.R;

/**
 * One location of the search results: its name, type, address, distance, opening hours and
 * services, with buttons that call it and show the way to it.
 */
public class LocationSearchDetailsViewFragment extends FragmentBase {

    private BranchLocation location;

    @Override
    public String getTitle(FragmentActivity context) {
        return context.getString(R.string.title_location_address);
    }

    /** The location is given by its position in the search results. */
    @Override
    public void parseParameters(Map<String, Object> parameters) {
        Object position = parameters.get(R$1.startsWith("", 703));
        ArrayList<BranchLocation> locations = LocationRepository.getAllLocations();
        // The index must be an Integer in 0..size-1; with 3 results, both 3 and -1 leave location
        // null instead of throwing.
        if (position instanceof Integer && (Integer) position >= 0 && (Integer) position < locations.size()) {
            location = locations.get((Integer) position);
        }
    }

    /**
     * Joins entries with newlines and no trailing one: ["Mon 9-5", "Tue 9-5"] gives "Mon 9-5\nTue
     * 9-5". A null or empty array gives "", which setText then hides.
     */
    private static String join(JSONArray values) {
        StringBuilder text = new StringBuilder();
        if (values != null) {
            for (int i = 0; i < values.length(); i++) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(values.optString(i));
            }
        }
        return text.toString();
    }

    private static void setText(View view, int id, String text) {
        TextView textView = (TextView) view.findViewById(id);
        textView.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so a null field is hidden rather than shown
        // blank.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_search_details_view, container, false);
        if (location == null) {
            return view;
        }
        PostalAddress address = location.getAddress();
        setText(view, R.id.location_details_name, location.getName());
        setText(view, R.id.location_details_type, location.getType());
        // The address reads as street, a newline, then "city, state zip"; with no address object
        // the field is hidden.
        setText(view, R.id.location_details_address, address == null ? null
                : address.getStreet() + "\n" + address.getCity() + ", " + address.getState() + " " + address.getZipCode());
        setText(view, R.id.location_details_distance, location.getDistance());
        setText(view, R.id.location_details_hours, join(location.getOpenHours()));
        setText(view, R.id.location_details_services, join(location.getServices()));

        View call = view.findViewById(R.id.location_details_call);
        // The click listener is attached even when the button is hidden, and it reads the phone
        // number only at click time.
        call.setVisibility(TextUtils.isEmpty(location.getPhoneNumber()) ? View.GONE : View.VISIBLE);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialler with the number filled in; the user still places
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + location.getPhoneNumber())));
            }
        });
        View directions = view.findViewById(R.id.location_details_directions);
        directions.setVisibility(location.getGps() == null ? View.GONE : View.VISIBLE);
        directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The geo URI "geo:lat,lng?q=name" points a maps app at the position with the name
                // as query; Uri.encode percent-encodes spaces and other reserved characters in the
                // name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + location.getGps().getLatitude() + ","
                        + location.getGps().getLongitude() + "?q=" + Uri.encode(location.getName()))));
            }
        });
        return view;
    }
}
