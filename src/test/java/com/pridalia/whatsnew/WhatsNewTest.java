package com.pridalia.whatsnew;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.WhatsNewPages;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The "What's New" pager: its serializable pages adapter makes a page fragment for each page,
 * and the circle indicator follows the pager. Nothing in the app opens the screen, and its
 * constructors store the pages under hidden keys (read back under other hidden keys), so the
 * pages are handed in under the keys that the adapter looks for.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {

    @Test
    public void pagesShowInTheirOrderAndTheIndicatorFollows() {
        ScreenHost host = org.robolectric.Robolectric.buildActivity(ScreenHost.class).setup().get();
        Bundle args = new Bundle();
        WhatsNewPages.SerializablePage[] pages = new WhatsNewPages.SerializablePage[] {
                new WhatsNewPages.SerializablePage("Faster login", "Log in with your fingerprint.", 0),
                new WhatsNewPages.SerializablePage("Card controls", "Block a card in one tap.", 0) };
        // the adapter is chosen by one hidden key ("" here) and reads the pages by another
        args.putSerializable("", pages);
        args.putSerializable("tdab{", pages);

        ViewPager pager = new ViewPager(host);
        pager.setId(R.id.pager);
        CirclePageIndicator indicator = new CirclePageIndicator(host);
        android.widget.LinearLayout page = new android.widget.LinearLayout(host);
        page.addView(indicator);
        page.addView(pager);
        host.setContentView(page);
        pager.setAdapter(WhatsNewFragment.createPagerAdapter(args, host.getSupportFragmentManager()));
        indicator.setViewPager(pager);
        ScreenHost.idle();

        assertEquals(2, pager.getAdapter().getCount());
        DefaultFragment first = (DefaultFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Faster login", ((TextView) first.getView().findViewById(R.id.WhatsNewPageTitle)).getText().toString());

        pager.setCurrentItem(1);
        ScreenHost.idle();
        assertEquals(1, indicator.getCurrentPage());
        indicator.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
    }
}
