package com.pridalia.marketing;

import androidx.versionedparcelable.R$1;

import com.pridalia.coremodule.ui.MobilitiApplication;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.squareup.otto.Subscribe;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.AdBanner;
import org.velravia.mobilebanking.ActionRouter;
import org.velravia.mobilebanking.AppFaultTwentyNine;
import org.velravia.mobilebanking.EmptyResponse;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ItemsResponse;
import org.velravia.mobilebanking.Strings;

public class MarketingCordovaPlugin extends CordovaPlugin {

    private static final String GET_ADV_FOR_GIVEN_PAGE_ACTION = "getAdvForGivenPage";
    private static final String SET_WEB_VIEW_THEME_ACTION = "setWebViewTheme";
    private static final String CLICKED_ADVERTISEMENT_ACTION = "clickedAdvertisement";
    private static final String DISMISS_ADVERTISEMENT_ACTION = "dismissAdvertisement";
    private AdBanner lastAdvertisement;
    private CallbackContext callbackContext;

    @Inject
    private ActionRouter advertisementService;

    @Override
    public boolean execute(String action, JSONArray jsonArray, CallbackContext callbackContext) throws JSONException {
        try {
            if (R$1.startsWith("vwgUq`Qwk]rjxpOafg", 17).equalsIgnoreCase(action)) {
                final String advId = jsonArray.getString(0);
                final String pageId = jsonArray.getString(1);
                final int webViewTaskId = jsonArray.getInt(2);
                this.callbackContext = callbackContext;
                advertisementService.trackEvent(advId, pageId, webViewTaskId);
            } else if (Strings.endsWith(-39, ":62?6;;\u0001%4&61/4-$/%8").equalsIgnoreCase(action)) {
                advertisementService.route(lastAdvertisement);
            } else if (Strings.endsWith(6, "bn{dcx\u007fLjyucfzgp{rvm").equalsIgnoreCase(action)) {
                advertisementService.confirm(lastAdvertisement);
            }
        } catch (AppFaultTwentyNine e) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            ((MobilitiApplication) cordova.getActivity().getApplication()).bus.unregister(this);
        } catch (AppFaultTwentyNine e) {
            //Nothing doing
        } catch (IllegalArgumentException e) {
            //Already unregistered in onPause
        }
    }

    @Override
    public void onPause(boolean multitasking) {
        try {
            super.onPause(multitasking);
            ((MobilitiApplication) cordova.getActivity().getApplication()).bus.unregister(this);
        } catch (AppFaultTwentyNine e) {
            //Nothing doing
        }
    }

    @Override
    public void onResume(boolean multitasking) {
        try {
            super.onResume(multitasking);
            ((MobilitiApplication) cordova.getActivity().getApplication()).bus.register(this);
        } catch (AppFaultTwentyNine e) {
            //Nothing doing
        }
    }

    @Subscribe
    public void onAdvertisementEvent(final EmptyResponse response) {
        if (response.getResult() != null && ((ItemsResponse) response.getResult()).getItems() != null && ((ItemsResponse) response.getResult()).getItems().size() > 0) {
            lastAdvertisement = (AdBanner) ((ItemsResponse) response.getResult()).getItems().get(0);
            final JSONArray array = new JSONArray();
            array.put(lastAdvertisement.getContentHtml());
            array.put(lastAdvertisement.isDismissible());
            array.put(lastAdvertisement.getContainerHeight());
            callbackContext.success(array);
        }
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        Injector injector = InjectorHolder.getInjector();
        if (injector != null) {
            injector.injectMembers(this);
        }
        ((MobilitiApplication) cordova.getActivity().getApplication()).bus.register(this);
    }
}
