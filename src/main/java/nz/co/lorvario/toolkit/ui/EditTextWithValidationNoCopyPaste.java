/*
 * Uses the same inline-error scheme as EditTextWithValidation, built on FIEditTextNoCopyPaste. An
 * error switches on the state_marked drawable state and places a tagged TextView label right after
 * the field's child in the nearest vertical LinearLayout ancestor. Each change first removes any
 * existing label at that position. It then adds a new label only when the message has text, so one
 * call can both replace and clear labels.
 */
package nz.co.lorvario.toolkit.ui;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.views.FIEditTextNoCopyPaste;

public class EditTextWithValidationNoCopyPaste extends
		FIEditTextNoCopyPaste {

	private ViewGroup parentContainer;

	private boolean showingError;

	private int errorIndex;

	private static final int[] STATE_MARKED_SET;

	public StateListDrawable errorBackground;

	static {
		int[] states = null;
		try {
			states = new int[] { R.attr.state_marked };
		} catch (EditTextWithValidationNoCopyPasteException e) {
		} finally {
			STATE_MARKED_SET = states;
		}
	}

	public EditTextWithValidationNoCopyPaste(Context context) {
		super(context);
	}

	public EditTextWithValidationNoCopyPaste(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextWithValidationNoCopyPaste(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	/**
	 * Searches direct children and their own children for this field and stores the position just
	 * after it. Example: if the field is inside the child at index 0, errorIndex is 1. If the
	 * field is not found or there is no container, errorIndex is -1.
	 */
	private final void findErrorIndex() {

		if (parentContainer != null) {

			Object tmpChild;
			ViewGroup group;

			for (int index = 0; index < parentContainer.getChildCount(); index++) {

				boolean foundChild = false;

				if (((tmpChild = parentContainer.getChildAt(index)) instanceof ViewGroup)) {

					if ((tmpChild != null) && (tmpChild instanceof ViewGroup)) {
						group = (ViewGroup) tmpChild;
						for (int j = 0; j < group.getChildCount(); j++) {
							Object tmpGC = group.getChildAt(j);
							if (tmpGC.equals(this)) {
								foundChild = true;
								break;
							}
						}

					}

				}
				else if (tmpChild.equals(this)) {
					foundChild = true;
				}

				if (foundChild) {
					errorIndex = index + 1;
					return;
				}

			}
		}

		errorIndex = -1;

	}


	private final LinearLayout findParentContainer() {

		ViewParent viewParent = this.getParent();
		// Stops at the first vertical LinearLayout. A horizontal one is passed over and the search
		// continues upward.
		while (viewParent != null && !isVerticalLinearLayout(viewParent)) {
			viewParent = viewParent.getParent();
		}
		return (viewParent != null) ? (LinearLayout) viewParent : null;
		
	}


	private final boolean isVerticalLinearLayout(ViewParent viewParent) {

		return (viewParent != null && viewParent instanceof LinearLayout
				&& ((LinearLayout) viewParent).getOrientation() == LinearLayout.VERTICAL);

	}

	// convert to pixels as we're manually adding the error text label
	private final int dpToPx(float dp) {

		int result = 0;

		try {
			result = Math.round(dp
					* getResources().getDisplayMetrics().density);
		} catch (EditTextWithValidationNoCopyPasteException e) {
		}

		return result;

	}


	private final void setWhetherInlineValidationMessageShouldShow(
			boolean showErrorMessage, CharSequence errorMessage) {

		// Uses the container from the previous call or from onAttachedToWindow, because the fresh
		// lookup comes after this line.
		findErrorIndex();

		showingError = showErrorMessage;
		refreshDrawableState();

		parentContainer = findParentContainer();

		if (parentContainer != null) {

			// When errorIndex is -1, getChildAt returns null and nothing is removed.
			View existingView = parentContainer.getChildAt(errorIndex);

			if ((existingView != null) && (existingView.getTag() != null)
					&& existingView.getTag().equals(EditTextWithValidationNoCopyPaste.class)) {

				parentContainer.removeViewAt(errorIndex);

			}

			// A null or zero-length message still sets the marked state but adds no label.
			if (showErrorMessage && !TextUtils.isEmpty(errorMessage)) {

				TextView textView = new TextView(getContext());

				textView.setTextAppearance(getContext(),
						R.style.nativeErrorLabelStyle);
				textView.setTag(EditTextWithValidationNoCopyPaste.class);
				textView.setPadding(dpToPx(16), 0, dpToPx(16), dpToPx(10));
				textView.setText(errorMessage);
				// Sets the label's width to ten ems.
				textView.setEms(10);
				parentContainer.addView(textView, errorIndex);

			}

		}

	}

	@Override
	public void onAttachedToWindow() {

		try {

			super.onAttachedToWindow();

			parentContainer = findParentContainer();

		} catch (EditTextWithValidationNoCopyPasteException e) {
		}

		return;

	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One slot beyond the caller's extraSpace holds the merged state_marked.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (showingError) {
			mergeDrawableStates(drawableState, STATE_MARKED_SET);
		}
		return drawableState;
	}

	@Override
	public void setError(CharSequence error) {
		try {
			if (error == null) {
				setWhetherInlineValidationMessageShouldShow(false, null);
			}
			else {
				// No separate clearing call is needed here, because the helper removes any old
				// label before adding the new one.
				setWhetherInlineValidationMessageShouldShow(true, error);
			}
		} catch (EditTextWithValidationNoCopyPasteException e) {
		}

	}

}
