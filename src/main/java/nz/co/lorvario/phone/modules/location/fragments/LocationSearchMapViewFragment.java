/*
 * Places a marker for every search result that has a GPS position, fits the camera to those
 * markers once the map has loaded, and opens the details page when an info window is tapped. The
 * results come from LocationRepository, and each marker keeps its index in that list.
 * LocationSearchDetailsViewFragment uses the same index to find the location, so both must read
 * the same list. isMapAvailable is static and is meant to be checked before this page is created;
 * its error texts sit in static fields shared by every instance.
 */
package nz.co.lorvario.phone.modules.location.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LocationRepository;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.R;

/**
 * The search results on a map, one marker for each location; a marker's info window opens the
 * location's details. When the map cannot be shown, errorMessage and errorButtonText tell the
 * error page what to say.
 */
public class LocationSearchMapViewFragment extends FragmentBase {

    /**
     * These are written only on failure, so after a later success they still hold the texts from
     * the last failure.
     */
    public static String errorMessage;
    public static String errorButtonText;

    private MapView mapView;

    /**
     * @return true when Google Play services can show the map; else errorMessage and
     * errorButtonText describe why not
     */
    public static boolean isMapAvailable(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS, such as Play services missing, disabled or out of date,
        // counts as unavailable.
        int code = availability.isGooglePlayServicesAvailable(context);
        if (code == ConnectionResult.SUCCESS) {
            return true;
        }
        errorMessage = context.getString(R.string.location_errMapUnavailable);
        errorButtonText = context.getString(R.string.location_btnGetPlayServices);
        return false;
    }

    @Override
    public String getTitle(FragmentActivity context) {
        return context.getString(R.string.title_location_result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_search_map_view, container, false);
        mapView = (MapView) view.findViewById(R.id.location_search_map);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                showLocations(map);
            }
        });
        return view;
    }

    private void showLocations(final GoogleMap map) {
        final ArrayList<BranchLocation> locations = LocationRepository.getAllLocations();
        // Maps each marker to its index in the full list, not its place among the markers; if
        // index 1 has no GPS, the markers map to 0 and 2.
        final Map<Marker, Integer> positions = new HashMap<Marker, Integer>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (int i = 0; i < locations.size(); i++) {
            BranchLocation location = locations.get(i);
            if (location.getGps() == null) {
                // A location without GPS gets no marker and does not widen the bounds.
                continue;
            }
            LatLng position = new LatLng(location.getGps().getLatitude(), location.getGps().getLongitude());
            Marker marker = map.addMarker(new MarkerOptions().position(position).title(location.getName()));
            positions.put(marker, i);
            bounds.include(position);
        }
        // LatLngBounds.Builder.build throws when nothing was included, so the bounds are built
        // only when at least one marker exists.
        if (!positions.isEmpty()) {
            final LatLngBounds area = bounds.build();
            // newLatLngBounds needs the map's laid-out size, so the camera moves only once the map
            // has loaded; 40 is the padding in pixels around the markers.
            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(area, 40));
                }
            });
        }
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Map<String, Object> selectedLocation = new HashMap<String, Object>();
                // The tapped marker's list index goes under the key that the details page reads
                // back in parseParameters.
                selectedLocation.put(R$1.startsWith("", 703), positions.get(marker));
                InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(LocationSearchDetailsViewFragment.class)
                        .setParameters(selectedLocation).show();
            }
        });
    }

    @Override
    public void onResume() {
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
        // The MapView is destroyed along with the view that holds it, before the base class tears
        // the view down.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
