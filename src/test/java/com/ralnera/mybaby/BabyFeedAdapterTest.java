/*
 * Renders single rows of the feed list adapter and inspects them through the view holder that the
 * adapter stores as the row's tag. Each case builds a fresh adapter over a small record list. The
 * last record's row is the one checked, and there is no view to recycle.
 */
package com.ralnera.mybaby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ralnera.mybaby.data.FeedRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** Feed rows: icon, label, date, time and memo by record type. */
@RunWith(RobolectricTestRunner.class)
public class BabyFeedAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private BabyFeedAdapter.Holder row(FeedRecord... records) {
        BabyFeedAdapter adapter = new BabyFeedAdapter(app, new ArrayList<>(Arrays.asList(records)));
        // A null convertView makes the adapter inflate a new row; the ListView only serves as the
        // parent.
        View view = adapter.getView(records.length - 1, null, new ListView(app));
        return (BabyFeedAdapter.Holder) view.getTag();
    }

    @Test
    public void rowsShowTypeDateTimeAndMemo() throws Exception {
        BabyFeedAdapter.Holder milk = row(new FeedRecord(1, 2024, 3, 5, 9, 5, 3, "120ml"));
        // For the only row, at position 0, the day header is hidden.
        assertEquals(View.GONE, milk.feed_day.getVisibility());
        assertEquals(app.getString(R.string.dear_my_baby_feed_mou), milk.mImageText.getText().toString());
        assertEquals("2024 - 3 - 5", milk.mFirstTxt.getText().toString());
        // Time parts are not zero-padded: 9, 5 and 3 show as they are.
        assertEquals("9 : 5 : 3", milk.mSecondTxt.getText().toString());
        assertEquals("120ml", milk.mMemoText.getText().toString());
        assertEquals(app.getColor(R.color.colorFeedMou), milk.mMemoText.getCurrentTextColor());

        BabyFeedAdapter.Holder diaper = row(new FeedRecord(1, 2024, 3, 5, 9, 5, 3, "120ml"),
                new FeedRecord(4, 2024, 3, 6, 22, 30, 0, null));
        assertEquals(app.getString(R.string.dear_my_baby_feed_diaper), diaper.mImageText.getText().toString());
        // A null memo shows the placeholder memo text, in the dialog colour instead of the type's
        // colour.
        assertEquals(app.getString(R.string.dear_my_baby_feed_memo), diaper.mMemoText.getText().toString());
        assertEquals(app.getColor(R.color.colorDialog), diaper.mMemoText.getCurrentTextColor());

        // Picasso loads the type's icon off the main thread.
        for (int i = 0; i < 100 && diaper.mImageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        Bitmap icon = ((BitmapDrawable) diaper.mImageView.getDrawable()).getBitmap();
        // Robolectric records which resource a bitmap was decoded from, so this checks that type 4
        // maps to ic_diper.
        assertEquals(R.drawable.ic_diper, shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void koreanGetsKoreanUnits() {
        Locale before = Locale.getDefault();
        try {
            // The Korean locale switches date and time to unit-suffixed text. The previous default
            // is restored in finally so that later tests keep their locale.
            Locale.setDefault(Locale.KOREAN);
            BabyFeedAdapter.Holder row = row(new FeedRecord(2, 2024, 3, 5, 9, 5, 3, null));
            assertEquals("2024년, 3월, 5일", row.mFirstTxt.getText().toString());
            assertEquals("9시, 5분, 3초", row.mSecondTxt.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }
}
