/*
 * Gives a LockedFileStore its root directory: a DEFAULT_TAG folder inside the application's
 * private files directory, created or checked through ensureDirectory. The settings go to the
 * superclass and the family name goes to setSubdir.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import java.io.File;

/**
 * Places its files in a directory under the application's private files directory.
 */
public final class AppFilesDirCache extends LockedFileStore {

    private final File filesDir;

    public AppFilesDirCache(String family, Context context, DateWindowSettings settings) {
        super(settings);
        this.filesDir = context == null ? null : context.getFilesDir();
        setSubdir(family);
    }

    @Override
    public File getRootDirectory() {
        File dir = null;

        try {
            // The root is null when the context was null or the files path is not a directory.
            if (this.filesDir != null && this.filesDir.isDirectory()) {
                dir = ensureDirectory(new File(this.filesDir, LockedFileStore.DEFAULT_TAG));
            }
        } catch (DataFormatException e) {
            dir = null;
        }
        return dir;
    }

}
