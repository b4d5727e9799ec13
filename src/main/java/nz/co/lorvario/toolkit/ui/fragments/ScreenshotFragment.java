/*
 * Displays a bitmap passed in the parameter map in an ImageView inflated from screenshot_layout,
 * so parseParameters must run before onCreateView or the image is null.
 */
package nz.co.lorvario.toolkit.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Map;

import nz.co.lorvario.toolkit.R;

import org.velravia.mobilebanking.Strings;

/**
 * Simple view to display a screenshot bitmap.
 * 
 */
public class ScreenshotFragment extends FragmentBase {

	private Bitmap screenshot;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		ImageView theImageView = null;
		try {
			// The layout root must be an ImageView, and false is passed because the fragment
			// manager attaches the view.
			theImageView = (ImageView) inflater.inflate(R.layout.screenshot_layout, parent, false);
			theImageView.setImageBitmap(screenshot);
		} catch (ScreenshotFragmentException e) {
			//suppress
		}
		return theImageView;
	}

	@Override
	public void parseParameters(Map<String, Object> parameterMap) {
		try {
			// A null map or a value that is not a Bitmap throws, and neither failure is caught
			// here.
			screenshot = (Bitmap) parameterMap.get(Strings.endsWith(5, "lkfol"));
		} catch (ScreenshotFragmentException e) {
			// suppress
		}
	}
}
