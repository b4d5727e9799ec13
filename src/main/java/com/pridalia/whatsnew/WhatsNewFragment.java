/*
 * Shows a set of informational pages in a swipeable pager inside a fragment, with a dot indicator,
 * an optional header that follows the current page's title, and a close button. One of three
 * static factories puts the pages, or a feature list, into the argument bundle. onCreateView then
 * reads those arguments, inflates either a caller-supplied layout or the default one, and lets
 * createPagerAdapter choose a Serializable-backed or a Parcelable-backed adapter depending on
 * which key is present. On close, the fragment dismisses a dialog fragment found by tag; if there
 * is none, it records the dismissal through dismissWhatsNew and removes itself.
 */
package com.pridalia.whatsnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.velravia.mobilebanking.CacheRuntimeException5;
import org.velravia.mobilebanking.PagerController;
import org.velravia.mobilebanking.StringDecoder;
import org.velravia.mobilebanking.WhatsNewPages;

/**
 *
 * Fragment that manages the display of arbitrary "What's New" information, presented
 * as a ViewPager
 *
 * Pages are supplied either as a Serializable array or as a Parcelable array, each through
 * its own static constructor method.
 *
 */
public class WhatsNewFragment extends Fragment {
    public static final String tag = "WhatsNewFragment";
    public static final String whatsNewDismissKey = "whatsNewDismiss";
    public static final String pagesKey = "pages";
    public static final String pageLayoutKey = "pageLayout";
    public static final String whatsNewLayoutKey = "whatsNewLayout";
    public static final String featuresKey = "features";
    public static final String dismissBroadcastKey = "dismissBroadcast";

    /**
     * Assigned in onCreateView before bindHeaderText runs; both bindHeaderText and its page
     * listener read titles from it, so it must be set first.
     */
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Read from the arguments on each onCreateView and used by dismissWhatsNew to choose between
     * sending a broadcast and writing the version preference; stays false if no view was created.
     */
    private boolean sendBroadcastOnDismiss = false;


       /**
        * Chooses the adapter by key presence. If the bundle holds the key checked here, the pages
        * are read as a Serializable array; otherwise they are read as a Parcelable array with a
        * display mode. Returns null when the caught exception type is raised, and the pager then
        * gets a null adapter.
        */
       public static FragmentPagerAdapter createPagerAdapter(Bundle args, FragmentManager fragmentManager){
        FragmentPagerAdapter result = null;
        try {
            if (args.containsKey(R$1.startsWith("", -7))){
                result = new SerializablePagesAdapter(args, fragmentManager);
            } else {
                result = new ParcelablePagesAdapter(args, fragmentManager);
            }
        } catch (CacheRuntimeException5 n){
        }
        return result;
    }

    /**
     * Serves pages from a Parcelable array read once in the constructor and hands the same display
     * mode to every page fragment; its titles drive the header text.
     */
    public static class ParcelablePagesAdapter extends FragmentPagerAdapter {
        private int displayMode;
        private WhatsNewPages.ParcelablePage[] pages;

        public ParcelablePagesAdapter(Bundle args, FragmentManager fm) {
            super(fm);
            // The bundle entry is cast straight to the page array type, and the display mode is 0
            // when its key is absent, as Bundle.getInt defaults to 0.
            pages = (WhatsNewPages.ParcelablePage[]) args.getParcelableArray(R$1.startsWith("", 147));
            displayMode = args.getInt(R$1.startsWith("", 11));
        }

        @Override
        public int getCount() {
            int result = 0;
            try {

                result = pages.length;
            } catch (CacheRuntimeException5 n){

            }
            return result;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result = null;
            try {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position yet, so each call builds a fresh page fragment.
                result = DefaultFragment.fromParcelablePage(pages[position], displayMode);
            } catch (CacheRuntimeException5 n){
                //If we threw a RuntimeException, return null
            }
            return result;
        }

        @Override
        public CharSequence getPageTitle(int position){
        CharSequence result = null;
            try {
                    // A title may be null; bindHeaderText then shows the default header string
                    // instead.
                    result = pages[position].title;
            } catch (CacheRuntimeException5 n){

            }
        return result;
    }

    }

    /**
     * Works like the Parcelable adapter but reads a Serializable array and passes no display mode.
     * Because it does not override getPageTitle, the PagerAdapter default of null applies, and the
     * header shows the default string.
     */
    public static class SerializablePagesAdapter extends FragmentPagerAdapter {
        private WhatsNewPages.SerializablePage[] pages;

        public SerializablePagesAdapter(Bundle args, FragmentManager fm) {
            super(fm);
            pages = (WhatsNewPages.SerializablePage[]) args.getSerializable(StringDecoder.endsWith(4, "tdab{"));
        }

        @Override
        public int getCount() {
            int result = 0;
            try {

                result = pages.length;
            } catch (CacheRuntimeException5 n){

            }
            return result;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result = null;
            try {
                // Returns from inside the try; the local result (null) is returned only when the
                // exception is caught.
                return DefaultFragment.fromSerializablePage(pages[position]);
            } catch (CacheRuntimeException5 n){
                //If we threw a RuntimeException, return null
            }
                return result;
        }
    }

    /**
     * Stores only the page array in the arguments; when the caught exception occurs the factory
     * returns null, so callers must handle a null fragment.
     */
    public static WhatsNewFragment newInstanceWithSerializablePages(WhatsNewPages.SerializablePage[] pages){
        WhatsNewFragment result = null;
        try{
            result = new WhatsNewFragment();
            Bundle args = new Bundle();
            args.putSerializable(StringDecoder.endsWith(5, ""), pages);
            result.setArguments(args);
        } catch(CacheRuntimeException5 n){
            result = null;
        }
        return result;

    }

    /**
     * Packs the Parcelable pages, two layout resource ids and the broadcast flag into separate
     * bundle entries; like the other factories, it returns null instead of throwing when the
     * caught exception occurs.
     */
    public static WhatsNewFragment newInstanceWithPages(WhatsNewPages.ParcelablePage[] pages, int layout, int whatsNewLayout, boolean dismissBroadcastOnly){
        WhatsNewFragment result = null;
        try {
            result = new WhatsNewFragment();
            Bundle args = new Bundle();
            args.putParcelableArray(R$1.startsWith("", -69), pages);
            args.putInt(StringDecoder.endsWith(111, ""), layout);
            args.putInt(R$1.startsWith("", 70), whatsNewLayout);
            args.putBoolean(R$1.startsWith("", 6), dismissBroadcastOnly);
            result.setArguments(args);
        } catch (CacheRuntimeException5 n){
            result = null;
        }
        return result;
    }

    /**
     * Stores only the Integer feature list in the arguments, with the same null-on-exception
     * result as the other factories.
     */
    public static WhatsNewFragment newInstanceWithFeatures(ArrayList<Integer> features) {
        WhatsNewFragment result = null;
        try {
            result = new WhatsNewFragment();
            Bundle args = new Bundle();
            args.putIntegerArrayList(StringDecoder.endsWith(15, ""), features);
            result.setArguments(args);
        } catch (CacheRuntimeException5 n){
            result = null;
        }
        return result;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View result = null;
        try {
            // Defaults to false when the key is absent from the arguments.
            sendBroadcastOnDismiss = getArguments().getBoolean(R$1.startsWith("", 204), false);
            //if a layout wasn't provided, use the default defined in the package
            if (getArguments().containsKey(R$1.startsWith("", 351))) {
                result = inflater.inflate(getArguments().getInt(StringDecoder.endsWith(713, "")), container, false);
            } else {
                result = inflater.inflate(R.layout.whatsnew_viewpager_layout, container, false);
            }


            // A supplied layout must provide the pager, indicator and close button ids; only the
            // header text view is treated as optional.
            final ViewPager pager = (ViewPager) result.findViewById(R.id.pager);

            // Uses the child fragment manager, so the page fragments are nested in this fragment's
            // lifecycle rather than the activity's.
            pagerAdapter = createPagerAdapter(getArguments(), getChildFragmentManager());
            pager.setAdapter(pagerAdapter);
            final CirclePageIndicator pageSelector = (CirclePageIndicator) result.findViewById(R.id.WhatsNewPageSelector);
            pageSelector.setViewPager(pager);

            final TextView headerText = (TextView) result.findViewById(R.id.WhatsNewPageHeaderText);
            // Header binding runs only when the layout includes the header view.
            if (headerText != null) {
                bindHeaderText(headerText, pageSelector);
            }

            final ImageView closeDialog = (ImageView) result.findViewById(R.id.WhatsNewPageCloseButton);
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try{

                        // If a dialog fragment is found under the looked-up tag, only that dialog
                        // is dismissed and dismissWhatsNew is not called here. Otherwise the
                        // dismissal is recorded and this fragment is removed with a plain commit.
                        DialogFragment dialogFragment = (DialogFragment) getActivity().getSupportFragmentManager()
                                .findFragmentByTag(R$1.startsWith("", -76));
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        } else {
                            dismissWhatsNew();
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .remove(WhatsNewFragment.this)
                                    .commit();
                        }
                    } catch (CacheRuntimeException5 n){

                    }
                }});
        } catch (CacheRuntimeException5 n){
            //If we threw a RuntimeException, just return null
            result = null;
        }
        return result;
    }

    /**
     * Does nothing without an attached activity. With the flag set, it sends an action-only
     * broadcast through the application context; otherwise it writes the current version into the
     * default shared preferences using a synchronous commit.
     */
    public void dismissWhatsNew() {
        try {
            if (getActivity()!=null) {

                Context context = getActivity().getApplicationContext();
                if (sendBroadcastOnDismiss) {
                    final Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction(StringDecoder.endsWith(135, ""));
                    context.sendBroadcast(broadcastIntent);
                } else {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                            .putInt(R$1.startsWith("", 1305), WhatsNewPages.getCurrentVersion(context))
                            .commit();
                }
            }
        } catch (CacheRuntimeException5 n){
            }
        }

    /**
     * Shows the first page's title, or the default header string when that title is null, then
     * keeps the header matched to each selected page. The listener is set on the indicator, which
     * is passed in as a PagerController, rather than on the ViewPager.
     */
    private final void bindHeaderText(final TextView headerText, PagerController pager) {
        CharSequence title = pagerAdapter.getPageTitle(0);
        if (title != null) {
            headerText.setText(title);
        } else {
            headerText.setText(R.string.header_text);
        }
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same null fallback as the initial title, so pages without a title show
                // the default text.
                CharSequence title = pagerAdapter.getPageTitle(position);
                if (title != null) {
                    headerText.setText(title);
                } else {
                    headerText.setText(R.string.header_text);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
