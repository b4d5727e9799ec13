/*
 * Shows a fixed result screen for text banking registration: a title from string resources and an
 * inflated layout, with no fields, listeners or state. getTitle and onCreateView each return null
 * when NetworkFailureException2 is thrown.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.zelle.R;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.NetworkFailureException2;

public class RegisterForTextBankingResultFragment extends FragmentBase {
    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = activity.getString(R.string.login_titleResultSms);
        } catch (NetworkFailureException2 e) {

        }
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // Inflated without a parent; nothing in the layout is read or wired here.
            view = inflater.inflate(org.velravia.mobilebanking.R.layout.help_register_for_text_banking_result_view, null, false);
        } catch (NetworkFailureException2 e) {

        }
        return view;
    }
}
