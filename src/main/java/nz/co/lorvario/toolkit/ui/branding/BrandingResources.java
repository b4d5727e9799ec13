package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * The resources of a branded activity: a value that the downloaded branding holds under the
 * resource's entry name replaces the app's own; all else comes from the app's resources.
 * Entry names on BrandingConfig's black list are never branded.
 */
public class BrandingResources extends Resources {

	private final BrandingRepository branding;

	public BrandingResources(Resources resources, Context context) {
		super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
		branding = BrandingRepository.getInstance(BrandingDownloadManager.getBrandingResourcePath(context));
	}

	/**
	 * @return the entry name under which the resource may be branded, or null when it may not
	 */
	private final String brandedName(int id) {
		String name;
		try {
			name = getResourceEntryName(id);
		} catch (NotFoundException e) {
			return null;
		}
		String[] blackList = BrandingConfig.getBlackList();
		return (blackList != null && Arrays.asList(blackList).contains(name)) ? null : name;
	}

	@Override
	public CharSequence getText(int id) throws NotFoundException {
		String name = brandedName(id);
		String branded = name == null ? null : branding.getString(name);
		return branded != null ? branded : super.getText(id);
	}

	@Override
	public boolean getBoolean(int id) throws NotFoundException {
		String name = brandedName(id);
		Boolean branded = name == null ? null : branding.getBoolean(name);
		return branded != null ? branded : super.getBoolean(id);
	}

	@Override
	public int getColor(int id, Theme theme) throws NotFoundException {
		String name = brandedName(id);
		Integer branded = name == null ? null : branding.getColor(name);
		return branded != null ? branded : super.getColor(id, theme);
	}

	@Override
	public ColorStateList getColorStateList(int id, Theme theme) throws NotFoundException {
		String name = brandedName(id);
		Integer branded = name == null ? null : branding.getColor(name);
		return branded != null ? ColorStateList.valueOf(branded) : super.getColorStateList(id, theme);
	}

	@Override
	public float getDimension(int id) throws NotFoundException {
		String name = brandedName(id);
		Float branded = name == null ? null : branding.getDimension(name, this);
		return branded != null ? branded : super.getDimension(id);
	}

	@Override
	public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
		String name = brandedName(id);
		Drawable branded = null;
		if (name != null) {
			branded = branding.getDrawableColor(name);
			if (branded == null) {
				branded = branding.getDrawableBitmap(name, this);
			}
			if (branded == null) {
				branded = branding.getDrawableNinePatch(name, this);
			}
		}
		return branded != null ? branded : super.getDrawable(id, theme);
	}
}
