/*
 * A fragment that runs a check-image capture cycle: it launches the MiSnap workflow activity,
 * receives the captured image, shows it zoomable with retake and use buttons, and hands the
 * accepted image, Base64-encoded, to CardImageCapture. onCreateView sets the defaults (front side,
 * workflow active) and calls changeViewMode, which launches the workflow. When the workflow
 * returns, onActivityResult clears workflowActive, decodes the bytes into previewBitmap and calls
 * changeViewMode again to show the preview. sendImage submits the side being shown and may switch
 * showingFront when the other side is still pending. The state fields workflowActive,
 * showingFront, frontImage, backImage and previewBitmap are inherited and shared by all of these
 * methods.
 */
package nz.co.lorvario.phone.modules.deposit.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;
import com.miteksystems.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2;
import com.miteksystems.misnap.params.ParamsHelper;

import nz.co.lorvario.toolkit.ui.ZoomImageView;

import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.ActivityTracker;
import org.velravia.mobilebanking.Base64Codec;
import org.velravia.mobilebanking.CardImageCapture;
import org.velravia.mobilebanking.CheckImageListener;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NetworkException7;
import org.velravia.mobilebanking.Strings;

public class MiSnapPreviewFragment extends RemoteDepositCheckCaptureBaseFragment implements CheckImageListener {

    /**
     * Passed to ParamsHelper when the workflow launches. It starts at 2 in onCreateView and is
     * replaced by the value read from each accepted workflow result.
     */
    private int captureMode;
    /**
     * Bytes of the last accepted capture. They are decoded for the preview and Base64-encoded in
     * sendImage; while this is null, sendImage submits nothing.
     */
    private byte[] imageBytes;
    /**
     * Set in onAttach only when the host implements PreviewListener and cleared in onDetach, so
     * onButtonPressed does nothing while detached.
     */
    private PreviewListener listener;

    @Override
    public void bindEventListeners() {
        try {
            Log.d(R$1.startsWith("", 46), Strings.endsWith(3, ""));
            this.retakeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The clickable flag guards against repeated taps: the first tap disables the
                    // button, and it is re-enabled only when changeViewMode runs in preview mode.
                    if (MiSnapPreviewFragment.this.retakeButton.isClickable()) {
                        MiSnapPreviewFragment.this.retakeButton.setClickable(false);
                        // Setting workflowActive first makes changeViewMode relaunch the workflow
                        // for the same side.
                        workflowActive = true;
                        changeViewMode();
                    }
                }
            });

            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The button stays disabled after submitting until a later changeViewMode call
                    // in preview mode re-enables it.
                    if (MiSnapPreviewFragment.this.confirmButton.isClickable()) {
                        MiSnapPreviewFragment.this.confirmButton.setClickable(false);
                        sendImage();
                    }
                }
            });
        } catch (NetworkException7 t) {
        }
    }

    /**
     * Chooses the mode from workflowActive. In workflow mode it launches MiSnap. In preview mode
     * it sets the shown side's state to pageStates.front and displays previewBitmap. Either way,
     * it then updates the buttons and the title.
     */
    @Override
    public void changeViewMode() {
        // Show MiSnap UI
        if (workflowActive) {
            startMiSnapWorkflow();
        } else {
            Log.d(Strings.endsWith(-35, ""), Strings.endsWith(47, "") + showingFront);
            if (showingFront) {
                frontImage = pageStates.front;
            } else {
                backImage = pageStates.front;
            }
            showPreview();
        }
        // show only decides whether the zoom view is refreshed; in workflow mode no refresh
        // happens.
        int show = workflowActive ? View.GONE : View.VISIBLE;

        if (show == View.VISIBLE) {
            zoomImageView.refresh();
        }

        // Both buttons are enabled only in preview mode, which undoes the tap guards set in
        // bindEventListeners.
        confirmButton.setClickable(!workflowActive);
        retakeButton.setClickable(!workflowActive);
        titleView.setText(showingFront ? getString(R.string.deposit_labelPreviewFront)
                : getString(R.string.deposit_labelPreviewBack));
        infoView.setText(getString(R.string.deposit_msgReview));

    }

    /**
     * Hides any loading display if a loadingHelper exists, then reports the finished capture to
     * ActivityTracker.
     */
    @Override
    public void finishCapture() {
        if (loadingHelper != null) {
            loadingHelper.hideLoading(this.getActivity(), null);
        }
        InjectorHolder.getInstanceOrNull(ActivityTracker.class).onCaptureFinished();
    }

    /**
     * Binds the views of the misnap_preview layout. The info text starts invisible even though
     * changeViewMode later sets its text.
     */
    @Override
    public void initializeUI(View view) {
        try {
            this.previewImageView = (ImageView) view.findViewById(org.velravia.mobilebanking.R.id.preview);
            previewImageView.setVisibility(View.VISIBLE);

            this.topBar = view.findViewById(org.velravia.mobilebanking.R.id.top_bar);

            // Previews are shown through this wrapper rather than by setting the bitmap on
            // previewImageView directly.
            this.zoomImageView = new ZoomImageView(previewImageView, this.getActivity());

            this.viewingArea = (ViewGroup) view.findViewById(org.velravia.mobilebanking.R.id.viewingArea);
            this.retakeButton = (Button) view.findViewById(org.velravia.mobilebanking.R.id.camera_retake);
            this.confirmButton = (Button) view.findViewById(org.velravia.mobilebanking.R.id.camera_confirm);
            this.titleView = (TextView) view.findViewById(org.velravia.mobilebanking.R.id.page_title);
            this.infoView = (TextView) view.findViewById(org.velravia.mobilebanking.R.id.info_text);

            this.infoView.setVisibility(View.INVISIBLE);

            retakeButton.setText(R.string.deposit_labelBtnRetake);
            confirmButton.setText(R.string.deposit_labelBtnUse);
        } catch (NetworkException7 t) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, so the next changeViewMode call shows the preview instead of
        // relaunching.
        workflowActive = false;
        // 3 is the request code used in startMiSnapWorkflow; -1 and 0 are the values of
        // Activity.RESULT_OK and RESULT_CANCELED.
        if (3 == requestCode) {
            if (-1 == resultCode) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String action = extras.getString(Strings.endsWith(84, ""));
                    // Only results whose action matches one of the two expected values are
                    // processed; any other action leaves the view unchanged.
                    if (action.equals(R$1.startsWith("", 123)) || action.equals(R$1.startsWith("", 86))) {
                        try {
                            // The mode is read from a nested JSON object in the result and parsed
                            // as an integer; on a JSONException the previous mode is kept.
                            captureMode = Integer.parseInt(new JSONObject(extras
                                    .getString(Strings.endsWith(-51, ""))).getJSONObject(
                                    R$1.startsWith("", -6)).getString(R$1.startsWith("", 63)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        imageBytes = data.getByteArrayExtra(R$1.startsWith("", 23));

                        // The old bitmap is recycled before it is replaced by the newly decoded
                        // one.
                        recycleBitmap();
                        previewBitmap =
                                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                        // workflowActive is false at this point, so this shows the preview.
                        changeViewMode();
                    }
                }
            } else if (resultCode == 0) {
                // A cancelled capture is reported and the whole host activity is closed.
                InjectorHolder.getRequiredInstance(ActivityTracker.class).onCaptureCancelled();
                getActivity().finish();
            }
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if (context instanceof PreviewListener) {
            listener = (PreviewListener) context;
        }
    }

    /**
     * Forwards the URI to the host listener, if one is attached.
     */
    public void onButtonPressed(Uri uri) {

        if (listener != null) {
            listener.onUriSelected(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (NetworkException7 t) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = null;
        try {
            result = inflater.inflate(org.velravia.mobilebanking.R.layout.misnap_preview, container, false);
            initializeUI(result);

            // Registers this fragment as the CheckImageListener that receives capture responses.
            this.cardImageCapture = InjectorHolder.getInstanceOrNull(CardImageCapture.class);
            this.cardImageCapture.setResponseListener(this);

            // These defaults make the changeViewMode call below launch the workflow for the front
            // side right away.
            this.captureMode = 2;
            workflowActive = true;
            showingFront = true;

            bindEventListeners();
            changeViewMode();
        } catch (NetworkException7 t) {
            // Any NetworkException7 during setup makes the fragment return no view.
            result = null;
        }
        return result;
    }

    @Override
    public void onDetach() {
        try {
            super.onDetach();
            listener = null;
        } catch (NetworkException7 t) {
        }
    }

    /**
     * Submits the shown side and marks it with pageStates.back. For example, sending the front
     * while the back is pending sets workflowActive to true and showingFront to false, so the next
     * changeViewMode captures the back. This method does not call changeViewMode itself.
     */
    @Override
    public void sendImage() {
        try {
            if (imageBytes != null) {
                String imageData = Base64Codec.encode(imageBytes);
                Log.d(Strings.endsWith(190, ""), Strings.endsWith(903, "") + previewBitmap.getWidth() + R$1.startsWith("", 697) + previewBitmap.getHeight());
                Log.d(R$1.startsWith("", 14), Strings.endsWith(481, "") + imageData.length() + R$1.startsWith("", 187));
                if (showingFront) {
                    cardImageCapture.startCapture(imageData, true);
                    if (backImage.isPending()) { // Switch workflow to back image capture
                        workflowActive = true;
                        showingFront = false;
                    }
                    frontImage = pageStates.back;
                } else {
                    cardImageCapture.startCapture(imageData, false);
                    // This mirrors the front branch: after the back is sent, a pending front sends
                    // the workflow back to the front side.
                    if (frontImage.isPending()) {
                        Log.d(R$1.startsWith("", 79), R$1.startsWith("", 225));
                        workflowActive = true;
                        showingFront = true;
                    }
                    backImage = pageStates.back;
                }
            }
            Log.d(Strings.endsWith(6, ""), Strings.endsWith(-17, ""));
            // Loading is displayed even when imageBytes is null and nothing was sent.
            displayLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays previewBitmap scaled to the size of viewingArea, which needs a finished layout. If
     * the layout is not done yet, the display waits for the first global layout that gives
     * previewImageView a nonzero width.
     */
    public void showPreview() {
        if (ViewCompat.isLaidOut(this.previewImageView)) {
            zoomImageView.displayImage(previewBitmap, this.viewingArea.getWidth(), this.viewingArea.getHeight());
        } else {
            // previewImageView hasn't been laid out yet, so listen for that event and do the zoom setup then.
            this.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (MiSnapPreviewFragment.this.previewImageView != null && MiSnapPreviewFragment.this.previewImageView.getWidth() > 0) {
                            // removeOnGlobalLayoutListener exists from API 16; older releases have
                            // only the removeGlobalOnLayoutListener name. Removing the listener
                            // makes the display run only once.
                            if (Build.VERSION.SDK_INT >= 16) {
                                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                            zoomImageView.displayImage(MiSnapPreviewFragment.this.previewBitmap, viewingArea.getWidth(), viewingArea.getHeight());
                        }
                    } catch (NetworkException7 t) {
                    }
                }
            });
        }
    }

    /**
     * Builds a hints JSON whose value depends on the side being captured and launches
     * MiSnapWorkflowActivity_UX2. Its result returns to onActivityResult under request code 3.
     */
    public void startMiSnapWorkflow() {
        JSONObject hints = null;

        workflowActive = true;

        try {
            hints = new JSONObject();
            hints.put(Strings.endsWith(-43, ""), showingFront ? R$1.startsWith("", -15) : Strings.endsWith(42, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent launchIntent = new Intent(getActivity(), MiSnapWorkflowActivity_UX2.class);
        launchIntent.putExtra(Strings.endsWith(3, ""), hints.toString());
        // The current captureMode travels with the intent, so a mode read from one result applies
        // to the next launch.
        ParamsHelper.setCaptureMode(launchIntent, captureMode);

        startActivityForResult(launchIntent, 3);
    }

    /**
     * Implemented by the host activity to receive the URIs passed to onButtonPressed.
     */
    public interface PreviewListener {
        void onUriSelected(Uri uri);
    }
}
