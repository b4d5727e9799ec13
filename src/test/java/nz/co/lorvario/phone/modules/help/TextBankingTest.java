/*
 * Drives the text banking registration page under Robolectric and checks which numbers it accepts.
 * setUp builds the injector with an extra module that binds a recording Registrar as the
 * BankingTermsRegistrar, starts the ScreenHost and prepares the app's preferences; tearDown resets
 * the injector so the next test starts without these bindings. The test clicks register with an
 * empty field, then a short number, then a full international one. Only the last reaches the
 * registrar, and the test then calls the saved callback, as the server's reply would, to move on
 * to the result page.
 */
package nz.co.lorvario.phone.modules.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.inject.AbstractModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lorvario.phone.modules.help.fragments.RegisterForTextBankingFragment;
import nz.co.lorvario.phone.modules.help.fragments.RegisterForTextBankingResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.velravia.mobilebanking.AppPreferences;
import org.velravia.mobilebanking.BankingTermsRegistrar;
import org.velravia.mobilebanking.FragmentBindingModule;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.StorageModule;
import org.velravia.mobilebanking.TextBankingRegistrationCallback;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * Text banking registration, opened through the NavigationManager by the page binding of the
 * app's FragmentBindingModule. The registration service records the numbers it is sent; the
 * test answers as the server would.
 */
@RunWith(RobolectricTestRunner.class)
public class TextBankingTest {

    /**
     * Overrides registerTextBanking so that nothing is sent: every id passed in is appended in
     * call order, and only the latest callback is kept.
     */
    static class Registrar extends BankingTermsRegistrar {
        final List<String> numbers = new ArrayList<String>();
        /**
         * Null until a registration is made; the test calls it to play the server's success reply.
         */
        TextBankingRegistrationCallback delegate;

        Registrar(Context context) {
            super(context);
        }

        @Override
        public void registerTextBanking(String registrationId, TextBankingRegistrationCallback delegate) {
            numbers.add(registrationId);
            this.delegate = delegate;
        }
    }

    /**
     * Created from the Robolectric application when the test instance is built, before setUp, so
     * the instance bound below is the same one the assertions read.
     */
    private final Registrar registrar = new Registrar(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // The extra module binds BankingTermsRegistrar to the recording instance, so the page's
        // register button reaches it.
        InjectorHolder.createInjector(ScreenHost.pages(), new FragmentBindingModule(), new StorageModule(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(BankingTermsRegistrar.class).toInstance(registrar);
            }
        });
        // the app's settings, as MobilitiActivity loads them (they ask for the input method
        // service by a hidden name, "" here)
        ScreenHost host = ScreenHost.start();
        ShadowContextImpl context = Shadow.extract(host.getBaseContext());
        context.setSystemService("", host.getSystemService(Context.INPUT_METHOD_SERVICE));
        AppPreferences settings = InjectorHolder.getRequiredInstance(AppPreferences.class);
        // Attached to the host before any value is written.
        settings.attachContext(host);
        settings.setString("", host.getPackageName());
    }

    @After
    public void tearDown() {
        // Drops the injector built in setUp, so bindings such as the recording registrar do not
        // reach the next test.
        InjectorHolder.reset();
    }

    @Test
    public void onlyAValidNumberIsRegisteredAndTheResultShown() {
        RegisterForTextBankingFragment page = (RegisterForTextBankingFragment) ScreenHost.open(RegisterForTextBankingFragment.class, null);
        View register = page.getView().findViewById(R.id.help_textBanking_btn_register);

        register.performClick();
        assertEquals(page.getString(com.pridalia.zelle.R.string.login_errNoSmsPhoneNumber), error(page));
        // A seven-digit local number; the test expects it to be refused as invalid rather than as
        // missing.
        page.mobileNumberField.setText("555-1234");
        register.performClick();
        assertEquals(page.getString(com.pridalia.zelle.R.string.login_errInvalidPhone), error(page));
        // Neither refused click may reach the registrar.
        assertTrue(registrar.numbers.isEmpty());

        page.mobileNumberField.setText("+15551234567");
        register.performClick();
        // error() returns null only when the page has no error view, so this checks that the view
        // is gone, not merely empty.
        assertNull(error(page));
        assertEquals(Arrays.asList("+15551234567"), registrar.numbers);

        // Plays the server's success through the saved callback, which should move navigation on
        // to the result page.
        registrar.delegate.handleRegisterTextBanking();
        assertTrue(ScreenHost.current() instanceof RegisterForTextBankingResultFragment);
    }

    /** @return the inline error the number field shows, or null */
    private static String error(RegisterForTextBankingFragment page) {
        // Returns null only when no error view is found; when one exists its text is returned as a
        // string, empty or not.
        TextView error = (TextView) page.getView().findViewById(R.id.error_textview);
        return error == null ? null : error.getText().toString();
    }
}
