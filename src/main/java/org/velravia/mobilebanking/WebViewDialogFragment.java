package org.velravia.mobilebanking;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-app browser: a dialog in the given theme that shows a web page, with a button that
 * closes it.
 */
public class WebViewDialogFragment extends DialogFragment {
    private static final String URL_KEY = "url";
    private static final String THEME_KEY = "theme";

    /**
     * @param url        the page to show
     * @param themeResId the dialog's theme
     */
    public static WebViewDialogFragment newInstance(String url, int themeResId) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putInt(THEME_KEY, themeResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getArguments().getInt(THEME_KEY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.pridalia.marketing.R.layout.webview_dialog, container, false);
        WebView webView = (WebView) view.findViewById(com.pridalia.marketing.R.id.webview_dialog_content);
        // Links open inside the dialog rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(URL_KEY));
        view.findViewById(com.pridalia.marketing.R.id.webview_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
