/*
 * Lists merchant offers with an all/active filter and drives offer, activation and nearby-store
 * requests through its four callback interfaces. Received offers go to allOffers, and filterOffers
 * copies those the filter allows into shownOffers, which the list adapter shows. A tap sends a
 * beacon, then either opens the offer's details or first asks the offers manager to activate it,
 * remembering it in selectedOffer for the answer. Nearby asks the location service for a fix and
 * keeps it in deviceLocation. It then requests offers at those coordinates and opens the nearby
 * page with the same coordinates once they arrive.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ActiveOfferCallback;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LocationCallback;
import org.velravia.mobilebanking.LocationService;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.Offer;
import org.velravia.mobilebanking.OffersListener;
import org.velravia.mobilebanking.OffersLocationCallback;
import org.velravia.mobilebanking.OffersManager;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.StoreDetails;
import org.velravia.mobilebanking.Strings;

/**
 * The merchant offers: all of them or only the activated ones. Tapping an offer opens its
 * details, activating it first when needed; nearby shows the stores with offers around the
 * device on a map, and opt out leaves the offers programme.
 */
public class MfoDealsFragment extends FragmentBase implements OffersListener, ActiveOfferCallback,
        LocationCallback, OffersLocationCallback {

    /**
     * Every offer from the last answer, unfiltered, so the filter can be switched back and forth
     * without refetching.
     */
    private final ArrayList<Offer> allOffers = new ArrayList<Offer>();
    /**
     * Backing list of the adapter. It is refilled in place by filterOffers, and tap positions
     * index into it.
     */
    private final ArrayList<Offer> shownOffers = new ArrayList<Offer>();
    private ArrayAdapter<Offer> adapter;
    private TextView emptyText;
    private boolean activeOnly;
    /**
     * The offer awaiting activation. handleActiveOfferWithResult reads it when the answer arrives.
     */
    private Offer selectedOffer;
    /**
     * Set by the GPS answer and read later by handleGetOffersByLocation, so the nearby page gets
     * the coordinates that were searched.
     */
    private BranchLocation deviceLocation;
    /**
     * The bare R in this file is com.pridalia.zelle.R, which is why layout and id resources are
     * written with their full org.velravia.mobilebanking.R name.
     */
    private OffersManager offerService;

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.mfo_titleOffers);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        offerService = InjectorHolder.getInstanceOrNull(OffersManager.class);
        View view = inflater.inflate(org.velravia.mobilebanking.R.layout.mfo_deals, container, false);
        emptyText = (TextView) view.findViewById(org.velravia.mobilebanking.R.id.mfo_deals_empty);
        ListView list = (ListView) view.findViewById(org.velravia.mobilebanking.R.id.mfo_deals_list);
        // Resource id 0 is passed because getView inflates its own row layout and binds every
        // field through bindOffer.
        adapter = new ArrayAdapter<Offer>(getActivity(), 0, shownOffers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : LayoutInflater.from(getContext())
                        .inflate(org.velravia.mobilebanking.R.layout.mfo_deals_list_item, parent, false);
                bindOffer(row, getItem(position));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                offerSelected(shownOffers.get(position));
            }
        });

        ((RadioGroup) view.findViewById(org.velravia.mobilebanking.R.id.mfo_deals_filter)).setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any checked id other than the active button means all offers. Each
                        // change refilters at once from allOffers.
                        activeOnly = checkedId == org.velravia.mobilebanking.R.id.mfo_deals_filter_active;
                        filterOffers();
                    }
                });
        view.findViewById(org.velravia.mobilebanking.R.id.mfo_deals_nearby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fix comes back through handleGetGPSSuccess or handleGetGPSException on this
                // fragment.
                InjectorHolder.getRequiredInstance(LocationService.class).locationGetGpsCordinate(getActivity(), MfoDealsFragment.this, null);
            }
        });
        view.findViewById(org.velravia.mobilebanking.R.id.mfo_deals_opt_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(MfoOptOutFragment.class).show();
            }
        });

        // Runs after the adapter and empty-text view are set, since filterOffers uses both. With
        // no offers yet, it shows the empty message until the answer arrives.
        filterOffers();
        // The list comes back through handleGetNewAndActiveOffers.
        offerService.getNewAndActiveOffers(this, OffersManager.offerType, true, Strings.endsWith(5, ""));
        return view;
    }

    private void bindOffer(View row, Offer offer) {
        // Active and inactive offers differ in description text, flag drawable and activate label,
        // all chosen from this one flag.
        boolean isActive = offer.isActive();
        ((TextView) row.findViewById(org.velravia.mobilebanking.R.id.mfo_list_title)).setText(offer.merchantName);
        ((TextView) row.findViewById(org.velravia.mobilebanking.R.id.mfo_list_description)).setText(isActive
                ? offer.activeShortPreMessage : offer.shortPreMessage);
        ((ImageView) row.findViewById(org.velravia.mobilebanking.R.id.mfo_active_flag)).setBackgroundResource(isActive
                ? org.velravia.mobilebanking.R.drawable.mfo_activated : org.velravia.mobilebanking.R.drawable.mfo_activate);
        TextView expires = (TextView) row.findViewById(org.velravia.mobilebanking.R.id.mfo_list_expires);
        // The count both picks the plural form and fills its placeholder; for example, 3 days left
        // uses the plural form for 3 formatted with 3. A null count gives empty text.
        expires.setText(offer.daysLeft != null ? getResources().getQuantityString(
                org.velravia.mobilebanking.R.plurals.mfo_lblDaysLeft, offer.daysLeft, offer.daysLeft) : "");
        ((TextView) row.findViewById(org.velravia.mobilebanking.R.id.mfo_list_activate)).setText(isActive
                ? R.string.mfo_lblActivated : R.string.mfo_lblTabToActivate);
        ImageView icon = (ImageView) row.findViewById(org.velravia.mobilebanking.R.id.mfo_list_img);
        // The icon is set only when the shared cache already holds a bitmap for this image id;
        // otherwise the image view is not touched.
        if (OffersManager.bitmapCache.containsKey(offer.imageID)) {
            icon.setImageBitmap(OffersManager.bitmapCache.get(offer.imageID));
        }
    }

    private void filterOffers() {
        shownOffers.clear();
        for (Offer offer : allOffers) {
            // Example: 5 offers with 2 active show 5 rows when activeOnly is false and 2 when it
            // is true.
            if (!activeOnly || offer.isActive()) {
                shownOffers.add(offer);
            }
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(shownOffers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens an activated offer; any other is activated first, and opens once that is done. */
    private void offerSelected(Offer offer) {
        // Stored before any request, because the activation answer carries no offer and relies on
        // this field.
        selectedOffer = offer;
        // The beacon is sent on every tap, whether or not the offer is already active.
        offerService.callPageLoadBeacon(offer.offerID);
        if (offer.isActive()) {
            goToOffer(offer);
        } else {
            // The answer arrives in handleActiveOfferWithResult, which opens the offer after
            // updating it.
            offerService.activeOffer(this, offer.offerID, Strings.endsWith(5, "Hgw"), Strings.endsWith(285, "Qq~dhld$+()"));
        }
    }

    private void goToOffer(Offer offer) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The details page always gets a list of store locations; an offer without any passes an
        // empty list instead of null.
        params.put(Strings.endsWith(75, "&)?-'1?&\u001f;67#164("),
                offer.merchantLocations != null ? offer.merchantLocations : new ArrayList<StoreDetails>());
        params.put(Strings.endsWith(113, ">451'%"), offer);
        params.put(R$1.startsWith("\u007fwrfwo[wz{ourpl", 49), false);
        InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(MfoDetailsAndMapFragment.class)
                .setParameters(params).show();
    }

    @Override
    public void handleGetNewAndActiveOffers(ArrayList<Offer> newAndActiveOffers) {
        // Clearing first means a null answer leaves no offers and shows the empty message.
        allOffers.clear();
        if (newAndActiveOffers != null) {
            allOffers.addAll(newAndActiveOffers);
        }
        filterOffers();
    }

    @Override
    public boolean handleOffersListException(ProfileData profileData) {
        return false;
    }

    @Override
    public void handleActiveOfferWithResult(String data) {
        // The remembered offer's state is updated locally from a fixed value instead of refetching
        // the offers; the returned data is not read.
        selectedOffer.offerState = R$1.startsWith("bgqoqm", 35);
        // Redraws the rows so the tapped offer's flag and texts follow its new state. shownOffers
        // itself is not refiltered here.
        adapter.notifyDataSetChanged();
        goToOffer(selectedOffer);
    }

    @Override
    public boolean handleActiveOfferException(ApiException ex) {
        return false;
    }

    @Override
    public String getInputSearchType() {
        return null;
    }

    @Override
    public void handleGetGPSSuccess(BranchLocation data) {
        // Stored before the offers request, because the answer to that request carries no
        // coordinates.
        deviceLocation = data;
        offerService.getOffersForLocationWithCoordinates(this, data.getGps().getLatitude(), data.getGps().getLongitude(),
                Strings.endsWith(5, ""));
    }

    @Override
    public void handleGetGPSException(ProfileData errorData) {
        // The error message is shown only when a dialogue manager is registered.
        MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        if (dialogueManager != null) {
            dialogueManager.createDialogWithOneBtn(getActivity(), getString(R.string.general_dialogErrorTitle),
                    errorData.getErrorMessage());
        }
    }

    /** The stores around the device are in OffersManager.offerCategories now. */
    @Override
    public void handleGetOffersByLocation(String offers) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both coordinates are passed to the nearby page as strings taken from the fix stored in
        // deviceLocation; the offers argument is not read.
        params.put(Strings.endsWith(78, "-:\"#7= \u00197#"), String.valueOf(deviceLocation.getGps().getLatitude()));
        params.put(Strings.endsWith(333, ".;=\"4<'\u0018:80"), String.valueOf(deviceLocation.getGps().getLongitude()));
        InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(MfoNearbyDealsFragment.class)
                .setParameters(params).show();
    }

    @Override
    public boolean handleGetOffersByLocationException(ApiException exception) {
        return false;
    }
}
