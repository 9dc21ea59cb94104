/*
 * Home-screen widget provider that draws each widget instance from the baby tied to it. onReceive
 * makes sure the shared BabyList is loaded, and on an update broadcast it asks AppWidgetManager
 * for every widget id of this provider and runs onUpdate on them. onUpdate loads the baby saved
 * for each widget id, and updateWidgetView matches that baby by name against BabyList to find its
 * list position before handing both to BabyHelper.setWidgetView.
 */
package com.ralnera.mybaby;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.ralnera.mybaby.data.Baby;
import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

public class WidgetProvider extends AppWidgetProvider {

	private void updateAllWidgets(Context context) {
		AppWidgetManager aManager = AppWidgetManager.getInstance(context);
		ComponentName thisAppWidget = new ComponentName(context, getClass());

		int[] appWidgetIds = aManager.getAppWidgetIds(thisAppWidget);
		if (appWidgetIds != null && appWidgetIds.length > 0)
			this.onUpdate(context, aManager, appWidgetIds);
	}

	public void updateWidgetView(Context context, int appWidgetId,
			RemoteViews views, Baby baby) {

		Log.e("EdgarWidgetProvider","getWidget BabyList size : " + BabyList.babies.size() );

		// If no list entry has the same name, finalBaby stays null and index stays 0 when passed
		// on; the loop stops at the first name match, so duplicate names map to the earlier
		// position.
		Baby finalBaby = null;
		int index = 0;
		for(int i = 0; i< BabyList.babies.size(); i++){
			Baby aBaby = BabyList.babies.get(i);
			if(aBaby.getName() != null && aBaby.getName().equals(baby.getName())){
				finalBaby = aBaby;
				index = i;
				break;
			}
		}

		BabyHelper.setWidgetView(context, appWidgetId, views, finalBaby, index);
	}

	public void onDeleted(Context context, int[] appWidgetIds) {
		Log.d("EdgarWidgetProvider", "onDeleted()");
		super.onDeleted(context, appWidgetIds);
	}

	public void onDisabled(Context context) {
		Log.d("EdgarWidgetProvider", "onDisabled()");
		super.onDisabled(context);
	}

	public void onEnabled(Context context) {
		Log.d("EdgarWidgetProvider", "onEnabled()");
		super.onEnabled(context);
	}

	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		String action = intent.getAction();

		Log.d("EdgarWidgetProvider", "onReceive() action = " + action);

		// The shared list is reloaded only when it is null or empty, so the drawing below can look
		// babies up in it.
		if (BabyList.babies == null || BabyList.babies.size() == 0) {
			BabyHelper.loadBabyList(context);
		}
		if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)){
			updateAllWidgets(context);
		}

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		for (int i = 0; i < appWidgetIds.length; i++) {
			int appWidgetId = appWidgetIds[i];

			// 리모트 뷰 설정
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.widgetlayout);
			Log.d("EdgarWidgetProvider", "onUpdate() views : " + appWidgetId);

			// 위젯에 연결된 아기를 불러온다
			Baby babe = BabyHelper.loadBaby(context, appWidgetId);
			// Widgets with no saved baby are skipped, and no view is sent for them.
			if (babe != null) {
				Log.d("EdgarWidgetProvider",
						"onUpdate() appWidgetId : " + appWidgetId
								+ ", baby : " + babe.getName());
				updateWidgetView(context, appWidgetId, views, babe);
			}

		}

	}
}
