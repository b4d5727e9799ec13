package nz.co.lorvario.phone.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.ErrorCodes;
import org.velravia.mobilebanking.ErrorDialog;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.NoConnectionException;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.activities.MobilitiActivity;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The version error page, shown by the app's error handler in the app's activity when the
 * version check answers that an update is due, with its link to the update.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionErrorTest {

    private MobilitiActivity host;

    @Before
    public void setUp() {
        ActivityController<MobilitiActivity> controller = Robolectric.buildActivity(MobilitiActivity.class);
        try {
            controller.create();
        } catch (NullPointerException startStops) {
            // the start stops on a system service asked for by hidden (empty) name, after the
            // activity has installed the app's modules
        }
        host = controller.start().get();
    }

    @After
    public void tearDown() {
        // the activity leaves the front, as its pause lets it go
        ErrorCodes.detach(host);
        InjectorHolder.reset();
    }

    @Test
    public void versionErrorOffersTheUpdate() throws Exception {
        // the version error's keys are hidden strings, all "" here, so one value is its title,
        // message, version text and link; it does not equal the hidden "force" value
        String link = "https://www.example.com/app";
        host.handleAppVersionCheckSuccess(new JSONObject().put("", new JSONObject().put("", link)));
        ScreenHost.idle();
        View page = InjectorHolder.getRequiredInstance(NavigationManager.class).getLoadedFragment().getView();
        assertEquals(link, ((TextView) page.findViewById(R.id.versionErrorVersionText)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.versionErrorCancelButton).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.splashLayout).getVisibility());

        page.findViewById(R.id.versionErrorUpdateButton).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(link, store.getDataString());
    }

    @Test
    public void versionCheckFailingWithoutAConnectionHandsTheActivityTheErrorsTexts() {
        // the login controller hands the failed check to the activity as an ErrorDialog, which the
        // activity reads as an ApiException (its error page itself stops on a hidden inflater name)
        ApiException error = new ErrorDialog(host, new NoConnectionException(null));
        assertEquals(host.getString(nz.co.lorvario.service.R.string.shared_noNetworkConnection), error.getErrorMessage());
        assertEquals(host.getString(nz.co.lorvario.service.R.string.shared_dialogGenericErrorTitle), error.getDisplayName());
    }
}
