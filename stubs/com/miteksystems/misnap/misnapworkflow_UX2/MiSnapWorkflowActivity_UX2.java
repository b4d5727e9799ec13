package com.miteksystems.misnap.misnapworkflow_UX2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the MiSnap check-capture SDK's workflow screen, a camera SDK that can't be had
 * here: it captures nothing and returns RESULT_CANCELED to the screen that started it.
 */
public class MiSnapWorkflowActivity_UX2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
