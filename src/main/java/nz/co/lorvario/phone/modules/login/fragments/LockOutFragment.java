/*
 * Shows the locked-out screen. It sets the navigation bar title, shows the locked-out message and
 * turns the unblock URL from the session state into a tappable link. Back closes the hosting
 * activity, so this screen ends the flow rather than returning to an earlier page.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.coremodule.ui.MobilitiFragment;
import com.pridalia.zelle.R;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.ParseRuntimeException7;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.activities.MobilitiActivity;

public class LockOutFragment extends MobilitiFragment {

    private LoginController loginFlowController;
    private TextView errorMessageView;
    private TextView unblockLinkView;

    /**
     * Fills a format string with the URL and description, both HTML-escaped so quotes or angle
     * brackets in either cannot break the markup, then parses it as HTML. With a null URL the view
     * keeps its layout text.
     */
    private void updateLink(TextView link, String url, String description) {
        if (url != null) {
            link.setText(Html.fromHtml(String.format(Strings.endsWith(3, ""), TextUtils.htmlEncode(url), TextUtils.htmlEncode(description))));
            link.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void closeActivity() {
        // Only a MobilitiActivity host is closed, with false passed to its closeActivity.
        if (getActivity() instanceof MobilitiActivity) {
            ((MobilitiActivity) getActivity()).closeActivity(false);
        }
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = activity.getString(R.string.login_titleAppUpgrade);
        } catch (ParseRuntimeException7 e) {}
        return title;
    }

    @Override
    public boolean onBackPressed() {
        boolean onBackPressed = false;
        try {
            closeActivity();
            // True is returned after the close call to mark back as handled; if closeActivity
            // throws the caught exception, false is returned.
            onBackPressed = true;
        } catch (ParseRuntimeException7 e) {}
        return onBackPressed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(org.velravia.mobilebanking.R.layout.lockout_fragment, null);

        // The title view belongs to the activity's navigation bar, not this layout, so it is
        // looked up on the activity and skipped when absent.
        TextView navBarTitleView = (TextView) getActivity().findViewById(R.id.nav_title);
        if (navBarTitleView != null) {
            navBarTitleView.setText(getTitle(getActivity()));
        }

        errorMessageView = (TextView) v.findViewById(org.velravia.mobilebanking.R.id.errorMessageText);
        unblockLinkView = (TextView) v.findViewById(org.velravia.mobilebanking.R.id.lockoutlink);

        errorMessageView.setText(R.string.login_errLockedOut);

        // The unblock URL is read from the injected session state each time the view is built; a
        // null URL leaves the link view without link text.
        String url = InjectorHolder.getInstanceOrNull(UserSessionState.class).getunblockURL();
        unblockLinkView.setClickable(true);
        // LinkMovementMethod makes the anchor in the HTML text respond to taps; updateLink sets it
        // again when a URL is present.
        unblockLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        updateLink(unblockLinkView, url, getString(R.string.login_lblLockedOutLink));

        return v;
    }
}
