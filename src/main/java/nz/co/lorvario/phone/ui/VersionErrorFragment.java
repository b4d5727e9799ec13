/*
 * A page saying the app version is out of date, with an update button and, unless the update is
 * forced, a cancel button. newInstance packs the title, message, version text, store link and
 * force flag into the fragment's arguments. onCreateView reads them back to fill the views and
 * wire the buttons. Cancel is passed to the host activity only if it implements
 * OnVersionErrorCancelListener. onStart shows the root layout and hides the splash layout each
 * time the page starts.
 */
package nz.co.lorvario.phone.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.velravia.mobilebanking.R;

/**
 * The version error page: the version check found this app too old (update forced) or
 * older than the newest (update offered). The update button opens the store link; where
 * the update is not forced, cancel lets the host go on to the login.
 */
public class VersionErrorFragment extends Fragment {
    /**
     * newInstance writes these keys and onCreateView reads the same ones back.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_VERSION_TEXT = "versionText";
    private static final String ARG_VERSION_LINK = "versionLink";
    private static final String ARG_FORCE_UPDATE = "forceUpdate";

    /**
     * The host activity implements this to hear cancel; in any other activity, cancel does
     * nothing.
     */
    public interface OnVersionErrorCancelListener {
        void onVersionErrorCancelled();
    }

    /**
     * Use this instead of the constructor: the framework keeps arguments when it recreates a
     * fragment, and it does not keep fields.
     */
    public static VersionErrorFragment newInstance(String title, String message, String versionText,
            String versionLink, boolean forceUpdate) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_VERSION_TEXT, versionText);
        args.putString(ARG_VERSION_LINK, versionLink);
        args.putBoolean(ARG_FORCE_UPDATE, forceUpdate);
        VersionErrorFragment fragment = new VersionErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments the code falls back to an empty bundle, so every string reads null and
        // the force flag reads false, which leaves cancel visible.
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        View view = inflater.inflate(R.layout.version_error_layout, container, false);
        String title = args.getString(ARG_TITLE);
        ((TextView) view.findViewById(R.id.versionErrorTitle)).setText(
                title == null || title.isEmpty() ? getString(R.string.shared_titleVersionErrorPage) : title);
        ((TextView) view.findViewById(R.id.errorMessageText)).setText(args.getString(ARG_MESSAGE));
        ((TextView) view.findViewById(R.id.versionErrorVersionText)).setText(args.getString(ARG_VERSION_TEXT));

        Button update = (Button) view.findViewById(R.id.versionErrorUpdateButton);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at click time; a null or empty link makes the button do
                // nothing.
                String link = args.getString(ARG_VERSION_LINK);
                if (link != null && !link.isEmpty()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            }
        });

        Button cancel = (Button) view.findViewById(R.id.versionErrorCancelButton);
        // For example, forceUpdate true sets cancel to GONE and forceUpdate false sets it to
        // VISIBLE.
        cancel.setVisibility(args.getBoolean(ARG_FORCE_UPDATE) ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // instanceof is false for a null activity, so a click after the fragment is
                // detached is ignored.
                if (getActivity() instanceof OnVersionErrorCancelListener) {
                    ((OnVersionErrorCancelListener) getActivity()).onVersionErrorCancelled();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Swaps the splash layout for the root layout, so the page can be seen even when the
        // splash screen was showing.
        getActivity().findViewById(R.id.rootLayout).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.splashLayout).setVisibility(View.GONE);
    }
}
