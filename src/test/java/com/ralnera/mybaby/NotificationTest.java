/*
 * Checks BabyHelper's notification handling against Robolectric's shadow notification manager.
 * Setup saves Mina, born 9 days ago, at position 0 and Bora, born 30 days ago, at position 1. The
 * tests refresh, switch off, switch on and cancel notifications, and follow a notification's tap
 * intent through the home screen to the detail page.
 */
package com.ralnera.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ralnera.mybaby.data.Baby;
import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

/** Notifications: one per baby, switched off and on, and a tap that opens that baby. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private BabyMainActivity home;
    private ShadowNotificationManager notifications;

    @Before
    public void saveTwoBabies() {
        BabyList.babies.clear();
        // The home activity is built before the babies are saved and serves as the context for
        // every BabyHelper call.
        home = Robolectric.buildActivity(BabyMainActivity.class).setup().get();
        notifications = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE));
        BabyHelper.saveBaby(home, Fixtures.bornDaysAgo("Mina", 9, "A"));
        BabyHelper.saveBaby(home, Fixtures.bornDaysAgo("Bora", 30, "O"));
    }

    @Test
    public void refreshPostsOnePerBabyAndTapOpensIt() {
        BabyHelper.refreshNotifications(home);

        assertEquals(2, notifications.size());
        // Notification ids match list positions, so id 0 is Mina and id 1 is Bora.
        for (int id = 0; id < 2; id++) {
            Baby baby = BabyList.babies.get(id);
            // Age counts the birth year as 1: a baby born in the current year is age 1, and one
            // born last year is age 2.
            int age = Calendar.getInstance().get(Calendar.YEAR) + 1 - baby.getYear();
            Notification notification = notifications.getNotification(id);
            assertEquals(baby.getName() + " (age " + age + ", blood " + baby.getBlood() + ")",
                    notification.extras.getString(Notification.EXTRA_TITLE));
        }
        String text = notifications.getNotification(1).extras.getString(Notification.EXTRA_TEXT);
        // For Bora, 31 life days split into 4 weeks and 3 days, since 4*7+3 = 31. The rest of the
        // text is not checked.
        assertTrue(text, text.startsWith("Day 31, 4 weeks 3 days, "));

        Intent tap = shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent();
        assertEquals(BabyMainActivity.class.getName(), tap.getComponent().getClassName());
        // The saved tap intent is fed to a new home screen, which redirects to Bora's position 1
        // and finishes.
        BabyMainActivity opened = Robolectric.buildActivity(BabyMainActivity.class, tap).create().get();
        Intent detail = shadowOf(opened).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("com.ralnera.mybaby.EXTRA_POSITION", -1));
        assertTrue(opened.isFinishing());
    }

    @Test
    public void switchedOffPostsNoneAndUnknownNameStaysHome() {
        BabyHelper.setNotificationsEnabled(home, false);
        BabyHelper.refreshNotifications(home);
        // With notifications switched off, a refresh posts nothing.
        assertEquals(0, notifications.size());
        BabyHelper.setNotificationsEnabled(home, true);
        BabyHelper.refreshNotifications(home);
        assertEquals(2, notifications.size());
        BabyHelper.cancelNotifications(home);
        assertEquals(0, notifications.size());

        Intent tap = new Intent(home, BabyMainActivity.class).putExtra("com.ralnera.mybaby.EXTRA_BABY_NAME", "Nobody");
        BabyMainActivity opened = Robolectric.buildActivity(BabyMainActivity.class, tap).create().get();
        // An unknown name starts nothing, and the home screen stays open.
        assertNull(shadowOf(opened).getNextStartedActivity());
        assertFalse(opened.isFinishing());
    }
}
