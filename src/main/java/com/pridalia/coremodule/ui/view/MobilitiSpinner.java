/*
 * A spinner that passes its three constructors and its detach callback straight to
 * AppCompatSpinner, adding no behaviour of its own.
 */
package com.pridalia.coremodule.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class MobilitiSpinner extends AppCompatSpinner {


    public MobilitiSpinner(Context context) {
        super(context);

    }

    public MobilitiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobilitiSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Calls only the superclass, so detaching behaves exactly as in AppCompatSpinner.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
