/*
 * Shows expandable sections in a list. Each FlaggedValue supplies a title (key) and a description
 * (value), and its flag decides whether the description is shown and which chevron is drawn.
 * getView binds the texts and puts a click handler on the title row. That handler flips the item's
 * flag and redraws only that row through refreshSection and updateChevron. The expanded state
 * lives on the items themselves, so the updateChevron call at the end of getView restores it
 * whenever a view is recycled.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CardSectionAdapter extends ArrayAdapter<FlaggedValue> {

    /**
     * The list passed to the constructor; getView reads it by position.
     */
    private final List<FlaggedValue> items;

    /**
     * Layout inflated for each row that has no recycled view; it is also the resource passed to
     * super.
     */
    private final int layoutResId;

    public CardSectionAdapter(Context context, int textViewResourceId,
            List<FlaggedValue> objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.layoutResId = textViewResourceId;
    }

    /**
     * Static entry used by the row click handler to redraw one row; a ContactRuntimeException
     * raised during the redraw is dropped.
     */
    public static void refreshSection(CardSectionAdapter adapter, FlaggedValue item,
            View vi) {
        try {
            adapter.updateChevron(item, vi);
        } catch (ContactRuntimeException e) {}
    }

    private final void updateChevron(FlaggedValue item, View vi) {
        try {
            LinearLayout sectionDescription = (LinearLayout) vi
                    .findViewById(com.pridalia.cardcontrols.R.id.about_cards_section_description_layout);
            ImageView chevron = (ImageView) vi.findViewById(com.pridalia.cardcontrols.R.id.about_cards_chevron);
            // Flagged means expanded: the description is visible and the chevron is horizontal.
            // Otherwise the description is GONE, taking no space, and the plain chevron is drawn.
            if (item.isFlagged()) {
                sectionDescription.setVisibility(View.VISIBLE);
                chevron.setImageResource(com.pridalia.cardcontrols.R.drawable.chevron_horizontal);
            } else {
                sectionDescription.setVisibility(View.GONE);
                chevron.setImageResource(com.pridalia.cardcontrols.R.drawable.chevron);
            }
        } catch (ContactRuntimeException e) {}
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FlaggedValue item = items.get(position);
        if (convertView == null) {
            // The cast requires the adapter's context to be an Activity.
            LayoutInflater vi = ((Activity) getContext()).getLayoutInflater();
            convertView = vi.inflate(layoutResId, parent, false);
        }
        TextView sectionTitleTextView = (TextView) convertView
                .findViewById(com.pridalia.cardcontrols.R.id.about_cards_section_title_text_view);
        TextView sectionDescTextView = (TextView) convertView
                .findViewById(com.pridalia.cardcontrols.R.id.about_cards_section_description_text_view);
        sectionTitleTextView.setText(item.getKey());
        sectionDescTextView.setText(item.getValue());
        LinearLayout titleLayout = (LinearLayout) convertView
                .findViewById(com.pridalia.cardcontrols.R.id.about_cards_section_title_layout);
        // A new listener is set on every bind, replacing any listener left from the recycled row's
        // earlier position.
        titleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The title row's parent is treated as the row root; updateChevron finds the
                // description layout and the chevron by id inside it.
                LinearLayout parentLayout = (LinearLayout) v.getParent();
                // Looks up the item by the position captured at bind time, then flips its flag.
                FlaggedValue fv = getItem(position);
                if (!fv.isFlagged()) {
                    fv.setFlagged(true);
                } else {
                    fv.setFlagged(false);
                }
                refreshSection(CardSectionAdapter.this, fv, parentLayout);
            }
        });
        // Applies the item's stored flag, so a recycled view shows its new item's state and not
        // the state of its previous item.
        updateChevron(item, convertView);
        return convertView;
    }

}
