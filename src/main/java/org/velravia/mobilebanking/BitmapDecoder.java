package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * Decodes bitmaps from byte arrays and file descriptors, downsampling to save memory.
 */
public class BitmapDecoder {

    public static Bitmap decodeSampledByteArray(byte[] data, int reqWidth, int reqHeight) {
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (DecodeFailure ignored) {}

        return null;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image

        try{
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;
            long totalPixels;
            long totalReqPixelsCap;
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) > reqHeight
                        && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize <<= 1;
                }
                // This offers some additional logic in case the image has a strange
                // aspect ratio. For example, a panorama may have a much larger
                // width than height. In these cases the total pixels might still
                // end up being too large to fit into memory. So we should be more
                // aggressive with sample down the image (=larger inSampleSize).

                totalPixels = (width * height) / inSampleSize;

                // Anything more than 2x the requested pixels we'll sample down further
                totalReqPixelsCap = (reqWidth * reqHeight) << 1;

                while (totalPixels > totalReqPixelsCap) {
                    inSampleSize <<= 1;
                    totalPixels /= 2;
                }
            }
            return inSampleSize;
        }catch(DecodeFailure ignored) {}
        return 0;

    }

    public static Bitmap decodeSampledFileDescriptor(FileDescriptor fd, int reqWidth, int reqHeight) {
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fd, null, options);

            // Set the inSampleSize
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            return BitmapFactory.decodeFileDescriptor(fd, null, options);
        }catch(DecodeFailure ignored) {}
        return null;
    }
}
