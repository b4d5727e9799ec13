package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * Background tasks that fetch offer images.
 */
public class ImageTasks {

    private static final String TAG = ImageTasks.class.getSimpleName();

    /**
     * Downloads the image at the URL it is executed with, keeps it in the offers' bitmap cache
     * under its image id and shows it in the image view, if that is still there.
     */
    public static class BitmapLoader extends AsyncTask<String, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewRef;
        private final String imageId;
        private final View progressView;

        /**
         * @param imageView    shows the image once loaded
         * @param imageId      the key of the image in the bitmap cache
         * @param progressView shown while the image loads, or null
         */
        public BitmapLoader(ImageView imageView, String imageId, View progressView) {
            this.imageViewRef = new WeakReference<ImageView>(imageView);
            this.imageId = imageId;
            this.progressView = progressView;
        }

        @Override
        protected void onPreExecute() {
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            Bitmap bitmap = null;
            InputStream in = null;
            try {
                in = new URL(urls[0]).openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w(TAG, String.valueOf(e.getMessage()));
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            if (bitmap != null) {
                OffersManager.bitmapCache.put(imageId, bitmap);
                ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
