package nz.co.lorvario.phone.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;

/**
 * Base of the list adapters whose rows fall into sections: each section starts with a header row
 * (view type 1), which a pinned-section list keeps at the top while its rows scroll by; the other
 * rows are of view type 0.
 */
public abstract class PinnedSectionListBaseAdapter extends BaseAdapter implements SectionIndexer {

    public static final int ITEM = 0;
    public static final int SECTION = 1;

    private ArrayList<Item> items = new ArrayList<Item>();
    private Item[] sections = new Item[0];

    /**
     * A row of the list. Its type tells a section header (1) from a plain row (0); the adapter keeps
     * its position in the list and the position of its section.
     */
    public abstract class Item {
        public final int type;
        public final Object object;
        public int sectionPosition;
        public int listPosition;

        public Item(int type, Object object) {
            this.type = type;
            this.object = object;
        }

        public abstract View getView(View convertView, ViewGroup parent);

        public boolean isEnabled() {
            return true;
        }
    }

    /** Makes room for the given number of sections, forgetting the ones before. */
    public void prepareSections(int sectionCount) {
        sections = new Item[sectionCount];
    }

    /** Records the header row of a section. */
    public void onSectionAdded(Item section, int sectionPosition) {
        sections[sectionPosition] = section;
    }

    /** Replaces all rows. */
    public void initializeItems(ArrayList<Item> newItems) {
        items = new ArrayList<Item>(newItems);
        notifyDataSetChanged();
    }

    /** Inserts rows before the given position. */
    public void addItems(ArrayList<Item> newItems, int position) {
        items.addAll(position, newItems);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    /** @return the row at the position, as an Item */
    public Item getItem_2(int position) {
        return items.get(position);
    }

    /** @return true for the view type of section headers, which stay pinned */
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == SECTION;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).isEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position).getView(convertView, parent);
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex >= sections.length) {
            sectionIndex = sections.length - 1;
        }
        return sectionIndex < 0 || sections[sectionIndex] == null ? 0 : sections[sectionIndex].listPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position >= items.size()) {
            position = items.size() - 1;
        }
        return position < 0 ? 0 : items.get(position).sectionPosition;
    }
}
