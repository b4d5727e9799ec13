/*
 * Shows terms and conditions as HTML in a WebView, with accept and decline buttons, and reports
 * the outcome through a Listener. Content, listener and read-only flag come from newInstance or
 * parseParameters. They must be in place before onCreateView, which reads them once to decide what
 * to show and wire. Accepting calls the listener's onAccepted, while declining only shows an error
 * dialog through the injected dialogue manager. setHtmlText renders HTML in a TextView and turns
 * each link into a span that asks for confirmation before opening the URL.
 */
package nz.co.lorvario.service.modules.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.Map;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.ConfigRuntimeException5;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ParameterException;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.TransactionMarker;
import org.velravia.mobilebanking.UserSessionState;

public class TermsAndConditionsViewFragment extends FragmentBase implements
		TransactionMarker {
	public static final String EMPTY_STRING = "";
	private String htmlContent;
	private WebView webView;
	private TermsAndConditionsViewFragment.Listener listener;
	/**
	 * When true the decline button is hidden; newInstance sets it true and parseParameters may
	 * override it.
	 */
	private boolean readOnly;

	/**
	 * Static entry points used by the button click listeners; each only forwards to a private
	 * handler.
	 */
	public static void onAcceptClicked(TermsAndConditionsViewFragment fragment) {
		fragment.notifyAccepted();
	}

	public static void onDeclineClicked(
			TermsAndConditionsViewFragment fragment) {
		fragment.showDeclinedError();
	}

	/**
	 * Builds a ProfileData with the error title and declined-terms text and passes it to the
	 * dialogue manager; the listener is not told about a decline.
	 */
	private final void showDeclinedError() {

		try {
			MCDialogueManager dialogManager = InjectorHolder
					.getInstanceOrNull(MCDialogueManager.class);
			ProfileData exception = new ProfileData();

			exception.setProfileLabel(getString(R.string.shared_dialogErrorTitle));

			exception.setDisplayText(getString(R.string.login_errTermsDeclined));

			dialogManager.showException(getActivity(), exception, null);

		} catch (ConfigRuntimeException5 e) {
		}
	}

	private final void notifyAccepted() {
		if (listener != null) {
			listener.onAccepted();
		}
	}

	/**
	 * Always marks the fragment read-only, so the decline button is hidden and, when the session
	 * state does not require the terms, the whole view is invisible.
	 */
	public static TermsAndConditionsViewFragment newInstance(
			String htmlContent, TermsAndConditionsViewFragment.Listener listener) {
		TermsAndConditionsViewFragment result = null;
		try {
			result = new TermsAndConditionsViewFragment();
			result.readOnly = true;
			result.htmlContent = htmlContent;
			result.listener = listener;
		} catch (ConfigRuntimeException5 e) {
			result = null;
		}
		return result;
	}

	/**
	 * Replaces one URLSpan with a ClickableSpan over the same start, end and flags. A click shows
	 * a two-button dialog, and only the single click listener passed to it, the other being null,
	 * starts an activity for the span's URL.
	 */
	public void replaceLinkWithDialog(
			final SpannableStringBuilder htmlBuilder, final URLSpan urlSpan) {
		try {
			int start = htmlBuilder.getSpanStart(urlSpan);
			int end = htmlBuilder.getSpanEnd(urlSpan);
			int flags = htmlBuilder.getSpanFlags(urlSpan);
			
			ClickableSpan clickable = new ClickableSpan() {
				@Override
				public void onClick(final View view) {
					try {
						Log.d(Strings.endsWith(-79, ""), R$1.startsWith("", 37));

						InjectorHolder.getInstanceOrNull(
								MCDialogueManager.class).createDialogWithTwoBtns(
								view.getContext(), "",
								view.getResources().getString(
										R.string.shared_browserLaunchNotification),
								Strings.endsWith(223, ""),
								R$1.startsWith("", 27), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										try {
											Intent intent;
											
											intent = new Intent(
													R$1.startsWith("", 56),
													Uri.parse(urlSpan.getURL()));
												view.getContext().startActivity(
													intent);
										} catch (ParameterException e) {
										}
									}
								}, null);

					} catch (ConfigRuntimeException5 e) {						
					}
				}
			};
			htmlBuilder.setSpan(clickable, start, end, flags);
			// Removing the URLSpan stops LinkMovementMethod from opening the link directly, so
			// every click goes through the confirmation dialog.
			htmlBuilder.removeSpan(urlSpan);
		} catch (ConfigRuntimeException5 e) {
		}
	}

	public void setHtmlText(TextView textView, String values) {
		Spanned format = Html.fromHtml(values);
		SpannableStringBuilder htmlBuilder = new SpannableStringBuilder(format);
		URLSpan[] urlSpans = htmlBuilder.getSpans(0, format.length(),
				URLSpan.class);
		// Every link in the text is replaced; text without links is shown unchanged.
		for (URLSpan span : urlSpans) {
			replaceLinkWithDialog(htmlBuilder, span);
		}
		textView.setText(htmlBuilder);
		// Without LinkMovementMethod the ClickableSpan's onClick would never be reached.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public String getTitle(FragmentActivity activity) {
		String title = null;
		try {
			title = activity.getString(R.string.login_titleTerms);
		} catch (ConfigRuntimeException5 e) {
		}
		return title;
	}

	@Override
	public boolean onBackPressed() {
		boolean value = false;
		try {
			// Without a listener back is not intercepted and false is returned.
			if (listener != null) {
				value = listener.onBackIntercepted(this);
			}
		} catch (ConfigRuntimeException5 e) {
		}

		return value;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		try {
			// Inflated without a parent; container is not used.
			view = inflater.inflate(R.layout.login_terms_and_conditions, null,
					false);
			// A read-only fragment whose session does not require the terms gets an invisible view
			// with nothing loaded and no buttons wired.
			if (!InjectorHolder.getInstanceOrNull(UserSessionState.class)
					.isZelleTermsRequired() && readOnly) {
				view.setVisibility(View.INVISIBLE);
			} else {

				webView = (WebView) view
						.findViewById(R.id.termsAndConditionsContent);

				// With no content the WebView stays empty and neither button is wired.
				if (htmlContent != null) {
					String insertedHtml = R$1.startsWith("", 6);
					// String.replace swaps every occurrence of the marker for insertedHtml wrapped
					// between two other strings before the page is loaded.
					String html = htmlContent.replace(R$1.startsWith("", 3),
							Strings.endsWith(143, "") + insertedHtml
							+ Strings.endsWith(47, ""));

					webView.loadDataWithBaseURL(Strings.endsWith(3, ""), html,
							R$1.startsWith("", 86), Strings.endsWith(637, ""), null);
					LinearLayout viewlayoutGroup = (LinearLayout) view
							.findViewById(R.id.bottomViewGroup);
					// Buttons are wired only when a listener exists; without one they keep no
					// click listeners from this code.
					if (listener != null) {
						// A hidden bar removes the whole bottom group, so neither button is shown.
						if (listener.isBottomBarHidden()) {
							viewlayoutGroup.setVisibility(View.GONE);
						} else {
							// Only an editable fragment shows the bottom group with a working
							// decline button; in read-only mode the decline button is hidden and
							// the group keeps its inflated visibility.
							if (!readOnly) {
								viewlayoutGroup.setVisibility(View.VISIBLE);
								Button decline = (Button) view
										.findViewById(R.id.termsDeclineButton);
								decline.setClickable(true);
								decline.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										try {
											onDeclineClicked(TermsAndConditionsViewFragment.this);
										} catch (ConfigRuntimeException5 e) {
										}
									}
								});
							} else {
								Button decline_terms_button = (Button) view
										.findViewById(R.id.termsDeclineButton);
								decline_terms_button.setVisibility(View.GONE);
							}

							// Accept is wired in both modes whenever the bar is not hidden.
							Button accept = (Button) view
									.findViewById(R.id.termsAcceptButton);
							accept.setClickable(true);
							accept.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									try {
										onAcceptClicked(TermsAndConditionsViewFragment.this);
									} catch (ConfigRuntimeException5 e) {
									}
								}
							});
						}
					}
				}
			}
		} catch (ConfigRuntimeException5 e) {
			// Returns null rather than a partly built view on failure.
			view = null;
		}
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Releases input blocking on the shared AppWebView instance, if one exists, each time this
		// fragment detaches.
		AppWebView view = AppWebView.getInstance();
		if (view != null) {
			view.setInputBlocked(false);
		}
	}

	@Override
	public void parseParameters(Map<String, Object> parameters) {
		// Each field changes only when its key is present. A value of the wrong type throws
		// ClassCastException, and a null read-only value throws NullPointerException when unboxed.
		if (parameters.containsKey(R$1.startsWith("", 6))) {
			this.listener = (TermsAndConditionsViewFragment.Listener) parameters
					.get(R$1.startsWith("", 147));
		}
		if (parameters.containsKey(Strings.endsWith(-32, ""))) {
			this.readOnly = (Boolean) parameters.get(Strings.endsWith(201, ""));
		}
		if (parameters.containsKey(R$1.startsWith("", 6))) {
			this.htmlContent = (String) parameters.get(R$1.startsWith("", 6));
		}
	}

	/**
	 * Callbacks to the host: acceptance, back-press handling whose result onBackPressed returns,
	 * and whether the button bar is hidden.
	 */
	public interface Listener {
		public void onAccepted();

		public boolean onBackIntercepted(
				TermsAndConditionsViewFragment termsAndConditionsViewFragment);

		public boolean isBottomBarHidden();
	}

	/**
	 * Changes which listener clicks notify, but whether the buttons are wired is decided once in
	 * onCreateView.
	 */
	public void setListener(TermsAndConditionsViewFragment.Listener listener) {
		try {
			this.listener = listener;
		} catch (ConfigRuntimeException5 e) {
		}
	}
}
