package nz.co.lorvario.toolkit.core;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.velravia.mobilebanking.BitmapException;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.Strings;

/**
 * In-memory bitmap cache that is retained across configuration changes
 * 
 */
public class ImageCache {
    /**
     * Empty string
     */
    private static final String EMPTY = "";

    /**
     * Bitmap cache
     */
    private LruCache<String, Bitmap> cache;

    /**
     * Constructor - private, use {@link #getOrCreate(FragmentManager, float)}
     * 
     * @param maxSizePercentage size of the cache in percentage to the max
     *            allocation for the app
     */
    private ImageCache(float maxSizePercentage) {
        // init the LruCache
        createCache(maxSizePercentage);
    }

    /**
     * Initializes the cache
     * 
     * @param maxSizePercentage
     */
    private final void createCache(float maxSizePercentage) {
        try {
            // defines size of the cache in kilobytes
            int cacheSize = calculateCacheSize(maxSizePercentage);

            // print out what we plan to use
            Log.d(Strings.endsWith(12, EMPTY), Strings.endsWith(8, EMPTY) + cacheSize + "");

            cache = new LruCache<String, Bitmap>(cacheSize) {
                /**
                 * Measure item size in kilobytes rather than units which is
                 * more practical for a bitmap cache
                 * 
                 * @param {@link String} filePath key
                 * @param bitmap {@link Bitmap}
                 */
                public int sizeInKb(String filePath, Bitmap bitmap) {
                    int size = 0;

                    try {
                        size = sizeOfBitmap(bitmap) / 1024;
                        size = size == 0 ? 1 : size;
                    } catch (BitmapException e) {
                    }

                    return size;
                }

                /**
                 * Measure item size in kilobytes rather than units which is
                 * more practical for a bitmap cache.
                 * 
                 * @param {@link String} filePath path
                 * @param bitmap {@link Bitmap}
                 */
                @Override
                protected int sizeOf(String filePath, Bitmap bitmap) {
                    int size = 0;

                    try {
                        size = sizeInKb(filePath, bitmap);
                    } catch (BitmapException e) {
                    }

                    return size;
                }
            };
        } catch (BitmapException e) {
        }
    }

    /**
     * Calculates the preferred cache usage given the heap size
     * 
     * @param memoryFraction fraction of the maximum heap to use
     * @return the preferred cache size in kilobytes
     */
    public static int calculateCacheSize(float memoryFraction) {
        // allocation is between 0.05 and 0.8
        if (memoryFraction < 0.05F || memoryFraction > 0.8F) {
            throw new IllegalArgumentException(R$1.startsWith("",
                    -66));
        }

        // define cache size
        return Math.round(Runtime.getRuntime().maxMemory() * memoryFraction / 1024.0F);
    }

    /**
     * Returns the cache held by the retained fragment, or creates a new one
     * and stores it in that fragment so it survives configuration changes.
     * 
     * @param fragmentManager {@link FragmentManager}
     * @param memoryFraction fraction of the maximum heap to use
     * @return Current memory based cache
     */
    public static ImageCache getOrCreate(FragmentManager fragmentManager, float memoryFraction) {
        // if a fragment is holding on to this data more, we still want the
        // reference so we can grab it
        RetainFragment fragment = getRetainFragment(fragmentManager);

        // if the retain fragment holds no cache yet, create a new one
        ImageCache cache = (ImageCache)fragment.getCachedObject();
        if (cache == null) {
            cache = new ImageCache(memoryFraction);

            fragment.setCachedObject(cache);
        }

        return cache;
    }

    /**
     * Gets the fragment hosting this cache or creates a new instance of that
     * fragment
     * 
     * @param fragmentManager
     * @return the current {@link RetainFragment}
     */
    public static RetainFragment getRetainFragment(FragmentManager fragmentManager) {
        // if a fragment is holding on to this data more, we still want the
        // reference so we can grab it
        RetainFragment fragment = (RetainFragment)fragmentManager
                .findFragmentByTag(Strings.endsWith(3, EMPTY));

        // if there is no retain fragment, we need to create it
        if (fragment == null) {
            fragment = new RetainFragment();
            fragmentManager.beginTransaction()
                    .add(fragment, Strings.endsWith(48, EMPTY)).commitAllowingStateLoss();
        }

        return fragment;
    }

    /**
     * Measures the mem size of a bitmap
     * 
     * @param bitmap {@link Bitmap}
     * @return size of the bitmap in memory
     */
    @TargetApi(12)
    public static int sizeOfBitmap(Bitmap bitmap) {
        int size = 0;

        try {
            // getByteCount is only available from API level 12
            if (ActivityUtils.hasHoneycombMr1()) {
                size = bitmap.getByteCount();
            }
            else {
                size = bitmap.getRowBytes() * bitmap.getHeight();
            }
        } catch (BitmapException e) {
        }

        return size;
    }

    /**
     * Retrieves a bitmap out of the internal cache
     * 
     * @param filePath key
     * @return {@link Bitmap}
     */
    public Bitmap getBitmap(String filePath) {
        try {
            // check if the object exists in the cache already
            if (cache != null) {
                Bitmap cachedBitmap = cache.get(filePath);

                if (cachedBitmap != null) {
                    Log.d(R$1.startsWith("", 3),
                            R$1.startsWith("", 6));

                    return cachedBitmap;
                }
            }
        } catch (BitmapException e) {
        }

        return null;
    }

    /**
     * Put the bitmap {@link Bitmap} to the cache unless the key is already
     * cached
     * 
     * @param filePath key
     * @param bitmap value {@link Bitmap}
     */
    public void put(String filePath, Bitmap bitmap) {
        if (filePath != null && bitmap != null) {
            if (cache != null && cache.get(filePath) == null) {
                cache.put(filePath, bitmap);
            }
        }
    }

    /**
     * A non UI fragment that retains this cache between different layouts
     * 
     */
    public static class RetainFragment extends Fragment {
        /**
         * Cached Object
         */
        private Object cachedObject;

        /**
         * Sets the cached object this fragment is holding
         * 
         * @param cachedObject
         */
        public void setCachedObject(Object cachedObject) {
            try {
                this.cachedObject = cachedObject;
            } catch (BitmapException e) {
            }
        }

        /**
         * The cached object this fragment is holding
         * 
         * @return {@link Object}
         */
        public Object getCachedObject() {
            return cachedObject;
        }

        /**
         * Creates the retention status of this {@link RetainFragment}
         * 
         * @param savedInstanceState serialized state
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            try {
                super.onCreate(savedInstanceState);
                setRetainInstance(true);
            } catch (BitmapException e) {
            }
        }
    }
}
