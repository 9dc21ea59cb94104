/*
 * Tests BabyHelper's storage, flags and calculations directly, with a plain Activity as context.
 * Records are read back from the edgar_baby preferences, where each Baby is a Gson JSON string
 * under its key, and compared with the static BabyList. Other cases cover the notification and
 * user flags, life days, constellations, year animals and circular bitmaps.
 */
package com.ralnera.mybaby.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.Map;

/** BabyHelper's records, flags and the rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class BabyHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Emptied first because BabyList.babies is static and shared by every test in the run.
        BabyList.babies.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Baby baby(String name, String blood) {
        // Every helper baby has the same date and a one-byte photo; only the name and blood type
        // vary.
        return new Baby(name, 2020, 3, 5, blood, new byte[] { 1 });
    }

    private Map<String, ?> stored() {
        return activity.getSharedPreferences("edgar_baby", Context.MODE_PRIVATE).getAll();
    }

    private static String names(Iterable<?> jsons) {
        // Decodes each stored JSON and joins the names with spaces, so a single record named Bora
        // gives Bora.
        StringBuilder names = new StringBuilder();
        for (Object json : jsons)
            names.append(new Gson().fromJson((String) json, Baby.class).getName()).append(' ');
        return names.toString().trim();
    }

    @Test
    public void modBabyReplacesAndDeleteBabyRemovesTheRecord() {
        BabyHelper.saveBaby(activity, baby("Mina", "A"));
        BabyHelper.saveBaby(activity, baby("Bora", "O"));

        // Replacing Mina leaves two records and two list entries, so the old record is replaced
        // rather than kept beside the new one.
        BabyHelper.modBaby(activity, BabyList.findBaby("Mina"), baby("Mina", "AB"));
        assertEquals(2, stored().size());
        assertEquals(2, BabyList.babies.size());
        assertEquals("AB", BabyList.findBaby("Mina").getBlood());
        // Reloading from storage shows the change was persisted, not only made in memory.
        BabyHelper.loadBabyList(activity);
        assertEquals("AB", BabyList.findBaby("Mina").getBlood());

        BabyHelper.deleteBaby(activity, "Mina");
        assertEquals("Bora", names(stored().values()));
        assertFalse(BabyList.containsBaby("Mina"));
        // Exactly one notification is posted after the delete, with one baby left.
        assertEquals(1, shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void loadBabyListSkipsUnnamedAndSameNamedRecords() {
        SharedPreferences.Editor editor = activity.getSharedPreferences("edgar_baby", Context.MODE_PRIVATE).edit();
        // Records are written straight into the preferences, bypassing saveBaby. On load, the
        // second Mina, the empty name and the null name are all expected to be dropped.
        for (Baby record : new Baby[] { baby("Mina", "A"), baby("Mina", "B"), baby("", "O"), baby(null, "O"), baby("Bora", "O") })
            editor.putString(record.key, new Gson().toJson(record));
        editor.commit();

        BabyHelper.loadBabyList(activity);

        // Which Mina is kept is not checked, because the order of the stored map is not fixed.
        assertEquals(2, BabyList.babies.size());
        assertTrue(BabyList.containsBaby("Mina") && BabyList.containsBaby("Bora"));
    }

    @Test
    public void flagsAreOnUntilSwitchedOff() {
        // Both flags read true before anything has been stored.
        assertTrue(BabyHelper.isNotificationsEnabled(activity) && BabyHelper.isUserValid(activity));
        BabyHelper.setNotificationsEnabled(activity, false);
        BabyHelper.setUserValid(activity, false);
        assertFalse(BabyHelper.isNotificationsEnabled(activity) || BabyHelper.isUserValid(activity));
        BabyHelper.setNotificationsEnabled(activity, true);
        assertTrue(BabyHelper.isNotificationsEnabled(activity));
    }

    @Test
    public void lifeDaysCountsTheBirthDayAsDayOne() {
        Calendar day = Calendar.getInstance();
        assertEquals(1, BabyHelper.lifeDays(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
        day.add(Calendar.DAY_OF_MONTH, -40);
        // Forty days back gives 41, because the birth day itself counts as day 1.
        assertEquals(41, BabyHelper.lifeDays(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void constellationChangesOnEachMonthsBoundaryDay() {
        // Each pair sits on either side of a month's boundary day: March 20 is still Pisces, and
        // March 21 is Aries.
        assertEquals("Pisces", BabyHelper.getConstellation(activity, 3, 20));
        assertEquals("Aries", BabyHelper.getConstellation(activity, 3, 21));
        assertEquals("Capricorn", BabyHelper.getConstellation(activity, 1, 19));
        assertEquals("Aquarius", BabyHelper.getConstellation(activity, 1, 20));
        assertEquals("Sagittarius", BabyHelper.getConstellation(activity, 12, 24));
        assertEquals("Capricorn", BabyHelper.getConstellation(activity, 12, 25));
        // An out-of-range month yields an empty string rather than an exception.
        assertEquals("", BabyHelper.getConstellation(activity, 13, 1));
    }

    @Test
    public void yearAnimalsStartAtTheRatWithTheYearOffset() {
        // The list starts at Rat, and the index is year plus 8, mod 12. For 2020, 2028 % 12 = 0
        // gives Rat; 2024 gives 4, Dragon; 2031 gives 11, Pig.
        assertEquals("Rat", BabyHelper.getYearAnimals(activity).get((2020 + 8) % 12));
        assertEquals("Dragon", BabyHelper.getYearAnimals(activity).get((2024 + 8) % 12));
        assertEquals("Pig", BabyHelper.getYearAnimals(activity).get((2031 + 8) % 12));
    }

    /** The default legacy graphics draw no pixels; this one test needs them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleBitmapHasTransparentCornersAndOpaqueCentre() {
        Bitmap square = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);

        Bitmap circle = BabyHelper.toCircleBitmap(square);

        // Opposite corners fall outside the circle and are cleared, while the centre keeps the
        // source colour.
        assertEquals(Color.TRANSPARENT, circle.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, circle.getPixel(19, 19));
        assertEquals(Color.RED, circle.getPixel(10, 10));
    }
}
