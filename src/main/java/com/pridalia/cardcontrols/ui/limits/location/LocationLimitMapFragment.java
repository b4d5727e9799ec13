/*
 * Lets the user pick a card's location limit, a center point and a radius, on a map, then stores
 * it in the card settings. onCreateView loads a working copy of the saved limit (region) and wires
 * the views. onStart creates the map, and the async map callback attaches listeners and recenters
 * it. The center comes from the device location, a map tap, an address suggestion or the
 * my-location button. After centerMap starts a camera animation, the next camera change redraws
 * the marker and circle. Done saves at once when region has a name; otherwise it looks up the
 * address by reverse lookup and finishes in onGetLocationName.
 */
package com.pridalia.cardcontrols.ui.limits.location;

import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.inject.Inject;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.LoadingDialogs;
import org.velravia.mobilebanking.FieldLayout;
import org.velravia.mobilebanking.LocationInfo;
import org.velravia.mobilebanking.ViewUtils;
import org.velravia.mobilebanking.GeoUtils;
import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.ServiceException4;
import org.velravia.mobilebanking.PermissionUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LocationService;
import org.velravia.mobilebanking.LocationLookup;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.ValueHolder;
import org.velravia.mobilebanking.HtmlTextUtils;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.LocationCallback;
import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ProfileData;

public class LocationLimitMapFragment extends MobilitiFragment implements LocationCallback {
    /**
     * Padding in pixels around the bounds passed to newLatLngBounds in centerMap, so the circle's
     * edge is not flush with the map border.
     */
    private final static int cameraPadding = 20;

    /**
     * Card model taken from cardService in initProperties; its location limit is the saved value
     * that region is compared with, and that is replaced on save.
     */
    private CardDetails2 cardRepository;

    /**
     * Reverse lookup used by saveChange when region has no name; its answer comes back through the
     * bus to onGetLocationName.
     */
    @Inject
    public LocationLookup regionUpdater;

    private MapView mapView;
    private GoogleMap map;
    private SeekBar radiusBar;
    private Circle myRegionCircle;
    private Marker myRegionMarker;
    /**
     * Last device position from the GPS callbacks, kept for the my-location button even when
     * region already had coordinates.
     */
    private LatLng userCurrentLocation;

    /**
     * Radius values read from integer resources; min and max label the seek bar ends, set its
     * maximum and clamp region's radius in initProperties and in the seek bar's stop handler.
     */
    private int defaultRadius;
    private int minRadius;
    private int maxRadius;

    private LinearLayout mapLayout;
    private EditText addressSearchText;
    private TextView radiusText;
    private ListView suggestionList;
    private Button clearButton;
    private Button doneButton;
    private Button backButton;
    /**
     * Set by the cancel button so that onBackPressed passes the back press on even while the
     * suggestion list is showing.
     */
    private boolean cancelPressed;
    /**
     * Makes the permission check and location request in onResume run only on the first resume of
     * this instance.
     */
    private boolean gpsRequested;
    /**
     * Working copy of the location limit being edited; only setNewRegionToCard copies it into the
     * card settings.
     */
    private LocationInfo region;
    /**
     * True between a centerMap camera animation and the next camera change, when the marker and
     * circle are redrawn.
     */
    private boolean pendingCameraSync;
    /**
     * Becomes true only in the posted runnable of centerMapWhenMapViewIsAttached; until then
     * centerMap defers instead of moving the camera.
     */
    private boolean mapReady;
    /**
     * Records that setupMapMyLocationFeature ran before the map existed, so the map-ready callback
     * repeats it.
     */
    private boolean myLocationPending;
    private LocationManager locationManager;

    @Inject
    private LazyResultHolder cardService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_control_location_limit_map, container, false);

        // initProperties must come first because initViews reads minRadius and maxRadius; the
        // later calls need region, cardRepository and the views set up by these two.
        initProperties();
        initViews(view);
        updateUIBasedOnCardModel();
        updateDoneButtonStatus();
        preventClickingOnPreviousFragment(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!gpsRequested) {
            gpsRequested = true;
            // With permission, start the location request and turn on the map's my-location layer;
            // otherwise ask for it, and permissionsResult runs the same two steps once it is
            // granted.
            if (PermissionUtils.hasPermission(getActivity(), Strings.endsWith(5, "dhczfco\"}k}}xa`}zx9YZY^ONAYIOG\\HJEF\\@EE"))) {
                getCurrentLocation();
                setupMapMyLocationFeature();
            } else {
                PermissionUtils.requestPermission(getActivity(), R$1.startsWith("n~u`|}q8g}kwronwpn/C@G@UTWOCEIRB@SPFZ[[", 1551), 1);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs before onResume; map is assigned once the map fragment reports it ready.
        setupMap();
        // If map is still null when the posted runnable runs, nothing happens here and the
        // map-ready callback in setupMap repeats the centering; a region with no point is ignored
        // by centerMap.
        centerMapWhenMapViewIsAttached(region.getLatLng());
    }

    @Override
    public void onStop() {
        super.onStop();
        // setupMap resumes the map view again on the next onStart.
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view goes with the fragment's view.
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels outstanding location requests when the fragment leaves the foreground.
        InjectorHolder.getRequiredInstance(LocationService.class).locationCancelPendingRequests();
    }

    @Override
    public String getInputSearchType() {
        return null;
    }

    @Override
    public void handleGetGPSSuccess(BranchLocation data) {
        // Cancelling first keeps further location callbacks from following this one.
        InjectorHolder.getRequiredInstance(LocationService.class).locationCancelPendingRequests();
        setUserCurrentLocationAndCenterMapWithMarker(new LatLng(data.getGps().getLatitude(), data.getGps().getLongitude()));
    }

    @Override
    public void handleGetGPSException(ProfileData errorData) {
        InjectorHolder.getRequiredInstance(LocationService.class).locationCancelPendingRequests();
        // Falls back to the last fix of the best enabled provider; with no enabled provider or no
        // stored fix, the map stays where it is and region keeps no point.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider != null) {
            Location lastKnownPosition = locationManager.getLastKnownLocation(provider);
            if (lastKnownPosition != null) {
                setUserCurrentLocationAndCenterMapWithMarker(new LatLng(lastKnownPosition.getLatitude(), lastKnownPosition.getLongitude()));
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // While suggestions are shown, back returns to the map and reports false; after cancel, or
        // when the map is already shown, the default handling runs. cancelPressed is cleared so
        // that a later back press starts fresh.
        if (cancelPressed || suggestionList.getVisibility() != View.VISIBLE) {
            cancelPressed = false;
            return super.onBackPressed();
        } else {
            displayMapLayout();
            return false;
        }
    }

    @Subscribe
    public void onGetLocationName(ValueHolder locationDto) {
        // Dismisses the loading dialog shown by saveChange before either outcome is handled.
        LoadingDialogs.dismiss(null);
        if (locationDto.getValue().isSuccess()) {
            // The lookup's value is used as the address name, followed by the same save, done
            // event and back navigation as the named branch of saveChange.
            region.setName((String) locationDto.getValue().getValue());
            setNewRegionToCard();
            InjectorHolder.getRequiredInstance(Bus.class).post(new LocationLimitMapDoneEvent());
            InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
        } else {
            String title = null;
            String message = null;
            title = getString(R.string.shared_dialogGenericErrorTitle);
            // A ServiceException4 shows the address-not-found text, and any other failure shows
            // the no-network text; region is left unchanged, so Done can be pressed again.
            message = locationDto.getValue().getException() instanceof ServiceException4 ? getString(R.string.cardControls_locationLimitAddressNotFoundError) : getString(R.string.shared_noNetworkConnection);
            InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(getActivity(), title, message);
        }
    }

    @Subscribe
    public void permissionsResult(FieldLayout permissionsResultEvent) {
        if (permissionsResultEvent.getColumnCount() == 1) {
            // If granted, the same two steps as in onResume run; if denied, a message is shown
            // only when shouldShowRationale is true for the first column name.
            if (PermissionUtils.areAllGranted(permissionsResultEvent.getColumnTypes())) {
                getCurrentLocation();
                setupMapMyLocationFeature();
            } else {
                if (PermissionUtils.shouldShowRationale(getActivity(), permissionsResultEvent.getColumnNames()[0])) {
                    PermissionUtils.showMessage(getActivity(), R.string.shared_accessLocationPermissionDeniedMessage);
                }
            }
        }
    }

    private void preventClickingOnPreviousFragment(View view) {
        try {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch that reaches the root view unhandled, so
                    // it does not pass through to views behind this layout.
                    return true;
                }
            });
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void performSearch(Address address) {
        try {
            // Moves region's point to the chosen address; callers set region's name first, so
            // saving will not need a reverse lookup.
            LatLng location = new LatLng(address.getLatitude(), address.getLongitude());
            region.setLatLng(location);
            updateDoneButtonStatus();
            centerMap(location);
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void updateUIBasedOnCardModel() {
        try {
            // Shows the radius text and sets the bar from region's radius as clamped in
            // initProperties; it needs the views from initViews.
            setActualMileRadiusToText(region.getRadiusInMeters());
            radiusBar.setProgress(region.getRadiusInMeters());
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void setMyRegionMarker(LatLng pointOnMap) {
        // pointOnMap is only null-checked, and the marker is placed at region's point; the marker
        // is created once and moved on later calls.
        if (pointOnMap != null) {
            try {
                if (myRegionMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(region.getLatLng());
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_pin));
                    myRegionMarker = map.addMarker(markerOptions);
                } else {
                    myRegionMarker.setPosition(region.getLatLng());
                }
            } catch (LocationLimitMapFragment$ParseException e) {
            }
        }
    }

    private void setMyRegionCircle(LatLng centerPoint) {
        if (centerPoint != null) {
            // The circle is created once, with the region colour and no outline; later calls
            // update its radius and center, so the drawn size follows seek bar changes.
            if (myRegionCircle == null) {
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.center(centerPoint);
                circleOptions.fillColor(getResources().getColor(R.color.card_control_location_region_circle));
                circleOptions.strokeWidth(0);
                circleOptions.radius(region.getRadius());
                myRegionCircle = map.addCircle(circleOptions);
            } else {
                myRegionCircle.setRadius(region.getRadius());
                myRegionCircle.setCenter(centerPoint);
            }
        }
    }

    private void centerMap(LatLng mapCenter) {
        // Until the map is known to be ready, centering goes through the attach-and-post path,
        // which sets mapReady and then calls back in here.
        if (!mapReady) {
            centerMapWhenMapViewIsAttached(mapCenter);
        } else {
            if (mapCenter != null) {
                // Set before animating so that the camera change listener redraws the marker and
                // circle; the bounds come from the center and region's radius, so a larger radius
                // zooms further out.
                pendingCameraSync = true;
                LatLngBounds newVisbleMapBounds = GeoUtils.boundsAround(mapCenter, region.getRadius());
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(newVisbleMapBounds, cameraPadding));
            }
        }
    }

    private void updateDoneButtonStatus() {
        // Enabled only when region has a point and equals finds it different from the saved
        // location limit.
        doneButton.setEnabled(region.hasLatLng() && !region.equals(cardRepository.getCardSettings().getLocationLimit()));
    }

    private void setActualMileRadiusToText(int mileRadius) {
        try {
            // The radius is formatted into the set-radius string, and the result is rendered as
            // HTML for the label.
            radiusText.setText(HtmlTextUtils.fromHtml(String.format(getResources().getString(R.string.cardControls_optionSetRadius), mileRadius)));
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void initViews(View view) {
        try {
            addressSearchText = (EditText) view.findViewById(R.id.search_address_text);
            addressSearchText.setOnEditorActionListener(new OnSuggestionDoneActionListener());
            addressSearchText.addTextChangedListener(new OnSearchAddressTextChangedListener());
            addressSearchText.setOnFocusChangeListener(new OnSearchAddressFocusChangeListener());
            addressSearchText.setOnTouchListener(new onAddressSearchTouchListener());
            addressSearchText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            ((TextView) view.findViewById(R.id.radius_minimum_value)).setText(String.format(getResources().getString(R.string.cardControls_miles), minRadius));
            ((TextView) view.findViewById(R.id.radius_maximum_value)).setText(String.format(getResources().getString(R.string.cardControls_miles), maxRadius));
            radiusText = (TextView) view.findViewById(R.id.set_radius_primary_text);
            radiusBar = (SeekBar) view.findViewById(R.id.location_radius_bar);
            radiusBar.setOnSeekBarChangeListener(new OnRadiusSeekBarChangeListener());
            // The bar runs from 0 to maxRadius; values below minRadius are lifted only when
            // tracking stops.
            radiusBar.setMax(maxRadius);
            // One listener serves all four buttons and branches on the view id.
            OnButtonClickListener onButtonClickListener = new OnButtonClickListener();
            clearButton = (Button) view.findViewById(R.id.search_address_clear_button);
            clearButton.setOnClickListener(onButtonClickListener);
            doneButton = (Button) view.findViewById(R.id.map_location_done_button);
            doneButton.setOnClickListener(onButtonClickListener);
            ((Button) view.findViewById(R.id.map_location_cancel_button)).setOnClickListener(onButtonClickListener);
            backButton = (Button) view.findViewById(R.id.search_back_button);
            backButton.setOnClickListener(onButtonClickListener);
            mapLayout = (LinearLayout) view.findViewById(R.id.location_map_layout);
            suggestionList = (ListView) view.findViewById(R.id.search_listview);
            // The list shows the adapter's filtered results, which
            // OnSearchAddressTextChangedListener drives.
            suggestionList.setAdapter(new GoogleAddressAutoCompleteAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line));
            suggestionList.setOnItemClickListener(new OnSuggestionClickListener());
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void displayMapLayout() {
        try {
            // Hiding the list also stops the text watcher from filtering, and the back button
            // switches to the search icon.
            clearButton.setVisibility(View.GONE);
            backButton.setBackgroundResource(R.drawable.search_icon);
            mapLayout.setVisibility(View.VISIBLE);
            suggestionList.setVisibility(View.GONE);
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void displaySearchLayout() {
        try {
            backButton.setBackgroundResource(R.drawable.search_back);
            mapLayout.setVisibility(View.GONE);
            suggestionList.setVisibility(View.VISIBLE);
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void saveChange() {
        // Without a name, a loading dialog covers the reverse lookup of region's point, whose
        // result arrives in onGetLocationName; a named region is saved right away.
        if (region.getName() == null) {
            LoadingDialogs.show(getActivity(), getString(R.string.shared_msgLoadingDefault));
            regionUpdater.lookupAddress(region.getLatLng());
        } else {
            setNewRegionToCard();
            // The done event is posted before navigating back.
            InjectorHolder.getRequiredInstance(Bus.class).post(new LocationLimitMapDoneEvent());
            InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
        }
    }

    private void setNewRegionToCard() {
        try {
            // A fresh LocationInfo gets region's point, radius and name, so later edits to region
            // do not reach the card settings; the limit is also switched on.
            LocationInfo locationSettings = new LocationInfo();
            locationSettings.setLatLng(region.getLatLng());
            locationSettings.setRadius(region.getRadius());
            locationSettings.setName(region.getName());
            cardRepository.getCardSettings().setLocationLimitEnabled(true);
            cardRepository.getCardSettings().setLocationLimit(locationSettings);
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void initProperties() {
        // cardService must already hold a result here; a saved limit is cloned so that edits stay
        // local until Done.
        cardRepository = cardService.getResult();
        locationManager = (LocationManager) getActivity().getSystemService(R$1.startsWith("mm`eqohf", 33));
        defaultRadius = getResources().getInteger(R.integer.defaultLocationRadius);
        minRadius = getResources().getInteger(R.integer.minLocationRadius);
        maxRadius = getResources().getInteger(R.integer.maxLocationRadius);
        if (cardRepository.getCardSettings().getLocationLimit() != null) {
            region = cardRepository.getCardSettings().getLocationLimit().clone();
        } else {
            region = new LocationInfo();
            // With no saved limit, the region starts at the default radius passed through
            // milesToMeters and has no point.
            region.setRadius(GeoUtils.milesToMeters(defaultRadius));
        }
        // Clamp into the resource range: with minRadius 1 and maxRadius 50, for example, a value
        // read as 0 becomes milesToMeters(1) and one read as 80 becomes milesToMeters(50).
        if (region.getRadiusInMeters() < minRadius) {
            region.setRadius(GeoUtils.milesToMeters(minRadius));
        }
        if (region.getRadiusInMeters() > maxRadius) {
            region.setRadius(GeoUtils.milesToMeters(maxRadius));
        }
    }

    private void setUserCurrentLocationAndCenterMapWithMarker(LatLng position) {
        userCurrentLocation = position;
        // userCurrentLocation is updated every time, but region takes it only when it has no point
        // yet, so a saved or chosen center is kept.
        if (!region.hasLatLng()) {
            region.setLatLng(userCurrentLocation);
            updateDoneButtonStatus();
            centerMap(userCurrentLocation);
        }
    }

    private void setupMapMyLocationFeature() {
        // When called before the map arrives, from onResume or permissionsResult, the setup is
        // deferred through myLocationPending.
        if (map == null) {
            myLocationPending = true;
            return;
        }
        // The my-location layer is enabled when either of the two checked providers is on;
        // otherwise it is turned off.
        if (locationManager.isProviderEnabled(Strings.endsWith(4, "cuu")) || locationManager.isProviderEnabled(R$1.startsWith("'/?;\"<$", 1353))) {
            map.setMyLocationEnabled(true);
            map.setOnMyLocationButtonClickListener(new OnMyLocationClickListener());
        } else {
            map.setMyLocationEnabled(false);
        }
    }

    private void setupMap() {
        try {
            mapView = (MapView) getView().findViewById(R.id.map);
            // No saved state is passed to the map view.
            mapView.onCreate(null);
            mapView.onResume();
            // The callback stores map, hides the zoom controls, attaches camera and tap listeners,
            // runs any deferred my-location setup and retries the centering.
            mapView.getMapAsync(new OnMapReadyCallback() { @Override public void onMapReady(GoogleMap googleMap) { map = googleMap;
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setOnCameraChangeListener(new OnMapCameraChangeListener());
            map.setOnMapClickListener(new OnMapClickListener());
            if (myLocationPending) {
                myLocationPending = false;
                setupMapMyLocationFeature();
            }
            centerMapWhenMapViewIsAttached(region.getLatLng());
            }});
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void getCurrentLocation() {
        try {
            // This fragment is passed as the callback, so the outcome arrives in
            // handleGetGPSSuccess or handleGetGPSException.
            InjectorHolder.getRequiredInstance(LocationService.class).locationGetGpsCordinate(getActivity(), this, null);
        } catch (LocationLimitMapFragment$ParseException e) {
        }
    }

    private void centerMapWhenMapViewIsAttached(final LatLng mapCenter) {
        // When the map view is not attached, nothing is posted and this centering is dropped;
        // onStart and the map-ready callback each call this again.
        if (mapView.isAttachedToWindow()) {
            // Posting to the map view delays the work until after layout. newLatLngBounds needs a
            // laid-out map. The check is repeated because the fragment may be detached before the
            // runnable runs, and mapReady becomes true only here, once the map has arrived.
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    if (mapView.isAttachedToWindow() && map != null) {
                        mapReady = true;
                        centerMap(mapCenter);
                    }
                }
            });
        }
    }

    private class OnButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View clickedView) {
            try {
                int actionId = clickedView.getId();
                if (actionId == R.id.map_location_done_button) {
                    saveChange();
                } else if (actionId == R.id.map_location_cancel_button) {
                    cancelPressed = true;
                    InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
                } else if (actionId == R.id.search_address_clear_button) {
                    addressSearchText.setText("");
                    clearButton.setVisibility(View.GONE);
                } else if (actionId == R.id.search_back_button) {
                    // The back button toggles: from suggestions back to the map, or from the map
                    // into search with focus and a forced keyboard.
                    if (suggestionList.getVisibility() == View.VISIBLE) {
                        displayMapLayout();
                    } else {
                        displaySearchLayout();
                        addressSearchText.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Strings.endsWith(69, ",(7==\u0015&)9& 4"));
                        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }
            } catch (LocationLimitMapFragment$ParseException e) {
            }
        }
    }

    private class OnSuggestionClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            try {
                // displayMapLayout runs before setText, so the list is already hidden and the text
                // watcher neither refilters nor shows the clear button.
                displayMapLayout();
                // Adapter items are Address objects; the formatted address becomes region's name
                // and the field text.
                Address selectedSuggestion = (Address) adapterView.getItemAtPosition(position);
                region.setName(GeoUtils.formatAddress(selectedSuggestion));
                addressSearchText.setText(region.getName());
                addressSearchText.clearFocus();
                ActivityUtils.hideKeyboard(getActivity());
                performSearch(selectedSuggestion);
            } catch (LocationLimitMapFragment$ParseException e) {
            }
        }
    }

    private class OnSearchAddressFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The clear button appears on focus only if there is text; losing focus always hides
            // it.
            if (hasFocus && addressSearchText.getText().length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            } else if (!hasFocus) {
                clearButton.setVisibility(View.GONE);
            }
        }
    }

    private class onAddressSearchTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                displaySearchLayout();
            } catch (LocationLimitMapFragment$ParseException e) {
            }
            // Returning false lets the field still handle the touch for focus and the cursor.
            return false;
        }
    }

    private class OnSearchAddressTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering and clear-button changes happen only while suggestions are visible, so
            // text set by code while the map is shown does not start a search.
            if (suggestionList.getVisibility() == View.VISIBLE) {
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                ((GoogleAddressAutoCompleteAdapter) suggestionList.getAdapter()).getFilter().filter(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class OnSuggestionDoneActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            boolean result = false;
            try {
                // The Enter key, Done or Next takes the first suggestion as the best guess.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                    addressSearchText.clearFocus();
                    ActivityUtils.hideKeyboard(getActivity());
                    displayMapLayout();
                    if (suggestionList.getAdapter().getCount() > 0) {
                        Address bestGuessAddress = (Address) suggestionList.getAdapter().getItem(0);
                        region.setName(GeoUtils.formatAddress(bestGuessAddress));
                        addressSearchText.setText(region.getName());
                        performSearch(bestGuessAddress);
                    } else if (addressSearchText.getText().length() > 0) {
                        ViewUtils.showToast(getActivity(), String.format(getString(R.string.cardControls_locationNoResultsFound),
                                addressSearchText.getText()));
                        addressSearchText.setText("");
                    }
                    // Returning true consumes the action, so the keyboard's default handling does
                    // not run.
                    result = true;
                }
            } catch (LocationLimitMapFragment$ParseException e) {
            }
            return result;
        }
    }

    private class OnRadiusSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Snap the progress to whole units, never below the minimum radius
            int units = 1;
            // With units at 1 the division and rounding return the progress unchanged, e.g. 7 / 1
            // rounds to 7; units of 5 would snap 7 to 5.
            int progress = units * (Math.round((float) (seekBar.getProgress()) / units));
            if (progress < minRadius) {
                progress = minRadius;
            }
            // The bar, label, region radius and Done state change only here on release, since
            // onProgressChanged does nothing while dragging.
            seekBar.setProgress(progress);
            setActualMileRadiusToText(progress);
            region.setRadius(GeoUtils.milesToMeters(progress));
            updateDoneButtonStatus();
            // Recentering fits the bounds to the new radius, and the camera change that follows
            // resizes the circle.
            centerMap(region.getLatLng());
        }
    }

    private class OnMyLocationClickListener implements GoogleMap.OnMyLocationButtonClickListener {
        @Override
        public boolean onMyLocationButtonClick() {
            boolean result = false;
            try {
                // Without a known location it returns false and the map's default button behaviour
                // runs; otherwise the name is cleared so Done does a reverse lookup, and true
                // suppresses the default.
                if (userCurrentLocation != null) {
                    region.setLatLng(userCurrentLocation);
                    region.setName(null);
                    updateDoneButtonStatus();
                    centerMap(userCurrentLocation);
                    result = true;
                }
            } catch (LocationLimitMapFragment$ParseException e) {
            }
            return result;
        }
    }

    private class OnMapCameraChangeListener implements GoogleMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Redraws only after a centerMap animation; other camera moves, such as the user
            // panning, leave the overlays as they are.
            if (pendingCameraSync) {
                setMyRegionMarker(region.getLatLng());
                setMyRegionCircle(region.getLatLng());
                pendingCameraSync = false;
            }
        }
    }

    private class OnMapClickListener implements GoogleMap.OnMapClickListener {
        @Override
        public void onMapClick(LatLng point) {
            try {
                region.setLatLng(point);
                region.setName(null);
                // A tap moves the point without moving the camera, so the overlays are drawn right
                // away and any pending sync from an earlier animation is dropped; the name is
                // cleared for the reverse lookup on Done.
                pendingCameraSync = false;
                setMyRegionMarker(region.getLatLng());
                setMyRegionCircle(region.getLatLng());
                updateDoneButtonStatus();
            } catch (LocationLimitMapFragment$ParseException e) {
            }
        }
    }
}
