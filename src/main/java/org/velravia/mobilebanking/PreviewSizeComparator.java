/*
 * Orders android.util.Size objects by pixel area, largest first; compare casts both arguments to
 * Size and hands them to compareSizesByArea.
 */
package org.velravia.mobilebanking;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Size;

import java.util.Comparator;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class PreviewSizeComparator implements Comparator {
    // Orders sizes from largest to smallest area.
    @Override
    public int compare(Object lhs, Object rhs) {
        int result = 0;

        try {
            result = compareSizesByArea((Size) lhs, (Size) rhs);

        } catch (StorageException5 se) {

        }

        return result;
    }

    /**
     * 1920×1080 = 2,073,600 against 1280×720 = 921,600 gives -1, so 1920×1080 sorts ahead; equal
     * areas give 0.
     */
    public int compareSizesByArea(Size size1, Size size2) {
        int result = 0;
        try {
            int left = size1.getHeight() * size1.getWidth();
            int right = size2.getHeight() * size2.getWidth();

            if (left > right) {
                // The larger size sorts first.
                result = -1;
            } else {
                if (left == right) {

                    result = 0;

                } else {
                    result = 1;
                }
            }

        } catch (StorageException5 se) {

        }
        return result;
    }
}
