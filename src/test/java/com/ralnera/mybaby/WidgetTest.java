/*
 * Checks the home-screen widget from configuration to click, with Robolectric's shadow
 * AppWidgetManager in place of a launcher. A widget is placed before each test. The configuration
 * activity picks a baby from a dialog, and the provider draws the name and life days. A later
 * update broadcast redraws from the saved choice after the list is emptied. Clicking the widget
 * leads to that baby's detail page.
 */
package com.ralnera.mybaby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** Home-screen widget: configured on a chosen baby, redrawn on update, and opening that baby. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private Application app;
    private ShadowAppWidgetManager launcher;
    private int widgetId;

    @Before
    public void placeWidget() {
        BabyList.babies.clear();
        app = RuntimeEnvironment.getApplication();
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Each update then rebuilds the widget view from the new RemoteViews, so assertions read
        // what the latest update drew rather than an older view.
        launcher.setAlwaysRecreateViewsDuringUpdate(true);
        // Places a widget backed by WidgetProvider with the widgetlayout layout and keeps its id
        // for the configure intent.
        widgetId = launcher.createWidget(WidgetProvider.class, R.layout.widgetlayout);
    }

    private String widgetText(int id) {
        return ((TextView) launcher.getViewFor(widgetId).findViewById(id)).getText().toString();
    }

    @Test
    public void configuresChosenBabyRedrawsAndOpensIt() {
        BabyHelper.saveBaby(app, Fixtures.bornDaysAgo("Mina", 9, "A"));
        BabyHelper.saveBaby(app, Fixtures.bornDaysAgo("Bora", 30, "O"));
        Intent configure = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetSelectActivity select = Robolectric.buildActivity(WidgetSelectActivity.class, configure).setup().get();

        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.dear_my_baby_widget_selection), shadowOf(picker).getTitle());
        // Item 1 is Bora, the second baby saved.
        shadowOf(picker).clickOnItem(1);

        // The configuration activity must return RESULT_OK carrying the widget id, which is how a
        // launcher accepts a configured widget.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(widgetId, shadowOf(select).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals("Bora", widgetText(R.id.widget_text_name));
        assertEquals("Day 31", widgetText(R.id.widget_text_birth_day));

        // A fresh process: the update reloads the list and redraws from the saved choice.
        BabyList.babies.clear();
        // Resetting the widget to a blank layout first means Bora's name can only reappear if the
        // provider redraws it.
        AppWidgetManager.getInstance(app).updateAppWidget(widgetId, new RemoteViews(app.getPackageName(), R.layout.widgetlayout));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, WidgetProvider.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bora", widgetText(R.id.widget_text_name));

        launcher.getViewFor(widgetId).findViewById(R.id.widget_back).performClick();
        Intent click = shadowOf(app).getNextStartedActivity();
        // The intent the click started is replayed into a new DetailActivity, which must show
        // Bora.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, click).setup().get();
        assertEquals("Bora", DetailActivityTest.shownText(detail, R.id.detail_name));
    }

    @Test
    public void configureWithNoBabyAsksToAddOne() {
        Intent configure = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // With no saved babies, the configuration screen shows the add-a-baby toast instead of a
        // picker.
        Robolectric.buildActivity(WidgetSelectActivity.class, configure).setup();
        assertEquals(app.getString(R.string.dear_my_baby_alert_toast_add_msg), ShadowToast.getTextOfLatestToast());
    }
}
