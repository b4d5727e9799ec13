package nz.co.lorvario.toolkit.ui.branding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds the branded values of one branding directory, by resource entry name, and serves them
 * typed. The values come from the directory's values file, in the form BrandingAdaptor writes:
 * a root element whose child elements each carry the entry name as their attribute and the
 * value as their text. Bitmap and nine-patch values name image files in the same directory.
 */
public class BrandingRepository {

	private static final String TAG = BrandingRepository.class.getSimpleName();

	/** The values file inside the branding directory. */
	public static final String VALUES_FILE = "branding.xml";

	/** Dimension suffixes and their units; "dip" comes before "dp"'s shorter match. */
	private static final String[] DIMENSION_SUFFIXES = { "dip", "dp", "sp", "px", "pt", "mm", "in" };
	private static final int[] DIMENSION_UNITS = { TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_DIP,
			TypedValue.COMPLEX_UNIT_SP, TypedValue.COMPLEX_UNIT_PX, TypedValue.COMPLEX_UNIT_PT,
			TypedValue.COMPLEX_UNIT_MM, TypedValue.COMPLEX_UNIT_IN };

	private static final Map<String, BrandingRepository> instances = new HashMap<String, BrandingRepository>();

	private final String resourcePath;

	private Map<String, String> values = new HashMap<String, String>();

	private BrandingRepository(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	/**
	 * @return the repository of the branding directory, loaded when first asked for
	 */
	public static synchronized BrandingRepository getInstance(String resourcePath) {
		BrandingRepository repository = instances.get(resourcePath);
		if (repository == null) {
			repository = new BrandingRepository(resourcePath);
			repository.reloadData();
			instances.put(resourcePath, repository);
		}
		return repository;
	}

	/**
	 * Reads the values file again; without a readable file no value is branded.
	 */
	public void reloadData() {
		Map<String, String> loaded = new HashMap<String, String>();
		File file = new File(resourcePath, VALUES_FILE);
		if (file.isFile()) {
			InputStream in = null;
			try {
				in = new FileInputStream(file);
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				int event;
				while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
					if (event == XmlPullParser.START_TAG && parser.getDepth() == 2 && parser.getAttributeCount() > 0) {
						String name = parser.getAttributeValue(0);
						loaded.put(name, parser.nextText());
					}
				}
			} catch (Exception e) {
				Log.e(TAG, file.getPath(), e);
				loaded.clear();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception ignored) {
					}
				}
			}
		}
		values = loaded;
	}

	public String getString(String name) {
		return values.get(name);
	}

	/**
	 * @return the value when it is "true" or "false", else null
	 */
	public Boolean getBoolean(String name) {
		String value = values.get(name);
		if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
			return Boolean.valueOf(value);
		}
		return null;
	}

	/**
	 * @return the colour of a value such as "#RRGGBB" or "#AARRGGBB", else null
	 */
	public Integer getColor(String name) {
		String value = values.get(name);
		if (value == null) {
			return null;
		}
		try {
			return Color.parseColor(value.trim());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * @return the size in pixels of a value such as "12dp", "14sp", "3px", "1pt", "2mm" or "1in"
	 *         (a bare number is in pixels), else null
	 */
	public Float getDimension(String name, Resources resources) {
		String value = values.get(name);
		if (value == null) {
			return null;
		}
		value = value.trim().toLowerCase();
		int unit = TypedValue.COMPLEX_UNIT_PX;
		String number = value;
		for (int i = 0; i < DIMENSION_SUFFIXES.length; i++) {
			if (value.endsWith(DIMENSION_SUFFIXES[i])) {
				unit = DIMENSION_UNITS[i];
				number = value.substring(0, value.length() - DIMENSION_SUFFIXES[i].length()).trim();
				break;
			}
		}
		try {
			return TypedValue.applyDimension(unit, Float.parseFloat(number), resources.getDisplayMetrics());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @return a solid drawable of a colour value, else null
	 */
	public Drawable getDrawableColor(String name) {
		Integer color = getColor(name);
		return color == null ? null : new ColorDrawable(color);
	}

	/**
	 * @return the plain (not nine-patch) image that the value names in the branding directory,
	 *         else null
	 */
	public Drawable getDrawableBitmap(String name, Resources resources) {
		Bitmap bitmap = decodeImage(name);
		if (bitmap == null || isNinePatch(bitmap)) {
			return null;
		}
		return new BitmapDrawable(resources, bitmap);
	}

	/**
	 * @return the nine-patch image that the value names in the branding directory, else null
	 */
	public Drawable getDrawableNinePatch(String name, Resources resources) {
		Bitmap bitmap = decodeImage(name);
		if (bitmap == null || !isNinePatch(bitmap)) {
			return null;
		}
		return new NinePatchDrawable(resources, bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
	}

	private final boolean isNinePatch(Bitmap bitmap) {
		byte[] chunk = bitmap.getNinePatchChunk();
		return chunk != null && NinePatch.isNinePatchChunk(chunk);
	}

	private final Bitmap decodeImage(String name) {
		String value = values.get(name);
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		File image = new File(resourcePath, value.trim());
		if (!image.isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(image.getPath());
	}
}
