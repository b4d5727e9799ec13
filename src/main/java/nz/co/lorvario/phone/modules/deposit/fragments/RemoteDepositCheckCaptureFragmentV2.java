/*
 * Runs a camera2 capture screen that previews the first camera that is not front-facing, takes one
 * JPEG still, and switches between capture mode and review mode. onResume starts a background
 * handler thread and opens the camera, either at once or when the TextureView surface becomes
 * available. setUpCameraOutputs picks the still resolution, the image reader and the preview size,
 * and the device's open callback then starts a repeating preview session. takePicture starts a
 * focus and exposure state machine, held in mState and advanced by mCaptureCallback, that ends in
 * captureStillPicture. The JPEG reaches mOnImageAvailableListener, which decodes and shows a
 * cropped image and flips to review through changeViewMode. mCameraOpenCloseLock keeps openCamera
 * and closeCamera from overlapping, and onPause closes the camera before it stops the thread.
 */
package nz.co.lorvario.phone.modules.deposit.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaActionSound;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.versionedparcelable.R$1;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import nz.co.lorvario.phone.modules.deposit.common.AutoFitTextureView;
import nz.co.lorvario.toolkit.ui.ZoomImageView;

import org.json.JSONArray;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.CheckImageListener;
import org.velravia.mobilebanking.CordovaMessageBridge;
import org.velravia.mobilebanking.ConfigRuntimeException;
import org.velravia.mobilebanking.DepositStrings;
import org.velravia.mobilebanking.CardImageCapture;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PreviewSizeComparator;
import org.velravia.mobilebanking.ResponseException2;
import org.velravia.mobilebanking.ActivityTracker;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.AppWebView;

@TargetApi(21)
public class RemoteDepositCheckCaptureFragmentV2 extends RemoteDepositCheckCaptureBaseFragment implements CheckImageListener{

    /**
     * Maps display rotation to a base JPEG angle: ROTATION_0 to 90, ROTATION_90 to 0, ROTATION_180
     * to 270 and ROTATION_270 to 180. getOrientation adds the sensor orientation and 270 to this
     * value.
     */
    private static final SparseIntArray ORIENTATIONS;
    /**
     * True when assertions are disabled for this class. The null-texture check in
     * createCameraPreviewSession throws only when this is false.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = !RemoteDepositCheckCaptureFragmentV2.class.desiredAssertionStatus();
        ORIENTATIONS = new SparseIntArray();
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Clockwise sensor mounting angle in degrees, read in setUpCameraOutputs and used by
     * getOrientation to compute JPEG_ORIENTATION.
     */
    private int mSensorOrientation;
    private String mCameraId;
    private AutoFitTextureView mTextureView;
    private CameraCaptureSession mCaptureSession;
    private CameraDevice mCameraDevice;
    /**
     * Preview stream size from choosePreviewSizeV2. It sets the texture buffer size and the view
     * aspect ratio, and configureTransform does nothing while it is null.
     */
    private Size mPreviewSize;
    /**
     * Receives camera device callbacks, image-reader callbacks and preview capture results, so
     * that work stays off the UI thread. It is created in startBackgroundThread and cleared in
     * stopBackgroundThread.
     */
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    /**
     * Values of mState. process switches on the matching literals 0 to 4.
     */
    private static final int STATE_PREVIEW = 0;
    private static final int STATE_WAITING_LOCK = 1;
    private static final int STATE_WAITING_PRECAPTURE = 2;
    private static final int STATE_WAITING_NON_PRECAPTURE = 3;
    private static final int STATE_PICTURE_TAKEN = 4;
    /**
     * choosePreviewSizeV2 skips preview sizes wider than 1920, the same value as this constant,
     * which it writes as a literal.
     */
    private static final int PREVIEWMAXWIDTH = 1920;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private CaptureRequest mPreviewRequest;
    /**
     * Tracks whether the preview should be running. changeViewMode reopens the camera only while
     * this is false, so setting it true stops a second open.
     */
    private boolean isPreviewRunning;
    /**
     * Static and shared by every instance, set through setController. It must be set before
     * finishCapture or a device error runs, because both call it without a null check.
     */
    private static ActivityTracker mController;

    /**
     * Installed when the texture is not ready yet. It opens the camera at the surface's size when
     * the surface appears and reapplies the preview transform on resize.
     */
    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            try {
                RemoteDepositCheckCaptureFragmentV2.this.openCamera(width, height);
            } catch (ConfigRuntimeException e) {
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            try {
                RemoteDepositCheckCaptureFragmentV2.this.configureTransform(width, height);
            } catch (ConfigRuntimeException e) {
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };
    /**
     * Each callback releases mCameraOpenCloseLock. This matches the tryAcquire in openCamera, so
     * the permit comes back whatever way the open ends.
     */
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            try {
                // The permit is returned before the session is built, so a closeCamera waiting on
                // the semaphore can go on.
                RemoteDepositCheckCaptureFragmentV2.this.mCameraOpenCloseLock.release();
                RemoteDepositCheckCaptureFragmentV2.this.mCameraDevice = camera;
                // mCameraDevice is assigned first because createCameraPreviewSession builds its
                // requests and session from that field.
                RemoteDepositCheckCaptureFragmentV2.this.createCameraPreviewSession();
            } catch (ConfigRuntimeException e) {
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            try {
                RemoteDepositCheckCaptureFragmentV2.this.mCameraOpenCloseLock.release();
                camera.close();
                RemoteDepositCheckCaptureFragmentV2.this.mCameraDevice = null;
            } catch (ConfigRuntimeException e) {
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            RemoteDepositCheckCaptureFragmentV2.this.mCameraOpenCloseLock.release();
            camera.close();
            RemoteDepositCheckCaptureFragmentV2.this.mCameraDevice = null;
            // The controller is notified and the activity finished only while the fragment is
            // still attached. A detached fragment just drops the device.
            Activity activity = RemoteDepositCheckCaptureFragmentV2.this.getActivity();
            if (null != activity) {
                RemoteDepositCheckCaptureFragmentV2.mController.onCaptureFinished();
                activity.finish();
            }
        }
    };
    private ImageReader mImageReader;
    private Size cameraResolution;
    /**
     * Runs on the background handler. It copies the JPEG bytes from the image's single plane,
     * decodes a cropped bitmap, posts its display to the UI thread, and then switches to review
     * mode.
     */
    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Called before croppedImage is replaced by the new decode.
            RemoteDepositCheckCaptureFragmentV2.this.recycleBitmap();
            // acquireLatestImage drops any older image still queued. The reader holds at most 2
            // images, as set in setUpCameraOutputs.
            Image image = reader.acquireLatestImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            ((Buffer) buffer).rewind();
            // The array is sized by the buffer's capacity, so the whole plane is copied.
            byte[] bytes = new byte[buffer.capacity()];
            buffer.get(bytes);
            RemoteDepositCheckCaptureFragmentV2.this.croppedImage = RemoteDepositCheckCaptureFragmentV2.this.decodeCroppedImage(bytes);
            Activity activity = RemoteDepositCheckCaptureFragmentV2.this.getActivity();
            if (null != activity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The image is fitted to the viewing area's size at the moment the
                            // runnable runs on the UI thread.
                            RemoteDepositCheckCaptureFragmentV2.this.zoomImageView.displayImage(RemoteDepositCheckCaptureFragmentV2.this.croppedImage, RemoteDepositCheckCaptureFragmentV2.this.viewingArea.getWidth(), RemoteDepositCheckCaptureFragmentV2.this.viewingArea.getHeight());
                        } catch (ResponseException2 e) {
                        }

                    }
                });
            }

            // With cameraActive false, changeViewMode closes the camera and shows the review
            // controls, image and titles.
            RemoteDepositCheckCaptureFragmentV2.this.cameraActive = false;
            RemoteDepositCheckCaptureFragmentV2.this.changeViewMode();
            image.close();
            // Confirm and retake become clickable only after the image has been processed.
            // changeViewMode disables them again when it returns to camera mode.
            RemoteDepositCheckCaptureFragmentV2.this.confirmButton.setClickable(true);
            RemoteDepositCheckCaptureFragmentV2.this.retakeButton.setClickable(true);
        }
    };
    /**
     * Current step of the still-capture sequence. lockFocus, runPrecaptureSequence, process and
     * unlockFocus change it, and 0 means the plain preview with results ignored.
     */
    private int mState = 0;
    /**
     * A single permit. openCamera takes it and the device callbacks return it, and closeCamera
     * takes it and returns it in finally, so close waits for a pending open to settle.
     */
    private Semaphore mCameraOpenCloseLock = new Semaphore(1);
    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        // In state 1 it waits for CONTROL_AF_STATE FOCUSED_LOCKED (4) or NOT_FOCUSED_LOCKED (5),
        // then captures if AE is CONVERGED (2) or missing, or else starts precapture. A null AF
        // state means no autofocus, so it captures at once.
        private void process(CaptureResult result) {
            switch (RemoteDepositCheckCaptureFragmentV2.this.mState) {
                case 0:
                default:
                    break;
                case 1:
                    Integer afState = (Integer) result.get(CaptureResult.CONTROL_AF_STATE);
                    if (afState == null) {
                        RemoteDepositCheckCaptureFragmentV2.this.captureStillPicture();
                    } else if (4 == afState || 5 == afState) {
                        Integer aeState = (Integer) result.get(CaptureResult.CONTROL_AE_STATE);
                        if (aeState == null || aeState == 2) {
                            RemoteDepositCheckCaptureFragmentV2.this.mState = 4;
                            RemoteDepositCheckCaptureFragmentV2.this.captureStillPicture();
                        } else {
                            RemoteDepositCheckCaptureFragmentV2.this.runPrecaptureSequence();
                        }
                    }
                    break;
                // State 2 waits until AE reports FLASH_REQUIRED (4) or PRECAPTURE (5), or no AE
                // state, which shows the precapture trigger has taken effect. It then moves to
                // state 3.
                case 2:
                    Integer precaptureAeState = (Integer) result.get(CaptureResult.CONTROL_AE_STATE);
                    if (precaptureAeState == null || precaptureAeState == 5 || precaptureAeState == 4) {
                        RemoteDepositCheckCaptureFragmentV2.this.mState = 3;
                    }
                    break;
                // State 3 waits until AE leaves PRECAPTURE (5) and then takes the still. A null AE
                // state also captures, so devices without AE reporting cannot stall here.
                case 3:
                    Integer nonPrecaptureAeState = (Integer) result.get(CaptureResult.CONTROL_AE_STATE);
                    if (nonPrecaptureAeState == null || nonPrecaptureAeState != 5) {
                        RemoteDepositCheckCaptureFragmentV2.this.mState = 4;
                        RemoteDepositCheckCaptureFragmentV2.this.captureStillPicture();
                    }
            }

        }

        // Partial results feed the same state machine, so a transition can happen before the full
        // result arrives.
        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            try {
                this.process(partialResult);
            } catch (ConfigRuntimeException e) {
            }
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            try {
                this.process(result);
            } catch (ConfigRuntimeException e) {
            }

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (ConfigRuntimeException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflates the capture layout. On a ConfigRuntimeException it returns null and the
            // fragment has no view.
            return inflater.inflate(R.layout.rdc_check_capturev2, container, false);
        } catch (ConfigRuntimeException e) {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // The texture view is looked up before initializeUI and changeViewMode, both of which
            // read mTextureView.
            this.mTextureView = view.findViewById(R.id.rdc_check_capturev2);
            this.initializeUI(view);
            this.retrieveParameters();
            this.cardImageCapture = InjectorHolder.getRequiredInstance(CardImageCapture.class);
            this.cardImageCapture.setResponseListener(this);
            // With both flags true, changeViewMode only updates the UI to capture mode and does
            // not open the camera. Opening is left to onResume.
            this.cameraActive = true;
            this.isPreviewRunning = true;
            this.changeViewMode();
            this.bindEventListeners();
        } catch (ConfigRuntimeException e) {
        }
    }

    @Override
    public void onResume() {
        try {
            // Flag 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. onPause clears it with
            // setFlags(0, 1024).
            this.getActivity().getWindow().setFlags(1024, 1024);
            super.onResume();
            // The thread must exist before openCamera, because the image reader listener and the
            // device callbacks are registered on mBackgroundHandler.
            this.startBackgroundThread();
            // When coming back from a pause the surface may already exist and no
            // onSurfaceTextureAvailable will fire. In that case the camera is opened here.
            if (this.mTextureView.isAvailable()) {
                this.openCamera(this.mTextureView.getWidth(), this.mTextureView.getHeight());
            } else {
                this.mTextureView.setSurfaceTextureListener(this.mSurfaceTextureListener);
            }

            this.isPreviewRunning = true;
        } catch (ConfigRuntimeException e) {
        }
    }

    @Override
    public void onPause() {
        try {
            isPreviewRunning = false;
            getActivity().getWindow().setFlags(0, 1024);
            super.onPause();
            // The camera is closed before the handler thread stops, so no camera callback is
            // posted to a looper that has quit.
            closeCamera();
            stopBackgroundThread();
            super.onPause();
        } catch (ConfigRuntimeException e) {
        }
    }

    @Override
    public void initializeUI(View view) {
        try {
            this.previewImage = view.findViewById(R.id.previewv2);
            this.previewImage.setVisibility(View.VISIBLE);
            this.topBar = view.findViewById(R.id.top_barv2);
            // ZoomImageView wraps previewImage. The image listener later shows the capture through
            // it, and changeViewMode refreshes it in review mode.
            this.zoomImageView = new ZoomImageView(this.previewImage, this.getActivity());
            this.viewingArea = view.findViewById(R.id.viewingAreav2);
            this.backButton = view.findViewById(R.id.camera_backv2);
            this.captureButton = view.findViewById(R.id.camera_capturev2);
            this.retakeButton = view.findViewById(R.id.camera_retakev2);
            this.confirmButton = view.findViewById(R.id.camera_confirmv2);
            this.infoButton = view.findViewById(R.id.info_buttonv2);
            this.titleView = view.findViewById(R.id.page_titlev2);
            this.infoText = view.findViewById(R.id.info_textv2);
            this.infoText.setVisibility(View.INVISIBLE);
            this.backButton.setText(DepositStrings.backButtonText);
            this.retakeButton.setText(DepositStrings.retakeButtonText);
            this.confirmButton.setText(DepositStrings.confirmButtonText);
            // The four corner overlays are shown and hidden together with the texture view in
            // changeViewMode.
            this.cornerViews[0] = view.findViewById(R.id.topLeftCornerv2);
            this.cornerViews[1] = view.findViewById(R.id.topRightCornerv2);
            this.cornerViews[2] = view.findViewById(R.id.bottomLeftCornerv2);
            this.cornerViews[3] = view.findViewById(R.id.bottomRightCornerv2);
        } catch (ConfigRuntimeException e) {
        }
    }

    @Override
    public void finishCapture() {
        // The loading indicator is hidden only if one exists. The controller is notified in either
        // case.
        if (this.loadingIndicator != null) {
            this.loadingIndicator.hideLoading(this.getActivity(), null);
        }

        mController.onCaptureFinished();
        this.isPreviewRunning = false;
    }

    @Override
    public void goBack() {
        try {
            // Buttons are disabled first so that repeated taps cannot start a second back action
            // while the message is sent and the camera closes.
            this.backButton.setClickable(false);
            this.captureButton.setClickable(false);
            this.confirmButton.setClickable(false);
            this.mTextureView.setVisibility(View.GONE);
            JSONArray args = new JSONArray();
            // Sends a message with an empty JSON argument array to the web view through
            // CordovaMessageBridge.
            InjectorHolder.getRequiredInstance(CordovaMessageBridge.class).sendMessage(Strings.endsWith(13, ""), R$1.startsWith("", 135), args, null, AppWebView.getInstance().cordovaWebView);
            this.destroyCamera();
            this.getActivity().finish();
        } catch (ConfigRuntimeException e) {
        }
    }

    @Override
    public void destroyCamera() {
        try {
            this.closeCamera();
            this.isPreviewRunning = false;
        } catch (ConfigRuntimeException e) {
        }
    }

    @Override
    public void changeViewMode() {
        // In camera mode the camera is reopened only if the preview is not already running. This
        // is the retake path after review mode closed the camera.
        if (this.cameraActive) {
            if (!this.isPreviewRunning) {
                if (this.mTextureView.isAvailable()) {
                    this.openCamera(this.mTextureView.getWidth(), this.mTextureView.getHeight());
                } else {
                    this.mTextureView.setSurfaceTextureListener(this.mSurfaceTextureListener);
                }

                this.isPreviewRunning = true;
            }
        } else {
            // Review mode stops the preview and releases the device, session and reader.
            this.isPreviewRunning = false;
            this.closeCamera();
        }

        Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (RemoteDepositCheckCaptureFragmentV2.this.cameraActive) {
                        Log.d(Strings.endsWith(1029, ""), Strings.endsWith(405, "") + RemoteDepositCheckCaptureFragmentV2.this.isBackSide);
                        if (RemoteDepositCheckCaptureFragmentV2.this.isBackSide) {
                            RemoteDepositCheckCaptureFragmentV2.this.backState = RemoteDepositCheckCaptureBaseFragment.CaptureState.ACTIVE;
                        } else {
                            RemoteDepositCheckCaptureFragmentV2.this.frontState = RemoteDepositCheckCaptureBaseFragment.CaptureState.ACTIVE;
                        }
                    } else {
                        Log.d(R$1.startsWith("", 163), R$1.startsWith("", 3) + RemoteDepositCheckCaptureFragmentV2.this.isBackSide);
                        if (RemoteDepositCheckCaptureFragmentV2.this.isBackSide) {
                            RemoteDepositCheckCaptureFragmentV2.this.backState = RemoteDepositCheckCaptureBaseFragment.CaptureState.INACTIVE;
                        } else {
                            RemoteDepositCheckCaptureFragmentV2.this.frontState = RemoteDepositCheckCaptureBaseFragment.CaptureState.INACTIVE;
                        }
                    }

                    // The value 0 is View.VISIBLE and 8 is View.GONE, so the camera group and the
                    // review group are always on opposite sides.
                    int cameraVisibility = RemoteDepositCheckCaptureFragmentV2.this.cameraActive ? 0 : 8;
                    int reviewVisibility = RemoteDepositCheckCaptureFragmentV2.this.cameraActive ? 8 : 0;
                    RemoteDepositCheckCaptureFragmentV2.this.mTextureView.setVisibility(cameraVisibility);
                    for(View v: RemoteDepositCheckCaptureFragmentV2.this.cornerViews) {
                        v.setVisibility(cameraVisibility);
                    }

                    RemoteDepositCheckCaptureFragmentV2.this.captureButton.setVisibility(cameraVisibility);
                    RemoteDepositCheckCaptureFragmentV2.this.backButton.setVisibility(cameraVisibility);
                    // The back button becomes clickable again only when it is visible, which means
                    // camera mode.
                    if (RemoteDepositCheckCaptureFragmentV2.this.backButton.getVisibility() == 0) {
                        RemoteDepositCheckCaptureFragmentV2.this.backButton.setClickable(true);
                    }
                    RemoteDepositCheckCaptureFragmentV2.this.previewImage.setVisibility(reviewVisibility);
                    // The zoom view is refreshed only when the review image is shown.
                    if(reviewVisibility == 0) {
                        RemoteDepositCheckCaptureFragmentV2.this.zoomImageView.refresh();
                    }
                    RemoteDepositCheckCaptureFragmentV2.this.confirmButton.setVisibility(reviewVisibility);
                    RemoteDepositCheckCaptureFragmentV2.this.retakeButton.setVisibility(reviewVisibility);
                    // Review mode disables capture, and camera mode disables confirm and retake.
                    // Capture is re-enabled in onConfigured once the preview is running.
                    if (!RemoteDepositCheckCaptureFragmentV2.this.cameraActive) {
                        RemoteDepositCheckCaptureFragmentV2.this.captureButton.setClickable(false);
                    } else {
                        RemoteDepositCheckCaptureFragmentV2.this.confirmButton.setClickable(false);
                        RemoteDepositCheckCaptureFragmentV2.this.retakeButton.setClickable(false);
                    }
                    // The title depends on mode and side. For example, cameraActive false and
                    // isBackSide true gives reviewBackTitle.
                    String title = RemoteDepositCheckCaptureFragmentV2.this.cameraActive?(RemoteDepositCheckCaptureFragmentV2.this.isBackSide? DepositStrings.captureBackTitle : DepositStrings.captureFrontTitle):(RemoteDepositCheckCaptureFragmentV2.this.isBackSide? DepositStrings.reviewBackTitle : DepositStrings.reviewFrontTitle);
                    RemoteDepositCheckCaptureFragmentV2.this.titleView.setText(title);
                    RemoteDepositCheckCaptureFragmentV2.this.infoText.setText(RemoteDepositCheckCaptureFragmentV2.this.cameraActive?(RemoteDepositCheckCaptureFragmentV2.this.isBackSide? DepositStrings.captureBackInfo : DepositStrings.captureFrontInfo):(RemoteDepositCheckCaptureFragmentV2.this.isBackSide? DepositStrings.reviewBackInfo:DepositStrings.reviewFrontInfo));
                }
            });
        }

    }

    /**
     * Sets the holder height to the screen height and scales the width by the still's aspect
     * ratio. For example, a screen y of 1920 with a 2560x1440 still gives ratio 0.5625 and width
     * 1920 / 0.5625 = 3413. screenSize and cameraResolution must already be set.
     */
    private Point getHolderSize() {
        try {
            Point size = new Point();
            size.y = screenSize.y;
            double ratio = (double) cameraResolution.getHeight() / cameraResolution.getWidth();
            size.x = (int) ((double) size.y / ratio);
            return size;
        } catch (ConfigRuntimeException e) {
            return null;
        }
    }

    private void setUpCameraOutputs(int width, int height) {
        Activity activity = getActivity();
        CameraManager manager = (CameraManager) activity.getSystemService(Strings.endsWith(-7, ""));
        try {

            // Uses the first camera that is not front-facing and has a stream configuration map,
            // and returns right after it. If none matches, mCameraId and the other outputs keep
            // their earlier values.
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

                // Skip front-facing cameras
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }

                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }

                // screenSize is set first because chooseCameraResolutionV2 reads it.
                // cameraResolution in turn must be set before getHolderSize and
                // choosePreviewSizeV2 use it.
                screenSize = getScreenSize();
                cameraResolution = chooseCameraResolutionV2(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)));
                // Format 256 is ImageFormat.JPEG. Two images may be held at once, which
                // acquireLatestImage relies on.
                mImageReader = ImageReader.newInstance(cameraResolution.getWidth(), cameraResolution.getHeight(), 256, 2);
                holderSize = getHolderSize();
                mImageReader.setOnImageAvailableListener(
                        mOnImageAvailableListener, mBackgroundHandler);


                int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                // A null SENSOR_ORIENTATION would throw on unboxing. That NullPointerException is
                // caught below and the camera is left unselected.
                mSensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                switch (displayRotation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_180:
                        if (mSensorOrientation == 90 || mSensorOrientation == 270) {
                        }
                        break;
                    case Surface.ROTATION_90:
                    case Surface.ROTATION_270:
                        if (mSensorOrientation == 0 || mSensorOrientation == 180) {
                        }
                        break;
                    default:
                        // Only an unexpected display rotation is logged here. The other cases do
                        // not change any state.
                        Log.e(Strings.endsWith(5, ""), R$1.startsWith("", 4) + displayRotation);
                }

                Point displaySize = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

                // Chosen after cameraResolution because the preview size is matched to the still's
                // aspect ratio.
                mPreviewSize = choosePreviewSizeV2(Arrays.asList(map.getOutputSizes(SurfaceTexture.class)));

                int orientation = getResources().getConfiguration().orientation;
                // Landscape uses the preview's width to height ratio, and portrait swaps the two
                // dimensions.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mTextureView.setAspectRatio(mPreviewSize.getWidth(), mPreviewSize.getHeight());
                } else {
                    mTextureView.setAspectRatio(mPreviewSize.getHeight(), mPreviewSize.getWidth());
                }

                mCameraId = cameraId;
                return;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
    }

    private Size choosePreviewSizeV2(List<Size> outputSizes) {
        try {
            // Sorted with PreviewSizeComparator, and the first sorted entry is the fallback if
            // every size is wider than 1920.
            Collections.sort(outputSizes, new PreviewSizeComparator());
            Size res = outputSizes.get(0);
            int desiredHeight = screenSize.y;
            double ratioDiff = 1000.0D;
            double heightDiff = 1000.0D;
            double ratio = (double) cameraResolution.getHeight() / cameraResolution.getWidth();
            for (int i = 0; i < outputSizes.size(); i++) {
                Size size = outputSizes.get(i);
                if (size.getWidth() > 1920) {
                    continue;
                }

                double currentRatio = (double) size.getHeight() / size.getWidth();
                Log.d(Strings.endsWith(134, ""), String.format(Strings.endsWith(76, ""), size.getWidth(), size.getHeight()));
                // The smallest height/width difference from the still's ratio wins, and only a
                // strictly smaller difference replaces the current choice. For example, with a
                // 1920x1080 still (0.5625), a 1920x1080 preview (difference 0) beats 1440x1080
                // (0.75, difference 0.1875).
                if (Math.abs(ratio - currentRatio) < ratioDiff) {
                    ratioDiff = Math.abs(ratio - currentRatio);
                    res = size;
                } else if (currentRatio == ratioDiff && heightDiff > Math.abs(size.getHeight() - desiredHeight)) {
                    heightDiff = Math.abs(size.getHeight() - desiredHeight);
                    res = size;
                }
            }

            // Logs when no preview size matched the still's ratio exactly.
            if (ratioDiff != 0.0D) {
                Log.d(R$1.startsWith("", -7), Strings.endsWith(3, ""));
            }


            return res;

        } catch (ConfigRuntimeException e) {
            return null;
        }
    }

    private void openCamera(int width, int height) {
        // Outputs and transform are set up before the open, because the state callback builds the
        // session from mPreviewSize, mImageReader and mCameraId.
        this.setUpCameraOutputs(width, height);
        this.configureTransform(width, height);
        CameraManager manager = (CameraManager) this.getActivity().getSystemService(Strings.endsWith(3, ""));

        try {
            // Waits up to 2.5 seconds for any open or close in progress to finish, and throws if
            // it does not. The permit taken here is returned by mStateCallback.
            if (!this.mCameraOpenCloseLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException(R$1.startsWith("", -5));
            }

            manager.openCamera(this.mCameraId, this.mStateCallback, this.mBackgroundHandler);
        } catch (CameraAccessException e) {
            // No state callback follows a failed openCamera call, so the permit is returned here.
            this.mCameraOpenCloseLock.release();
            e.printStackTrace();
        } catch (InterruptedException e) {
            throw new RuntimeException(Strings.endsWith(151, ""), e);
        }

    }

    /**
     * Acquiring first blocks until a pending open reaches a device callback. The session, device
     * and reader are then closed in that order, and finally returns the permit.
     */
    private void closeCamera() {
        try {
            this.isPreviewRunning = false;
            this.mCameraOpenCloseLock.acquire();
            if (null != this.mCaptureSession) {
                this.mCaptureSession.close();
                this.mCaptureSession = null;
            }

            if (null != this.mCameraDevice) {
                this.mCameraDevice.close();
                this.mCameraDevice = null;
            }

            if (null != this.mImageReader) {
                this.mImageReader.close();
                this.mImageReader = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(Strings.endsWith(74, ""), e);
        } finally {
            this.mCameraOpenCloseLock.release();
        }

    }

    private void startBackgroundThread() {
        try {
            this.mBackgroundThread = new HandlerThread(R$1.startsWith("", 31));
            this.mBackgroundThread.start();
            this.mBackgroundHandler = new Handler(this.mBackgroundThread.getLooper());
        } catch (ConfigRuntimeException e) {

        }
    }

    private void stopBackgroundThread() {
        // quitSafely lets messages already queued run first, and join waits for the thread to end.
        // The fields are cleared only if join is not interrupted.
        this.mBackgroundThread.quitSafely();

        try {
            this.mBackgroundThread.join();
            this.mBackgroundThread = null;
            this.mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    private void createCameraPreviewSession() {
        try {
            SurfaceTexture texture = this.mTextureView.getSurfaceTexture();
            if (!$assertionsOff && texture == null) {
                throw new AssertionError();
            }

            // The camera writes preview frames at mPreviewSize into this texture.
            texture.setDefaultBufferSize(this.mPreviewSize.getWidth(), this.mPreviewSize.getHeight());
            Surface surface = new Surface(texture);
            // Template 1 is CameraDevice.TEMPLATE_PREVIEW. Only the preview surface is its target,
            // and the image reader surface is added to the session so later still requests can use
            // it.
            this.mPreviewRequestBuilder = this.mCameraDevice.createCaptureRequest(1);
            this.mPreviewRequestBuilder.addTarget(surface);
            // A null handler delivers the session callbacks on the calling thread's looper. Here
            // that is the background thread, since onOpened runs there.
            this.mCameraDevice.createCaptureSession(Arrays.asList(surface, this.mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The device may have been closed while the session was being configured. In
                    // that case the session is not stored and no preview starts.
                    if (null != RemoteDepositCheckCaptureFragmentV2.this.mCameraDevice) {
                        RemoteDepositCheckCaptureFragmentV2.this.mCaptureSession = session;

                        try {
                            RemoteDepositCheckCaptureFragmentV2.this.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                            // mPreviewRequest is built once, after continuous-picture AF is set.
                            // Later trigger changes on the builder do not alter it, so unlockFocus
                            // can resume this exact preview.
                            RemoteDepositCheckCaptureFragmentV2.this.mPreviewRequest = RemoteDepositCheckCaptureFragmentV2.this.mPreviewRequestBuilder.build();
                            RemoteDepositCheckCaptureFragmentV2.this.mCaptureSession.setRepeatingRequest(RemoteDepositCheckCaptureFragmentV2.this.mPreviewRequest, RemoteDepositCheckCaptureFragmentV2.this.mCaptureCallback, RemoteDepositCheckCaptureFragmentV2.this.mBackgroundHandler);
                            RemoteDepositCheckCaptureFragmentV2.this.isPreviewRunning = true;
                            // The capture button becomes usable only after the repeating preview
                            // has started.
                            RemoteDepositCheckCaptureFragmentV2.this.captureButton.setClickable(true);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    try {
                        Log.e(Strings.endsWith(5, ""), R$1.startsWith("", 1045));
                    } catch (ConfigRuntimeException e) {
                    }
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }


    }

    /**
     * Keeps sizes 1600 to 2800 wide and picks the height/width closest to screenSize.y /
     * screenSize.x. For example, with a ratio of 0.5625, 1920x1080 (difference 0) beats 1600x1200
     * (difference 0.1875), and 3264x2448 is skipped. If nothing is in range, the first sorted
     * entry is used.
     */
    private Size chooseCameraResolutionV2(List<Size> outputSizes) {

        Collections.sort(outputSizes, new PreviewSizeComparator());
        Size res = outputSizes.get(0);
        int desiredWidth = 1600;
        int maxWidth = 2800;
        int widthDiff = Integer.MAX_VALUE;
        double ratioDiff = 1000.0D;
        double desiredRatio = (double) screenSize.y / (double) screenSize.x;

        for (int i = 0; i < outputSizes.size(); i++) {
            Size size = outputSizes.get(i);
            Log.d(Strings.endsWith(1989, ""), String.format(R$1.startsWith("", -45), size.getWidth(), size.getHeight()));
            int newWidthDiff = Math.abs(size.getWidth() - desiredWidth);
            if (size.getWidth() > maxWidth || size.getWidth() < desiredWidth) {
                continue;
            }

            double newRatioDiff = Math.abs(desiredRatio - (double) size.getHeight() / size.getWidth());
            if (newRatioDiff < ratioDiff) {
                ratioDiff = newRatioDiff;
                res = size;
            } else if (newRatioDiff == ratioDiff && newWidthDiff < widthDiff) {
                widthDiff = newWidthDiff;
                res = size;
            }
        }

        return res;

    }

    /**
     * Display rotations 1 (ROTATION_90) and 3 (ROTATION_270) map the swapped buffer onto the view,
     * scale it to cover, and rotate by 90 * (rotation - 2), that is -90 or +90 degrees. Rotation 2
     * turns the view 180 degrees, and rotation 0 keeps the identity matrix.
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        Activity activity = this.getActivity();
        if (null != this.mTextureView && null != this.mPreviewSize && null != activity) {
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0.0F, 0.0F, (float) viewWidth, (float) viewHeight);
            // Width and height are swapped because in the rotated cases the buffer lies sideways
            // relative to the view.
            RectF bufferRect = new RectF(0.0F, 0.0F, (float) this.mPreviewSize.getHeight(), (float) this.mPreviewSize.getWidth());
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();
            if (1 != rotation && 3 != rotation) {
                if (2 == rotation) {
                    matrix.postRotate(180.0F, centerX, centerY);
                }
            } else {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                // Taking the larger ratio makes the preview fill the view in both directions,
                // cropping the overflow rather than leaving bars.
                float scale = Math.max((float) viewHeight / (float) this.mPreviewSize.getHeight(), (float) viewWidth / (float) this.mPreviewSize.getWidth());
                matrix.postScale(scale, scale, centerX, centerY);
                matrix.postRotate((float) (90 * (rotation - 2)), centerX, centerY);
            }

            this.mTextureView.setTransform(matrix);
        }
    }

    private void lockFocus() {
        try {
            // Trigger 1 is CONTROL_AF_TRIGGER_START. mState is set before the request goes out, so
            // its first result is handled in the waiting-lock step.
            this.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 1);
            this.mState = 1;
            this.mCaptureSession.capture(this.mPreviewRequestBuilder.build(), this.mCaptureCallback, this.mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    private void runPrecaptureSequence() {
        try {
            // Trigger 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START. State 2 then watches AE until
            // precapture has begun.
            this.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
            this.mState = 2;
            this.mCaptureSession.capture(this.mPreviewRequestBuilder.build(), this.mCaptureCallback, this.mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    private void captureStillPicture() {
        try {
            Activity activity = this.getActivity();
            if (null != activity && null != this.mCameraDevice) {
                // Template 2 is TEMPLATE_STILL_CAPTURE. Its only target is the image reader, so
                // the JPEG lands in mOnImageAvailableListener.
                CaptureRequest.Builder captureBuilder = this.mCameraDevice.createCaptureRequest(2);
                captureBuilder.addTarget(this.mImageReader.getSurface());
                captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                // The JPEG rotation comes from the current display rotation and the sensor angle
                // through getOrientation.
                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, this.getOrientation(rotation));
                CameraCaptureSession.CaptureCallback CaptureCallback = new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                        try {
                            MediaActionSound sound = new MediaActionSound();
                            // Sound 0 is MediaActionSound.SHUTTER_CLICK, played when the sensor
                            // starts exposing the still.
                            sound.play(0);
                        } catch (ConfigRuntimeException e) {
                        }
                    }

                    @Override
                    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                        // Focus is unlocked and the preview resumed only on API 24 and above.
                        // Below that, mState stays at 4 after the capture.
                        if (Build.VERSION.SDK_INT > 23) {
                            RemoteDepositCheckCaptureFragmentV2.this.unlockFocus();
                        }

                    }
                };
                // The repeating preview stops before the still request is queued. A null handler
                // runs the still callback on the calling thread's looper.
                this.mCaptureSession.stopRepeating();
                this.mCaptureSession.capture(captureBuilder.build(), CaptureCallback, null);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    private int getOrientation(int rotation) {
        try {
            // For example, at ROTATION_0 with sensor 90 the result is (90 + 90 + 270) % 360 = 90,
            // and at ROTATION_90 with sensor 90 it is (0 + 90 + 270) % 360 = 0.
            return (ORIENTATIONS.get(rotation) + this.mSensorOrientation + 270) % 360;
        } catch (ConfigRuntimeException e) {
        }
        return 0;
    }

    private void unlockFocus() {
        try {
            // Nothing happens if the session or thread has already been torn down, for example
            // after the image listener closed the camera.
            if (this.mPreviewRequestBuilder != null && this.mCaptureSession != null && this.mCaptureCallback != null && this.mBackgroundHandler != null) {
                // Trigger 2 is CONTROL_AF_TRIGGER_CANCEL and is sent once. mState then returns to
                // 0 and the stored preview request repeats again.
                this.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
                this.mCaptureSession.capture(this.mPreviewRequestBuilder.build(), this.mCaptureCallback, this.mBackgroundHandler);
                this.mState = 0;
                this.mCaptureSession.setRepeatingRequest(this.mPreviewRequest, this.mCaptureCallback, this.mBackgroundHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, so the controller is shared by every instance of this fragment.
     */
    public static void setController(ActivityTracker controller) {
        mController = controller;
    }

    @Override
    public Rect getCropRect(int iw, int ih) {
        try {

            // factor converts screen pixels to image pixels through the holder height. For
            // example, holder y 1920 and ih 1080 give factor about 1.78, so a 160px top bar gives
            // t = 90 and a 240px bottom bar gives b = 1080 - 135 = 945. The crop keeps the full
            // width.
            double factor = (double) holderSize.y / ih;
            View tb = this.getView().findViewById(R.id.top_barv2);
            View bt = this.getView().findViewById(R.id.bottom_barv2);
            int t = (int) (tb.getHeight() / factor);
            int b = (int) (ih - bt.getHeight() / factor);
            Rect result = new Rect(0, t, iw, b);
            return result;
        } catch (ConfigRuntimeException e) {
            return null;
        }

    }

    /**
     * Starts the asynchronous focus, exposure and capture sequence. The result arrives later in
     * mOnImageAvailableListener.
     */
    @Override
    public void takePicture() {
        this.lockFocus();
    }
}
