/*
 * An edit field that shows validation errors inline rather than through the default setError
 * behaviour. When setError receives text, the field switches on the custom state_marked drawable
 * state. It also inserts a styled TextView label into the nearest vertical LinearLayout above it,
 * just after the child that holds the field. Clearing the error turns the state off and removes
 * the label again. The label is recognised later by its tag, which is this class object.
 */
package nz.co.lorvario.toolkit.ui;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.views.FIEditText;

public class EditTextWithValidation extends FIEditText {

	private ViewGroup parentContainer;

	private boolean showingError;

	private int errorIndex;

	/**
	 * Holds the single state_marked attribute that is merged into the drawable state while an
	 * error is showing. It is assigned in finally so that the final field is set exactly once.
	 */
	private static final int[] STATE_MARKED_SET;

	public StateListDrawable errorBackground;

	static {
		int[] states = null;
		try {
			states = new int[] { R.attr.state_marked };
		} catch (EditTextWithValidationException e) {
		} finally {
			STATE_MARKED_SET = states;
		}
	}

	public EditTextWithValidation(Context context) {
		super(context);
	}

	public EditTextWithValidation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextWithValidation(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	/**
	 * Sets errorIndex to the position just after the field within parentContainer, checking each
	 * direct child and one level of grandchildren. Example: if the field sits inside the child at
	 * index 2, errorIndex becomes 3. It is -1 when there is no container or the field is not
	 * found. addView treats -1 as "append", and getChildAt returns null for it.
	 */
	private final void findErrorIndex() {

		try {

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

		} catch (EditTextWithValidationException e) {
		}

	}


	/**
	 * Walks up through the ancestors and returns the first LinearLayout with vertical orientation,
	 * or null if there is none.
	 */
	private final LinearLayout findParentContainer() {

		LinearLayout linearLayout = null;

		try {

			ViewParent viewParent = this.getParent();

			while (viewParent != null && !isVerticalLinearLayout(viewParent)) {
				viewParent = viewParent.getParent();
			}

			if (viewParent != null) {
				linearLayout = (LinearLayout) viewParent;
			}

		} catch (EditTextWithValidationException e) {
		}

		return linearLayout;

	}


	private final boolean isVerticalLinearLayout(ViewParent viewParent) {

		boolean result = false;

		try {

			// If not null && is an instance of LinearLayout and it's a
			// Vertical Linear Layout
			if (viewParent != null) {
				if (viewParent instanceof LinearLayout) {
					if (((LinearLayout) viewParent).getOrientation() == LinearLayout.VERTICAL) {
						result = true;
					}
				}
			}

		} catch (EditTextWithValidationException e) {
		}

		return result;

	}

	// convert to pixels as we're manually adding the error text label
	private final int dpToPx(float dp) {

		int result = 0;

		try {
			// Example: 16 dp at density 1.5 gives 24 px, and 10 dp at density 2.0 gives 20 px.
			result = Math.round(dp
					* getResources().getDisplayMetrics().density);
		} catch (EditTextWithValidationException e) {
		}

		return result;

	}

	private final void setWhetherInlineValidationMessageShouldShow(
			boolean showErrorMessage, CharSequence errorMessage) {

		// Runs before the container lookup below, so it searches the container found on the
		// previous call or in onAttachedToWindow.
		findErrorIndex();

		showingError = showErrorMessage;
		// Rebuilds the drawable state so that onCreateDrawableState picks up the new value of
		// showingError.
		refreshDrawableState();

		parentContainer = findParentContainer();

		if (parentContainer != null) {

			if (showErrorMessage) {

				TextView textView = new TextView(getContext());
				textView.setId(R.id.error_textview);
				textView.setTextAppearance(getContext(),
						R.style.nativeErrorLabelStyle);
				textView.setTag(EditTextWithValidation.class);
				textView.setPadding(dpToPx(16), 0, dpToPx(16), dpToPx(10));
				textView.setText(errorMessage);
				// Inserting at errorIndex places the label directly below the child that holds the
				// field in the vertical layout.
				parentContainer.addView(textView, errorIndex);

			}
			else {

				// Only a view tagged with this class is removed, so an unrelated view at that
				// position is left in place.
				View existingView = parentContainer.getChildAt(errorIndex);

				if ((existingView != null) && (existingView.getTag() != null)
						&& (existingView.getTag().equals(EditTextWithValidation.class))) {
					parentContainer.removeViewAt(errorIndex);
				}

			}

		}

	}

	@Override
	public void onAttachedToWindow() {

		try {

			super.onAttachedToWindow();

			parentContainer = findParentContainer();

		} catch (EditTextWithValidationException e) {
		}

		return;

	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Requests one extra slot so that mergeDrawableStates has room for state_marked.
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
				// Removing any current label first stops a repeated setError call from stacking
				// two labels.
				setWhetherInlineValidationMessageShouldShow(false, null);
				setWhetherInlineValidationMessageShouldShow(true, error);
			}
		} catch (EditTextWithValidationException e) {
		}

	}

}
