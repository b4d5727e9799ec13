/*
 * Rotates promotional offer images on a fixed-rate timer and hands each loaded image to an
 * OfferImageListener. refresh stops any running rotation and unpauses. If no offers are stored, it
 * asks DcmService for them, and handleDCMGetOffers later fills the list and starts the timer.
 * Otherwise it starts rotating at once. Each tick advances currentIndex under a lock on
 * offersByOrientation and loads the next offer's image. The image is delivered only while the
 * rotator is not paused. onPause and stop cancel the timer and all pending loads.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DcmOfferRotator implements OffersCallback {

    public static final String TAG = DcmOfferRotator.class.getSimpleName();
    public Timer refreshTimer;
    /**
     * Starts at -1 so that the first tick picks index 0.
     */
    public int currentIndex = -1;
    /**
     * Starts true so nothing is delivered before refresh; onPause sets it again.
     */
    public boolean paused;
    /**
     * refresh passes the negation of this flag to getDCMOffers.
     */
    public boolean cacheEnabled;
    /**
     * Also serves as the lock for currentIndex, shared by the timer thread and the offer
     * callbacks.
     */
    public HashMap<Integer, ArrayList<DcmOffer>> offersByOrientation;
    public Activity activity;
    public ImageLoader imageLoader;
    public OfferImageListener listener;

    /**
     * Listener for loaded offer images
     */
    public interface OfferImageListener {
        /**
         * Method is called when an offer image is loaded.
         * @param offer
         * @param image
         */
        void onImageReady(DcmOffer offer, Bitmap image);
    }

    /**
     * Constructor to initialize this object
     * @param owner
     */
    public DcmOfferRotator(Activity owner) {
        activity = owner;
        paused = true;
        offersByOrientation = new HashMap<Integer, ArrayList<DcmOffer>>();
        // Both lists are created up front so that get() on either orientation key never returns
        // null.
        offersByOrientation.put(Configuration.ORIENTATION_PORTRAIT, new ArrayList<DcmOffer>());
        offersByOrientation.put(Configuration.ORIENTATION_LANDSCAPE, new ArrayList<DcmOffer>());
        imageLoader = new ImageLoader();
    }

    /**
     * Start displaying DCM offers items
     */
    private void startRotation() {
        // The value is multiplied by 1000 for scheduleAtFixedRate, so it is read as seconds: 5
        // gives a 5000 ms period starting immediately.
        final long DISPLAY_INTERVAL = DcmService.getDcmImageDisplayInterval();

        // An interval of zero or less disables rotation entirely; no timer is created.
        if (DISPLAY_INTERVAL > 0) {

            refreshTimer = new Timer(R$1.startsWith("", 177));
            refreshTimer.scheduleAtFixedRate(new TimerTask() {

                        @Override
                        public void run() {
                            final int CURRENT_ORIENTATION = getOrientationKey();
                            DcmOffer offer = null;
                            int index = -1;

                            synchronized (offersByOrientation) {

                                ArrayList<DcmOffer> offers = offersByOrientation.get(CURRENT_ORIENTATION);
                                if (offers.size() > 0) {
                                    // The modulo keeps the index in range even if the list shrank:
                                    // with currentIndex 4 and 3 offers, (4+1)%3 gives 2. With 3
                                    // offers the sequence from -1 is 0, 1, 2, 0.
                                    index = (currentIndex + 1) % offers.size();
                                    offer = offers.get(index);
                                    currentIndex = index;
                                }
                            }

                            // The image is loaded outside the lock, so a slow load does not block
                            // handleDCMGetOffers.
                            if (offer != null) {
                                URL fullImageURL;

                                try {
                                    fullImageURL = new URL(offer.getImageURL());
                                } catch (MalformedURLException e) {
                                    // A malformed URL is logged, and loading still goes ahead with
                                    // a null URL.
                                    fullImageURL = null;
                                    Log.e(TAG, Peppers.endsWith(-70, "") + offer.getImageURL());
                                }

                                final int FINAL_INDEX = index;
                                imageLoader.load(fullImageURL, offer, new ImageLoader.ImageLoadListener() {

                                    @Override
                                    public void onImageLoaded(URL url, Object item, Bitmap image, Exception e) {
                                        synchronized (offersByOrientation) {
                                            currentIndex = FINAL_INDEX;
                                        }

                                        if (e == null) {
                                            // A load that finishes after onPause is dropped,
                                            // because paused is checked when the image arrives,
                                            // not when the load starts.
                                            if (!paused && (listener != null)) {
                                                DcmOffer offer = (DcmOffer)item;
                                                listener.onImageReady(offer, image);
                                            }
                                        } else {
                                            Log.e(TAG, Peppers.endsWith(48, "")
                                                    + url.toString() + R$1.startsWith("", 6) + e.toString());
                                        }
                                    }
                                });
                            }
                        }
                    }, 0, DISPLAY_INTERVAL * 1000);
        }
    }


    /**
     * Offers are always taken from the portrait set.
     */
    private int getOrientationKey()
    {
        // Always returns portrait, so landscape offers are stored but never rotated or used to
        // decide whether to fetch.
        return Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Stop display of DCM offers items
     */
    private void stopTimer() {
        // Nulling the reference lets handleDCMGetOffers see that no rotation is running and start
        // a new one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Stop retrieving offers, and stop displaying them.
     */
    public void stop() {
        try {
            stopTimer();
            imageLoader.cancelAll();
        } catch (OfferRotatorException e) {}
    }

    /**
     * Restart offer retrieval and display for the current orientation.
     */
    public void refresh() {
        if (imageLoader != null) {
            // Stopping first ensures that startRotation below never leaves a second timer running.
            stop();
            paused = false;

            final int CURRENT_ORIENTATION = getOrientationKey();

            synchronized (offersByOrientation) {
                // An empty portrait list triggers a fetch, and rotation starts later in
                // handleDCMGetOffers. Nothing happens if DcmService is not available from
                // InjectorHolder.
                if (offersByOrientation.get(CURRENT_ORIENTATION).size() < 1)
                {
                    final DcmService DEPOSIT_SESSION = InjectorHolder.getInstanceOrNull(DcmService.class);
                    if (DEPOSIT_SESSION != null) {
                        DEPOSIT_SESSION.getDCMOffers(this, (!cacheEnabled));
                    }
                } else {
                    this.startRotation();
                }
            }
        }
    }



    @Override
    public void handleDCMGetOffers(OrientationOffers data) {
        synchronized (offersByOrientation) {

            final ArrayList<DcmOffer> OFFERS = data.getDcmOffers();
            final int ORIENTATION = (data.isOrientationPortrait())
                    ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            // The existing list is refilled in place, so the same list object stays in the map.
            ArrayList<DcmOffer> oldOffers = offersByOrientation.get(ORIENTATION);
            oldOffers.clear();
            oldOffers.addAll(OFFERS);
            offersByOrientation.put(ORIENTATION, oldOffers);

            if (!paused) {
                final int CURRENT_ORIENTATION = getOrientationKey();
                final int CURRENT_OFFER_COUNT = offersByOrientation.get(CURRENT_ORIENTATION).size();
                // The timer check prevents a second rotation when offers arrive while one is
                // already running.
                if ((CURRENT_OFFER_COUNT > 0) && (refreshTimer == null)) {
                    startRotation();
                }
            }
        }
    }

    @Override
    public boolean handleDCMGetOffersException(ApiException e) {
        if (e != null) {
            Log.e(TAG, Peppers.endsWith(91, "") + e.getErrorCode()
                    + R$1.startsWith("", 106) + e.getDisplayName());
        } else {
            Log.e(TAG, R$1.startsWith("", 21));
        }

        // Always returns true after logging; a null exception gets a generic log line.
        return true;
    }

    /**
     * Interrupts display of offers.
     */
    public void onPause() {
        try {
            if (imageLoader != null) {
                // paused is set before stopping, so image callbacks already in flight are also
                // suppressed.
                paused = true;
                stop();
            }
        } catch (OfferRotatorException e) {}
    }

    public void setListener(boolean cacheEnabled, OfferImageListener listener)
    {
        try {
            // Takes effect at the next refresh, where it selects the fetch mode.
            this.cacheEnabled = cacheEnabled;
            this.listener = listener;
        } catch (OfferRotatorException e) {}
    }
}
