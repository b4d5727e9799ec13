package com.miteksystems.misnap.params;

import android.content.Intent;

/**
 * Stand-in for the MiSnap check-capture SDK's parameters: the capture mode travels with the
 * intent that starts the workflow screen.
 */
public class ParamsHelper {
    public static final String CAPTURE_MODE = "CaptureMode";

    public static void setCaptureMode(Intent intent, int captureMode) {
        intent.putExtra(CAPTURE_MODE, captureMode);
    }
}
