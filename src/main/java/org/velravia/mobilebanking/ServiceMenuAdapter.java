/*
 * Turns a list of TabItem entries into rows inflated from service_menu_content. Each row's tag
 * holds a ViewHolder, so child views are found only once per new row. getView binds an icon that
 * switches while pressed, a name, an optional detail line and a count badge, and gives the row the
 * item's view id. getItem returns null and getItemId returns 0, so rows can be told apart only by
 * position or by the view id set on them.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

public class ServiceMenuAdapter extends BaseAdapter {

    private Context context;
    /**
     * A single field that each getView call overwrites, so it only describes the row being bound
     * at that moment.
     */
    private ViewHolder holder;
    private ArrayList<TabItem> items;

    // constructor
    public ServiceMenuAdapter(Context context, ArrayList<TabItem> items) {
        this.context = context;
        this.items = items;


    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Strings.endsWith(175, ""));
            convertView = inflater.inflate(nz.co.lorvario.service.R.layout.service_menu_content, parent, false);

            holder = new ViewHolder();
            holder.iconView = convertView.findViewById(nz.co.lorvario.service.R.id.service_menu_icon);
            holder.nameText = convertView.findViewById(nz.co.lorvario.service.R.id.service_menu_content_name);
            holder.detailText = convertView.findViewById(nz.co.lorvario.service.R.id.service_menu_content_detail);
            holder.badgeView = convertView.findViewById(nz.co.lorvario.service.R.id.unseen_badge);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();

        }

        TabItem item = items.get(position);
        if(item != null)
        {
            // Both icon ids must be non-zero; when either is 0, a reused row keeps the drawable it
            // had before.
            if (holder.iconView != null && item.getResID() != 0 && item.getSelectedIconResID() != 0) {
                // mutate gives each drawable its own state, so changes here do not spread to other
                // places that use the same resource.
                Drawable iconNormal = context.getResources().getDrawable(item.getResID()).mutate();
                Drawable iconSelected = context.getResources().getDrawable(item.getSelectedIconResID()).mutate();

                StateListDrawable iconStateSelector = new StateListDrawable();

                // StateListDrawable uses the first entry that matches, so pressed has to come
                // before enabled or the normal icon would always be shown.
                iconStateSelector.addState(new int[]{android.R.attr.state_pressed}, iconSelected);
                iconStateSelector.addState(new int[]{android.R.attr.state_enabled}, iconNormal);

                holder.iconView.setImageDrawable(iconStateSelector);

            }

            if (holder.nameText != null) {
                holder.nameText.setText(context.getString(item.getName()));
            }

            // When the detail id is 0, setText is skipped, so a reused row can keep the previous
            // item's detail text.
            if (holder.detailText != null && item.getDetail() != 0) {
                holder.detailText.setText(context.getString(item.getDetail()));
            }


            // The row's id comes from the item, because getItemId gives 0 for every position.
            convertView.setId(item.getViewId());

            if (holder.badgeView != null) {
                if (item.getBadgeCount() > 0) {
                    holder.badgeView.setVisibility(View.VISIBLE);


                    // Counts above 99 show a fixed short string instead of the number. Counts from
                    // 1 to 99 show their digits, so 5 shows as 5. A count of 0 or less hides the
                    // badge.
                    if (item.getBadgeCount() > 99) {
                        holder.badgeView.setText(R$1.startsWith("", -52));
                    } else {
                        holder.badgeView.setText(item.getBadgeCount() + "");
                    }
                } else {
                    holder.badgeView.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView detailText;
        public TextView badgeView;
    }
}
