package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;

import java.io.File;

/**
 * Keeps the downloaded branding (the values file and its images) in the app's private files.
 */
public class BrandingDownloadManager {

	private static final String BRANDING_DIRECTORY = "branding";

	/**
	 * @return the directory that holds the downloaded branding
	 */
	public static String getBrandingResourcePath(Context context) {
		return new File(context.getFilesDir(), BRANDING_DIRECTORY).getAbsolutePath();
	}
}
