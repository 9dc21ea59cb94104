/*
 * Shared test helpers. One builds a Baby with a birth date relative to today and a genuine JPEG
 * photo; the other clicks a view and then drains the main looper.
 */
package com.ralnera.mybaby;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.ralnera.mybaby.data.Baby;
import com.ralnera.mybaby.data.BabyHelper;

import java.util.Calendar;

class Fixtures {

    /** A baby with a real JPEG photo, born daysAgo days before today. */
    static Baby bornDaysAgo(String name, int daysAgo, String blood) {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The photo is an image encoded by BabyHelper, so code that decodes the photo gets valid
        // bytes to work on.
        byte[] photo = BabyHelper.toJpegBytes(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        // Calendar months are 0-based while Baby's are 1-based, hence the +1.
        return new Baby(name, birth.get(Calendar.YEAR), birth.get(Calendar.MONTH) + 1,
                birth.get(Calendar.DAY_OF_MONTH), blood, photo);
    }

    /** Clicks, then runs the main looper, so ButterKnife's debouncing lets the next click through. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
