/*
 * Inflates the sub-user accounts alerts help layout into the given container without attaching it.
 * If inflation throws StorageFault, the exception is swallowed and null is returned as the view.
 */
package nz.co.lorvario.service.modules.help.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.StorageFault;

public class AlertsSubUserAccountsFragment extends FragmentBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View returnView = null;
        try {
            returnView = inflater.inflate(R.layout.fragment_alerts_sub_user_accounts, container, false);
        } catch (StorageFault ignored) {
        }

        return returnView;
    }
}
