/*
 * Exercises the home screen's Show button and the redirect it makes when started with a baby's
 * name. Babies are saved through BabyHelper.saveBaby, which stores each record and also puts it in
 * the static BabyList that the screen reads.
 */
package com.ralnera.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Show: opens the first baby, or asks for one. */
@RunWith(RobolectricTestRunner.class)
public class BabyMainActivityTest {

    @Before
    public void clearList() {
        // The static list carries over between tests, so it is emptied and each test starts with
        // no babies.
        BabyList.babies.clear();
    }

    @Test
    public void showOpensFirstBaby() {
        BabyMainActivity home = Robolectric.buildActivity(BabyMainActivity.class).setup().get();
        BabyHelper.saveBaby(home, Fixtures.bornDaysAgo("Mina", 30, "A"));

        Fixtures.click(home.findViewById(R.id.button_show));

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("com.ralnera.mybaby.EXTRA_POSITION", -1));
    }

    @Test
    public void showWithNoBabyAsksToAddOne() {
        BabyMainActivity home = Robolectric.buildActivity(BabyMainActivity.class).setup().get();

        Fixtures.click(home.findViewById(R.id.button_show));

        assertEquals(home.getString(R.string.dear_my_baby_alert_toast_add_msg), ShadowToast.getTextOfLatestToast());
        // With an empty list no detail screen is started; only the toast appears.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void nameInStartingIntentOpensThatBabyInAFreshProcess() {
        BabyHelper.saveBaby(RuntimeEnvironment.getApplication(), Fixtures.bornDaysAgo("Mina", 30, "A"));
        // Clearing the list after saving leaves the record stored but the in-memory list empty, as
        // in a freshly started process. The screen must therefore reload from storage to find the
        // name.
        BabyList.babies.clear();
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), BabyMainActivity.class)
                .putExtra("com.ralnera.mybaby.EXTRA_BABY_NAME", "Mina");

        // create() alone is enough, because the redirect happens in onCreate, before the home
        // screen is shown. The home screen then finishes itself.
        BabyMainActivity home = Robolectric.buildActivity(BabyMainActivity.class, fromNotification).create().get();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("com.ralnera.mybaby.EXTRA_POSITION", -1));
        assertTrue(home.isFinishing());
    }
}
