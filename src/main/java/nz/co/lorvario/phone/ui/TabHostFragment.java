/*
 * Builds a five-tab bar that hosts the app's main pages and swaps the page shown when a tab is
 * picked. onCreateView inflates the layout, createTabs adds each tab and records a TabInfo (index,
 * routing token, title, page class) keyed by tag, and setupTabIndicators styles each tab and
 * attaches a TabTouchListener. Each tab switch goes through updateTab: it disables the tab bar,
 * clears the NavigationManager page stack, shows the tab's page class and asks TabPageService or
 * AppWebView for content; handleShowPageSuccess and handleShowPageException enable the tabs again.
 * A DCM banner is kept only on the first tab. onActivityCreated picks the starting tab and needs
 * onCreateView to have filled tabHost and mapTabInfo first.
 */
package nz.co.lorvario.phone.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.touchid.services.ui.TouchIdSettingsFragment;

import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.phone.modules.accounts.fragments.AccountsFragment;
import nz.co.lorvario.phone.modules.dcm.DcmBannerFragment;
import nz.co.lorvario.phone.modules.help.fragments.ServiceMenuFragment;
import nz.co.lorvario.phone.modules.location.fragments.LocationSearchEntryPageViewFragment;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;
import nz.co.lorvario.toolkit.ui.fragments.WebViewFragment;

import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.OffersCallback;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.DcmOffer;
import org.velravia.mobilebanking.TabBarController;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.OfferResponseHandler;
import org.velravia.mobilebanking.ActionableAlert;
import org.velravia.mobilebanking.TransitionType;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.DcmService;
import org.velravia.mobilebanking.TabHostCallbacks;
import org.velravia.mobilebanking.ConfirmTouchIdDialog;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.TabPageService;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.OrientationOffers;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.LoginConfiguration;

public class TabHostFragment extends FragmentBase implements TabHost.OnTabChangeListener, TabBarController, TabHostCallbacks, OfferResponseHandler {
	
	/**
	 * Per-tab record; index is the tab's position in the TabWidget, routingToken is what
	 * loadHTMLForTab sends to TabPageService, and currentTab is compared with these objects by
	 * identity.
	 */
	private class TabInfo {
		private int index;
		private String routingToken;
		private Class<?> controllerClass;
		private int titleId;
		
		public TabInfo(int aIndex, String aRoutingToken, int aTitleId, Class<?> aController) {
			index = aIndex;
			routingToken = aRoutingToken;
			controllerClass = aController;
			titleId = aTitleId;
		}
	}
	
	private class TabTouchListener implements View.OnTouchListener {
		private TabInfo info;
		
		public TabTouchListener(TabInfo aInfo) {
			info = aInfo;
		}

		/**
		 * Consumes every event by returning true, so the tab view's own click handling never runs;
		 * a tap counts only when the finger lifts inside the view.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					v.setPressed(true);
				}
				break;
				
				case MotionEvent.ACTION_UP: {
					v.setPressed(false);
					if (isMotionInView(event, v)) {								
						AppWebView aw = AppWebView.getInstance();
						// Blocks web view input while the tab loads; selectTabBarItem unblocks it.
						if (aw != null) aw.setInputBlocked(true);
						
						// A tap on another tab goes through TabHost, which calls onTabChanged;
						// TabHost fires no change for the tab already shown, so that case reloads
						// it directly.
						if (currentTab != info) setCurrentTab(info.index);
						else updateTab(info);
						
					}
				}
				break;
									
				// Moving keeps the pressed state; any other action, such as a cancel, clears it in
				// the default branch.
				case MotionEvent.ACTION_MOVE: {
				}
				break;
				
				default: {
					v.setPressed(false);
				}
			}
			
			return true;
		}
		
	}
	
	private final static String TAG = TabHostFragment.class.getSimpleName();
	
	private final static String ALWAYSSHOWWHATSNEW = "";
	
	private final static String ACCOUNTS_TOKEN = "";
	private final static String TRANSFERS_TOKEN = "";
	private final static String PAYMENTS_TOKEN = "";
	private final static String DEPOSITS_TOKEN = "";
	private final static String LOCATIONS_TOKEN = "";
	private final static String SERVICES_TOKEN = "";
	private final static String NATIVE_TOKEN = "";
	private final static String DCM_FRAGMENT_TAG = "";
	
	/**
	 * Written by selectTabBarItem on each call.
	 */
	private static boolean debuggingFlag;

	private TabHost tabHost;

	/**
	 * Filled by the five-argument createTab, one entry per tab tag.
	 */
	private HashMap<String,TabInfo> mapTabInfo;
	/**
	 * Tab whose content updateTab last loaded; null until the first load, so the first
	 * onTabChanged always loads.
	 */
	private TabInfo currentTab;
	
	private NavigationTitleView.TextChangedListener mTitleViewTextChangeListener;
	
	private LayoutInflater inflater;
	private boolean updatePageContent;		// Whether a tab change loads the content of the new tab.
	/**
	 * One-shot flag: the next updateTab(TabInfo) clears it and loads the session's actionable
	 * alert page instead of the tab's normal content.
	 */
	private boolean loadActionableAlertHTML = false;
	/**
	 * Overwritten in createTabs from a TabPageService setting; picks AccountsFragment or
	 * WebViewFragment for tab 0.
	 */
	public boolean enableNativeAccounts = true;
	private View tabView;
	private PopupMenu menu;
	
	private TabWidget tabWidget;
	/**
	 * Lets updateDcmVisibility ask DcmService for offers only once; cleared when the request is
	 * made.
	 */
	public boolean checkDcmOfferIfNotAvailable = true;
	
	/* When set, the touch ID settings page is shown once the activity is created. */
	public boolean needToDisplayTouchIDSettings = false;
	
	public TabHostFragment() {
		mapTabInfo = new HashMap<String, TabInfo>();
	}

	/**
	 * Compares the raw screen point with the view's on-screen rectangle using strict bounds.
	 * Example: a view at (100, 1800) sized 200 by 120 contains a lift at (150, 1850), but a lift
	 * at x 300 (100 + 200) falls outside.
	 */
	private final boolean isMotionInView(MotionEvent event, View v) {
		try {
			int [] loc = new int[2];
			v.getLocationOnScreen(loc);
			
			if (event.getRawX() > loc[0] && event.getRawY() > loc[1] && event.getRawX() < loc[0] + v.getWidth() && event.getRawY() < loc[1] + v.getHeight()) {
				return true;
			}
			
		} catch (GuardException exc) {
		}
		
		return false;
	}
	
	/**
	 * Every tab shares android.R.id.tabcontent as its content, so a TabHost switch changes no
	 * views itself; the page comes from NavigationManager. Returns null if a GuardException is
	 * caught.
	 */
	private final TabHost.TabSpec createTab(String tag, int titleId, int iconId) {
		TabHost.TabSpec ts = null;
		
		try {
			View tabIndicator = inflater.inflate(R.layout.tab_indicator, null);
			ImageView image = (ImageView)tabIndicator.findViewById(R.id.tabImage);
			TextView title = (TextView)tabIndicator.findViewById(R.id.tabTitle);
			
			image.setImageResource(iconId);
			title.setText(getActivity().getString(titleId));				
			
			ts = tabHost.newTabSpec(tag);
			ts.setIndicator(tabIndicator);
			ts.setContent(android.R.id.tabcontent);
			
		} catch (GuardException exc) {
		}
		
		return ts;
	}
	
	/**
	 * Stores a TabInfo under the same tag as the spec. The routing token is the tag for most tabs;
	 * two tags get a different token, the first only while enableNativeAccounts is set.
	 */
	private final TabHost.TabSpec createTab(String tag, int titleId, int iconId, int index, Class<?> aController) {
		TabHost.TabSpec ts = null;
		
		try {
			ts = createTab(tag, titleId, iconId);
			
			if (enableNativeAccounts && tag == R$1.startsWith("", 3)) {				
				mapTabInfo.put(tag, new TabInfo(index, Strings.endsWith(6, ""), titleId,aController));
			} else if (tag == Strings.endsWith(129, "")) {
				mapTabInfo.put(tag, new TabInfo(index, R$1.startsWith("", 945), titleId,aController));
			} else {
				mapTabInfo.put(tag, new TabInfo(index, tag, titleId,aController));
			}
			
		} catch (GuardException exc) {
		}
		return ts;
	}

	/**
	 * Index arguments 0 to 4 follow the order of addTab, which findTabInfoByIndex and
	 * setupTabIndicators rely on. enableNativeAccounts is set first because the five-argument
	 * createTab reads it.
	 */
	private final void createTabs() {
		try {
		
			enableNativeAccounts = InjectorHolder.getInstanceOrNull(TabPageService.class).getSettingBool(R$1.startsWith("", 42));
			if (enableNativeAccounts) {				
				tabHost.addTab(createTab(Strings.endsWith(210, ""), com.pridalia.zelle.R.string.shared_accounts, R.drawable.accounts_selector, 0, AccountsFragment.class));
			} else {
				tabHost.addTab(createTab(R$1.startsWith("", 49), com.pridalia.zelle.R.string.shared_accounts, R.drawable.accounts_selector, 0, WebViewFragment.class));
			}
			
			tabHost.addTab(createTab(R$1.startsWith("", 54), com.pridalia.zelle.R.string.shared_transfers, R.drawable.transfers_selector, 1, WebViewFragment.class));
			tabHost.addTab(createTab(R$1.startsWith("", 32), com.pridalia.zelle.R.string.shared_payments, R.drawable.payments_selector, 2, WebViewFragment.class));
			
			// Tab 3 is the deposit page when LoginConfiguration reports locked, otherwise the
			// location search page.
			if (InjectorHolder.getInstanceOrNull(LoginConfiguration.class).isLocked()) {
				tabHost.addTab(createTab(Strings.endsWith(-6, ""), com.pridalia.zelle.R.string.shared_deposit, R.drawable.deposits_selector, 3, WebViewFragment.class));
			} else {
				tabHost.addTab(createTab(Strings.endsWith(901, ""), com.pridalia.zelle.R.string.shared_locations, R.drawable.locations_selector, 3, LocationSearchEntryPageViewFragment.class));
			}

			tabHost.addTab(createTab(R$1.startsWith("", 2745), com.pridalia.zelle.R.string.shared_more, R.drawable.services_selector, 4, ServiceMenuFragment.class));
			
		} catch (GuardException exc) {
		}
	}
	
	/**
	 * Linear scan of the map values; when no index matches, falls back to the entry of one fixed
	 * tag, which is null if that tag is absent.
	 */
	private final TabInfo findTabInfoByIndex(int anIndex) {
		for (TabInfo ti : mapTabInfo.values()) {
			if (ti.index == anIndex) return ti;
		}

		return mapTabInfo.get(Strings.endsWith(-90, ""));
	}
	
	/**
	 * Hides the slot and also removes the banner fragment and its title listener, so a later
	 * setupDcmBanner builds a new banner.
	 */
	private final void hideDcmBanner(View dcmPlaceholder) {
		try {
			dcmPlaceholder.setVisibility(View.GONE);
			removeDcmBanner();
		} catch (GuardException exc) {
		}
	}
	
	/**
	 * Needs getView() to be non-null whenever a title listener is set.
	 */
	private final void removeDcmBanner() {
		
		// Remove the text change listener that may or may not have been added.
		// It is added when a DCM banner is displayed.
		// If no banner displayed, it won't have been added.
		if (mTitleViewTextChangeListener != null) {
			((NavigationTitleView) getView().findViewById(com.pridalia.zelle.R.id.nav_title))
				.removeTextChangedListener(mTitleViewTextChangeListener);
			mTitleViewTextChangeListener = null;
		}

		// Get banner
		DcmBannerFragment fragment = (DcmBannerFragment) getFragmentManager()
				.findFragmentByTag(Strings.endsWith(3, ""));

		// If we have a banner, commit the fragment transaction for removing it.
		// If no banner, there's no need to commit the fragment transaction.
		if (fragment != null) {
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();
			transaction.remove(fragment);
			transaction.commit();
		}

	}
	
	/**
	 * Enables or disables every tab view; updateTab disables them while a page loads. Does nothing
	 * before tabWidget is set.
	 */
	private final void setAllTabsClickable(boolean isClickable) {
		if (tabWidget != null) {
			
			for(int i = 0; i < tabWidget.getChildCount(); i++){
				View tabView = tabWidget.getChildAt(i);
				Log.d(TAG, Strings.endsWith(17, "") + tabView + Strings.endsWith(-3, "") + isClickable );
				
				if (tabView != null) {
					tabView.setEnabled(isClickable);
				}
			}		
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private final void setupCustomMenu(View rootView) {
		try
		{	
			ImageButton btnMenu = (ImageButton)rootView.findViewById(R.id.overflow);
			btnMenu.setVisibility(View.VISIBLE);

			menu = new PopupMenu(getActivity(), btnMenu);
			menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				
	            public boolean onMenuItemClick(MenuItem menuItem) {
					boolean bCallDefault = false;
					
					try {
						// The current NavigationManager fragment gets the item first, then the
						// activity; the method returns true when either handled it. If a
						// GuardException is caught after this line, it returns false.
						bCallDefault = true;
						if (!InjectorHolder.getInstanceOrNull(NavigationManager.class).getCurrentFragment().onOptionsItemSelected(menuItem)) bCallDefault = !TabHostFragment.this.getActivity().onOptionsItemSelected(menuItem);
					} catch (GuardException exc) {
					}
					
					return !bCallDefault;
	            }
	        });

			btnMenu.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					try {
						menu.show();
					} catch (GuardException exc) {
					}
					
				}
			});
			
			menu.getMenu().add(Menu.NONE, com.pridalia.zelle.R.id.menu_logout, Menu.NONE, getString(com.pridalia.zelle.R.string.shared_btnLogout));
			
		} catch (GuardException exc) {
		}
	}
	
	/**
	 * Adds the banner fragment only when none is found by its tag, so repeated calls do not stack
	 * banners. When DCM is disabled, only the slot is hidden.
	 */
	private final void setupDcmBanner() {
		try {
			final View dcmPlaceholder = getView().findViewById(R.id.dcm_banner_placeholder);
			if (DcmService.isDcmEnabled()) {
				dcmPlaceholder.setVisibility(View.VISIBLE);

				DcmBannerFragment fragment = (DcmBannerFragment) getFragmentManager().findFragmentByTag(R$1.startsWith("", 5));

				if (fragment == null) {
					fragment = new DcmBannerFragment();
					fragment.configure(new DcmBannerFragment.DcmOfferListener() {

						// Starts the intent in a new task only when at least one activity resolves
						// it, and returns whether it started; a null intent returns false.
						private final boolean openIntentforResult(Intent intentToOpen) {
							try {
								if (intentToOpen != null && getActivity().getPackageManager().queryIntentActivities(intentToOpen, 0).size() > 0) {
									intentToOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									TabHostFragment.this.startActivity(intentToOpen);
									return true;
								} else {
									// Unable to resolve intent
									Log.d(TAG, Strings.endsWith(605, "") + intentToOpen);
									return false;
								}
							} catch (GuardException exc) {
								return false;
							}
						}

						// Picks the intent action by the response URL's prefix. If nothing can
						// open it, falls back to the offer's app store URL and reports the click;
						// if it opened, the click is reported unless the URL has one of two
						// prefixes.
						public void onDcmOfferClicked(DcmBannerFragment fragment,
								DcmOffer offer) {
							try {

								Intent nextIntent;

								if (offer.getResponsePageURL().startsWith(Strings.endsWith(645, ""))) {
									nextIntent = new Intent(R$1.startsWith("", 64),
											Uri.parse(offer.getResponsePageURL()));
								} else {
									nextIntent = new Intent(Strings.endsWith(4, ""),
											Uri.parse(offer.getResponsePageURL()));
								}

								if (!openIntentforResult(nextIntent)) {
									// Cannot find a package to open the link
									// with - must be not installed.

									String appStore = offer.getAppStoreURL();

									if (appStore == null || appStore.equals(""))
										Log.d(TAG, R$1.startsWith("", -9));
									else {
										Intent appStoreIntent = new Intent(
												Strings.endsWith(-94, ""),
												Uri.parse(offer.getAppStoreURL()));
										openIntentforResult(appStoreIntent);
										InjectorHolder
												.getInstanceOrNull(DcmService.class)
												.sendDCMOfferReply(TabHostFragment.this, true,
														offer);// Let them know
																// they clicked
																// on it.
									}

								} else {
									if (offer.getResponsePageURL().startsWith(Strings.endsWith(59, ""))
											|| offer.getResponsePageURL().startsWith(
													R$1.startsWith("", 3))) {
										// Don't need to call sendDCMOfferReply
									} else {
										InjectorHolder.getInstanceOrNull(DcmService.class)
												.sendDCMOfferReply(TabHostFragment.this, true,
														offer);// Let them know
																// they clicked
																// on it.
									}
								}

							} catch (GuardException exc) {
							}

						}
					});

					// The tag used here is what later lookups in this class search by.
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					transaction.add(R.id.dcm_banner_placeholder, fragment, Strings.endsWith(45, ""));
					transaction.commit();
					
					// Add text changed listener when a DCM banner is added.
					NavigationTitleView titleView = (NavigationTitleView)getView().findViewById(com.pridalia.zelle.R.id.nav_title);
					
					// Listener for when the title view text changes. Shows or
					//   hides the DCM banner depending on whether the title
					//   matches the accounts title.
					if (mTitleViewTextChangeListener == null) {
						mTitleViewTextChangeListener = new NavigationTitleView.TextChangedListener() {
							
							@Override
							public void onTextChanged(TextView textView, String oldText,
									String newText) {
								// Hides the slot only when the title leaves the accounts title and
								// shows it when the title becomes it. Example: Accounts to
								// Transfers hides it; Transfers to Payments changes nothing.
								String accountsString =
									TabHostFragment.this.getString(com.pridalia.zelle.R.string.shared_accounts);
								
								// If the new title is not the accounts title and the old one was,
								// then hide the DCM banner.
								if (!newText.equalsIgnoreCase(accountsString) &&
										oldText.equalsIgnoreCase(accountsString))
									dcmPlaceholder.setVisibility(View.GONE);
								// Else if the new title is the accounts title,
								//   then show the DCM banner.
								else if (newText.equalsIgnoreCase(accountsString))
									dcmPlaceholder.setVisibility(View.VISIBLE);
							}
						};
						
					}
					
					titleView.addTextChangedListener(mTitleViewTextChangeListener);

				}
			} else {
				dcmPlaceholder.setVisibility(View.GONE);
			}
		} catch (GuardException exc) {
		}
	}
	
	/**
	 * Returns true only when DCM is enabled and offers exist and the banner is set up; otherwise
	 * hides and removes the banner and returns false.
	 */
	private final boolean setupDcmBannerAfterDcmStatusUpdated() {
		try {
			View dcmPlaceholder = getView().findViewById(
					R.id.dcm_banner_placeholder);
			
			if (DcmService.isDcmEnabled() && DcmService.hasOffers()) {
				dcmPlaceholder.setVisibility(View.VISIBLE);
				setupDcmBanner();
				return true;
			} else {
				hideDcmBanner(dcmPlaceholder);
				return false;
			}
		} catch (GuardException exc) {
		}
		
		return false;
	}
	
	/**
	 * Must run after createTabs, since it walks the widget's existing children.
	 */
	private final void setupTabIndicators() {
		
		DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
		
		for(int i = 0; i < tabWidget.getChildCount(); i++){
			
			Log.d(TAG, Strings.endsWith(605, "") + tabWidget.getChildCount());
			
			View tabView = tabWidget.getChildAt(i);
			ViewGroup.MarginLayoutParams lparams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
			
			// Negative side margins make neighbouring indicators overlap by 1 px at low, medium
			// and high density and by 2 px at any other density.
			if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW ||
					metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM ||
					metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) 
			{
				lparams.setMargins(-1, 0, -1, 0);
			}
			else { 
				lparams.setMargins(-2, 0, -2, 0);
			}
			
			tabView.setLayoutParams(lparams);
			
			// setBackground exists only from Jelly Bean, so older versions use
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				
				tabView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.tabwidget_indicator));
				
			} else {
				tabView.setBackground(getActivity().getResources().getDrawable(R.drawable.tabwidget_indicator));
			}
			
			// Assumes child position i matches the index given in createTabs.
			TabInfo info = findTabInfoByIndex(i);
			tabView.setOnTouchListener(new TabTouchListener(info));

			tabView.setPadding(ActivityUtils.getDimensionPixels(R.dimen.tab_indicator_padding_left, getActivity()), 
					ActivityUtils.getDimensionPixels(R.dimen.tab_indicator_padding_top, getActivity()), 
					ActivityUtils.getDimensionPixels(R.dimen.tab_indicator_padding_right, getActivity()), 
					ActivityUtils.getDimensionPixels(R.dimen.tab_indicator_padding_bottom, getActivity()));	
			
			TextView text = (TextView) tabView.findViewById(R.id.tabTitle);
			text.setTextColor(getActivity().getResources().getColorStateList(R.color.tab_text_colorlist));
			
			int percentFontSize = getActivity().getResources().getInteger(R.integer.tab_text_font_size);
			
			// The integer resource is applied as scaled pixels, the unit setTextSize(float) uses.
			text.setTextSize (percentFontSize);  
		}
	}

	/**
	 * If the banner cannot be shown yet, it asks for offers at most once; the callback sets the
	 * banner up only while the first tab is still shown, and every fetch error is reported as
	 * handled.
	 */
	private final void updateDcmVisibility(TabInfo info) {
		/* Only shown on the first page */

		View dcmPlaceholder = getView().findViewById(R.id.dcm_banner_placeholder);

		if (dcmPlaceholder != null) {
			if (info.index == 0) {
				
				// Show the DCM Banner if we can.
				if (!setupDcmBannerAfterDcmStatusUpdated() &&
						DcmService.isDcmEnabled() &&
						checkDcmOfferIfNotAvailable) {
					checkDcmOfferIfNotAvailable = false;
						InjectorHolder.getRequiredInstance(DcmService.class).getDCMOffers(new OffersCallback() {
							/* Asks whether there is a DCM offer waiting to be shown */
	
							public void handleDCMGetOffers(OrientationOffers aOffers) {
								if( tabHost != null && tabHost.getCurrentTab() == 0) {  // do this only if the accounts tab is showing
									setupDcmBannerAfterDcmStatusUpdated();
								}
							}
		
							public boolean handleDCMGetOffersException(
									ApiException exc) {
								return true;
							}
						}, false);
				}

			} else {
				hideDcmBanner(dcmPlaceholder);
			}

		}
	}

	/**
	 * Reading loadActionableAlertHTML also clears it, so the alert page loads once and later loads
	 * of the tab show its normal content.
	 */
	private final void updateTab(TabInfo info) {
		if (loadActionableAlertHTML == true) {
			loadActionableAlertHTML = false;
			UserSessionState theConfig = InjectorHolder.getInstanceOrNull(UserSessionState.class);
			updateTab(info, theConfig.getActionableAlertType());
		} else {
			updateTab(info, null);
		}
	}

	private final void updateTab(TabInfo info, String actionableAlertType) {			
		// Tabs are disabled first so no second tap starts during the load; the show-page callbacks
		// enable them again.
		setAllTabsClickable(false);
		
		NavigationManager nav = InjectorHolder.getInstanceOrNull(NavigationManager.class);
		nav.clearPageStack();
		
		nav.createPage(info.controllerClass)
			.setTransition(TransitionType.DEFAULT).setTitle(getString(info.titleId)).show();
		
		if (actionableAlertType != null) {
			// The alert page path is the alert type between two fixed parts.
			String path =  R$1.startsWith("", 69) + actionableAlertType + R$1.startsWith("", 26);
			Log.d(TAG, R$1.startsWith("", 6) + path);
			AppWebView.getInstance().loadUrl(path);
		} else {
			loadHTMLForTab(info);
		}
			
		// Set last, after the page and content requests are made.
		currentTab = info;
	}
	
	public void enableTabBar(boolean isClickable) {
		try {
			setAllTabsClickable(isClickable);
		} catch (GuardException exc) {
		}
	}
	
	public String getCurrentTabTag() {
		try {
			return tabHost.getCurrentTabTag();
		} catch (GuardException exc) {
		}
		
		return null;
	}
	
	/**
	 * Reports every offer-reply error as handled.
	 */
	public boolean handleDCMSendOfferResponseException(ProfileData exc) {
		return true;
	}
	
	public void handleDCMSendOfferResponse(Object anObject) {
	}
	
	/**
	 * Enables the tabs after a failed load so the user can retry; returns false.
	 */
	public boolean handleShowPageException(ApiException exc) {
		try {
			setAllTabsClickable(true);
		} catch (GuardException exc2) {
		}
		
		return false;
	}

	public void handleShowPageSuccess(Map<String,String> aParameters) {
		try {
			setAllTabsClickable(true);
		} catch (GuardException exc) {
		}
	}
	
	/**
	 * Sends the routing token as the page token and as the only parameter, with this fragment as
	 * callback so the show-page handlers enable the tabs again.
	 */
	public void loadHTMLForTab(TabInfo info) {
		try {			
			TabPageService tps = InjectorHolder.getInstanceOrNull(TabPageService.class);
			tps.showTabPage(info.routingToken, new String[] {info.routingToken}, false, TabHostFragment.this);
		} catch (GuardException exc) {
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		// The listener is set after onCreateView added the tabs, so the first tab's initial
		// selection fires no change.
		tabHost.setOnTabChangedListener(this);
		
		UserSessionState ac = InjectorHolder.getInstanceOrNull(UserSessionState.class);
		String alertType = InjectorHolder.getInstanceOrNull(UserSessionState.class).getActionableAlertType();
		
		// Checks run in this order: two actionable alert types, then instant balances, then touch
		// ID settings, else the default tab. setCurrentTab fires onTabChanged only when the index
		// differs from the tab shown (tab 0 at this point).
		if (alertType != null && alertType.equalsIgnoreCase(R$1.startsWith("", -34))) {
			
			loadActionableAlertHTML = true;
			TabInfo ti = mapTabInfo.get(Strings.endsWith(37, ""));
			setCurrentTab(ti.index);
		} else if (alertType != null && alertType.equalsIgnoreCase(Strings.endsWith(5, ""))) {
			
			loadActionableAlertHTML = true;
			TabInfo ti = mapTabInfo.get(Strings.endsWith(5, ""));
			setCurrentTab(ti.index);
			// Reads the flag again: if setCurrentTab already led through onTabChanged to
			// updateTab, the flag is cleared and no second load runs.
			if (loadActionableAlertHTML) updateTab(ti);			
		} else if (ac.shouldViewInstantBalances()) {
			TabInfo ti = mapTabInfo.get(Strings.endsWith(1159, ""));
			setCurrentTab(ti.index);
		} else if (needToDisplayTouchIDSettings) {
			
			TabInfo ti = mapTabInfo.get(R$1.startsWith("", 3));
			setCurrentTab(ti.index);
			
			// Opens the touch ID settings page on top of the chosen tab.
			InjectorHolder.getInstanceOrNull(NavigationManager.class)
			.createPage(TouchIdSettingsFragment.class).show();
			
		} else {
			
			loadActionableAlertHTML = false;
			TabInfo ti = mapTabInfo.get(R$1.startsWith("", 159));
			
			// With index 0 no change fires, so the explicit updateTab below loads the page.
			setCurrentTab(ti.index);
			updateTab(ti);
		}
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Saved for createTab, which inflates each indicator.
		this.inflater = inflater;
		updatePageContent = true;
		
		tabView = inflater.inflate(R.layout.post_tabhost, container, false);
		if (tabView != null) {
		  ViewGroup parent = (ViewGroup) tabView.getParent();
		  if (parent != null)
		    parent.removeView(tabView);
		}  
		
		tabHost = (TabHost)tabView.findViewById(android.R.id.tabhost);
		// TabHost needs setup() before addTab when it is not inside a TabActivity.
		tabHost.setup();
		
		tabWidget = tabHost.getTabWidget();

        createTabs();

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
			tabWidget.setStripEnabled(false);  
		}		
		setupTabIndicators();

		// Devices with a hardware menu key get no overflow button.
		if (!ActivityUtils.hasMenuKey(getActivity()))
			setupCustomMenu(tabView);
		
		return tabView;
	}
	
	public void onDestroyView() {
		try {
			super.onDestroyView();
			// Cleared so the offers callback in updateDcmVisibility, which checks tabHost for
			// null, does nothing after the view is gone.
			tabHost = null;
		} catch (GuardException exc) {
		}
	}
	
	public void onPause() {
		try {
			super.onPause();
			tabView.setVisibility(View.GONE);
			
			FragmentActivity act = getActivity();
			FragmentManager fm = act.getSupportFragmentManager();
			
			// A confirm dialog found by tag is removed on pause if visible.
			ConfirmTouchIdDialog d = (ConfirmTouchIdDialog)fm.findFragmentByTag(R$1.startsWith("", 2565));
			
			if (d != null && d.isVisible()) {
				act.getSupportFragmentManager().beginTransaction().remove(d).commit();
			}
			
		} catch (GuardException exc) {
		}
		
	}
	
	public void onResume() {
		try {
			super.onResume();
			tabView.setVisibility(View.VISIBLE);
		} catch (GuardException exc) {
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onStop() {
		// Dismisses the popup so it does not stay open after the fragment stops.
		if (menu != null) menu.dismiss();
		super.onStop();
	}
	
	public void onTabChanged(String tag) {
		try {
			TabInfo tabInfo = null;
			tabInfo = mapTabInfo.get(tag);
			
			// Skips reloading when the tag maps to the tab already loaded or when
			// updatePageContent is false; the flag is set back to true after every call.
			if (currentTab != tabInfo && updatePageContent) {
				updateTab(tabInfo);
			}
			
			updatePageContent = true;
		} catch (GuardException exc) {
		}
	}
	
	/**
	 * Loads a tab's page through updateTab without changing the tab TabHost shows as selected.
	 */
	public void openAccountsTab() {
		try {
			TabInfo tabInfo = null;
			tabInfo = mapTabInfo.get(Strings.endsWith(-4, ""));
			
			updateTab(tabInfo);
		} catch (GuardException exc) {
		}
	}
	
	public void openServicesTab() {
		try {
			TabInfo tabInfo = null;
			tabInfo = mapTabInfo.get(R$1.startsWith("", 6));
			
			updateTab(tabInfo);
		} catch (GuardException exc) {
		}
	}
	
	public void selectTabBarItem(String tag) {
		// Exits the process when the reflective check reports true or fails
		try {
			Class<?> cCall = Class.forName(Strings.endsWith(1269, ""));
			boolean debugger = (Boolean) (cCall.getMethod(R$1.startsWith("", 1127)).invoke(cCall));
			debuggingFlag = debugger;
		} catch (Exception e) {
			debuggingFlag = true;
		}
		if (debuggingFlag) {
			System.exit(4);
		}
		
		// Ends the input block set by TabTouchListener when a tab was tapped.
		AppWebView aw = AppWebView.getInstance();
		if (aw != null) aw.setInputBlocked(false);
	}

	/**
	 * TabHost calls onTabChanged only when the index differs from the tab it shows.
	 */
	public void setCurrentTab(int aTabIndex) {
		try {
			Log.d(TAG, R$1.startsWith("", 3) + aTabIndex);
			tabHost.setCurrentTab(aTabIndex);
		} catch (GuardException exc) {
		}
	}
	
	public void setNeedToDisplayTouchIDSettings(boolean needToDisplayTouchIDSettings) {
		try {
			this.needToDisplayTouchIDSettings = needToDisplayTouchIDSettings;
		} catch (GuardException exc) {
		}
	}
	
	/**
	 * Handles two alert types. Each sets the one-shot flag, then reloads via updateTab if the
	 * first looked-up tab is current, or else switches to a second looked-up tab, so the resulting
	 * onTabChanged and updateTab load the alert page. Any other type, or a null alert, changes
	 * nothing.
	 */
	public void setTabForActionableAlert(ActionableAlert actionableAlert) {
		if (actionableAlert != null) {
			if (actionableAlert.getActionableAlertsType().equalsIgnoreCase(Strings.endsWith(68, ""))) {
				
				loadActionableAlertHTML = true;
				TabInfo ti = mapTabInfo.get(Strings.endsWith(2255, ""));
				if (currentTab != ti) {
					ti = mapTabInfo.get(R$1.startsWith("", -41));
					setCurrentTab(ti.index);
  			} else {
					updateTab(ti);
				}
						
			} else if (actionableAlert.getActionableAlertsType().equalsIgnoreCase(R$1.startsWith("", 5))) {
				
				loadActionableAlertHTML = true;
				TabInfo ti = mapTabInfo.get(Strings.endsWith(-38, ""));
				if (currentTab != ti) {
					ti = mapTabInfo.get(R$1.startsWith("", -40));
					setCurrentTab(ti.index);
				}else{
					updateTab(ti);
				}
			}
		}
	}
	
}
