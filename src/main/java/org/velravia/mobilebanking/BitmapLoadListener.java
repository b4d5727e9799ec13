/*
 * Callback receiving a loaded bitmap with its response, file name and original width.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;

public interface BitmapLoadListener {

	void onBitmapLoaded(Bitmap bitmap, PagedListState response, String imageFilename, long originalWidth);
	
}
