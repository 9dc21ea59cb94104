/*
 * Starts the app as a launcher would, finding the first activity through the package manager
 * instead of naming it. A manifest change to the launcher entry therefore shows up here. The
 * printed line lists the window's visible texts, and it is printed whatever activity resolves.
 */
package com.ralnera.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start, as Android does it: the manifest's Application, then the activity its MAIN/LAUNCHER
 * intent resolves to, created and resumed. Prints the texts its window shows (the README's start
 * command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherFromManifestShowsBothButtons() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DearMyBaby);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // asSubclass throws if the resolved name is not an Activity, which fails the test before
        // the launch.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(type, main).setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getTitle() + " (" + type.getSimpleName() + ") shows: " + texts);
        // The type check comes after the print, so the output appears even when the launcher
        // points elsewhere.
        assertEquals(BabyMainActivity.class, type);
        assertTrue(texts.contains("Show") && texts.contains("Add"));
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with all its children, so hidden
        // texts are not collected.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
