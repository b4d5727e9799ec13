/*
 * Shows an information page for users who cannot access their listed numbers, titled from a string
 * resource. It has one button that goes back through the injected NavigationManager's back
 * handling.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pridalia.zelle.R;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.AppRuntimeErrorA;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;

public class OtpCantAccessFragment extends FragmentBase {

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = activity.getString(R.string.login_titleOtpCantAccessNumberDetail);
        } catch (AppRuntimeErrorA e) {}
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        try {
            // Inflated with attachToRoot false, because the fragment framework adds the returned
            // view to the container itself.
            v = inflater.inflate(org.velravia.mobilebanking.R.layout.otp_cant_access_fragment, container, false);
            Button backButton = (Button) v.findViewById(org.velravia.mobilebanking.R.id.otp_return_from_cant_access_button);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The button delegates to the navigation manager's back handling rather
                        // than closing this fragment directly.
                        InjectorHolder.getInstanceOrNull(NavigationManager.class).handleBackPress();
                    } catch (AppRuntimeErrorA e) {}
                }
            });
        } catch (AppRuntimeErrorA e) {
            // If inflation throws this exception, null is returned.
            v = null;
        }
        return v;
    }
}
