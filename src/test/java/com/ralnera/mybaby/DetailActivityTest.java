/*
 * Checks which baby the detail pager shows, for both ways of opening it. Before each test two
 * babies are saved: Mina, born 9 days ago, at position 0, and Bora, born 30 days ago, at position
 * 1. Assertions read text from whichever page is on screen.
 */
package com.ralnera.mybaby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Detail screen: one page per baby, opened by position or by name. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void saveTwoBabies() {
        BabyList.babies.clear();
        BabyHelper.saveBaby(RuntimeEnvironment.getApplication(), Fixtures.bornDaysAgo("Mina", 9, "A"));
        BabyHelper.saveBaby(RuntimeEnvironment.getApplication(), Fixtures.bornDaysAgo("Bora", 30, "O"));
    }

    /** The text of a view on the page the pager shows now. */
    static String shownText(DetailActivity detail, int id) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager also keeps neighbouring pages as children; the visible page is the one
            // whose left edge equals the current scroll offset.
            if (page.getLeft() == pager.getScrollX())
                return ((TextView) page.findViewById(id)).getText().toString();
        }
        return null;
    }

    @Test
    public void opensAtPositionAndSwipesBack() {
        Intent intent = new Intent().putExtra("com.ralnera.mybaby.EXTRA_POSITION", 1);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Bora", shownText(detail, R.id.detail_name));
        // Born 30 days ago, with the birth day counted as day 1, gives Day 31.
        assertEquals("Day 31", shownText(detail, R.id.detail_lifeday));

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mina", shownText(detail, R.id.detail_name));
        assertEquals("Day 10", shownText(detail, R.id.detail_lifeday));
    }

    @Test
    public void opensAtNamedBabyInAFreshProcess() {
        for (String name : new String[] { "Mina", "Bora" }) {
            // The list is cleared on each pass, so onCreate must reload it and resolve the name,
            // as it would in a fresh process.
            BabyList.babies.clear();
            Intent intent = new Intent().putExtra("com.ralnera.mybaby.EXTRA_BABY_NAME", name);
            DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
            assertEquals(name, shownText(detail, R.id.detail_name));
        }
    }
}
