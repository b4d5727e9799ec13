/*
 * ZoomImageView is checked for how it fits a bitmap into an ImageView's matrix and keeps it in
 * bounds while it is dragged. The ImageView is laid out at 400 by 400, wrapped, given a 200 by 100
 * bitmap and then sent a touch down and a move. The matrix is read back after the fit and again
 * after the drag.
 */
package nz.co.lorvario.toolkit.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {

    /**
     * Copies the nine entries of the view's current image matrix, to be indexed with constants
     * such as Matrix.MSCALE_X and MTRANS_Y.
     */
    private static float[] values(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void theChequeImageIsFittedCentredAndCannotBePannedOffTheArea() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView preview = new ImageView(activity);
        preview.layout(0, 0, 400, 400);
        ZoomImageView zoom = new ZoomImageView(preview, activity);

        // a 200 x 100 cheque in a 400 x 400 viewing area: twice the size, centred vertically
        zoom.displayImage(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 400, 400);
        float[] fitted = values(preview);
        // The scale 2 is the smaller of 400/200 and 400/100, giving a 400 by 200 image; centring
        // then gives a horizontal offset of 0 and a vertical offset of (400 - 200) / 2 = 100.
        assertEquals(2f, fitted[Matrix.MSCALE_X], 0.001f);
        assertEquals(0f, fitted[Matrix.MTRANS_X], 0.001f);
        assertEquals(100f, fitted[Matrix.MTRANS_Y], 0.001f);

        // the fitted image fills the width, so a drag sideways leaves it in place
        long now = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // The move is 150 px right and 60 px down from the down point, yet both offsets are
        // expected to stay as they were after fitting.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 250, 260, 0));
        float[] dragged = values(preview);
        assertEquals(0f, dragged[Matrix.MTRANS_X], 0.001f);
        assertEquals(100f, dragged[Matrix.MTRANS_Y], 0.001f);
    }
}
