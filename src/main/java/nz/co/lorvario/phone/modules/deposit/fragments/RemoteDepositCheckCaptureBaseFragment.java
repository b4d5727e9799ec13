package nz.co.lorvario.phone.modules.deposit.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import nz.co.lorvario.toolkit.ui.LoadingOverlay;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.ZoomImageView;

import org.velravia.mobilebanking.ActivityTracker;
import org.velravia.mobilebanking.Base64Codec;
import org.velravia.mobilebanking.CardImageCapture;
import org.velravia.mobilebanking.CheckImageListener;
import org.velravia.mobilebanking.DepositStrings;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PagedListState;
import org.velravia.mobilebanking.R;

/**
 * Base of the cheque capture screens: the front of the cheque, then its back, each captured,
 * reviewed and sent. A subclass captures the image and shows its own views; this base holds
 * those views, sends an image, takes the service's answer for each side and ends the capture
 * once both sides are sent.
 */
public abstract class RemoteDepositCheckCaptureBaseFragment extends Fragment implements CheckImageListener {

    /** Whether the camera of a side is running. */
    public enum CaptureState {
        ACTIVE,
        INACTIVE
    }

    /** The image of a side: front while it is not sent yet, back once it is. */
    public enum pageStates {
        front,
        back;

        public boolean isPending() {
            return this == front;
        }
    }

    /** Intent extra: start with the back of the cheque. */
    public static final String BACK_SIDE_EXTRA = "backSide";
    private static final int JPEG_QUALITY = 80;

    public Button backButton;
    public View captureButton;
    public Button retakeButton;
    public Button confirmButton;
    public View infoButton;
    public TextView titleView;
    public TextView infoText;
    public TextView infoView;
    public ImageView previewImage;
    public ImageView previewImageView;
    public View topBar;
    public ViewGroup viewingArea;
    public ZoomImageView zoomImageView;
    public View[] cornerViews = new View[4];

    public Bitmap croppedImage;
    public Bitmap previewBitmap;
    public CardImageCapture cardImageCapture;
    public LoadingOverlay loadingIndicator;
    public LoadingOverlay loadingHelper;

    public boolean cameraActive;
    public boolean isBackSide;
    public CaptureState frontState = CaptureState.INACTIVE;
    public CaptureState backState = CaptureState.INACTIVE;
    public boolean workflowActive;
    public boolean showingFront = true;
    public pageStates frontImage = pageStates.front;
    public pageStates backImage = pageStates.front;

    public Point screenSize;
    public Point holderSize;

    private boolean frontSent;
    private boolean backSent;

    /** Finds this screen's views. */
    public abstract void initializeUI(View view);

    /** Shows the camera or the review of the current side. */
    public abstract void changeViewMode();

    /** Ends the capture once both sides are sent. */
    public abstract void finishCapture();

    /** Takes the picture of the current side; the camera screens override it. */
    public void takePicture() {
    }

    /** Lets the camera go; the camera screens override it. */
    public void destroyCamera() {
    }

    /** Leaves the capture without sending anything more. */
    public void goBack() {
        destroyCamera();
        InjectorHolder.getRequiredInstance(ActivityTracker.class).onCaptureCancelled();
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DepositStrings.load(context);
        loadingIndicator = InjectorHolder.getInstanceOrNull(LoadingOverlay.class);
        loadingHelper = loadingIndicator;
    }

    /** Reads from the activity's intent which side to start with. */
    public void retrieveParameters() {
        Activity activity = getActivity();
        isBackSide = activity != null && activity.getIntent() != null
                && activity.getIntent().getBooleanExtra(BACK_SIDE_EXTRA, false);
        showingFront = !isBackSide;
    }

    public void bindEventListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureButton.setClickable(false);
                takePicture();
            }
        });
        retakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retakeButton.isClickable()) {
                    retakeButton.setClickable(false);
                    cameraActive = true;
                    changeViewMode();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmButton.isClickable()) {
                    confirmButton.setClickable(false);
                    sendImage();
                }
            }
        });
        if (infoButton != null) {
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoText.setVisibility(infoText.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }
    }

    /** Sends the reviewed image of the current side. */
    public void sendImage() {
        if (croppedImage == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        croppedImage.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        cardImageCapture.startCapture(Base64Codec.encode(out.toByteArray()), !isBackSide);
        displayLoading(true);
    }

    public void displayLoading(boolean show) {
        LoadingOverlay overlay = loadingIndicator != null ? loadingIndicator : loadingHelper;
        if (overlay == null || getActivity() == null) {
            return;
        }
        if (show) {
            overlay.showLoading(getActivity(), getString(R.string.default_loading_message));
        } else {
            overlay.hideLoading(getActivity(), null);
        }
    }

    @Override
    public void processFrontResponse(PagedListState state) {
        handleResponse(state, false);
    }

    @Override
    public void processBackResponse(PagedListState state) {
        handleResponse(state, true);
    }

    /**
     * A side that was sent counts as done; the other side is captured next, or the capture ends
     * when both are done. A side that could not be sent is taken again.
     */
    private void handleResponse(PagedListState state, boolean back) {
        displayLoading(false);
        if (state == null) {
            MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
            if (dialogueManager != null) {
                dialogueManager.createDialogWithOneBtn(getActivity(), getString(R.string.general_dialogErrorTitle),
                        getString(R.string.deposit_errCaptureFailed));
            }
            retakeButton.setClickable(true);
            return;
        }
        if (back) {
            backSent = true;
        } else {
            frontSent = true;
        }
        if (frontSent && backSent) {
            finishCapture();
        } else {
            isBackSide = frontSent;
            cameraActive = true;
            changeViewMode();
        }
    }

    /** Lets go of the images held. */
    public void recycleBitmap() {
        if (croppedImage != null && !croppedImage.isRecycled()) {
            croppedImage.recycle();
        }
        croppedImage = null;
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
    }

    /** @return the part of an image of the given size that shows the cheque; all of it here */
    public Rect getCropRect(int imageWidth, int imageHeight) {
        return new Rect(0, 0, imageWidth, imageHeight);
    }

    /** Decodes a JPEG capture and cuts it to the crop rectangle. */
    public Bitmap decodeCroppedImage(byte[] jpeg) {
        Bitmap full = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (full == null) {
            return null;
        }
        Rect crop = getCropRect(full.getWidth(), full.getHeight());
        if (crop == null || (crop.width() == full.getWidth() && crop.height() == full.getHeight())) {
            return full;
        }
        Bitmap cropped = Bitmap.createBitmap(full, crop.left, crop.top, crop.width(), crop.height());
        full.recycle();
        return cropped;
    }

    /** @return the size of the display in pixels */
    public Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
