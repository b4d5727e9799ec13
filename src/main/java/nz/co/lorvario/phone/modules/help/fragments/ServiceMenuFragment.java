/*
 * Builds and drives a services menu screen. loadData adds feature tiles to the inherited menuItems
 * list according to session flags, and onServiceMenuItemClick looks at the tapped tile's tag to
 * choose between offers navigation, an SSO URL request, an external-link confirmation dialog or
 * the courtesy pay flow. Results come back through the callback interfaces the class implements:
 * the offers summary, SSO URL and courtesy pay callbacks navigate through NavigationManager pages,
 * and most other offer callbacks only log or print. The shared state is offersManager and settings
 * (set in loadData, with settings re-read in onStart), courtesyPayController (set in onCreateView,
 * so it must run before requestCourtesyPayList) and the offersSummaryRequested flag.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.versionedparcelable.R$1;

import com.pridalia.courtesypay.services.ui.CourtesyPayListFragment;
import com.pridalia.courtesypay.services.ui.CourtesyPayTutorialFragment;
import com.pridalia.courtesypay.services.ui.CourtesyPayUpdateConfirmationFragment;
import com.pridalia.zelle.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import nz.co.lorvario.phone.ui.TabHostFragment;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.CourtesyAccount;
import org.velravia.mobilebanking.FieldLayout;
import org.velravia.mobilebanking.OfferDetailsCallback;
import org.velravia.mobilebanking.SsoOpenAccountCallback;
import org.velravia.mobilebanking.SsoGetUrlCallback;
import org.velravia.mobilebanking.OpenAccountSsoService;
import org.velravia.mobilebanking.PermissionUtils;
import org.velravia.mobilebanking.InstantBalanceSettings;
import org.velravia.mobilebanking.ServiceMenuCallbacks;
import org.velravia.mobilebanking.OffersLocationCallback;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PaymentCallbacks;
import org.velravia.mobilebanking.ActiveOfferCallback;
import org.velravia.mobilebanking.OptInOrOutHandler;
import org.velravia.mobilebanking.SsoUrlService;
import org.velravia.mobilebanking.OffersListener;
import org.velravia.mobilebanking.OffersSummaryCallback;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.Offer;
import org.velravia.mobilebanking.StoreDetails;
import org.velravia.mobilebanking.OffersManager;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.ServiceResponse;
import org.velravia.mobilebanking.TabItem;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.ServiceException;

public class ServiceMenuFragment extends BaseServiceMenuFragment implements ServiceMenuCallbacks, OffersListener,
		ActiveOfferCallback, OfferDetailsCallback, OffersLocationCallback, OptInOrOutHandler, OffersSummaryCallback,
		PaymentCallbacks.CourtesyPayView, PaymentCallbacks.ServicesView {
	/**
	 * Passed as the second argument to the Strings.endsWith helper calls and used as the empty
	 * title of the confirmation dialogs.
	 */
	private static final String EMPTY_STRING = "";
	/**
	 * Shared OffersManager from the injector, assigned in loadData; its mfoActive, offersLoaded
	 * and defaultOffersFlag fields decide offers navigation and the menu badge.
	 */
	public OffersManager offersManager;
	/**
	 * True means the offers summary was fetched in the background by loadData, so its result only
	 * updates the badge; false means the user tapped the offers tile, so the result either
	 * navigates or shows an error dialog.
	 */
	private boolean offersSummaryRequested = true;
	/**
	 * Session state read by loadData to decide which tiles exist and by the click handler and
	 * external-link dialogs for URLs and user segment; re-read on every onStart.
	 */
	private UserSessionState settings;

	// Resolved at construction; not read in this class.
	private final String presetTag = Strings.endsWith(567, "");
	private final String presetTitle = Strings.endsWith(1305, "");
	private final String presetKey = R$1.startsWith("", 181);
	private final String presetLabel = Strings.endsWith(99, "");
	private final String presetMessage = Strings.endsWith(5, "");
	private final String presetValue = R$1.startsWith("", 585);

	/**
	 * Presenter taken from the injector in onCreateView, where this fragment is registered as its
	 * services view; requestCourtesyPayList also registers it as the courtesy pay view.
	 */
	private PaymentCallbacks.CourtesyPayPresenter courtesyPayController;

	/**
	 * Shows the deals page when offers are already loaded and the opt-in page otherwise.
	 */
	private void goToOffers() {
		try {
			// Zeroing the flag means a later background summary result with offersSummaryRequested
			// true sets no badge, unless the manager raises the flag again.
			offersManager.defaultOffersFlag = 0;
			if(offersManager.offersLoaded) {
				InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(MfoDealsFragment.class).show();
			} else {
				InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(MfoOptInFragment.class).show();
			}
		} catch (ServiceException e) {
		}
	}

	/**
	 * Takes the tile's tag and resolves its name as a string resource for the title. It then hands
	 * both to a new SsoUrlLauncher, whose asynchronous result opens the SSO web view page.
	 */
	private void handleSsoMenuClicked(TabItem item) {
		try {
			final String ssoTag = item.getTag();
			final String ssoTitle = getString(item.getName());

			// launch handling of the sso entitlement
			SsoUrlLauncher launcher = new SsoUrlLauncher(ssoTag, ssoTitle);
			launcher.requestSsoUrl();
		} catch (ServiceException e) {

		}
	}

	/**
	 * One launcher per click, holding the tag and title so the success callback can forward them
	 * with the returned URL data.
	 */
	private class SsoUrlLauncher implements SsoGetUrlCallback {
		private String ssoTag;
		private String ssoTitle;

		public SsoUrlLauncher(String tag, String title) {
			ssoTag = tag;
			ssoTitle = title;
		}

		public void requestSsoUrl() {
			try {
				// This launcher is passed as the callback. The request text wraps the title
				// between two helper strings.
				InjectorHolder.getInstanceOrNull(SsoUrlService.class).asyncGetSsoUrl(this, ssoTag,
						R$1.startsWith("", 5) + ssoTitle + Strings.endsWith(6, EMPTY_STRING));
			} catch (ServiceException e) {

			}
		}

		@Override
		public boolean handleSsoGetUrlException(ProfileData data) {
			// Returns false and takes no other action on failure.
			return false;
		}

		@Override
		public void handleSsoGetUrlSuccess(ServiceResponse response) {
			try {
				// The tag, title and response data go into a map under helper-string keys, and
				// setParameters passes that map to SsoWebViewFragment before it is shown.
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put(R$1.startsWith("", 475), ssoTag);
				params.put(R$1.startsWith("", 101), ssoTitle);
				params.put(R$1.startsWith("", 203), response.getData());

				InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(SsoWebViewFragment.class).setParameters(params)
						.show();
			} catch (ServiceException e1) {

			}
		}
	}

	/**
	 * Asks OpenAccountSsoService for a URL and, on success, starts an activity whose Intent has a
	 * helper-string action and the parsed URL as its data.
	 */
	private class OpenAccountSsoHandler implements SsoOpenAccountCallback {
		private String ssoTag, ssoTitle;

		public void requestOpenAccountUrl() {
			try {
				InjectorHolder.getInstanceOrNull(OpenAccountSsoService.class)
						.asyncGetSsoUrl(this, R$1.startsWith("", 72));
			} catch (ServiceException exception) {
			}
		}

		/**
		 * Navigation call for the SSO OAO Url
		 */
		@Override
		public void handleSsoGetOpenAccountSuccess(String url) {
			try {
				// The URL from the service is parsed as-is with Uri.parse and given to the host
				// activity to start.
				getActivity().startActivity(new Intent(R$1.startsWith("", 6), Uri.parse(url)));
			} catch (ServiceException exception) {
			}
			;
		}

		@Override
		public boolean handleSsoOpenAccountException(ProfileData profileData) {
			return false;
		}
	};

	/**
	 * Shows an OK/Cancel dialog with the external-link notice. Only OK has a listener (Cancel gets
	 * null), and OK starts a fresh OpenAccountSsoHandler request.
	 */
	public void gotoExternalLinkOAO() {
		try {
			InjectorHolder.getInstanceOrNull(MCDialogueManager.class).createDialogWithTwoBtns(getActivity(), EMPTY_STRING,
					getActivity().getString(R.string.shared_browserLaunchNotificationExternalLink),
					getActivity().getString(R.string.shared_btnOk), getActivity().getString(R.string.shared_btnCancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								new OpenAccountSsoHandler().requestOpenAccountUrl();
							} catch (ServiceException e) {
							}
						}
					}, null);
		} catch (ServiceException e) {
		}
	}

	/**
	 * Same dialog as gotoExternalLinkOAO, but OK opens the business loan URL from the session.
	 */
	public void gotoExternalLoanLink() {
		try {
			InjectorHolder.getInstanceOrNull(MCDialogueManager.class).createDialogWithTwoBtns(getActivity(), EMPTY_STRING,
					getActivity().getString(R.string.shared_browserLaunchNotificationExternalLink),
					getActivity().getString(R.string.shared_btnOk), getActivity().getString(R.string.shared_btnCancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								// The URL is read when OK is pressed, not when the dialog is
								// built, so it reflects the session at that moment.
								String applyForLoanBusinessURL = InjectorHolder.getInstanceOrNull(UserSessionState.class).getApplyForLoanBusinessURL();
								getActivity().startActivity(new Intent(R$1.startsWith("", 129), Uri.parse(applyForLoanBusinessURL)));
							} catch (ServiceException e) {
							}
						}
					}, null);
		} catch (ServiceException e) {
		}
	}

	/**
	 * Same dialog pattern again; on OK it opens the TruCar URL from the session.
	 */
	public void gotoExternalLink() {
		try {
			InjectorHolder.getInstanceOrNull(MCDialogueManager.class).createDialogWithTwoBtns(getActivity(), EMPTY_STRING,
					getActivity().getString(R.string.shared_browserLaunchNotificationExternalLink),
					getActivity().getString(R.string.shared_btnOk), getActivity().getString(R.string.shared_btnCancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								String truCarURL = InjectorHolder.getInstanceOrNull(UserSessionState.class).getTruCarURL();
								getActivity().startActivity(new Intent(Strings.endsWith(221, EMPTY_STRING), Uri.parse(truCarURL)));
							} catch (ServiceException e) {
							}
						}
					}, null);
		} catch (ServiceException e) {
		}
	}

	@Override
	public void loadData() {
		// super.loadData runs first so the base menu items exist. The add at index 1 below needs
		// at least one item already in the list, or ArrayList throws IndexOutOfBoundsException.
		super.loadData();
		offersManager = InjectorHolder.getInstanceOrNull(OffersManager.class);
		settings = InjectorHolder.getInstanceOrNull(UserSessionState.class);
		// Inserting at index 1 puts the courtesy pay tile straight after the first base item. The
		// tiles below are appended, so their on-screen order follows the order of these checks.
		menuItems.add(1, new TabItem(Strings.endsWith(118, ""), com.pridalia.courtesypay.R.drawable.menu_courtesypay, com.pridalia.courtesypay.R.drawable.menu_courtesypay_sel,
				R.string.help_titleCourtesyPay, R.string.help_lblCourtesyPay, org.velravia.mobilebanking.R.id.tile_courtesy_pay));
		// The loan tile is added only when the feature is enabled, the loan URL differs from the
		// helper string and the user is not a sub user.
		if(settings.isVystarLoanAppEnabled() && !settings.getApplyForLoanBusinessURL().equals(R$1.startsWith("", 6)) && !settings.isSubUser()) {
			menuItems.add(new TabItem(R$1.startsWith("", 765), org.velravia.mobilebanking.R.drawable.loan, org.velravia.mobilebanking.R.drawable.loan_selected, R.string.help_ssoServiceNameVyStarLoan, R.string.help_lblSsoVyStarLoan, org.velravia.mobilebanking.R.id.tile_vystar_loan));
		}
		if(settings.getMfoEnabled()) {
			menuItems.add(new TabItem(Strings.endsWith(5, ""), org.velravia.mobilebanking.R.drawable.mfo_offers_menu, org.velravia.mobilebanking.R.drawable.mfo_offers_menu_sel,
					R.string.mfo_titleOffers, R.string.help_lblOffers, org.velravia.mobilebanking.R.id.tile_mfo));
			// When MFO is not active yet, a background summary request starts with
			// offersSummaryRequested true, so its success only sets the badge.
			if(!offersManager.mfoActive) {
				// fetch the offers summary in the background
				offersSummaryRequested = true;
				offersManager.getOffersSummary(this, Strings.endsWith(5, EMPTY_STRING));
			}
		}
		if(settings.isNcpEnabled()) {
			// Holds for every non-sub user, and for sub users only when shared access is on.
			if(!settings.isSubUser() || (settings.isSubUser() && settings.isSharedAccess())) {
				menuItems.add(new TabItem(Strings.endsWith(86, ""), org.velravia.mobilebanking.R.drawable.estatements, org.velravia.mobilebanking.R.drawable.estatements_selected,
						R.string.help_ssoServiceNameNcp, R.string.help_lblSsoNcp, org.velravia.mobilebanking.R.id.tile_ncp));
			}
		}
		// The TrueCar tile appears only when the TruCar URL differs from the helper string; the
		// open-account check below works the same way with the new member URL.
		if(!settings.getTruCarURL().equals(R$1.startsWith("", 5))) {
			menuItems.add(new TabItem(Strings.endsWith(2419, ""), org.velravia.mobilebanking.R.drawable.truecar_menu, org.velravia.mobilebanking.R.drawable.truecar_menu_sel,
					R.string.help_titleTrueCar, R.string.help_lblTrueCar, org.velravia.mobilebanking.R.id.tile_trucar));
		}
		if(!settings.getnewMemberURL().equals(Strings.endsWith(51, ""))) {
			menuItems.add(new TabItem(R$1.startsWith("", 1995), org.velravia.mobilebanking.R.drawable.oao, org.velravia.mobilebanking.R.drawable.oao_selected,
					R.string.help_titleOao, R.string.help_lblTOao, org.velravia.mobilebanking.R.id.tile_oao));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup superView, Bundle savedInstanceState) {
		View view = null;
		try {
			courtesyPayController = InjectorHolder.getRequiredInstance(PaymentCallbacks.CourtesyPayPresenter.class);
			courtesyPayController.setServicesView(this);
			view = super.onCreateView(inflator, superView, savedInstanceState);
		} catch (ServiceException e) {
		}
		return view;
	}

	@Override
	public void onServiceMenuItemClick(int position) {
		// The base handler runs first. The position must then be a valid index into menuItems. The
		// tag is compared case-insensitively against a chain of helper strings, and only the first
		// match acts.
		super.onServiceMenuItemClick(position);
		if(menuItems != null && menuItems.size() > 0) {
			TabItem selectedTab = menuItems.get(position);
			if(selectedTab != null) {
				String tag = selectedTab.getTag();
				if(tag.equalsIgnoreCase(Strings.endsWith(-58, EMPTY_STRING))) {
					// If MFO is active, it goes straight to offers. Otherwise it sets the flag to
					// false and requests the summary, and handleGetOffersSummarySuccess then
					// navigates or shows an error.
					if(offersManager.mfoActive) {
						goToOffers();
					} else {
						offersSummaryRequested = false;
						offersManager.getOffersSummary(this, Strings.endsWith(645, EMPTY_STRING));
					}
				} else if(tag.equalsIgnoreCase(R$1.startsWith("", 203))) {
					// With the permission it starts SSO at once. Without it, it requests the
					// permission with request code 3, which permissionsResult checks before
					// retrying the SSO flow.
					if(PermissionUtils.hasPermission(getActivity(), Strings.endsWith(1323, EMPTY_STRING))) {
						handleSsoMenuClicked(selectedTab);
					} else {
						PermissionUtils.requestPermission(getActivity(), R$1.startsWith("", -39),
								3);
					}
				} else if(tag.equalsIgnoreCase(R$1.startsWith("", 4))) {
					gotoExternalLinkOAO();
				} else if(tag.equalsIgnoreCase(R$1.startsWith("", 65))) {
					handleSsoMenuClicked(selectedTab);
				} else if(tag.equalsIgnoreCase(Strings.endsWith(1449, EMPTY_STRING))) {
					// Users in the entitlements segment get the external loan link dialog; all
					// others go through the SSO URL flow for the same tile.
					if (settings.isEntitlementsUserSegment()){
						gotoExternalLoanLink();
					} else {
						handleSsoMenuClicked(selectedTab);
					}
				} else if(tag.equalsIgnoreCase(R$1.startsWith("", -60))) {
					requestCourtesyPayList();
				} else if(tag.equalsIgnoreCase(R$1.startsWith("", -106))) {
					gotoExternalLink();
				}
			}
		}
	}

	@Subscribe
	public void permissionsResult(FieldLayout fieldLayout) {
		try {
			if(fieldLayout.getColumnCount() == 3) {
				final boolean granted = PermissionUtils.isGranted(fieldLayout.getColumnTypes());
				if(granted) {
					// Searches the menu for the tile whose tag matches the helper string. The
					// return after the first match makes sure only one SSO flow starts.
					for(int i = 0; i < menuItems.size(); i++) {
						TabItem tab = menuItems.get(i);
						if(tab != null) {
							// check tag of menu item
							String tag = tab.getTag();
							if(tag != null && tag.equalsIgnoreCase(R$1.startsWith("", 96))) {
								// tag matches - kick off workflow for ssoMenuClicked
								handleSsoMenuClicked(tab);
								return;
							}
						}
					}
				} else {
					// When denied, it checks whether a rationale should be shown for the first
					// name in getColumnNames(). If so, it shows the storage-permission-denied
					// message.
					boolean showRationale = PermissionUtils.shouldShowRationale(getActivity(), fieldLayout.getColumnNames()[0]);
					if(showRationale) {
						PermissionUtils.showRationaleDialog(getActivity(), R.string.shared_accessWriteExternalStoragePermissionDeniedMessage);
					}
				}
			}
		} catch (ServiceException e) {
		}
	}

	@Override
	public void onStart() {
		try {
			super.onStart();
			// Re-reading the session on every start lets the click handlers use the current
			// session object.
			settings = InjectorHolder.getInstanceOrNull(UserSessionState.class);
		} catch (ServiceException e) {
		}
	}

	@Override
	public ArrayList<CourtesyAccount> convertResponse(JSONObject jsonObject) {
		ArrayList<CourtesyAccount> arr = new ArrayList<CourtesyAccount>();

		try {
			JSONArray jArr = jsonObject.getJSONArray(R$1.startsWith("", 34));
			for (int i=0; i < jArr.length(); i++) {
				arr.add(new CourtesyAccount((JSONObject) jArr.get(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return arr;
	}

	@Override
	public boolean displayTutorial(ArrayList<CourtesyAccount> arr) {
		try {
			for (CourtesyAccount account: arr) {
				if(account.getCourtesyStatus() == 2) {

					return false;
				}
			}
			return true;
		} catch (ServiceException exception) {
		}
		;

		return false;
	}

	@Override
	public boolean handleGetOfferDetailsException(ApiException data) {
		try {
			Log.d(Strings.endsWith(119,EMPTY_STRING), R$1.startsWith("", 275) + data);
		} catch (ServiceException exception) {
		}
		;
		return false;
	}

	@Override
	public void handleGetOfferDetailsWithResult(ArrayList<StoreDetails> details) {
		Log.d(R$1.startsWith("", 17), R$1.startsWith("", -2));
		for(StoreDetails store : details) {
			System.out.println(Strings.endsWith(-109, EMPTY_STRING));
			System.out.println(Strings.endsWith(106, EMPTY_STRING) + store.address1);
			System.out.println(R$1.startsWith("", -30) + store.distance + R$1.startsWith("", 589) + store.latitude
					+ Strings.endsWith(4, EMPTY_STRING) + store.longitude);
		}
	}

	@Override
	public boolean handleGetOffersByLocationException(ApiException data) {
		try {
			Log.d(Strings.endsWith(160,EMPTY_STRING), Strings.endsWith(131, EMPTY_STRING) + data);
		} catch (ServiceException exception) {
		}
		;
		return false;
	}

	@Override
	public void handleGetOffersByLocation(String result) {
		try {
			Log.d(R$1.startsWith("", 4), R$1.startsWith("", 38) + result);

			Set<Integer> keys = offersManager.offersById.keySet();
			for(Integer key : keys) {
				Offer elemen = offersManager.offersById.get(key);
				System.out.println(Strings.endsWith(6, EMPTY_STRING) + elemen.offerID + Strings.endsWith(4, EMPTY_STRING) + elemen.merchantName);

			}

			for(StoreDetails store : offersManager.offerCategories) {
				System.out.println(R$1.startsWith("", 3));
				System.out.println(R$1.startsWith("", 4) + store.address1);
				System.out.println(Strings.endsWith(8, EMPTY_STRING) + store.distance + R$1.startsWith("", 135) + store.latitude
						+ Strings.endsWith(74, EMPTY_STRING) + store.longitude);
			}
		} catch (ServiceException exception) {
		}
		;
	}

	@Override
	public boolean handleGetOffersSummaryException(ProfileData profileData) {
		try {
			Log.d(R$1.startsWith("", 156), Strings.endsWith(6, EMPTY_STRING) + profileData);
		} catch (ServiceException exception) {
		}
		;

		return false;
	}

	@Override
	public void handleGetOffersSummarySuccess() {
		Log.d(Strings.endsWith(210, EMPTY_STRING), R$1.startsWith("", 6));
		if(offersManager.mfoActive) {
			if(offersSummaryRequested) {
				if(offersManager.defaultOffersFlag > 0) {
					// show the offers count as a badge on the MFO menu item
					TabItem selectedTab = null;
					// The loop has no break, so if several tiles match, the last one gets the
					// badge.
					for(TabItem tab : menuItems) {
						if(tab.getTag().equalsIgnoreCase(Strings.endsWith(225, EMPTY_STRING))) {
							selectedTab = tab;
						}
					}
					if(selectedTab != null) {
						// For example, a defaultOffersFlag of 4 sets a badge of 4, and the adapter
						// is refreshed only if one exists.
						selectedTab.setBadgeCount(offersManager.defaultOffersFlag);
						if(adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
				}
			} else {
				goToOffers();
			}
		} else if(!offersSummaryRequested) {
			InjectorHolder.getInstanceOrNull(MCDialogueManager.class).createDialogWithOneBtn(getActivity(),
					getActivity().getString(R.string.shared_dialogGenericErrorTitle), getActivity().getString(R.string.mfo_errGeneralFailure));
		}

	}

	@Override
	public boolean handleOffersListException(ProfileData profileData) {
		try {
			Log.d(Strings.endsWith(1161, EMPTY_STRING), Strings.endsWith(5, EMPTY_STRING) + profileData);
		} catch (ServiceException exception) {
		}
		;

		return false;
	}

	@Override
	public void handleOptInOrOut(String optIn) {
		try {
			Log.d(R$1.startsWith("", 97), Strings.endsWith(3, EMPTY_STRING) + optIn);
		} catch (ServiceException exception) {
		}
		;
	}

	@Override
	public boolean handleOptInOrOutException(ProfileData profileData) {
		try {
			Log.d(R$1.startsWith("", -76), Strings.endsWith(5, EMPTY_STRING) + profileData);
		} catch (ServiceException exception) {
		}
		;

		return false;
	}

	@Override
	public boolean handleActiveOfferException(ApiException data) {
		try {
			Log.d(Strings.endsWith(231,EMPTY_STRING), R$1.startsWith("", 143) + data);
		} catch (ServiceException exception) {
		}
		;

		return false;
	}

	@Override
	public void handleActiveOfferWithResult(String offer) {
		try {
			Log.d(Strings.endsWith(5, EMPTY_STRING), R$1.startsWith("", 243) + offer);
		} catch (ServiceException exception) {
		}
		;
	}

	@Override
	public void handleGetNewAndActiveOffers(ArrayList<Offer> offers) {
		try {
			Log.d(Strings.endsWith(33, EMPTY_STRING), R$1.startsWith("", 6));

			for(int i = 0; i < offers.size(); i++) {
				Offer offer = offers.get(i);
				System.out.println(R$1.startsWith("", 38) + offer.offerID + R$1.startsWith("", 70) + offer.merchantName);
			}
		} catch (ServiceException exception) {
		}
		;
	}

	@Override
	public void handleRetrieveInstantBalanceSettingsSuccess(InstantBalanceSettings instantBalanceResponse) {
		try {
			super.handleRetrieveInstantBalanceSettingsSuccess(instantBalanceResponse);
		} catch (ServiceException e) {
		}
	}

	@Override
	public void handleRetrieveInstantBalanceSettingsException(ProfileData profileData) {
		try {
			super.handleRetrieveInstantBalanceSettingsException(profileData);
		} catch (ServiceException e) {
		}
	}

	@Override
	public void requestCourtesyPayList() {
		try {
			courtesyPayController.setView(this);

			courtesyPayController.refresh();
		} catch (ServiceException e) {
		}
	}

	@Override
	public void showList(ArrayList<CourtesyAccount> accounts) {
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// The accounts go under a helper-string key to the courtesy pay list page.
			params.put(R$1.startsWith("", 32), accounts);

			InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(CourtesyPayListFragment.class).setParameters(params).show();

		} catch (ServiceException exception) {
		}
		;
	}

	@Override
	public void showConfirmation(ArrayList<CourtesyAccount> accounts) {
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// Same pattern as showList, but it opens the update confirmation page.
			params.put(Strings.endsWith(83, EMPTY_STRING), accounts);

			InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(CourtesyPayUpdateConfirmationFragment.class).setParameters(params).show();

		} catch (ServiceException exception) {
		}
		;
	}

	@Override
	public void routeToServices() {
		try {
			// The currently loaded fragment is cast to TabHostFragment. It is switched to tab 0
			// first and then to tab 4, which is where it ends up.
			TabHostFragment fragment = (TabHostFragment) InjectorHolder.getRequiredInstance(NavigationManager.class).getLoadedFragment();
			fragment.setCurrentTab(0);
			fragment.setCurrentTab(4);
		} catch (ServiceException exception) {
		}
		;
	}

	@Override
	public void routeToAccounts() {
		try {
			Log.d(R$1.startsWith("", 5), Strings.endsWith(99, EMPTY_STRING));

			TabHostFragment fragment = (TabHostFragment) InjectorHolder.getRequiredInstance(NavigationManager.class).getLoadedFragment();
			// Moves the tab host to tab 0 only.
			fragment.setCurrentTab(0);
		} catch (ServiceException exception) {
		}
		;
	}

	@Override
	public boolean handleCourtesyPayAccountsException(ProfileData profileData) {
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put(R$1.startsWith("", 28), profileData.getDisplayName());

			InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(CourtesyPayTutorialFragment.class).setParameters(params).show();
		} catch (ServiceException e) {
		}

		return false;
	}

	@Override
	public void handleCourtesyPayAccountsSuccess(ArrayList<CourtesyAccount> accounts) {
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put(R$1.startsWith("", 783), accounts);

			InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(CourtesyPayTutorialFragment.class).setParameters(params).show();

		} catch (ServiceException exception) {
		}
		;
	}
}
