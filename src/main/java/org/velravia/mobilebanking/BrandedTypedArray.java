/*
 * Wraps another TypedArray and lets a BrandingRepository override some attribute values. For
 * booleans, colors, dimensions, drawables and strings, it turns the attribute's resource id into
 * its resource entry name and asks the repository first. It falls back to the wrapped array when
 * the repository returns null or the attribute holds no resource reference. Every other getter,
 * plus recycle and toString, forwards straight to the wrapped array. setDelegate must come before
 * any read and setBranding before any branded lookup, while setResources supplies the Resources
 * handed to the repository for dimensions and drawables. Most methods catch OfferRuntimeException2
 * and then return 0, false or null instead of the caller's default.
 */
package org.velravia.mobilebanking;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import nz.co.lorvario.toolkit.ui.branding.BrandingRepository;

public class BrandedTypedArray extends TypedArray {
    /**
     * Source of override values, keyed by resource entry name; a null result from it means no
     * override for that attribute.
     */
    private BrandingRepository branding;
    /**
     * The array every read falls back to; it also supplies getResourceId and getResources for the
     * entry-name lookups.
     */
    private TypedArray delegate;

    /**
     * Separate from the Resources given to the constructor and from delegate.getResources(). Only
     * this one is passed to the repository for dimension and drawable lookups, and it stays null
     * until setResources is called.
     */
    private Resources resources;

    /**
     * Hands the Resources only to the superclass; the resources field is left unset here.
     */
    public BrandedTypedArray(Resources resources) {
        super(resources);
    }

    public void setDelegate(TypedArray delegate) {
        try {
            this.delegate = delegate;
        } catch (OfferRuntimeException2 appException) {
        }

    }

    @Override
    public boolean getBoolean(int index, boolean defValue) {
        try {
            int resourceId = this.getResourceId(index, -1);
            if (resourceId > 0) {
                Resources resources = this.getResources();
                String resourceEntryName = resources.getResourceEntryName(resourceId);
                BrandingRepository branding = this.branding;
                Boolean branded = branding.getBoolean(resourceEntryName);
                if (branded != null) {
                    return branded;
                }
            }
            TypedArray delegate = this.delegate;
            return delegate.getBoolean(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return false;
        }

    }

    /**
     * Same lookup as getBoolean, using branding.getColor. Only this getter sees a branded color,
     * because getColorStateList reads the delegate directly.
     */
    @Override
    public int getColor(int index, int defValue) {
        try {
            int resourceId = this.getResourceId(index, -1);
            if (resourceId > 0) {
                Resources resources = this.getResources();
                String resourceEntryName = resources.getResourceEntryName(resourceId);
                BrandingRepository branding = this.branding;
                Integer branded = branding.getColor(resourceEntryName);
                if (branded != null) {
                    return branded;
                }
            }
            TypedArray delegate = this.delegate;
            return delegate.getColor(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    @Override
    public ColorStateList getColorStateList(int index) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getColorStateList(index);
        } catch (OfferRuntimeException2 appException) {
            return null;
        }

    }

    /**
     * Same pattern as getColor, but the repository also receives the resources field. Branded
     * dimensions reach callers only through this method; getDimensionPixelOffset and
     * getDimensionPixelSize return the delegate's values unchanged.
     */
    @Override
    public float getDimension(int index, float defValue) {
        try {
            int resourceId = this.getResourceId(index, -1);
            if (resourceId > 0) {
                Resources resources = this.getResources();
                String resourceEntryName = resources.getResourceEntryName(resourceId);
                BrandingRepository branding = this.branding;
                Resources resources2 = this.resources;
                Float branded = branding.getDimension(resourceEntryName, resources2);
                if (branded != null) {
                    return branded;
                }
            }
            return this.delegate.getDimension(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0.0F;
        }

    }

    @Override
    public int getDimensionPixelOffset(int index, int defValue) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getDimensionPixelOffset(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    @Override
    public int getDimensionPixelSize(int index, int defValue) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getDimensionPixelSize(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    /**
     * Tries three repository lookups in a fixed order (color drawable, then bitmap, then
     * nine-patch) and returns the first non-null one; the last two also receive the resources
     * field. With no catch block here, an OfferRuntimeException2 reaches the caller.
     */
    @Override
    public Drawable getDrawable(int index) {
        int resourceId = this.getResourceId(index, -1);
        if (resourceId > 0) {
            Resources resources = this.getResources();
            String resourceEntryName = resources.getResourceEntryName(resourceId);
            BrandingRepository branding = this.branding;
            Drawable branded = branding.getDrawableColor(resourceEntryName);
            if (branded == null) {
                BrandingRepository branding2 = this.branding;
                Resources resources2 = this.resources;
                branded = branding2.getDrawableBitmap(resourceEntryName, resources2);
            }
            if (branded == null) {
                BrandingRepository branding3 = this.branding;
                Resources resources3 = this.resources;
                branded = branding3.getDrawableNinePatch(resourceEntryName, resources3);
            }
            if (branded != null) {
                return branded;
            }
        }
        TypedArray delegate = this.delegate;
        return delegate.getDrawable(index);
    }

    @Override
    public float getFloat(int index, float defValue) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getFloat(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0.0F;
        }

    }

    @Override
    public float getFraction(int index, int base, int pbase, float defValue) {
        try {
            return this.delegate.getFraction(index, base, pbase, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0.0F;
        }

    }

    @Override
    public int getIndex(int at) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getIndex(at);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    @Override
    public int getIndexCount() {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getIndexCount();
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    @Override
    public int getInt(int index, int defValue) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getInt(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    @Override
    public int getInteger(int index, int defValue) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getInteger(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    @Override
    public int getLayoutDimension(int index, int defValue) {
        try {
            return this.delegate.getLayoutDimension(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    @Override
    public int getLayoutDimension(int index, String name) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getLayoutDimension(index, name);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    @Override
    public String getNonResourceString(int index) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getNonResourceString(index);
        } catch (OfferRuntimeException2 appException) {
            return null;
        }

    }

    @Override
    public String getPositionDescription() {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getPositionDescription();
        } catch (OfferRuntimeException2 appException) {
            return null;
        }

    }

    /**
     * The branded getters call this with -1. The 0 returned on OfferRuntimeException2 also fails
     * their positive-id check, so they fall back to the delegate.
     */
    @Override
    public int getResourceId(int index, int defValue) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getResourceId(index, defValue);
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    /**
     * This is what the branded getters use for getResourceEntryName; it comes from the delegate,
     * not from the resources field.
     */
    @Override
    public Resources getResources() {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getResources();
        } catch (OfferRuntimeException2 appException) {
            return null;
        }

    }

    /**
     * Same override pattern as getBoolean through branding.getString, with no catch block. getText
     * and getTextArray don't consult the repository, so a branded string is seen only through this
     * method.
     */
    @Override
    public String getString(int index) {
        int resourceId = this.getResourceId(index, -1);
        if (resourceId > 0) {
            Resources resources = this.getResources();
            String resourceEntryName = resources.getResourceEntryName(resourceId);
            BrandingRepository branding = this.branding;
            String branded = branding.getString(resourceEntryName);
            if (branded != null) {
                return branded;
            }
        }
        TypedArray delegate = this.delegate;
        return delegate.getString(index);
    }

    @Override
    public CharSequence getText(int index) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getText(index);
        } catch (OfferRuntimeException2 appException) {
            return null;
        }

    }

    @Override
    public CharSequence[] getTextArray(int index) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getTextArray(index);
        } catch (OfferRuntimeException2 appException) {
            return null;
        }

    }

    /**
     * Returns the delegate's raw value, so neither this nor peekValue carries a branded override.
     */
    @Override
    public boolean getValue(int index, TypedValue outValue) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.getValue(index, outValue);
        } catch (OfferRuntimeException2 appException) {
            return false;
        }

    }

    @Override
    public boolean hasValue(int index) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.hasValue(index);
        } catch (OfferRuntimeException2 appException) {
            return false;
        }

    }

    @Override
    public int length() {
        try {
            TypedArray delegate = this.delegate;
            return delegate.length();
        } catch (OfferRuntimeException2 appException) {
            return 0;
        }

    }

    /**
     * Must be set before any branded getter meets a positive resource id, since the override
     * lookups call methods on this field.
     */
    public void setBranding(BrandingRepository branding) {
        try {
            this.branding = branding;
        } catch (OfferRuntimeException2 appException) {
        }

    }

    @Override
    public TypedValue peekValue(int index) {
        try {
            TypedArray delegate = this.delegate;
            return delegate.peekValue(index);
        } catch (OfferRuntimeException2 appException) {
            return null;
        }

    }

    /**
     * Recycles only the wrapped array. A TypedArray must not be read after recycle, so this
     * wrapper should not be read after it either.
     */
    @Override
    public void recycle() {
        try {
            TypedArray delegate = this.delegate;
            delegate.recycle();
        } catch (OfferRuntimeException2 appException) {
        }

    }

    @Override
    public String toString() {
        try {
            TypedArray delegate = this.delegate;
            return delegate.toString();
        } catch (OfferRuntimeException2 appException) {
            return null;
        }

    }

    public void setResources(Resources resources) {
        try {
            this.resources = resources;
        } catch (OfferRuntimeException2 appException) {
        }

    }

}
