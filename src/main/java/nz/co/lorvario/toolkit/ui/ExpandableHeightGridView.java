/*
 * A GridView that, once expanded, measures itself tall enough for every row instead of keeping to
 * the height it is offered. It does this by measuring with an AT_MOST spec of a very large size.
 * It then copies the measured height into its layout params.
 */
package nz.co.lorvario.toolkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

	public boolean expanded = false;


	public ExpandableHeightGridView(Context context) {
		super(context);
	}


	public ExpandableHeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public ExpandableHeightGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	public boolean isExpanded() {
		return expanded;
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (isExpanded()) {
			// MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two
			// to fit in the remaining bits.
			int expandSpec = View.MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);

			ViewGroup.LayoutParams params = getLayoutParams();
			// Storing the height in the layout params keeps the full height on later layout
			// passes.
			params.height = getMeasuredHeight();
		}
		else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	public void setExpanded(boolean expanded) {
		try {
			this.expanded = expanded;
		} catch (ExpandableHeightGridViewException e) {
		}
	}

}
