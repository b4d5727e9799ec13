/*
 * Holds the cheque capture texts in static fields that load fills from string resources. Every
 * field stays null until load runs. Each later call replaces all of them with the strings of the
 * given context, so the texts follow that context's current resources.
 */
package org.velravia.mobilebanking;

import android.content.Context;

/**
 * The texts of the cheque capture screens, read from the resources once a capture screen is
 * attached.
 */
public class DepositStrings {
    public static String backButtonText;
    public static String retakeButtonText;
    public static String confirmButtonText;
    public static String captureFrontTitle;
    public static String captureBackTitle;
    public static String reviewFrontTitle;
    public static String reviewBackTitle;
    public static String captureFrontInfo;
    public static String captureBackInfo;
    public static String reviewFrontInfo;
    public static String reviewBackInfo;

    /**
     * Must run before any screen reads the fields; those screens read them as they stand.
     */
    public static void load(Context context) {
        backButtonText = context.getString(R.string.deposit_labelBtnBack);
        retakeButtonText = context.getString(R.string.deposit_labelBtnRetake);
        confirmButtonText = context.getString(R.string.deposit_labelBtnUse);
        captureFrontTitle = context.getString(R.string.deposit_labelCaptureFront);
        captureBackTitle = context.getString(R.string.deposit_labelCaptureBack);
        reviewFrontTitle = context.getString(R.string.deposit_labelPreviewFront);
        reviewBackTitle = context.getString(R.string.deposit_labelPreviewBack);
        captureFrontInfo = context.getString(R.string.deposit_msgCaptureFront);
        captureBackInfo = context.getString(R.string.deposit_msgCaptureBack);
        // Both review info texts come from the same resource, so the front and back review screens
        // show the same message.
        reviewFrontInfo = context.getString(R.string.deposit_msgReview);
        reviewBackInfo = context.getString(R.string.deposit_msgReview);
    }
}
