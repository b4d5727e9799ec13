/*
 * A base adapter for grid cells. Subclasses supply each item's image, text and optional view id,
 * plus a cell height and background shared by all cells. Each position's cell is inflated from the
 * grid_item layout on first request, filled in and kept in an array sized to the items passed to
 * the constructor. Later requests return the same view, and convertView is ignored.
 */
package nz.co.lorvario.toolkit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.lorvario.toolkit.R;

public abstract class GridViewAdapter<T> extends BaseAdapter {

	private LinearLayout[] cells;
	public T[] items;
	private LayoutInflater inflater;


	public abstract int getImage(T object);


	public abstract String getText(T object);


	public abstract int getHeight();


	public abstract int getBackground();


	/**
	 * Returning 0 means no id is set on the cell. Subclasses override this to give cells ids.
	 */
	public int getLayoutId(T object) {
		return 0;
	}


	public GridViewAdapter(LayoutInflater inflater, T[] items) {
		super();
		this.items = items;
		this.inflater = inflater;
		this.cells = new LinearLayout[items.length];
	}


	public int getCount() {

		int count = 0;
		try {
			count = items.length;
		} catch (GridViewAdapterException e) {
		}
		return count;

	}


	public Object getItem(int position) {

		Object object = null;
		try {
			object = items[position];
		} catch (GridViewAdapterException e) {
		}
		return object;

	}


	public long getItemId(int position) {
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		// Each cell is built once, so later changes to items are not reflected in a cell already
		// cached for that position.
		LinearLayout cell = cells[position];

		if (cell == null) {

			T object = items[position];

			cell = (LinearLayout) inflater.inflate(R.layout.grid_item,
					parent, false);
			if (getLayoutId(object) != 0) {
				cell.setId(getLayoutId(object));
			}

			cell.setBackgroundResource(getBackground());

			ViewGroup.LayoutParams params = cell.getLayoutParams();
			// getHeight is applied as the cell's layout height in pixels.
			params.height = getHeight();
			cell.setLayoutParams(params);

			((ImageView) cell.findViewById(R.id.gridImage))
					.setImageResource(getImage(object));

			((TextView) cell.findViewById(R.id.gridText))
					.setText(getText(object));

			cells[position] = cell;
		}
		return cell;
	}
}
