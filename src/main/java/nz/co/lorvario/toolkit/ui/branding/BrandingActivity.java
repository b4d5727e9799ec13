package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.versionedparcelable.R$1;

import java.util.Arrays;

import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.UnbrandedResources;

/**
 * A base class for all activities which want to test for and/or load brandable resources.
 */
public class BrandingActivity extends FragmentActivity {
	
	private Resources cachedResources;
	
	// brandView
	private final void brandView(IBrandableObject brandableObject, AttributeSet attributes) {
		int[] brandableAttributes = brandableObject.getBrandableAttributes();
		Arrays.sort(brandableAttributes);
		TypedArray typedArray = getTheme().obtainStyledAttributes(attributes, brandableAttributes, 0, 0);
		
		Object o = null;
		int resID;
		int attributeIndex;
		
		// Loop
		for (int index = 0, count = typedArray.getIndexCount(); index < count; index++) {
			
			// get the attribute index and identifier
			attributeIndex = typedArray.getIndex(index);
			resID = typedArray.getResourceId(attributeIndex, 0);
			
			// do we have a resource identifier for this attribute?
			if (resID != 0) {
				
				// get the value from the resource table
				o = getBrandedValue(resID);
				
				// notify any listeners
				if (o != null) {
					brandableObject.onBrandableAttributeValueFound(this, brandableAttributes[attributeIndex], o);
				}
			}
		}
		
		// clean up
		typedArray.recycle();
	}
	
	private final Object getBrandedValue(int resourceID) {
		Object value = null;
		try {
			switch (ResourceTypes.parseString(getResources().getResourceTypeName(resourceID).toUpperCase())) {
				case BOOLEAN:
					value = getResources().getBoolean(resourceID);
					break;
				case COLOR:
					ColorStateList states = getResources().getColorStateList(resourceID);
					value = (states.isStateful()) ? states : getResources().getColor(resourceID);
					break;
				case DIMENSION:
					value = getResources().getDimension(resourceID);
					break;
				case DRAWABLE:
					value = getResources().getDrawable(resourceID);
					break;
				case STRING:
					value = getString(resourceID);
					break;
			}
		} catch (BrandingActivityException e) {
			// suppress
		}
		return value;
	}

	@Override
	public Resources getResources() {
		Resources RetVal = null;
		try {
			if (cachedResources == null) {				
				
				// branding disabled: wrap the default resources
				if (!BrandingConfig.getBrandingEnabled()){
					Resources unbrandedResources = super.getResources();
					cachedResources = new UnbrandedResources(unbrandedResources.getAssets(), unbrandedResources.getDisplayMetrics(), unbrandedResources.getConfiguration(), this);
				}
				// branding enabled: resolve resources through the branding resources
				else {
					cachedResources = new BrandingResources(super.getResources(), this);
				}
			}
			RetVal = cachedResources;
		} catch (BrandingActivityException e) {
			// suppress
		}
		return RetVal;
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View v = null;
		try {
			// create view using the layout inflater
			v = LayoutInflater.from(context).createView(name, null, attrs);
			// if v is a brandable view, listen for specific attributes
			if ((v instanceof IBrandableObject) && BrandingConfig.getBrandingEnabled()) {
				// bind desired attributes
				brandView((IBrandableObject) v, attrs);
			}
		} catch (Exception e) {
			Log.d(Strings.endsWith(567, ""), R$1.startsWith("", 3), e);
			v = super.onCreateView(name, context, attrs); 
		}
		return v;
	}
}
