/*
 * Shows a Google Map with a marker for every store in OffersManager.offerCategories, plus a card
 * describing the selected store's offer. Once the map is ready, onCreateView adds the markers and
 * fills dealsByPosition, so a marker click can be traced back to its StoreDetails; it then
 * reselects selectedDeal or centers on the coordinates from parseParameters. markerClicked swaps
 * the card, moves the camera and enlarges the chosen icon, and resetSelectedMarkerSize undoes the
 * enlargement. A card tap either opens the offer details or asks OffersManager to activate the
 * offer, whose result callback then opens them.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.MarkerIconResolver;
import org.velravia.mobilebanking.ImageTasks;
import org.velravia.mobilebanking.ActiveOfferCallback;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.NotificationException2;
import org.velravia.mobilebanking.Offer;
import org.velravia.mobilebanking.StoreDetails;
import org.velravia.mobilebanking.OffersManager;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ApiException;

public class MfoNearbyDealsFragment extends FragmentBase implements ActiveOfferCallback {

  private final static String MODULE_NAME = "mfo";
  /**
   * Map center used when no store is preselected; parseParameters sets these, otherwise they stay
   * 0.0.
   */
  private double defaultLatitude;
  private double defaultLongitude;
  /**
   * The marker currently drawn enlarged; resetSelectedMarkerSize shrinks it back using
   * selectedDeal's offer.
   */
  private Marker selectedMarker;
  /**
   * Store shown in the card; it is matched by reference in onCreateView, so its marker is
   * reselected only while offerCategories still holds that same object.
   */
  private StoreDetails selectedDeal;
  /**
   * Keyed by the LatLng each marker was created with; markerClicked looks up marker.getPosition(),
   * which matches because LatLng compares by value. Stores at identical coordinates share a key,
   * and the later one wins.
   */
  private HashMap<LatLng, StoreDetails> dealsByPosition;
  private OffersManager offerService;
  private LinearLayout cardContainer;
  private GoogleMap map;
  private MapView mapView;
  

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    cardContainer = (LinearLayout) inflater.inflate(org.velravia.mobilebanking.R.layout.mfo_nearby_deals, container, false);
    
    offerService = InjectorHolder.getInstanceOrNull(OffersManager.class);
    dealsByPosition = new HashMap<LatLng, StoreDetails>();
    mapView = (MapView) cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_mapview);
    // The MapView needs its host's lifecycle forwarded: onCreate here, then onResume, onPause,
    // onLowMemory and onDestroy below.
    mapView.onCreate(savedInstanceState);
    // Everything below waits for the map: the callback runs later on the main thread, and map
    // stays null until then, so markerClicked cannot run earlier.
    mapView.getMapAsync(new OnMapReadyCallback() { @Override public void onMapReady(GoogleMap googleMap) { map = googleMap;

    map.getUiSettings().setMyLocationButtonEnabled(false);
    // The my-location layer needs location permission to have been granted, otherwise the Maps
    // library throws SecurityException.
    map.setMyLocationEnabled(true);
    
    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener(){
      @Override
      public boolean onMarkerClick(Marker marker)
      {
        try {
          // Returning true marks the click as handled, so the map skips its default camera move
          // and info window; markerClicked moves the camera itself.
          markerClicked(marker, true);
          return true;
        } catch (NotificationException2 e) {
        }
        return false;
      }     
    });

    map.setOnMapClickListener(new GoogleMap.OnMapClickListener(){
      @Override
      public void onMapClick(LatLng position)
      {
        try {
          // A tap on empty map clears the selection visually: the icon is shrunk and the card
          // removed, though selectedMarker and selectedDeal keep their values.
          mapCLicked();
        } catch (NotificationException2 e) {
        }      
      }
    });
    
    try
    {
        // Runs before markers are built, since BitmapDescriptorFactory needs the Maps library
        // initialized.
        MapsInitializer.initialize(getActivity());
    } catch (Exception e) {
        e.printStackTrace();
    }

    
    selectedMarker = null;
    
      for (StoreDetails deal : OffersManager.offerCategories) {

        LatLng position = new LatLng(deal.latitude, deal.longitude);

        int resourceId = MarkerIconResolver.getMarkerIconResId(OffersManager.offersById.get(deal.offerID));
        Marker dealMarker = map.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(resourceId)));

        dealsByPosition.put(position, deal);

        if (deal == selectedDeal)
          selectedMarker = dealMarker;
      } 

      if (selectedMarker != null)
      {
        // Reselects without animation so the map opens already zoomed on that store.
        markerClicked(selectedMarker, false);
      }
      else {

        // Updates the location and zoom of the MapView
        LatLng position = new LatLng(defaultLatitude, defaultLongitude);
        // Zoom 10 shows a wider area than the 13 used for a selected store.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 10));
      }  
    }});
    
    return cardContainer;
  }

  @Override
  public void parseParameters(Map<String, Object> parameters) {
    // Each coordinate is set only when its key is present; the value must be a String holding a
    // number, or the cast or parseDouble throws.
    if (parameters.containsKey(Strings.endsWith(78, "-:\"#7= \u00197#"))) {
      defaultLatitude = Double.parseDouble((String) parameters.get(R$1.startsWith("&35:,$?\0,:", 2021)));
    }
    if (parameters.containsKey(Strings.endsWith(333, ".;=\"4<'\u0018:80"))) {
      defaultLongitude = Double.parseDouble((String) parameters.get(Strings.endsWith(3, "`qwtbf}Fdbj")));
    }
  }

  @Override
  public String getTitle(FragmentActivity activity)
  {
    try {
      return activity.getString(R.string.mfo_titleOffers);
    } catch (NotificationException2 e) {
      
    }
    return null;
  }

  /**
   * Selects marker: fills a fresh card from its store's offer and moves the camera to zoom 13,
   * animated when isAnimate is true and instant otherwise. It then enlarges the icon and sets the
   * tap handler.
   */
  public void markerClicked(Marker marker, boolean isAnimate)
  {
    // Must run before the fields change, because it restores the previous marker using the
    // previous selectedDeal.
    resetSelectedMarkerSize();
    StoreDetails deal = dealsByPosition.get(marker.getPosition());
    selectedMarker = marker;
    selectedDeal = deal;
    // deal comes from dealsByPosition, so a marker not added in onCreateView yields null here.
    Offer offer = OffersManager.offersById.get(deal.offerID);

    // Removing any previously displayed deal details
    View cardSelected = cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_offer_card);
    // Keeps a single card: any earlier one with this id is removed before a new one is added.
    if (cardSelected != null)
      cardContainer.removeView(cardSelected);

    // Adding card with deal details
    View dealCard = getActivity().getLayoutInflater().inflate(org.velravia.mobilebanking.R.layout.mfo_deals_list_item, null);
    cardContainer.addView(dealCard);

    // Setting up the deal card
    ImageView icon = (ImageView) cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_list_img);
    TextView description = (TextView) cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_list_description);
    ImageView activeFlag = (ImageView) cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_active_flag);
    // isActive is a case-insensitive match of offerState against one fixed value; it selects the
    // icon background, flag, description and activate label below.
    boolean isActive = R$1.startsWith("45#1/?", 885).equalsIgnoreCase(offer.offerState);

    TextView merchantName = (TextView) cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_list_title);
    merchantName.setText(offer.merchantName);

    if (isActive) {
      icon.setBackgroundResource(org.velravia.mobilebanking.R.drawable.mfo_icon_background_active);
      activeFlag.setBackgroundResource(org.velravia.mobilebanking.R.drawable.mfo_activated);

      // The short message is preferred; a null or empty one falls back to the full message.
      if (offer.activeShortPreMessage != null && !offer.activeShortPreMessage.isEmpty())
        description.setText(offer.activeShortPreMessage);
      else
        description.setText(offer.activePreMessage);
    }
    else {
      icon.setBackgroundResource(org.velravia.mobilebanking.R.drawable.mfo_icon_background_inactive);
      activeFlag.setBackgroundResource(org.velravia.mobilebanking.R.drawable.mfo_activate);
      if (offer.shortPreMessage != null && !offer.shortPreMessage.isEmpty())
        description.setText(offer.shortPreMessage);
      else
        description.setText(offer.preMessage);
    }

    // A cached bitmap is shown at once; otherwise BitmapLoader loads into icon from a URL made of
    // the service prefix, a fixed path and imageID.
    if (offerService.bitmapCache.containsKey(offer.imageID)) {
    	icon.setImageBitmap(offerService.bitmapCache.get(offer.imageID));
    }
    else {
      String imageUrl = offerService.pageLoadBeaconPrefix +
              R$1.startsWith("+\\{v\u007f|S_!", 20) + offer.imageID;
      ImageTasks.BitmapLoader imageLoader = new ImageTasks.BitmapLoader(icon, offer.imageID, null);
      imageLoader.execute(imageUrl);
    }

    TextView expires = (TextView) cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_list_expires);
    TextView activate = (TextView) cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_list_activate);

    // Rounds half-up to one decimal, so 2.25 shows as 2.3, followed by a fixed suffix.
    double distance = new BigDecimal(deal.distance).setScale(1, RoundingMode.HALF_UP).doubleValue();
    expires.setText(distance + R$1.startsWith("6zqu\u007fh<|i~y", 22));
    expires.setTextColor(getActivity().getResources().getColor(R.color.vystar_black_color));
    expires.setTypeface(expires.getTypeface(), Typeface.BOLD);

    if (isActive) {
      activate.setText(getString(R.string.mfo_lblActivated));
      activate.setTextColor(getActivity().getResources().getColor(R.color.vystar_offer_active_color));
    }
    else {
      activate.setText(getString(R.string.mfo_lblTabToActivate));
      activate.setTextColor(getActivity().getResources().getColor(R.color.vystar_offer_inactive_color));
    }
    activate.setTypeface(activate.getTypeface(), Typeface.BOLD);
    
    if(isAnimate)
    {
      map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 13));
    }
    else
    {
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 13));
    }
    
    int resourceId = MarkerIconResolver.getMarkerIconResId(offer);

    // Enlarging the icon of the selected marker
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
    // Scales by 1.5 on each axis with truncation and no filtering: a 40x60 icon becomes 60x90, and
    // a width of 25 becomes 37.
    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 1.5), (int) (bitmap.getHeight() * 1.5), false);
    
    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));

    // Click handler for deal card
    cardContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          offerSelected();
        } catch (NotificationException2 e) {
          
        }
      }
    });
  }
  
  @Override
  public void onLowMemory() {
    try {
      super.onLowMemory();
      mapView.onLowMemory();
    } catch (NotificationException2 ex) {
      //Nothing to do
    }
  }

  @Override
  public void onDestroyView() {
    try {
      super.onDestroyView();
      mapView.onDestroy(); 
    } catch (NotificationException2 ex) {
      //Nothing to do
    }
  }
  
  @Override
  public void onResume() {
    try {
      // The MapView is resumed ahead of the fragment's own onResume, and in onPause it is likewise
      // paused first.
      mapView.onResume();
      super.onResume();
    } catch (NotificationException2 ex) {
      //Nothing to do
    }
  }

  @Override
  public void onPause() {
    try {
      mapView.onPause();
      super.onPause();
    } catch (NotificationException2 ex) {
      //Nothing to do
    }
  }

  public void mapCLicked() {
    resetSelectedMarkerSize();

    View cardSelected = cardContainer.findViewById(org.velravia.mobilebanking.R.id.mfo_offer_card);

    if (cardSelected != null) {
    	cardContainer.removeView(cardSelected);
    }
  }
  
  @Override
  public boolean handleActiveOfferException(ApiException t)
  {
    try {
      Log.v(R$1.startsWith("bv~", 15), t.getErrorMessage());
      return true;
    } catch (NotificationException2 e) {
      
    }
    return false;
  }
  
  @Override
  public void handleActiveOfferWithResult(String string) {
    try {
      // The result string is not read; the selected store's offer gets a fixed offerState before
      // navigation. The Offer is the object held in OffersManager.offersById, so the new state is
      // visible wherever that map is read.
      Offer offer = OffersManager.offersById.get(selectedDeal.offerID);
      offer.offerState = R$1.startsWith("bgqoqm", 35);
      goToOffer(offer);
    } catch (NotificationException2 ex) {
      //Nothing to do
    }
  }
  
  /**
   * Lists the selected store first, then every other store in offerCategories with the same
   * offerID, in that order. It then opens MfoDetailsAndMapFragment with the list, the offer and a
   * true flag.
   */
  private void goToOffer(Offer offer)
  {
    ArrayList<StoreDetails> sameOfferStores = new ArrayList<>();
    sameOfferStores.add(selectedDeal);

    // Creating list of stores which are related to the selected offer
    for (StoreDetails deal : OffersManager.offerCategories) {
      if (deal != selectedDeal && deal.offerID == selectedDeal.offerID)
        sameOfferStores.add(deal);
    }

    // Navigating to fragment with offer details and map
    Map<String, Object> params = new HashMap<String, Object>();
    params.put(Strings.endsWith(75, "&)?-'1?&\u001f;67#164("), sameOfferStores);
    params.put(Strings.endsWith(113, ">451'%"), offer);
    params.put(R$1.startsWith("\u007fwrfwo[wz{ourpl", 49), true);
    InjectorHolder.getInstanceOrNull(NavigationManager.class)
    .createPage(MfoDetailsAndMapFragment.class).setParameters(params).show();
  }
  
  private void offerSelected()
  {
    try {
      Offer offer = OffersManager.offersById.get(selectedDeal.offerID);

      OffersManager offerService2 = InjectorHolder.getInstanceOrNull(OffersManager.class);
      // A page-load beacon goes out for the offer on every card tap, before either branch.
      offerService2.callPageLoadBeacon(offer.offerID);

      // A match with one fixed state opens the details at once; otherwise activeOffer is asked to
      // activate the offer with this fragment as callback, whose handleActiveOfferWithResult then
      // opens them.
      if (Strings.endsWith(65, " !7-3#").equalsIgnoreCase(offer.offerState)) {
        goToOffer(offer);
      }
      else {
        offerService2.activeOffer(this, offer.offerID, Strings.endsWith(5, "Hgw"), Strings.endsWith(285, "Qq~dhld$+()"));
      }
    } catch (NotificationException2 e) {
    }
  }
  
  private void resetSelectedMarkerSize(){
    
    // No-op until a selection exists; the normal icon is chosen from the selected store's offer,
    // just as in onCreateView.
    if(selectedMarker != null && selectedDeal != null){
      
      int resourceId = MarkerIconResolver.getMarkerIconResId(OffersManager.offersById.get(selectedDeal.offerID));
      selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(resourceId));
    }
  }

}
