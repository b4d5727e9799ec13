/*
 * A TextureView that, once given a width-to-height ratio through setAspectRatio, measures itself
 * to the largest size of that ratio that fits inside the space its parent offers. With no ratio
 * set, it takes the full offered size. setAspectRatio stores the ratio and requests a new layout,
 * and onMeasure applies it on the next pass.
 */
package nz.co.lorvario.phone.modules.deposit.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.versionedparcelable.R$1;

import org.velravia.mobilebanking.LayoutException;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AutoFitTextureView extends TextureView {

    /**
     * The two ratio parts; zero in either one means no ratio is applied.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(Context context) {

        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            if (this.mRatioWidth == 0 || this.mRatioHeight == 0) {
                setMeasuredDimension(width, height);
            } else {
                // If the width is the limit, keep the width and derive the height; otherwise keep
                // the height. For example, with 1080x1920 offered and a 4:3 ratio, 1920*4/3 = 2560
                // exceeds 1080, so the result is 1080 x 1080*3/4 = 810, truncated by integer
                // division.
                if (width < height * this.mRatioWidth / this.mRatioHeight) {
                    setMeasuredDimension(width, width * this.mRatioHeight / this.mRatioWidth);
                } else {
                    setMeasuredDimension(height * this.mRatioWidth / this.mRatioHeight, height);
                }
            }
        } catch (LayoutException t) {
        }
    }

    public void setAspectRatio(int width, int height) {

        // Zero is accepted and turns the ratio off; only negative values are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(R$1.startsWith("", 109));
        }
        this.mRatioWidth = width;
        this.mRatioHeight = height;
        requestLayout();
    }

}
