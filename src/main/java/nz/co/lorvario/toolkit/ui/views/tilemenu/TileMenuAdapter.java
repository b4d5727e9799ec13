package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The basic adapter to be assigned to TileMenu views.
 */
public class TileMenuAdapter extends BaseAdapter {
	
	/**
	 * The default type of menu item entry. Menu items of this type shows the icon and label only.
	 */
	public static final int TYPE_DEFAULT = 0;
	
	/**
	 * Menu items of this type shows a badge value too, usually the count of items.
	 */
	public static final int TYPE_BADGE = 1;
	
	/**
	 * Menu items of this type shows a loading spinner in addition to the icon and the label. This is usually used when the badge value is being queried.
	 */
	public static final int TYPE_LOADING_SPINNER = 2;
	
	/**
	 * The context where the adapter is used.
	 */
	public Context context;
	
	/**
	 * The ArrayList of menu items to be shown.
	 */
	public ArrayList<TileMenuItem> items;
	
	/**
	 * Constructor.
	 * @param context The context where the adapter is used
	 * @param items The list of menu items to show
	 */
	public TileMenuAdapter(Context context, ArrayList<TileMenuItem> items) {
		this.context = context;
		
		// A null list becomes an empty one, so getCount returns 0. A non-null list is kept by
		// reference, so later changes to it by the caller appear after notifyDataSetChanged.
		if(items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<TileMenuItem>();
		}
	}
	
	/**
	 * Creates a new TileButton instance. This method can be overriden for custom implementations of TileButton.
	 * @return A new TileButton instance
	 */
	public TileButton createTileButton() {
		return new TileButton(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	public TileMenuItem getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable when items are inserted or
		// removed.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// hasBadge is a Boolean that may be null, and null counts as no badge. A badge with
		// non-empty text gives TYPE_BADGE; a badge with null or empty text gives the spinner type.
		// setupTileButton follows the same rule, so the view type matches what is shown.
		int bl = TYPE_DEFAULT;
		TileMenuItem tempItem = items.get(position);
		if(tempItem.hasBadge() != null && tempItem.hasBadge()) {
			if(tempItem.getBadgeText() != null && tempItem.getBadgeText().length() > 0) {
				bl = TYPE_BADGE;	
			} else {
				bl = TYPE_LOADING_SPINNER;
			}
		} else {
			bl = TYPE_DEFAULT;
		}
		return bl;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TileButton tileButton;
		
		// The cast assumes every recycled view was created by createTileButton; overrides must
		// return a TileButton or a subclass of it.
		if(convertView == null) {
            tileButton = createTileButton();
        } else {
            tileButton = (TileButton) convertView;
        }
		
		TileMenuItem tempItem = items.get(position);
		if(tempItem != null) {
			// Only non-null item fields are applied. A recycled button therefore keeps its
			// previous item's value for any field left null here.
			setupTileButton(tempItem, tileButton);
		}
		
		return tileButton;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of TYPE_ constants. getItemViewType must return values from 0 to
		// 2.
		return 3;
	}
	
	/**
	 * Sets up a TileButton with a TileMenuItem's information. This method can be overriden for custom implementations of TileButton.
	 * @param fromItem The menu item to read the information from
	 * @param toButton The button to apply the information to
	 */
	public void setupTileButton(TileMenuItem fromItem, TileButton toButton) {
		if(fromItem.getId() != null) {
			toButton.setId(fromItem.getId());
		}
		
		if(fromItem.getBackground() != null) {
			toButton.setBackgroundDrawable(context.getResources().getDrawable(fromItem.getBackground()));
		}
		
		// Padding is applied only when all four sides are set; a partial set is ignored.
		if(fromItem.getPaddingLeft() != null &&
			fromItem.getPaddingTop() != null &&
			fromItem.getPaddingRight() != null &&
			fromItem.getPaddingBottom() != null) {
			toButton.setPadding(fromItem.getPaddingLeft(), fromItem.getPaddingTop(), fromItem.getPaddingRight(), fromItem.getPaddingBottom());
		}
		
		if(fromItem.getIconId() != null) {
			toButton.setIconId(fromItem.getIconId());
		}
		
		if(fromItem.getIcon() != null) {
			toButton.setIcon(fromItem.getIcon());
		}
		
		if(fromItem.getIconTintColor() != null) {
			toButton.setIconTintColor(fromItem.getIconTintColor());
		}
		
		if(fromItem.getLabelId() != null) {
			toButton.setLabelId(fromItem.getLabelId());
		}
		
		// The label is set and shown only for non-empty text, so null or empty text leaves the
		// button's current label.
		if(fromItem.getLabelText() != null && fromItem.getLabelText().length() > 0) {
			toButton.setLabelText(fromItem.getLabelText());
			toButton.showLabel();
		}
		
		if(fromItem.getLabelTextSize() != null) {
			// This is interpreted as scaled pixels by TileButton.setLabelTextSize.
			toButton.setLabelTextSize(fromItem.getLabelTextSize());
		}
		
		if(fromItem.getLabelTextStyle() != null) {
			toButton.setLabelTextStyle(fromItem.getLabelTextStyle());
		}
		
		if(fromItem.getLabelTextColor() != null) {
			toButton.setLabelTextColor(fromItem.getLabelTextColor());
		}
		
		if(fromItem.getBadgeId() != null) {
			toButton.setBadgeId(fromItem.getBadgeId());
		}
		
		if(fromItem.hasBadge() != null && fromItem.hasBadge()) {
			if(fromItem.getBadgeText() != null && fromItem.getBadgeText().length() > 0) {
				toButton.setBadgeText(fromItem.getBadgeText());
				toButton.showBadge();
			} else {
				toButton.showLoadingSpinner();
			}
		}
		
		if(fromItem.getBadgeTextSize() != null) {
			toButton.setBadgeTextSize(fromItem.getBadgeTextSize());
		}
		
		if(fromItem.getBadgeTextStyle() != null) {
			toButton.setBadgeTextStyle(fromItem.getBadgeTextStyle());
		}
		
		if(fromItem.getBadgeTextColor() != null) {
			toButton.setBadgeTextColor(fromItem.getBadgeTextColor());
		}
		
		if(fromItem.getBadgeBackground() != null) {
			toButton.setBadgeBackground(fromItem.getBadgeBackground());
		}
	}
	
	
}
