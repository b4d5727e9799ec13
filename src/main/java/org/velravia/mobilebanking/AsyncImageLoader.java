package org.velravia.mobilebanking;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.ImageView;

import androidx.versionedparcelable.R$1;

import java.io.BufferedInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import nz.co.lorvario.toolkit.core.ImageCache;

public abstract class AsyncImageLoader {

    private static final String emptyTagA = "";
    private static final int fadeDurationMs = 200;

    private boolean fadeIn = true;
    private boolean paused = false;
    private final Object pauseLock = new Object();

    private ImageCache imageCache;
    private Resources resources;

    private Bitmap loadingBitmap;
    private int imageSize;

    public AsyncImageLoader(Context context, int imageSize) {
        this.resources = context.getResources();
        this.imageSize = imageSize;
    }

    public int getImageSize() { return imageSize; }

    public static boolean cancelPotentialWork(Object data, ImageView imageView) {
        boolean cancelWork = false;
        try {
            BitmapWorkerTask bitmapWorkerTask = getBitmapTask(imageView);
            if (bitmapWorkerTask != null) {
                Object currentData = BitmapWorkerTask.getData(bitmapWorkerTask);
                if (currentData != null && currentData.equals(data)) {
                    // The same work is already in progress.
                    return cancelWork;
                }
                // this kills the old bitmap in favor of the new one
                bitmapWorkerTask.cancel(true);
                Log.d(R$1.startsWith("", 493), StringResolver.endsWith(27, "") + data);
            }
            cancelWork = true;
        } catch (ImageTaskException e) {
        }
        return cancelWork;
    }

    public abstract Bitmap processBitmap(Object data);

    public static BitmapWorkerTask getBitmapTask(ImageView imageView) {
        BitmapWorkerTask rc = findBitmapTask(imageView);
        return rc;
    }

    private static BitmapWorkerTask findBitmapTask(ImageView imageView) {
        BitmapWorkerTask rc = null;
        try {
            if (imageView != null) {
                final Drawable drawable = imageView.getDrawable();
                if (drawable instanceof AsyncDrawable) {
                    final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                    rc =asyncDrawable.getBitmapWorkerTask();
                }
            }
        } catch (ImageTaskException e) {
            rc = null;
        }
        return rc;
    }

    public static void cancelWork(ImageView  view)
    {
        BitmapWorkerTask bitmapWorkerTask = getBitmapTask(view);

        if (bitmapWorkerTask != null) {
            bitmapWorkerTask.cancel(true);
            final Object bitmapData = BitmapWorkerTask.getData(bitmapWorkerTask);
            Log.d(StringResolver.endsWith(6, ""), R$1.startsWith("", -10) + bitmapData);
        }
    }

    private static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;
        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }
        public BitmapWorkerTask getBitmapWorkerTask() {
            BitmapWorkerTask rc = null;
            try {
                rc = bitmapWorkerTaskReference.get();
            } catch (ImageTaskException e) {
            }
            return rc;
        }
    }

    private void setBitmapWithTransition(ImageView imageView, Bitmap bitmap) {
        try {
            if (fadeIn) {
                // Transition drawable with a transparent drawable and the final bitmap
                final TransitionDrawable td =
                        new TransitionDrawable(new Drawable[]{
                                new ColorDrawable(android.R.color.transparent),
                                new BitmapDrawable(resources, bitmap)
                        });
                // Set background to loading bitmap
                imageView.setBackgroundDrawable(
                        imageView.getDrawable());
                imageView.setImageDrawable(td);
                td.startTransition(fadeDurationMs);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } catch (ImageTaskException t) {
        }
    }

    public static void applyBitmap(AsyncImageLoader asyncImageLoader, ImageView imageView, Bitmap bitmap) {
        try {
            asyncImageLoader.setBitmapWithTransition(imageView, bitmap);
        } catch (ImageTaskException t) {
        }
    }

    private class BitmapWorkerTask extends AsyncTask<Object, Void, Bitmap>
    {
        private Object data;
        private final WeakReference<ImageView> imageViewReference;
        public BitmapWorkerTask(ImageView imageView) {
            imageViewReference = new WeakReference<ImageView>(imageView);
        }
        public static Object getData(BitmapWorkerTask task) {
            return task.data;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            try {
                Log.d(StringResolver.endsWith(64, ""), StringResolver.endsWith(34, ""));
                data = params[0];
                final String bitmapKey = String.valueOf(data);
                Bitmap bitmap = null;

                // Wait here if work is paused and the task is not cancelled
                synchronized (pauseLock) {
                    while (paused && !isCancelled()) {
                        try {
                            pauseLock.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }

                // Process the bitmap only if this task is not cancelled and the ImageView is still bound to it
                if (!isCancelled() && getAttachedImageView() != null ) {
                    bitmap = processBitmap(params[0]);
                }

                // If the bitmap was processed and the image cache is available, then add the processed bitmap to the cache for future use. Note we don't check if the task was cancelled here, if it was, and the thread is still running, we may as well add the processed bitmap to our cache as it might be used again in the future
                if (bitmap != null && getImageCache(AsyncImageLoader.this) != null)
                {
                    getImageCache(AsyncImageLoader.this).put(bitmapKey, bitmap);
                }

                Log.d(R$1.startsWith("", 4), R$1.startsWith("", -59));

                return bitmap;
            } catch (ImageTaskException e) {
                return null;
            }
        }

        private final ImageView getAttachedImageView() {
            final ImageView imageView;
            BitmapWorkerTask bitmapWorkerTask;
            try {
                imageView = imageViewReference.get();
                bitmapWorkerTask = getBitmapTask(imageView);
                if (this == bitmapWorkerTask) {
                    return imageView;
                }
            } catch (ImageTaskException e) {
            }
            return null;
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            try {
                super.onCancelled(bitmap);
                synchronized (pauseLock) {
                    pauseLock.notifyAll();
                }
            } catch (ImageTaskException t) {
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            try {
                if (isCancelled()) {
                    bitmap = null;
                }
                final ImageView imageView = getAttachedImageView();
                if (bitmap != null && imageView != null) {
                    Log.d(R$1.startsWith("", 207), R$1.startsWith("", 87));
                    applyBitmap(AsyncImageLoader.this, imageView,bitmap);
                }
            } catch (ImageTaskException t) {
            }
        }
    }

    /**
     * Set the target image {@link ImageView} to cross-fade in the loaded bitmap once ready.
     *
     * @param fadeIn
     */
    public void setFadeIn(boolean fadeIn) {
        try {
            this.fadeIn = fadeIn;
        } catch (ImageTaskException t) {
        }
    }


    public static ImageCache getImageCache(AsyncImageLoader imageLoader)
    {
        return imageLoader.imageCache;
    }
    /**
     * Adds an {@link ImageCache} to this {@link AsyncImageLoader} to handle image caching.
     *
     * @param fragmentManager
     * @param cacheSize
     */
    public void setImageCache(FragmentManager fragmentManager, float cacheSize)
    {
        try {
            imageCache = ImageCache.getOrCreate(fragmentManager, cacheSize);
        } catch (ImageTaskException t) {
        }
    }

    public static Object getPauseLock(AsyncImageLoader asyncImageLoader)
    {
        return asyncImageLoader.pauseLock;
    }
    public static boolean isPaused(AsyncImageLoader imageLoader)
    {
        return imageLoader.paused;
    }

    public void setPaused(boolean pause) {
        synchronized (pauseLock) {
            paused = pause;
            if (!paused) {
                pauseLock.notifyAll();
            }
        }
    }
    /**
     * Set placeholder bitmap that shows when the the background thread is running.
     *
     * @param resId
     */
    public void setLoadingImage(int resId) {
        try {
            loadingBitmap = BitmapFactory.decodeResource(resources, resId);
        } catch (ImageTaskException t) {
        }
    }

    /**
     * Load an image specified by the data parameter into an ImageView (override
     * {@link AsyncImageLoader#processBitmap(Object)} to define the
     * processing logic). The {@link ImageCache} set using
     * {@link AsyncImageLoader#setImageCache(FragmentManager, float)} is checked first. If the
     * image is found in the cache, it is set immediately, otherwise an {@link AsyncTask}
     * will be created to asynchronously load the bitmap.
     *
     * @param data The data identifying the image to load.
     * @param imageView The ImageView to bind the loaded image to.
     */
    public void loadImage(Object data, ImageView imageView) {
        Bitmap bitmap = null;
        if  (data == null)
        {
            imageView.setImageBitmap(loadingBitmap);
            return;
        }

        if (imageCache != null) {
            bitmap = imageCache.getBitmap(String.valueOf(data));
            if (bitmap != null)
            {
                imageView.setImageBitmap(bitmap);
            }
        }

        if (bitmap == null)
        {
            if (AsyncImageLoader.cancelPotentialWork(data, imageView))
            {
                final BitmapWorkerTask task = new BitmapWorkerTask(imageView);
                final AsyncDrawable asyncDrawable = new AsyncDrawable(resources, loadingBitmap, task);
                imageView.setImageDrawable(asyncDrawable);
                task.execute(data);
            }
        }
    }
    /**
     * Decode and sample down a bitmap from an input stream to the requested width and height.
     *
     * @param bytesImageStream The stream of the encoded image.
     * @param reqWidth The requested width of the resulting bitmap.
     * @param reqHeight The requested height of the resulting bitmap.
     * @return A bitmap sampled down from the original with the same aspect ratio.
     */
    public static Bitmap decodeSampledBitmapFromStream(InputStream bytesImageStream, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try
        {
            // First decode with inJustDecodeBounds=true to check dimensions
            bytesImageStream = new BufferedInputStream(bytesImageStream);
            bytesImageStream.mark(Integer.MAX_VALUE);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bytesImageStream, null, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            bytesImageStream.reset();
            bitmap = BitmapFactory.decodeStream(bytesImageStream, null, options);
        } catch (ImageTaskException | IOException t) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Decode and sample down a bitmap from a file descriptor to the requested width and height.
     *
     * @param fileDescriptor The file descriptor to read from
     * @param reqWidth The requested width of the resulting bitmap.
     * @param reqHeight The requested height of the resulting bitmap.
     * @return A bitmap sampled down from the original with the same aspect ratio.
     */
    public static Bitmap decodeSampledBitmapFromDescriptor(FileDescriptor fileDescriptor, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try
        {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        }
        catch (ImageTaskException t) {
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation takes the
     * smaller of the rounded height and width ratios and then increases it while the decoded
     * bitmap would still have more than twice the requested number of pixels.
     *
     * @param options An options object with out* params already populated (run through a decode*
     *            method with inJustDecodeBounds==true
     * @param requiredWidth The requested width of the resulting bitmap
     * @param requiredHeight The requested height of the resulting bitmap
     * @return The value to be used for inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int requiredWidth, int requiredHeight) {
        int sampleSize = 0;
        try
        {
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            sampleSize = 1;
            if (height > requiredHeight || width > requiredWidth) {
                // Calculate ratios of height and width to requested height and width
                final int heightRatio = Math.round((float) height / (float) requiredHeight);
                final int widthRatio = Math.round((float) width / (float) requiredWidth);
                // Choose the smallest ratio as inSampleSize value
                sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                // This offers some additional logic in case the image has a strange
                // aspect ratio. For example, a panorama may have a much larger
                // width than height. In these cases the total pixels might still
                // end up being too large to fit into memory. So we should be more
                // aggressive with sample down the image (=larger inSampleSize).
                final float totalPixels = width * height;
                // Anything more than 2x the requested pixels we'll sample down further
                final float totalReqPixelsCap = requiredWidth * requiredHeight * 2;
                while (totalPixels / (sampleSize * sampleSize) > totalReqPixelsCap) {
                    sampleSize++;
                }
            }
        }
        catch (ImageTaskException t)
        {
            sampleSize = 0;
        }
        return sampleSize;
    }

}
