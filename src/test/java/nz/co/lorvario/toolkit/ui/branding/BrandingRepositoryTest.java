/*
 * These tests cover how BrandingRepository serves typed values from a values file of v elements
 * keyed by their n attribute, and what reloadData does with a new file or a broken one. Before
 * each test, setUp writes the file and a 4 by 2 PNG into a new cache directory named with
 * System.nanoTime, then gets the repository for that directory. A getter returns null when the key
 * is missing or when its text is not of the requested type.
 */
package nz.co.lorvario.toolkit.ui.branding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandingRepositoryTest {

    private File directory;
    private BrandingRepository branding;
    private Resources resources;

    @Before
    public void setUp() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        resources = app.getResources();
        // A fresh directory name per test keeps one test's files apart from another's.
        directory = new File(app.getCacheDir(), "brand-" + System.nanoTime());
        directory.mkdirs();
        write("<brand>"
                + "<v n=\"header_color\">#FF336699</v>"
                + "<v n=\"title_size\">12dp</v>"
                + "<v n=\"badge_size\">7</v>"
                + "<v n=\"show_logo\">true</v>"
                + "<v n=\"show_tips\">yes</v>"
                + "<v n=\"logo\">logo.png</v>"
                + "<v n=\"welcome\">Hello</v>"
                + "</brand>");
        // The PNG is saved as logo.png, the file the logo value names, so the bitmap getter can
        // load it from the same directory.
        Bitmap logo = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(new File(directory, "logo.png"));
        logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        branding = BrandingRepository.getInstance(directory.getPath());
    }

    private void write(String xml) throws IOException {
        FileWriter writer = new FileWriter(new File(directory, BrandingRepository.VALUES_FILE));
        writer.write(xml);
        writer.close();
    }

    @Test
    public void valuesAreServedByTheirTypeAndOthersAreNull() {
        assertEquals("Hello", branding.getString("welcome"));
        // The color text #FF336699 parses to the int 0xFF336699, with alpha in the top byte;
        // getDrawableColor wraps that same int in a ColorDrawable.
        assertEquals(Integer.valueOf(0xFF336699), branding.getColor("header_color"));
        assertEquals(0xFF336699, ((ColorDrawable) branding.getDrawableColor("header_color")).getColor());
        // A key that exists but holds text that is not a color gives null from both color getters.
        assertNull(branding.getColor("welcome"));
        assertNull(branding.getDrawableColor("logo"));

        float density = resources.getDisplayMetrics().density;
        // "12dp" is scaled by display density (24 at density 2), while a bare "7" comes back as 7
        // with no scaling.
        assertEquals(12 * density, branding.getDimension("title_size", resources), 0.001f);
        assertEquals(7f, branding.getDimension("badge_size", resources), 0.001f);
        assertNull(branding.getDimension("welcome", resources));

        assertEquals(Boolean.TRUE, branding.getBoolean("show_logo"));
        // Only "true" is read as a Boolean; "yes" gives null rather than false.
        assertNull(branding.getBoolean("show_tips"));

        assertTrue(branding.getDrawableBitmap("logo", resources) instanceof BitmapDrawable);
        // The PNG loads as a BitmapDrawable but not as a nine-patch, and a text value loads as
        // neither.
        assertNull(branding.getDrawableNinePatch("logo", resources));
        assertNull(branding.getDrawableBitmap("welcome", resources));
        assertNull(branding.getString("missing"));
    }

    @Test
    public void reloadDataTakesTheNewFileAndDropsABrokenOne() throws IOException {
        write("<brand><v n=\"welcome\">Hi again</v></brand>");
        branding.reloadData();
        assertEquals("Hi again", branding.getString("welcome"));
        // The reloaded file replaces the old values entirely, so header_color, which the new file
        // lacks, is gone.
        assertNull(branding.getColor("header_color"));

        write("<brand><v n=\"welcome\">unclosed");
        branding.reloadData();
        // A file that stops mid-element fails to parse, and after that reload no values remain,
        // not even the ones from before.
        assertNull(branding.getString("welcome"));
    }
}
