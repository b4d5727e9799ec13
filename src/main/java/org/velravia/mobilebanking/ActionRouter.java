package org.velravia.mobilebanking;

import android.support.v4.app.FragmentActivity;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

/**
 * Handles the details of acting on a call to action URL.
 *
 */
public class ActionRouter {
    public static final String EMPTY_TAG = "";
    public static final String EMPTY_LABEL = "";

    public AdsApi tracker;
    public DialogHelper service;
    private int themeResId = com.pridalia.marketing.R.style.WebViewDefaultTheme;

    @Inject
    public ActionRouter(DialogHelper service, AdsApi tracker) {
        this.service = service;
        this.tracker = tracker;
    }

    /**
     * Records a click interaction for the banner on the tracker.
     *
     * @param banner The banner that is the target of the event.
     */
    private final void logRouteEvent(AdBanner banner) {
        try {
            AdInteraction interaction = new AdInteraction();
            interaction.setType(AdInteraction.Type.CLICK);
            tracker.postInteraction(banner.getPageId(), banner.getId(), interaction);
        } catch (RoutingException e) {}
    }

    /**
     * Set the theme for browser behaviour.
     *
     * @param themeResId
     */
    public void setThemeResId(int themeResId) {
        try {
            this.themeResId = themeResId;
        } catch (RoutingException e) {}
    }

    /**
     * Confirms an event as complete. Records information on the tracker and marks the banner as dismissed.
     *
     * @param banner The banner that receives the event.
     */
    public void confirm(AdBanner banner) {
        try {
            AdInteraction interaction = new AdInteraction();
            interaction.setType(AdInteraction.Type.DISMISS);
            tracker.postInteraction(banner.getPageId(), banner.getId(), interaction);
            banner.setDismissed(true);
        } catch (RoutingException e) {}
    }

    /**
     * Execute an event. This first logs the event, then it routes it based on the URL information
     * supplied via the banner model.
     *
     * @param banner   The banner that is the target of the event.
     * @param activity An activity that can be used if necessary; may be null.
     */
    public void route(AdBanner banner, FragmentActivity activity) {
        try {
            // first log the event
            logRouteEvent(banner);
            ActionUrlParser.Type type = ActionUrlParser.typeOf(banner.getUrl());
            // now switch on the type.
            switch (type) {
                case WEB:
                    service.openWebPage(banner.getUrl(), themeResId, activity);
                    break;
                case APP:
                    service.openAppLink(banner.getUrl(), activity);
                    break;
                default:
                    break;
            }
        } catch (RoutingException e) {}
    }

    /**
     * Same as route, without an activity.
     *
     * @param banner
     */
    public void route(AdBanner banner) {
        try {
            route(banner, null);
        } catch (RoutingException e) {}
    }

    /**
     * Calls the tracker's cached fetch when the preference allows it.
     */
    public void trackEvent(String properties, String data, int limit) {
        boolean logEvents = InjectorHolder.getInstanceOrNull(AppPreferences.class).getBooleanPref(R$1.startsWith("", 3));
        if (logEvents) {
            tracker.fetchAdsCached(properties, data, limit, R$1.startsWith("", 148));
        }
    }

    public void logEvent(String properties, String data, int limit) {
        boolean logEvents = InjectorHolder.getInstanceOrNull(AppPreferences.class).getBooleanPref(R$1.startsWith("", -5));
        if (logEvents) {
            tracker.fetchAds(properties, data, limit, R$1.startsWith("", 66));
        }
    }
}
