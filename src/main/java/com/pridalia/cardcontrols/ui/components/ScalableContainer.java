package com.pridalia.cardcontrols.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewHelper;

/**
 * Root view of a carousel page: the carousel adapter scales it as a whole while the pages scroll.
 */
public class ScalableContainer extends FrameLayout {

    public ScalableContainer(Context context) {
        super(context);
    }

    public ScalableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Scales the container by the same factor on both axes.
     *
     * @param scale the factor, 1 for full size
     */
    public void setScaleBoth(float scale) {
        ViewHelper.setScaleX(this, scale);
        ViewHelper.setScaleY(this, scale);
    }
}
