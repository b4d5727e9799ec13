/*
 * Orders Camera.Size values by pixel area, largest first, so sorting a list of sizes puts the
 * biggest one at the front.
 */
package org.velravia.mobilebanking;

import android.hardware.Camera;

import java.util.Comparator;

public final class CameraSizeComparator implements Comparator {
    public int compareSize(Camera.Size lhs, Camera.Size rhs) {

        // Stays 0 when both areas are equal.
        int _r = 0;
        try
        {

            // The area is height times width. For example, 1920x1080 gives 2073600 and 1280x720
            // gives 921600, so the first compares as -1 and sorts ahead.
            int _left = lhs.height * lhs.width;
            int _right = rhs.height * rhs.width;
            if (_left > _right)
            {
                _r = -1;
            }
            else if (_left != _right)
            {
                _r = 1;
            }

        }
        catch (CacheException2 _x) {

        }

        return _r;
    }

    @Override
    public int compare(Object lhs, Object rhs) {

        int _r = 0;
        try
        {
            _r = compareSize((Camera.Size)lhs, (Camera.Size)rhs);
        }
        catch (CacheException2 _x) {

        }

        return _r;

    }
}
