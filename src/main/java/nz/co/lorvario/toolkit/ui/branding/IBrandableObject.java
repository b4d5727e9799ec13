package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;

/**
 * Classes implementing this interface can be brandable by the Branding resources
 * by listening for the brand attributes defined in the theme.
 */
public interface IBrandableObject {
	
	/**
	 * Supply an array of the custom brand attributes.
	 * 
	 * @return an array of the custom brand attributes to listen to
	 */
	public int[] getBrandableAttributes();
	
	/**
	 * Notification method for when branded values are found. Must be implemented
	 * in any view that implements this interface.
	 * 
	 * @param brandedAttribute the branded attribute ID
	 * @param brandedObject the value of the attribute
	 */
	public void onBrandableAttributeValueFound(Context context, int brandedAttribute, Object brandedObject);
}
