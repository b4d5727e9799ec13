/*
 * TileMenuAdapter is checked for the tile views it builds from TileMenuItem lists. A badge with
 * text shows the badge. A badge with empty text shows the loading spinner instead and is reported
 * as TYPE_LOADING_SPINNER. An item written to a Parcel and read back through CREATOR still builds
 * its tile. The item helper sets only the label, the badge flag and the badge text, and leaves
 * every other field unset.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileMenuAdapterTest {

    /**
     * badge is a boxed Boolean, so callers may pass null as well as true or false.
     */
    private TileMenuItem item(String label, Boolean badge, String badgeText) {
        TileMenuItem item = new TileMenuItem();
        item.setLabelText(label);
        item.setHasBadge(badge);
        item.setBadgeText(badgeText);
        return item;
    }

    @Test
    public void aBadgeTileShowsItsCountAndAPendingBadgeTheSpinner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<TileMenuItem> items = new ArrayList<TileMenuItem>();
        items.add(item("Alerts", true, "3"));
        // With the badge on and empty badge text, the tile gets the spinner rather than a badge.
        items.add(item("Offers", true, ""));
        TileMenuAdapter adapter = new TileMenuAdapter(activity, items);
        FrameLayout parent = new FrameLayout(activity);

        TileButton alerts = (TileButton) adapter.getView(0, null, parent);
        assertEquals("Alerts", alerts.getLabelText());
        assertEquals("3", alerts.getBadgeText());
        assertTrue(alerts.isBadgeShown());
        assertFalse(alerts.isLoadingSpinnerShown());

        TileButton offers = (TileButton) adapter.getView(1, null, parent);
        assertTrue(offers.isLoadingSpinnerShown());
        assertFalse(offers.isBadgeShown());
        // The view type reflects the same choice, which keeps a recycled spinner tile apart from
        // badge tiles.
        assertEquals(TileMenuAdapter.TYPE_LOADING_SPINNER, adapter.getItemViewType(1));
    }

    @Test
    public void anItemWithUnsetFieldsComesBackFromAParcelAsItWent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Parcel parcel = Parcel.obtain();
        item("Alerts", true, "3").writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 before reading.
        parcel.setDataPosition(0);
        ArrayList<TileMenuItem> items = new ArrayList<TileMenuItem>();
        items.add((TileMenuItem) TileMenuItem.CREATOR.createFromParcel(parcel));
        // The Parcel is recycled once the item has been read from it.
        parcel.recycle();

        TileMenuAdapter adapter = new TileMenuAdapter(activity, items);
        TileButton alerts = (TileButton) adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Alerts", alerts.getLabelText());
        assertTrue(alerts.isBadgeShown());
        // the unset id stays unset, so the tile keeps its own
        assertEquals(View.NO_ID, alerts.getId());
    }
}
