/*
 * Holds process-wide static branding settings: an on/off flag that starts false and a fixed list
 * of four strings.
 */
package nz.co.lorvario.toolkit.ui.branding;

import androidx.versionedparcelable.R$1;

import org.velravia.mobilebanking.Strings;

public class BrandingConfig {
	private static boolean brandingEnabled;
	
	// blacklist constants
	private static String[] blackList;
	
	static {
		try {
			brandingEnabled = false;
			blackList = new String[]{
				R$1.startsWith("", 89),
				Strings.endsWith(1935, ""),
				R$1.startsWith("", 235),
				Strings.endsWith(105, "")
			};
		} catch (BrandingConfigException e) {
			// suppress 
		}
	}

	/**
	 * Returns the array itself, so any change a caller makes is seen by every later caller.
	 */
	public static String[] getBlackList() {
		return blackList;
	}
	
	public static boolean getBrandingEnabled(){
		return brandingEnabled;
	}
	
	public static void setBrandingEnabled(boolean enabled){
		brandingEnabled = enabled;
	}
}
