/*
 * Drives the add-baby screen the way a user would and checks both what is persisted in the
 * edgar_baby preferences and what happens next. The first test follows the whole path from the
 * home screen's Add button to Save, then checks the stored JSON, the shared list, the posted
 * notification and the hand-off to the detail screen. The second test checks that Save refuses an
 * incomplete form, one message at a time.
 */
package com.ralnera.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.ralnera.mybaby.data.Baby;
import com.ralnera.mybaby.data.BabyList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.Map;

/** Add a baby: photo pick and crop, date, name, blood type and Save; the validation toasts. */
@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    @Before
    public void clearList() {
        // BabyList.babies is static and survives between tests in one run, so it is emptied first;
        // otherwise the new baby would not land at position 0.
        BabyList.babies.clear();
    }

    @Test
    public void savesFilledFormAndOpensTheNewBaby() throws Exception {
        BabyMainActivity home = Robolectric.buildActivity(BabyMainActivity.class).setup().get();
        Fixtures.click(home.findViewById(R.id.button_add));
        IntentForResult addRequest = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AddActivity.class.getName(), addRequest.intent.getComponent().getClassName());
        // The activity is built from the very intent the home screen started, so any extras that
        // intent carries reach AddActivity.
        AddActivity add = Robolectric.buildActivity(AddActivity.class, addRequest.intent).setup().get();

        // The gallery returns a picked file; it goes to the crop step, whose bitmap becomes the photo.
        Drawable placeholder = add.imageButton.getDrawable();
        Fixtures.click(add.imageButton);
        IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // The test tells the pick and crop steps apart by their request codes.
        assertEquals(1000, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = File.createTempFile("picked", ".jpg");
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(1001, crop.requestCode);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        Bitmap cropped = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        shadowOf(add).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // After the crop result the picked source file has been deleted, so the temp file made
        // here must be gone.
        assertFalse(picked.exists());
        // The photo arrives asynchronously. The loop polls up to 100 times, 20 ms apart with a
        // main-looper idle each time, so it waits about two seconds at most for the placeholder to
        // be replaced.
        for (int i = 0; i < 100 && add.imageButton.getDrawable() == placeholder; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(placeholder, add.imageButton.getDrawable());

        // The date dialog opens on today when the birth field gains focus.
        add.editBirth.requestFocus();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), dialog.getDatePicker().getYear());
        // DatePicker months are 0-based, so month 2 here is March and the field shows 3.
        dialog.updateDate(2020, 2, 5);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2020 - 3 - 5", add.editBirth.getText().toString());

        add.editName.setText("Mina");
        add.blood_spinner.setSelection(3);
        // Idling lets the spinner's selection callback run before Save reads the selection.
        shadowOf(Looper.getMainLooper()).idle();
        Fixtures.click(add.saveBtn);

        Map<String, ?> stored = add.getSharedPreferences("edgar_baby", Context.MODE_PRIVATE).getAll();
        assertEquals(1, stored.size());
        Baby baby = new Gson().fromJson((String) stored.values().iterator().next(), Baby.class);
        assertEquals("Mina", baby.getName());
        // The date parts are packed as year*10000 + month*100 + day, so 2020-3-5 compares as the
        // single number 20200305.
        assertEquals(2020 * 10000 + 3 * 100 + 5, baby.getYear() * 10000 + baby.getMonth() * 100 + baby.getDay());
        assertEquals("AB", baby.getBlood());
        assertTrue(baby.getPhoto().length > 0);
        assertEquals(baby.key, BabyList.babies.get(0).key);
        NotificationManager notifications = (NotificationManager) add.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 belongs to the new baby at position 0, and its title begins with the
        // name.
        assertTrue(shadowOf(notifications).getNotification(0).extras.getString("android.title").startsWith("Mina "));
        Intent detail = shadowOf(add).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("com.ralnera.mybaby.EXTRA_POSITION", -1));
        assertTrue(add.isFinishing());
    }

    @Test
    public void saveAsksForPhotoThenForNameAndDate() {
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();

        Fixtures.click(add.saveBtn);
        assertEquals(add.getString(R.string.dear_my_baby_toast_add_photo), ShadowToast.getTextOfLatestToast());

        // imageBytes is set by hand to skip the photo flow. The date is still empty, so this Save
        // fails on the name-and-date rule instead.
        add.imageBytes = new byte[] { 1 };
        add.editName.setText("Mina");
        Fixtures.click(add.saveBtn);
        assertEquals(add.getString(R.string.dear_my_baby_alert_toast_msg), ShadowToast.getTextOfLatestToast());

        assertTrue(add.getSharedPreferences("edgar_baby", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(add.isFinishing());
    }
}
