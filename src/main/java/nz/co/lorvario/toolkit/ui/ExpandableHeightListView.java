/*
 * A ListView that, once expanded, measures itself tall enough for all its rows instead of keeping
 * to the height it is offered. It measures with an AT_MOST spec of a very large size and copies
 * the result into its layout params. When it is not expanded, it measures normally.
 */
package nz.co.lorvario.toolkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExpandableHeightListView extends ListView {

	public boolean expanded = false;


	public ExpandableHeightListView(Context context) {
		super(context);
	}


	public ExpandableHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public ExpandableHeightListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	public boolean isExpanded() {
		return expanded;
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {

			if (isExpanded()) {
				// The shift by two keeps the size clear of the two top bits, where MeasureSpec
				// stores the mode.
				int expandSpec = View.MeasureSpec.makeMeasureSpec(
						Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
				super.onMeasure(widthMeasureSpec, expandSpec);

				ViewGroup.LayoutParams params = getLayoutParams();
				// Keeping the measured height in the layout params holds the full height on later
				// passes.
				params.height = getMeasuredHeight();
			}
			else
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (ExpandableHeightListViewException e) {
		}

	}


	public void setExpanded(boolean expanded) {
		try {
			this.expanded = expanded;
		} catch (ExpandableHeightListViewException e) {
		}
	}

}
