/*
 * A BrandingActivity subclass should inflate toolkit layouts with branded values while branding is
 * on, and with the app's own resources while it is off. Before each test, writeBranding writes a
 * values file with one key into the branding path and reloads the repository for that path.
 * tearDown switches branding off again because BrandingConfig's flag is set through a static call
 * and would otherwise carry over to later tests.
 */
package nz.co.lorvario.toolkit.ui.branding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.views.FITextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandingActivityTest {

    /**
     * The test builds this empty subclass rather than BrandingActivity itself.
     */
    public static class BrandedScreen extends BrandingActivity {
    }

    @Before
    public void writeBranding() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        String path = BrandingDownloadManager.getBrandingResourcePath(app);
        // mkdirs makes sure the branding directory exists before the values file is written into
        // it.
        new File(path).mkdirs();
        FileWriter writer = new FileWriter(new File(path, BrandingRepository.VALUES_FILE));
        writer.write("<?xml version='1.0' encoding='UTF-8'?><brand>"
                + "<value key=\"default_loading_message\">Please wait, branded</value></brand>");
        writer.close();
        // reloadData makes the repository for this path read the file just written.
        BrandingRepository.getInstance(path).reloadData();
    }

    @After
    public void tearDown() {
        BrandingConfig.setBrandingEnabled(false);
    }

    private TextView inflateLoadingText() {
        // Each call builds a new activity, so the layout is inflated under whatever the branding
        // flag is at that moment.
        BrandedScreen screen = Robolectric.buildActivity(BrandedScreen.class).setup().get();
        View overlay = screen.getLayoutInflater().inflate(R.layout.common_loading_overlay, null);
        return (TextView) overlay.findViewById(R.id.loading_text);
    }

    @Test
    public void aToolkitLayoutShowsTheBrandedValueOnlyWhileBrandingIsOn() {
        BrandingConfig.setBrandingEnabled(true);
        TextView branded = inflateLoadingText();
        // With branding on, the loading text comes out as a FITextView showing the value written
        // for default_loading_message.
        assertTrue(branded instanceof FITextView);
        assertEquals("Please wait, branded", branded.getText().toString());

        BrandingConfig.setBrandingEnabled(false);
        TextView plain = inflateLoadingText();
        // With branding off, the same layout shows the app's string resource of the same name.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_loading_message),
                plain.getText().toString());
    }
}
