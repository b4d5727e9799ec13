/*
 * Lists OTP devices in a ListView through an AccountDeviceAdapter and offers a button that opens
 * the cannot-access help page. The device array and login handler come from the parameter map or
 * setters and must be in place before onCreateView, because the adapter is built from them then.
 * The adapter receives the login handler as its action handler, so device choices are handled
 * there. Back navigates the host activity back.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.AccountDeviceAdapter;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LoginHandler;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.OtpDevice;
import org.velravia.mobilebanking.TransferRuntimeException;
import org.velravia.mobilebanking.activities.MobilitiActivity;

public class OtpDeviceChooserFragment extends FragmentBase {

    /**
     * Created in onCreateView and null before that; setLoginFlowController dereferences it, so it
     * needs the view to exist first.
     */
    private AccountDeviceAdapter deviceAdapter;
    private LoginHandler loginFlowController;
    private OtpDevice[] phoneRecords;

    private final void cantAccessNumbersButtonPressed() {
        try {
            // Opens OtpCantAccessFragment as a new page through the navigation manager; its button
            // returns here through back handling.
            InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(OtpCantAccessFragment.class).show();
        } catch (TransferRuntimeException e) {}
    }

    public LoginHandler getLoginFlowController() {
        return loginFlowController;
    }

    public OtpDevice[] getPhoneRecords() {
        return phoneRecords;
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = getString(R.string.login_titleOTPPhoneSelection);
        } catch (TransferRuntimeException e) {}
        return title;
    }

    @Override
    public boolean onBackPressed() {
        // Only a MobilitiActivity host navigates back, with false as argument; false is returned
        // in every case.
        if (getActivity() instanceof MobilitiActivity) {
            ((MobilitiActivity) getActivity()).navigateBack(false);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (TransferRuntimeException e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        try {
            v = inflater.inflate(org.velravia.mobilebanking.R.layout.otp_device_chooser_fragment, container, false);
            ListView deviceLayout = (ListView) v.findViewById(org.velravia.mobilebanking.R.id.otp_device_list);
            // The adapter takes the array and handler as they are now; a later setPhoneRecords
            // swaps only the field reference, while setLoginFlowController also updates the
            // adapter.
            this.deviceAdapter = new AccountDeviceAdapter(getActivity(), org.velravia.mobilebanking.R.layout.otp_device_chooser_item, this.phoneRecords, this.loginFlowController);
            deviceLayout.setAdapter(this.deviceAdapter);

            ((Button) v.findViewById(org.velravia.mobilebanking.R.id.otp_cant_access_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        cantAccessNumbersButtonPressed();
                    } catch (TransferRuntimeException e) {}
                }
            });
        } catch (TransferRuntimeException e) {
            v = null;
        }

        return v;
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        try {
            // Both values are cast straight from the map; a missing key leaves the field null, and
            // a value of another type raises ClassCastException, which this catch does not handle.
            loginFlowController = (LoginHandler) parameters.get(R$1.startsWith("", 2035));
            phoneRecords = (OtpDevice[]) parameters.get(R$1.startsWith("", 43));
        } catch (TransferRuntimeException e) {}
    }

    public void setLoginFlowController(LoginHandler loginFlowController) {
        try {
            this.loginFlowController = loginFlowController;
            // Keeps the adapter's action handler in step with the field, so device actions go to
            // the new handler.
            deviceAdapter.setActionHandler(loginFlowController);
        } catch (TransferRuntimeException e) {}
    }

    public void setPhoneRecords(OtpDevice[] phoneRecords) {
        try {
            // Only the field is replaced; an adapter already built keeps the array it was given.
            this.phoneRecords = phoneRecords;
        } catch (TransferRuntimeException e) {}
    }
}
