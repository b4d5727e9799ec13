package org.velravia.mobilebanking;

import android.content.Context;

import java.io.File;

/**
 * Places its files in a directory under the application's private files directory.
 */
public final class AppFilesDirCache extends BaseFileCache {

    private final File filesDir;

    public AppFilesDirCache(String family, Context context, DateWindowSettings settings) {
        super(settings);
        this.filesDir = context == null ? null : context.getFilesDir();
        setFamily(family);
    }

    @Override
    public File getDirectory() {
        File dir = null;

        try {
            if (this.filesDir != null && this.filesDir.isDirectory()) {
                dir = prepareDirectory(new File(this.filesDir, BaseFileCache.DIRECTORY_NAME));
            }
        } catch (DataFormatException e) {
            dir = null;
        }
        return dir;
    }

}
