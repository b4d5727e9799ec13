package nz.co.lorvario.toolkit.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView show a bitmap fitted and centred in a viewing area, and lets the user zoom
 * it with two fingers (up to MAX_ZOOM times the fitted size) and pan it with one.
 */
public class ZoomImageView {

	private static final float MAX_ZOOM = 4f;

	private final ImageView imageView;
	private final ScaleGestureDetector scaleDetector;
	private final Matrix matrix = new Matrix();

	private Bitmap bitmap;
	private int areaWidth;
	private int areaHeight;

	/** The scale that fits the whole bitmap in the viewing area. */
	private float fitScale = 1f;
	/** The zoom over fitScale, from 1 to MAX_ZOOM. */
	private float zoom = 1f;
	private float panX;
	private float panY;

	private float lastTouchX;
	private float lastTouchY;

	public ZoomImageView(ImageView imageView, Activity activity) {
		this.imageView = imageView;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		imageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				scaleDetector.onTouchEvent(event);
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					lastTouchX = event.getX();
					lastTouchY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
						panBy(event.getX() - lastTouchX, event.getY() - lastTouchY);
					}
					lastTouchX = event.getX();
					lastTouchY = event.getY();
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// the finger left on the screen continues the pan from where it is
					int remaining = event.getActionIndex() == 0 ? 1 : 0;
					lastTouchX = event.getX(remaining);
					lastTouchY = event.getY(remaining);
					break;
				}
				return true;
			}
		});
	}

	/**
	 * Shows the bitmap, fitted and centred in a viewing area of the given size, unzoomed.
	 */
	public void displayImage(Bitmap bitmap, int areaWidth, int areaHeight) {
		this.bitmap = bitmap;
		this.areaWidth = areaWidth;
		this.areaHeight = areaHeight;
		imageView.setImageBitmap(bitmap);
		refresh();
	}

	/**
	 * Puts the image back to its fitted, unzoomed and centred place.
	 */
	public void refresh() {
		if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
			return;
		}
		fitScale = Math.min((float) areaWidth / bitmap.getWidth(), (float) areaHeight / bitmap.getHeight());
		zoom = 1f;
		panX = 0;
		panY = 0;
		applyMatrix();
	}

	private final void zoomBy(float factor, float focusX, float focusY) {
		float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
		float applied = newZoom / zoom;
		// keep the point under the fingers where it is
		float centreX = areaWidth / 2f + panX;
		float centreY = areaHeight / 2f + panY;
		panX += (centreX - focusX) * (applied - 1f);
		panY += (centreY - focusY) * (applied - 1f);
		zoom = newZoom;
		applyMatrix();
	}

	private final void panBy(float dx, float dy) {
		panX += dx;
		panY += dy;
		applyMatrix();
	}

	private final void applyMatrix() {
		if (bitmap == null) {
			return;
		}
		float scale = fitScale * zoom;
		float width = bitmap.getWidth() * scale;
		float height = bitmap.getHeight() * scale;
		// The image may not be moved further than its own edges: an image smaller than the
		// area stays centred, a larger one always covers the area on that axis.
		float maxPanX = Math.max(0f, (width - areaWidth) / 2f);
		float maxPanY = Math.max(0f, (height - areaHeight) / 2f);
		panX = Math.max(-maxPanX, Math.min(maxPanX, panX));
		panY = Math.max(-maxPanY, Math.min(maxPanY, panY));
		matrix.reset();
		matrix.postScale(scale, scale);
		matrix.postTranslate((areaWidth - width) / 2f + panX, (areaHeight - height) / 2f + panY);
		imageView.setImageMatrix(matrix);
	}
}
