/*
 * Shows an offer banner image and reports taps on it. The DcmOfferRotator that supplies images is
 * held in a retained, view-less fragment that is looked up by tag. On resume the banner creates
 * that fragment and the controller if they are missing, attaches its image listener and refreshes;
 * on pause it detaches the listener. Each delivered bitmap is scaled and stored with its offer in
 * the view tag, and the click handler reads that tag to call the DcmOfferListener. A configuration
 * change that flips orientation restarts the controller.
 */
package nz.co.lorvario.phone.modules.dcm;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.velravia.mobilebanking.DcmOffer;
import org.velravia.mobilebanking.DcmOfferRotator;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.SyncException;

public class DcmBannerFragment extends Fragment {

    public interface DcmOfferListener {
        public void onDcmOfferClicked(DcmBannerFragment banner, DcmOffer offer);
    }

    /**
     * setRetainInstance keeps this instance, and with it the controller, across activity
     * recreation. Its own lifecycle pauses, refreshes and finally stops the controller.
     */
    public static class RetainedDcmDataFragment extends Fragment {
        public static final String TAG = RetainedDcmDataFragment.class.getSimpleName();
        public DcmOfferRotator controller;

        public DcmOfferRotator getController() {
            return controller;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            try {
                super.onCreate(savedInstanceState);
                this.setRetainInstance(true);
            } catch (SyncException e) {
            }
        }

        @Override
        public void onDestroy() {
            try {
                super.onDestroy();
                controller.stop();
            } catch (SyncException e) {
            }
        }

        @Override
        public void onPause() {
            try {
                super.onPause();
                controller.onPause();
            } catch (SyncException e) {
            }
        }

        @Override
        public void onResume() {
            try {
                super.onResume();
                // resumeDcmController sets the controller right after committing this fragment.
                // The commit runs later, so the controller is already present when this lifecycle
                // method runs.
                controller.refresh();
            } catch (SyncException e) {
            }
        }

        public void setController(DcmOfferRotator controller) {
            try {
                this.controller = controller;
            } catch (SyncException e) {
            }
        }

    }

    private DcmOfferListener eventListener;
    private ImageView dcmImage;
    private int orientation;
    /**
     * Shows each delivered image and stores its offer in the view tag for the click handler, then
     * fits the image to the width.
     */
    public org.velravia.mobilebanking.DcmOfferRotator.OfferImageListener imageLoadListener = new org.velravia.mobilebanking.DcmOfferRotator.OfferImageListener() {
        @Override
        public void onImageReady(DcmOffer offer, Bitmap image) {
            try {
                dcmImage.setImageBitmap(image);
                dcmImage.setTag(offer);
                scaleImage();
            } catch (SyncException e) {
            }
        }
    };

    private final RetainedDcmDataFragment getDcmDataFragment() {
        try {
            // Returns null before the retained fragment has been added.
            return (RetainedDcmDataFragment) getFragmentManager().findFragmentByTag(RetainedDcmDataFragment.TAG);
        } catch (SyncException e) {
            return null;
        }
    }

    private final void pauseDcmController() {
        try {
            RetainedDcmDataFragment dcmDataFragment = getDcmDataFragment();
            if (dcmDataFragment != null) {
                DcmOfferRotator controller = dcmDataFragment.getController();
                if (controller != null) {
                    // Detaches the banner's listener so images are not delivered to it while it is
                    // paused.
                    controller.setListener(false, null);
                    controller.onPause();
                }
            }
        } catch (SyncException e) {
        }
    }

    private final void resumeDcmController() {
        try {
            RetainedDcmDataFragment dcmDataFragment = getDcmDataFragment();
            // The first resume creates the retained fragment and registers it under TAG, so later
            // lookups find it.
            if (dcmDataFragment == null) {
                dcmDataFragment = new RetainedDcmDataFragment();
                getFragmentManager().beginTransaction().add(dcmDataFragment, RetainedDcmDataFragment.TAG).commit();
            }
            DcmOfferRotator controller = dcmDataFragment.getController();
            // A new controller is made only when none is held, so a retained controller keeps its
            // state across recreation.
            if (controller == null) {
                controller = new DcmOfferRotator(getActivity());
                dcmDataFragment.setController(controller);
            }
            controller.setListener(false, imageLoadListener);
            controller.refresh();
        } catch (SyncException e) {
        }
    }

    /**
     * Fits the current bitmap to the parent's width, or to the screen width when the parent has no
     * width yet. Both scale factors divide that width, and the smaller one is used. For example,
     * with a width of 300, a 600x200 bitmap gives 0.5 against 1.5 and becomes 300x100, while a
     * 200x600 bitmap becomes 100x300.
     */
    private final void scaleImage() {
        ImageView imageView = dcmImage;
        Drawable drawing = imageView.getDrawable();
        if (drawing != null) {
            Bitmap bitmap = ((BitmapDrawable) drawing).getBitmap();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int availableWidth = ((View) dcmImage.getParent()).getWidth();
            if (availableWidth <= 0) {
                DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                availableWidth = displayMetrics.widthPixels;
                int displayHeight = displayMetrics.heightPixels;
            }
            float scaleX = (float) availableWidth / bitmapWidth;
            float scaleY = (float) availableWidth / bitmapHeight;
            float minScaleFactor = ((scaleX <= scaleY) ? scaleX : scaleY);
            // scale it
            Matrix matrix = new Matrix();
            matrix.postScale(minScaleFactor, minScaleFactor);
            // The filtered copy's dimensions are then used to size the view itself.
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            int scaledWidth = scaledBitmap.getWidth();
            int scaledHeight = scaledBitmap.getHeight();
            Drawable[] layers = new Drawable[1];
            layers[0] = new BitmapDrawable(scaledBitmap);
            imageView.setImageDrawable((layers[0]));
            // try resizing the dcmContainer
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            lp.width = scaledWidth;
            lp.height = scaledHeight;
            imageView.setLayoutParams(lp);
        }
    }

    public void configure(DcmOfferListener eventListener) {
        try {
            this.eventListener = eventListener;
        } catch (SyncException e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Compares the width and height in dp; equal values count as portrait.
        int newOrientation = (newConfig.screenWidthDp > newConfig.screenHeightDp) ? Configuration.ORIENTATION_LANDSCAPE
                : Configuration.ORIENTATION_PORTRAIT;
        // Only a real change of orientation restarts the controller; other configuration changes
        // are ignored.
        if (orientation != newOrientation) {
            orientation = newOrientation;
            pauseDcmController();
            resumeDcmController();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.dcm_banner, container, false);
            dcmImage = (ImageView) view.findViewById(R.id.dcm_image);
            dcmImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is null until the first image arrives, so taps before then do
                    // nothing.
                    DcmOffer offer = (DcmOffer) view.getTag();
                    if (DcmBannerFragment.this.eventListener != null && offer != null) {
                        DcmBannerFragment.this.eventListener.onDcmOfferClicked(DcmBannerFragment.this, offer);
                    }
                }
            });

            return view;
        } catch (SyncException e) {
            return null;
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            pauseDcmController();
        } catch (SyncException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeDcmController();
        // determine orientation
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        orientation =
                ((width > height) ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
    }
}
