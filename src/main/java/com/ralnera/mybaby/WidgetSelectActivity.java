/*
 * Configuration screen shown when a widget is placed. It reads the widget id from the launching
 * intent and then binds a baby to it. With one baby that baby is taken directly, with several a
 * single-choice dialog lists their names, and with none a toast is shown and the activity closes.
 * chooseBaby draws the widget, saves the choice and returns RESULT_OK with the id.
 */
package com.ralnera.mybaby;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ralnera.mybaby.data.Baby;
import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

public class WidgetSelectActivity extends Activity {
	/**
	 * Stays 0 if the intent carries no extras; it becomes INVALID_APPWIDGET_ID when extras exist
	 * but the id is missing.
	 */
	int appWidgetId;

	public void showBabyPicker() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.dear_my_baby_widget_selection));
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_singlechoice);

		// 현재 등록 되어 있는 아기 목록을 선택 목록에 반영한다.
		for (Baby baby : BabyList.babies) {
			adapter.add(baby.getName());
		}

		builder.setNegativeButton(getString(R.string.dear_my_baby_dialog_yes_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});

		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String babyName = adapter.getItem(which);
				// The baby is found again from its displayed name, so a name that findBaby cannot
				// resolve leaves the dialog open with nothing chosen.
				Baby babe = BabyHelper.findBaby(babyName);
				if (babe != null) {
					chooseBaby(babe);
				}
			}
		});
		builder.show();
	}

	public void chooseBaby(Baby baby) {
		// Index stays 0 when no name matches; otherwise it is the position of the first baby with
		// that name.
		int index = 0;
		for(Baby aBaby : BabyList.babies){
			if(aBaby.getName() != null && aBaby.getName().equals(baby.getName())){
				index = BabyList.babies.indexOf(aBaby);
				break;
			}
		}
		RemoteViews remoteViews = new RemoteViews(getPackageName(),
				R.layout.widgetlayout);
		
		BabyHelper.setWidgetView(getApplicationContext(), appWidgetId,
				remoteViews, baby, index);
		BabyHelper.saveWidgetInfo(getApplicationContext(), appWidgetId, baby);
		
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// RESULT_OK with the widget id tells the host the widget was configured; the cancel and
		// no-baby paths finish without setting a result.
		setResult(RESULT_OK, resultValue);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (BabyList.babies.size() == 0) {
			BabyHelper.loadBabyList(getApplicationContext());
		}

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			appWidgetId = extras.getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		if (BabyList.babies.size() == 1) {
			chooseBaby(BabyList.babies.get(0));
		} else if (BabyList.babies.size() > 1) {
			showBabyPicker();
		} else {
			// 아기가 없다면 아기를 추가하라는 메시지를 보여준다.
			Toast.makeText(getApplicationContext(), getString(R.string.dear_my_baby_alert_toast_add_msg),
					Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
