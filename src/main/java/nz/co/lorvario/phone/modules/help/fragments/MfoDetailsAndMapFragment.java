/*
 * Shows one offer's merchant, offer text and terms, lists its stores as text rows, and marks each
 * store on a map centred on the first store. The map is hidden when there are no stores or when
 * the page was opened from the map. parseParameters must run before onCreateView, because the view
 * reads the offer, stores and fromMap fields that it sets. The MapView made in onCreateView is
 * then driven by the fragment's resume, pause, destroy and low-memory callbacks, which pass each
 * event on as Google Maps requires.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.MarkerIconResolver;
import org.velravia.mobilebanking.Offer;
import org.velravia.mobilebanking.StoreDetails;
import org.velravia.mobilebanking.Strings;

/**
 * An offer's details: the merchant, the offer text and the stores where it applies, listed and
 * marked on a map; the first store is the one the user picked.
 */
public class MfoDetailsAndMapFragment extends FragmentBase {

    private Offer offer;
    /**
     * Starts empty, so a missing or non-list stores parameter leaves both loops with nothing to do
     * and hides the map.
     */
    private ArrayList<StoreDetails> stores = new ArrayList<StoreDetails>();
    private boolean fromMap;
    private MapView mapView;

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.mfo_titleOffers);
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        // The instanceof test keeps the empty default when the value is absent or of another type;
        // the elements themselves are not checked here.
        if (parameters.get(Strings.endsWith(75, "&)?-'1?&\u001f;67#164(")) instanceof ArrayList) {
            stores = (ArrayList<StoreDetails>) parameters.get(Strings.endsWith(75, "&)?-'1?&\u001f;67#164("));
        }
        offer = (Offer) parameters.get(Strings.endsWith(113, ">451'%"));
        // Boolean.TRUE.equals gives false for a missing or non-Boolean value, so fromMap defaults
        // to false and the map can show.
        fromMap = Boolean.TRUE.equals(parameters.get(R$1.startsWith("\u007fwrfwo[wz{ourpl", 49)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // offer must already be set by parseParameters; the offer line shows activePreMessage
        // while isActive() holds, and preMessage otherwise.
        View view = inflater.inflate(org.velravia.mobilebanking.R.layout.mfo_details_and_map, container, false);
        ((TextView) view.findViewById(org.velravia.mobilebanking.R.id.mfo_details_merchant)).setText(offer.merchantName);
        ((TextView) view.findViewById(org.velravia.mobilebanking.R.id.mfo_details_offer)).setText(offer.isActive()
                ? offer.activePreMessage : offer.preMessage);
        ((TextView) view.findViewById(org.velravia.mobilebanking.R.id.mfo_details_terms)).setText(offer.postMessage);

        LinearLayout storeList = (LinearLayout) view.findViewById(org.velravia.mobilebanking.R.id.mfo_details_stores);
        for (StoreDetails store : stores) {
            TextView row = (TextView) inflater.inflate(org.velravia.mobilebanking.R.layout.mfo_store_item, storeList, false);
            // A row is the store name, a newline, then address1; with a null name the row is
            // address1 alone.
            row.setText(store.storeName != null ? store.storeName + "\n" + store.address1 : store.address1);
            storeList.addView(row);
        }

        mapView = (MapView) view.findViewById(org.velravia.mobilebanking.R.id.mfo_details_map);
        // Without stores, or shown from the map of nearby deals, there is no map to show here.
        mapView.setVisibility(stores.isEmpty() || fromMap ? View.GONE : View.VISIBLE);
        // onCreate is forwarded even when the map is hidden, because getMapAsync and the later
        // lifecycle calls below expect it.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // Every marker uses the one icon MarkerIconResolver picks for this offer, so all
                // stores look alike on the map.
                for (StoreDetails store : stores) {
                    map.addMarker(new MarkerOptions().position(new LatLng(store.latitude, store.longitude))
                            .icon(BitmapDescriptorFactory.fromResource(MarkerIconResolver.getMarkerIconResId(offer))));
                }
                if (!stores.isEmpty()) {
                    // Zoom 13 on the first store, the one the user picked; with no stores the
                    // camera keeps its default position.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stores.get(0).latitude, stores.get(0).longitude), 13));
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // The MapView does not receive fragment lifecycle events by itself, so each of these
        // callbacks forwards its event.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mapView is null when onCreateView never ran, so destroy is skipped in that case.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
