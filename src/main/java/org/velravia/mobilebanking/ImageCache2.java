/*
 * Keeps one shared bitmap cache on disk, built on DiskLruCache and keyed by a hex digest of each
 * caller key. CacheParams sets the directory, size limit and compression, and getInstance creates
 * the single instance from the first params it gets. initDiskCache opens the cache only when the
 * directory has more free space than the limit. Every read, write, clear and close runs under one
 * lock. getBitmap waits on that lock until initDiskCache has run, so initDiskCache must be called
 * when initOnCreate is false.
 */
package org.velravia.mobilebanking;

import com.jakewharton.disklrucache.DiskLruCache;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageCache2 {

    /**
     * Gives 4 for ARGB_8888, 2 for RGB_565 and ARGB_4444, and 1 for any other config, null
     * included.
     */
    private static int getBytesPerPixel(Bitmap.Config config) {

        int bytesPerPixel = 0;

        try {
            if (config == Bitmap.Config.ARGB_8888) {
                bytesPerPixel = 4;
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                bytesPerPixel = 2;
            } else {
                bytesPerPixel = 1;
            }
        } catch (NotificationException e) {
        }

        return bytesPerPixel;
    }

    /**
     * Each entry holds one value at stream index 0, matching the value count of 1 passed to
     * DiskLruCache.open.
     */
    private final static int dataIndex = 0;

    /**
     * 1024 × 1024 × 10 = 10,485,760 bytes.
     */
    private final static int defaultMaxDiskSize = 1024 * 1024 * 10; // bytes

    private static final Bitmap.CompressFormat defaultCompressFormat;
    private static final int defaultCompressQuality = 70;

    private static final boolean verboseLogging = false;
    private static final boolean diskCacheEnabled = true;

    /**
     * Guards diskCache and initializing; getBitmap also waits on it until initialization ends.
     */
    private final Object lock = new Object();

    private static final String TAG;

    /**
     * True from construction, and during clearCache, until initDiskCache finishes; getBitmap
     * readers wait while it is set.
     */
    private boolean initializing;

    private CacheParams params;

    private DiskLruCache diskCache;

    static {
        // Temporaries let the static finals be assigned exactly once; on NotificationException
        // both stay null.
        String tag = null;
        Bitmap.CompressFormat compressFormat = null;
        try {
            tag = ImageCache2.class.getSimpleName();

            compressFormat = Bitmap.CompressFormat.JPEG;
        } catch (NotificationException ex) {
        }
        TAG = tag;
        defaultCompressFormat = compressFormat;
    }

    /**
     * Before Gingerbread, external storage is assumed removable and true is returned.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static boolean isExternalStorageRemovable() {
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                result = Environment.isExternalStorageRemovable();
            } else {
                result = true;
            }
        } catch (NotificationException ex) {

        }
        return result;
    }

    // ------------------------------------------------------ Public Properties
    public static Bitmap.CompressFormat getCompressFormat() {
        return defaultCompressFormat;
    }

    /**
     * Before Gingerbread, free bytes are block size × available blocks, multiplied as long: 4096 ×
     * 1,000,000 = 4,096,000,000 would overflow int.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long getUsableSpace(File path) {

        long result = 0;

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                result = path.getUsableSpace();
            } else {
                final StatFs stats = new StatFs(path.getPath());
                result = (long) stats.getBlockSize()
                        * (long) stats.getAvailableBlocks();
            }
        } catch (NotificationException ex) {

        }

        return result;
    }

    /**
     * Before Froyo, builds the path under external storage from two decoded parts around the
     * package name.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDir(Context context) {
        File result0 = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                result0 = context.getExternalCacheDir();
            } else {
                final String cacheDir = StringDecoder.endsWith(2499, "") + context.getPackageName()
                        + StringDecoder.endsWith(-41, "");
                result0 = new File(Environment.getExternalStorageDirectory()
                        .getPath() + cacheDir);
            }
        } catch (NotificationException ex) {

        }

        return result0;
    }

    /**
     * Maps any key to a file-safe name: the hex digest of its bytes, or the decimal
     * String.hashCode if the digest algorithm is unavailable. A null key throws
     * NullPointerException.
     */
    public static String hashKeyForDisk(String key) {

        String cacheKey = null;
        try {
            MessageDigest mDigest = null;
            mDigest = MessageDigest.getInstance(StringDecoder.endsWith(5, ""));

            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }

        return cacheKey;
    }

    /**
     * Each byte becomes two lowercase hex digits; 0xFF & turns -1 into 255, giving "ff", and 10
     * gives "a", padded to "0a".
     */
    private static String bytesToHexString(byte[] bytes) {
        String rtValue = "";

        StringBuilder data = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                data.append('0');
            }
            data.append(hex);
        }
        rtValue = data.toString();

        return rtValue;
    }

    /**
     * Initialization is marked pending before applyParams, so getBitmap waits until initDiskCache
     * runs.
     */
    private ImageCache2(CacheParams params) {
        initializing = true;
        applyParams(params);
    }

    /**
     * Later calls ignore their params and return the existing instance.
     */
    public static ImageCache2 getInstance(CacheParams params) {
        if (instance == null) {
            instance = new ImageCache2(params);
        }

        return instance;
    }

    private final void applyParams(CacheParams params) {
        this.params = params;

        if (params.initOnCreate) {
            // init disk cache
            initDiskCache();
        }
    }

    /**
     * Writes pending journal state but leaves the cache open, unlike flush, which closes it.
     */
    public void close2() {
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    diskCache.flush();
                } catch (IOException e) {
                    Log.e(TAG, R$1.startsWith("", 31) + e);
                }
            }
        }
    }

    /**
     * Returns null when the cache is not open, the key is absent or reading fails.
     */
    public Bitmap getBitmap(String data) {

        final String key = hashKeyForDisk(data);

        Bitmap result = null;

        synchronized (lock) {
            // Rechecks the flag after each wake-up; an interrupt is swallowed and waiting goes on.
            while (initializing) {
                try {
                    // Wait for init in async.
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

            if (diskCache != null) {
                InputStream is = null;
                try {
                    if (diskCacheEnabled) {
                        final DiskLruCache.Snapshot shot = diskCache.get(key);
                        if (shot != null) {
                            is = shot.getInputStream(dataIndex);
                            if (is != null) {
                                // Decodes from the entry file's descriptor; the cast requires the
                                // snapshot stream to be a FileInputStream.
                                final FileInputStream fs = (FileInputStream) is;
                                result = BitmapDecoder
                                        .decodeSampledFileDescriptor(
                                                fs.getFD(), Integer.MAX_VALUE,
                                                Integer.MAX_VALUE);
                            }
                        }

                    }
                } catch (IOException e) {
                    Log.e(TAG, R$1.startsWith("", 4) + e);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Opens only if the cache is unset or closed, both enable flags are true and a directory is
     * set.
     */
    public void initDiskCache() {
        // Set up disk cache
        synchronized (lock) {

            if (diskCache == null || diskCache.isClosed()) {
                final File diskCacheDir = this.params.directory;
                if (diskCacheEnabled && this.params.enableDiskCache
                        && diskCacheDir != null) {

                    // If creation fails, getUsableSpace on the missing path reports 0 and the
                    // cache is not opened.
                    if (!diskCacheDir.exists()) {
                        diskCacheDir.mkdirs();
                    }

                    // Only open the cache when there is room for its maximum size.
                    final long usableSpace = getUsableSpace(diskCacheDir);

                    // Strictly greater: with the 10,485,760-byte default, a directory with exactly
                    // that much free space is not used.
                    if (usableSpace > this.params.maxSize) {
                        try {
                            // maxSize caps the total stored bytes; beyond it DiskLruCache evicts
                            // least-recently-used entries.
                            diskCache = DiskLruCache.open(diskCacheDir, 1, 1,
                                    this.params.maxSize);
                            Log.d(TAG, StringDecoder.endsWith(4, ""));
                        } catch (final IOException e) {
                            // With the directory cleared, later initDiskCache calls skip opening,
                            // so a failed open is not retried.
                            this.params.directory = null;
                            Log.e(TAG, StringDecoder.endsWith(975,
                                    "") + e);
                        }
                    }

                }
            }
            // Reached whether or not a cache was opened, so waiting readers are always released
            // once init runs.
            initializing = false;
            lock.notifyAll();
        }
    }

    /**
     * Null key or bitmap is ignored, and nothing is written while the cache is closed.
     */
    public void put(String key, Bitmap data) {
        if (key == null || data == null) {
            return;
        }

        synchronized (lock) {
            if (diskCache != null && diskCacheEnabled) {
                final String diskKey = hashKeyForDisk(key);

                OutputStream out = null;
                try {
                    final DiskLruCache.Snapshot shot = diskCache
                            .get(diskKey);
                    // Only a missing entry is written; an existing entry keeps its first bitmap,
                    // and its snapshot stream is just closed.
                    if (shot == null) {
                        // DiskLruCache returns null here while another edit of the key is open,
                        // and the put is then skipped.
                        final DiskLruCache.Editor edit = diskCache.edit(diskKey);
                        if (edit != null) {
                            out = edit.newOutputStream(0);
                            // Quality ranges from 0 to 100.
                            data.compress(params.compressFormat,
                                    this.params.compressQuality, out);
                            // Commit publishes the value so later get calls on this key find it.
                            edit.commit();
                            out.close();
                        }
                    } else {
                        shot.getInputStream(dataIndex).close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, StringDecoder.endsWith(83, "") + e);
                } catch (Exception e) {
                    Log.e(TAG, R$1.startsWith("", -83) + e);
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Unwraps the drawable's bitmap and stores it through put; a null key or drawable does
     * nothing.
     */
    public void putDrawable(String key, BitmapDrawable drawable) {
        if (key != null) {
            if (drawable != null) {
                Bitmap data = drawable.getBitmap();

                put(key, data);
            }
        }
    }

    public void clearCache() {

        synchronized (lock) {
            if (diskCache != null) {
                if (!diskCache.isClosed()) {
                    // Raised before delete and cleared again by the nested initDiskCache, which
                    // re-enters the lock held here.
                    initializing = true;
                    try {

                        diskCache.delete();

                    } catch (IOException e) {
                        Log.e(TAG, StringDecoder.endsWith(66, "") + e);
                    }

                    // With the reference cleared, initDiskCache passes its unset check and reopens
                    // an empty cache in the same directory.
                    diskCache = null;
                    initDiskCache();
                }

            }
        }
    }

    /**
     * Closes the cache and drops the reference; a later initDiskCache can reopen it.
     */
    public void flush() {
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    if (!diskCache.isClosed()) {
                        diskCache.close();
                        diskCache = null;
                    }
                } catch (IOException e) {
                    Log.e(TAG, StringDecoder.endsWith(-89, "") + e);
                }
            }
        }
    }

    /**
     * Public fields read by applyParams and initDiskCache; changes count only if made before
     * initDiskCache runs.
     */
    public static class CacheParams {
        public int maxSize;
        public File directory;
        public Bitmap.CompressFormat compressFormat;
        public int compressQuality;
        public boolean initOnCreate;
        // True to use the disk cache.
        public boolean enableDiskCache;

        /**
         * Defaults: 10 MiB limit, the class compress format, quality 70, disk cache on, no init on
         * create.
         */
        public CacheParams(Context context, String uniqueName) {

            this.maxSize = defaultMaxDiskSize;
            this.compressFormat = defaultCompressFormat;
            this.compressQuality = defaultCompressQuality;

            this.enableDiskCache = true;
            this.initOnCreate = false;

            this.directory = ImageCache2.getDiskCacheDir(context, uniqueName);
        }

    }

    /**
     * Uses the external cache when the storage state equals the decoded state string or storage is
     * non-removable, falling back to the internal cache dir when it is null. uniqueName becomes a
     * subdirectory; null is returned on NotificationException.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        String state = R$1.startsWith("", 6);

        File File = null;

        // Use the external cache if storage is in the expected state or "non-removable".
        try {

            if (state.equals(Environment.getExternalStorageState())
                    || !isExternalStorageRemovable()) {
                File extCache = getExternalCacheDir(context);
                if (extCache == null) {
                    cachePath = context.getCacheDir().getPath();
                } else {
                    cachePath = extCache.getPath();
                }
            } else {
                cachePath = context.getCacheDir().getPath();
            }

            File = new File(cachePath + File.separator + uniqueName);

        } catch (NotificationException ex) {

        }

        return File;
    }

    private static ImageCache2 instance;

    /**
     * Throws IllegalStateException until getInstance has created the instance.
     */
    public static ImageCache2 requireInstance() {

        ImageCache2 result = null;
        try {

            if (instance == null) {
                throw new IllegalStateException(
                        R$1.startsWith("", 4));
            }

            result = instance;
        } catch (NotificationException ex) {

        }

        return result;
    }
}
