/*
 * Renders LocationLimitTypeListItem rows as CheckedTextViews and maps each item's limit type to a
 * fixed view id. getItemId returns that id and getView also sets it on the row view, so a click
 * handler can tell the choices apart by id rather than by position.
 */
package com.pridalia.cardcontrols.ui.limits.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;

public class LocationLimitTypeAdapter extends ArrayAdapter<LocationLimitTypeListItem> {
	
	private Context context;
	private int layoutId;
	
	public LocationLimitTypeAdapter(Context context, int layoutId) {
		super(context, layoutId);
		
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public long getItemId(int position) {
		LocationLimitTypeListItem item = this.getItem(position);
		
		switch(item.getType()) {
			case NO_LIMIT: {
				return R.id.location_limit_type_none;
			}
			case BLOCK_INTERNATIONAL: {
				return R.id.location_limit_type_block_international;
			}
			case BLOCK_BY_AREA: {
				return R.id.location_limit_type_block_by_area;
			}
		}
		
		// Reached only when the type matches none of the three cases; ArrayAdapter's default
		// returns the position.
		return super.getItemId(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolderItem holder = null;
		
		if (view == null) {
			LayoutInflater inflater = ((LayoutInflater) context.getSystemService(R$1.startsWith("bni~ggK|xqtxn~n", 14)));
			
			view = inflater.inflate(layoutId, parent, false);
			
			holder = new ViewHolderItem();
			
			// The inflated root itself is the CheckedTextView, so layoutId must point to one.
			holder.checkedTextView = (CheckedTextView) view;
			view.setTag(holder);
		} else {
			holder = (ViewHolderItem) view.getTag();
		}
		
		LocationLimitTypeListItem item = this.getItem(position);
		
		holder.checkedTextView.setText(item.getName());
		// The row id follows the item's type, not its position.
		holder.checkedTextView.setId((int) this.getItemId(position));
		
		return view;
	}

	private static class ViewHolderItem {
		private CheckedTextView checkedTextView;
	}
	
}
