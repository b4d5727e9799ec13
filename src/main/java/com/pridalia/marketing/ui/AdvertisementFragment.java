/*
 * A builder writes the page id and display options into the fragment's arguments, and the later
 * steps read them from there. The view starts hidden. onStart registers on the event bus and asks
 * the ads service for banners, once per fragment instance unless refresh is set. The reply arrives
 * as an EmptyResponse event handled by onAdvertisement. show loads the chosen banner's HTML into
 * the web view, sizes it and makes the fragment visible; collapse and expand toggle the content
 * afterwards. onStop unregisters from the bus.
 */
package com.pridalia.marketing.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pridalia.marketing.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.velravia.mobilebanking.ActionRouter;
import org.velravia.mobilebanking.AdBanner;
import org.velravia.mobilebanking.AdsApi;
import org.velravia.mobilebanking.EmptyResponse;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ItemsResponse;

/**
 * The marketing banner: asks the ads service for the banners of a page and shows the first one
 * not yet dismissed in a web view. Tapping it follows its link; a dismissible banner has a button
 * that dismisses it. Its host activity listens to it through AdvertisementListener.
 */
public class AdvertisementFragment extends Fragment {

    private static final String PAGE_ID_KEY = "pageId";
    private static final String HEIGHT_RES_KEY = "heightRes";
    private static final String DISMISSIBLE_KEY = "dismissible";
    private static final String REFRESH_KEY = "refreshEnabled";
    private static final String SYSTEM_MESSAGE_KEY = "systemMessage";
    private static final String BACKGROUND_COLOR_RES_KEY = "backgroundColorRes";
    /**
     * Passed to fetchAds as its last argument.
     */
    private static final String SPACES = "banner";

    /**
     * Implemented by the activity that hosts the banner.
     */
    public interface AdvertisementListener {
    }

    /**
     * Builds a banner fragment for a page.
     */
    public static class Builder {
        /**
         * Filled by the setters. A key left unset reads back as 0 or false, which the fragment
         * treats as not set.
         */
        private final Bundle args = new Bundle();

        public Builder pageId(String pageId) {
            args.putString(PAGE_ID_KEY, pageId);
            return this;
        }

        public Builder heightRes(int heightRes) {
            args.putInt(HEIGHT_RES_KEY, heightRes);
            return this;
        }

        public Builder dismissible(boolean dismissible) {
            args.putBoolean(DISMISSIBLE_KEY, dismissible);
            return this;
        }

        /** Whether the banners are asked for again each time the banner shows. */
        public Builder refreshEnabled(boolean refreshEnabled) {
            args.putBoolean(REFRESH_KEY, refreshEnabled);
            return this;
        }

        /** Whether the banner carries a system message rather than an advert. */
        public Builder systemMessage(boolean systemMessage) {
            args.putBoolean(SYSTEM_MESSAGE_KEY, systemMessage);
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            args.putInt(BACKGROUND_COLOR_RES_KEY, colorRes);
            return this;
        }

        public AdvertisementFragment build() {
            AdvertisementFragment fragment = new AdvertisementFragment();
            // The fragment gets its own copy of the bundle, so further setter calls on the same
            // builder do not change fragments already built.
            fragment.setArguments(new Bundle(args));
            return fragment;
        }
    }

    private WebView bannerView;
    private View dismissButton;
    private AdBanner banner;
    /**
     * Kept on the fragment instance rather than the view, so a recreated view does not trigger a
     * second request unless refresh is enabled.
     */
    private boolean requested;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to an empty bundle here, so the 0 checks below skip color and height when no
        // arguments were set.
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        View view = inflater.inflate(R.layout.advertisement_banner, container, false);
        bannerView = (WebView) view.findViewById(R.id.advertisement_web_view);
        dismissButton = view.findViewById(R.id.advertisement_dismiss);
        if (args.getInt(BACKGROUND_COLOR_RES_KEY) != 0) {
            view.setBackgroundColor(getResources().getColor(args.getInt(BACKGROUND_COLOR_RES_KEY)));
        }
        if (args.getInt(HEIGHT_RES_KEY) != 0) {
            // The height resource is a dimension. show may later replace this height with the
            // banner's own container height.
            bannerView.getLayoutParams().height = getResources().getDimensionPixelSize(args.getInt(HEIGHT_RES_KEY));
        }
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lifting off a banner that has a link routes it and consumes the
                // touch. Any other event returns false, so the web view handles it as usual.
                if (event.getAction() == MotionEvent.ACTION_UP && banner != null && banner.getUrl() != null) {
                    InjectorHolder.getRequiredInstance(ActionRouter.class).route(banner, getActivity());
                    return true;
                }
                return false;
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InjectorHolder.getRequiredInstance(ActionRouter.class).confirm(banner);
                // Hides the whole fragment view, not just the web view, after the router is told
                // of the dismissal.
                getView().setVisibility(View.GONE);
            }
        });
        // Stays hidden until show finds a banner, so an empty or failed reply shows nothing.
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        InjectorHolder.getRequiredInstance(Bus.class).register(this);
        // With refresh off, the first onStart sends the request and later starts skip it. With
        // refresh on, every start asks again.
        if (!requested || getArguments().getBoolean(REFRESH_KEY)) {
            requested = true;
            // The color is sent as six hex digits with the alpha dropped. A color of 0xFF1565C0
            // becomes "1565C0", and with no background resource the default white becomes
            // "FFFFFF".
            int color = getArguments().getInt(BACKGROUND_COLOR_RES_KEY) != 0
                    ? getResources().getColor(getArguments().getInt(BACKGROUND_COLOR_RES_KEY)) : 0xFFFFFFFF;
            InjectorHolder.getRequiredInstance(AdsApi.class).fetchAds(getArguments().getString(PAGE_ID_KEY),
                    String.format("%06X", color & 0xFFFFFF), 0, SPACES);
        }
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with the registration in onStart, so replies that arrive while
        // the fragment is stopped are not delivered to it.
        InjectorHolder.getRequiredInstance(Bus.class).unregister(this);
        super.onStop();
    }

    /** Shows the first banner of the answer that has not been dismissed. */
    @Subscribe
    public void onAdvertisement(EmptyResponse response) {
        ItemsResponse items = response.getResult();
        // getView is null once the view is gone, and show needs it.
        if (items == null || items.getItems() == null || getView() == null) {
            return;
        }
        // If every banner is dismissed, nothing is shown and the view stays hidden.
        for (AdBanner candidate : items.getItems()) {
            if (!candidate.isDismissed()) {
                show(candidate);
                return;
            }
        }
    }

    private void show(AdBanner candidate) {
        banner = candidate;
        bannerView.loadDataWithBaseURL(null, candidate.getContentHtml(), "text/html", "UTF-8", null);
        if (candidate.getContainerHeight() > 0) {
            // The banner's container height is in dp and is converted to pixels: 50 at a density
            // of 2.0 gives 100 pixels.
            bannerView.getLayoutParams().height = (int) (candidate.getContainerHeight() * getResources().getDisplayMetrics().density);
            bannerView.requestLayout();
        }
        // The dismiss button needs both the builder's dismissible flag and the banner's own
        // isDismissible.
        dismissButton.setVisibility(getArguments().getBoolean(DISMISSIBLE_KEY) && candidate.isDismissible()
                ? View.VISIBLE : View.GONE);
        getView().setVisibility(View.VISIBLE);
    }

    /** Hides the banner's content, leaving the fragment in place. */
    public void collapse() {
        bannerView.setVisibility(View.GONE);
        dismissButton.setVisibility(View.GONE);
    }

    /** Shows the banner's content again after collapse. */
    public void expand() {
        bannerView.setVisibility(View.VISIBLE);
        // Restores the dismiss button under the same rule as show. Before any banner has arrived,
        // only the web view is shown again.
        if (banner != null && getArguments().getBoolean(DISMISSIBLE_KEY) && banner.isDismissible()) {
            dismissButton.setVisibility(View.VISIBLE);
        }
    }
}
