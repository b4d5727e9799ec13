package nz.co.lorvario.phone.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.velravia.mobilebanking.MenuHost;
import org.velravia.mobilebanking.R;

/**
 * The host of the pages before login (username, password, MFA, errors): a navigation bar with
 * the page title and its menu items, and the page_content area where NavigationManager puts
 * the pages. A menu item goes to the page shown, as an options-menu selection.
 */
public class PreTabHost extends Fragment implements MenuHost {
    private LinearLayout menuItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pre_tabhost, container, false);
        menuItems = (LinearLayout) view.findViewById(R.id.nav_menu_items);
        return view;
    }

    @Override
    public void addMenuItem(final int itemId, String title) {
        if (menuItems == null || menuItems.findViewById(itemId) != null) {
            return;
        }
        final Button button = new Button(getActivity());
        button.setId(itemId);
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment page = getChildPage();
                if (page != null) {
                    MenuItem item = new PopupMenu(getActivity(), button).getMenu().add(0, itemId, 0, button.getText());
                    page.onOptionsItemSelected(item);
                }
            }
        });
        menuItems.addView(button);
    }

    @Override
    public void removeMenuItem(int itemId) {
        if (menuItems != null) {
            View item = menuItems.findViewById(itemId);
            if (item != null) {
                menuItems.removeView(item);
            }
        }
    }

    private Fragment getChildPage() {
        return getActivity() == null ? null
                : getActivity().getSupportFragmentManager().findFragmentById(R.id.page_content);
    }
}
