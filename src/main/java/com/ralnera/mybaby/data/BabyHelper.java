/*
 * Keeps a list of babies in memory (BabyList.babies) in step with JSON records in the "edgar_baby"
 * preferences file, keyed by each baby's key, and turns each record into a notification or
 * home-screen widget showing its age figures. Adding, loading, editing and deleting change the
 * list and the stored records together; modBaby and deleteBaby then call refreshNotifications,
 * which reposts one notification per list entry. Widget records are kept apart in
 * "edgar_widget_info" under the widget id. App flags live in "edgar_app_info". Helpers cover age
 * arithmetic, star sign and year-animal lookup, and bitmap decoding, cropping and JPEG encoding.
 */
package com.ralnera.mybaby.data;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.ralnera.mybaby.BabyMainActivity;
import com.ralnera.mybaby.DetailActivity;
import com.ralnera.mybaby.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BabyHelper {
	private static final String PREF_NAME = "edgar_baby";

	/**
	 * Counts whole days from local midnight of the birth date to now, plus one, so the birth day
	 * itself is day 1: a baby born today gives 0 + 1 = 1, and one born yesterday gives 2. Returns
	 * -1 if the date string fails to parse.
	 */
	public static long lifeDays(int year, int month, int day) {
		String str = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);

		long now = System.currentTimeMillis();
		Date date = new Date(now);

		try {
			Date s = new SimpleDateFormat("yyyy-MM-dd").parse(str);
			long sTime = s.getTime();
			long eTime = date.getTime();

			long differ = (eTime - sTime) / (1000 * 24 * 60 * 60);
			Log.e("BabyHelper", "differ  : " + differ);
			return differ + 1;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return -1;
	}

	/**
	 * A sample size of 2 halves the width and the height, so the decoded thumbnail holds a quarter
	 * of the pixels.
	 */
	public static Bitmap decodeThumbnail(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/**
	 * Reads the record that saveWidgetInfo stored under this widget id. A missing id yields "",
	 * which Gson parses to null.
	 */
	public static Baby loadBaby(Context context, int id) {
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("edgar_widget_info", Activity.MODE_PRIVATE);
		return parseBaby(pref.getString(String.valueOf(id), ""));
	}

	/**
	 * Each month has one cutoff day. A day on or after it gives the sign that starts in that
	 * month, and an earlier day gives the sign carried over from the month before. For example,
	 * month 3 day 21 gives the "sheep" string and day 20 gives "fish". A month outside 1 to 12
	 * leaves the result empty.
	 */
	public static String getConstellation(Context context, int month, int day) {
		String re = "";

		if (month == 1)
			re = day >= 20 ? context.getResources().getString(R.string.dear_my_baby_constellation_bottle) :
					context.getResources().getString(R.string.dear_my_baby_constellation_goat);

		if (month == 2)
			re = day >= 19 ? context.getResources().getString(R.string.dear_my_baby_constellation_fish) :
					context.getResources().getString(R.string.dear_my_baby_constellation_bottle);

		if (month == 3)
			re = day >= 21 ? context.getResources().getString(R.string.dear_my_baby_constellation_sheep) :
					context.getResources().getString(R.string.dear_my_baby_constellation_fish);

		if (month == 4)
			re = day >= 20 ? context.getResources().getString(R.string.dear_my_baby_constellation_cow) :
					context.getResources().getString(R.string.dear_my_baby_constellation_sheep);

		if (month == 5)
			re = day >= 21 ? context.getResources().getString(R.string.dear_my_baby_constellation_twin) :
					context.getString(R.string.dear_my_baby_constellation_cow);

		if (month == 6) {
			re = day >= 22 ? context.getResources().getString(R.string.dear_my_baby_constellation_crab) :
					context.getResources().getString(R.string.dear_my_baby_constellation_twin);
		}

		if (month == 7) {
			re = day >= 23 ? context.getResources().getString(R.string.dear_my_baby_constellation_lion) :
					context.getResources().getString(R.string.dear_my_baby_constellation_crab);
		}

		if (month == 8)
			re = day >= 23 ? context.getResources().getString(R.string.dear_my_baby_constellation_virgin) :
					context.getResources().getString(R.string.dear_my_baby_constellation_lion);

		if (month == 9)
			re = day >= 24 ? context.getResources().getString(R.string.dear_my_baby_constellation_scale) :
					context.getResources().getString(R.string.dear_my_baby_constellation_virgin);

		if (month == 10)
			re = day >= 23 ? context.getResources().getString(R.string.dear_my_baby_constellation_scorpion) :
					context.getResources().getString(R.string.dear_my_baby_constellation_scale);

		if (month == 11)
			re = day >= 23 ? context.getResources().getString(R.string.dear_my_baby_constellation_gunner) :
					context.getResources().getString(R.string.dear_my_baby_constellation_scorpion);

		if (month == 12)
			re = day >= 25 ? context.getResources().getString(R.string.dear_my_baby_constellation_goat) :
					context.getResources().getString(R.string.dear_my_baby_constellation_gunner);

		return re;
	}

	/**
	 * Cancelling everything first matters because notification ids are list positions. After a
	 * deletion the positions shift, and the old highest id would otherwise stay on screen.
	 */
	public static void refreshNotifications(Activity activity) {
		NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
		
		Log.e("BabyHelper", "refreshNotification size2 : " + BabyList.babies.size());
		for (int i = 0; i < BabyList.babies.size(); i++) {
			showNotification(activity, BabyList.babies.get(i), i);
		}
	}

	@SuppressWarnings("deprecation")
	public static void showNotification(Activity activity, Baby baby, int requestCode) {
		Log.i("BabyHelper", "showNotification : " + requestCode + "// name : " + baby.getName());
		if (activity == null) {
			Log.e("BabyHelper", "showNotification activity is null");
			return;
		}
		if (!isNotificationsEnabled(activity.getApplicationContext())) {
			Log.e("BabyHelper", "showNotification notification setting  is off");
			return;
		}

		int nYear = Calendar.getInstance().get(Calendar.YEAR);
		int nMonth = Calendar.getInstance().get(Calendar.MONTH);
		// Counts the birth year as 1: a baby born this year shows 1, and one born last year shows
		// 2.
		String age = String.valueOf((nYear + 1) - baby.getYear());
		String birthday = String.format(activity.getString(R.string.dear_my_baby_widget_age), age, baby.getBlood());

		String title = baby.getName() + " " + birthday;
		long days = BabyHelper.lifeDays(baby.getYear(), baby.getMonth(), baby.getDay());
		int nWeek = (int) (days / 7);
		int nRemainDay = (int) (days % 7);

		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so adding 1 lines it up with the stored 1-based month.
		// When today's day-of-month is before the birth day, one month is borrowed. For example,
		// with a birth on month 3 day 20 and today month 5 day 10 of the same year: gap = 4 + 1 -
		// 3 = 2, remain = -10, so the gap becomes 1 and remain becomes 31 - 20 + 10 = 21.
		int nMonthGap = (nYear - baby.getYear()) * 12 + nMonth + 1 - baby.getMonth();
		int nMonthRemain = c.get(Calendar.DAY_OF_MONTH) - baby.getDay();
		if (nMonthRemain < 0) {
			--nMonthGap;
			Calendar monthStart = Calendar.getInstance();
			monthStart.set(nYear, nMonth, 1);
			int nMonthDays = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
			nMonthRemain = nMonthDays - baby.getDay() + c.get(Calendar.DAY_OF_MONTH);
		}

		String contentText = String.format(activity.getString(R.string.dear_my_baby_notification_summary), String.valueOf(days),
				String.valueOf(nWeek), String.valueOf(nRemainDay), String.valueOf(nMonthGap), String.valueOf(nMonthRemain));

		Intent intent = new Intent(activity, BabyMainActivity.class);
		intent.putExtra("com.ralnera.mybaby.EXTRA_BABY_NAME", baby.getName());

		PendingIntent pendingMainIntent = PendingIntent.getActivity(activity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder notificationBuilder = new Notification.Builder(activity).setContentTitle(title).setSmallIcon(R.drawable.baby)
				.setContentText(contentText);

		notificationBuilder.setContentIntent(pendingMainIntent);
		
		Bitmap photo = null;
		RemoteViews contentView = new RemoteViews(activity.getPackageName(), R.layout.notification_layout);
		if (baby.getPhoto() != null) {
			// toCircleBitmap recycles the decoded thumbnail itself, so only the circle bitmap
			// needs freeing below.
			photo = toCircleBitmap(BabyHelper.decodeThumbnail(baby.getPhoto()));
			contentView.setImageViewBitmap(R.id.image, photo);
		}
		
		contentView.setTextViewText(R.id.text_name_2, title);
		contentView.setTextViewText(R.id.text_birth_2, contentText);
		notificationBuilder.setContent(contentView);
		notificationManager.notify(requestCode, notificationBuilder.build());
		
		// The circle bitmap is recycled only after notify has been given the built notification.
		if(photo != null)
			photo.recycle();
	}

	/**
	 * Removes the record named by the old baby before saving selectedBaby. When the name or key is
	 * unchanged, this order keeps the removal from matching and deleting the entry just saved.
	 */
	public static void modBaby(Activity activity, Baby baby, Baby selectedBaby) {
		if (baby == null)
			return;

		BabyHelper.removeBabyRecord(activity, baby.getName());
		BabyHelper.saveBaby(activity, selectedBaby);
		Log.e("BabyHelper", "modBaby size  : " + BabyList.babies.size());
		BabyHelper.refreshNotifications(activity);
	}

	public static void deleteBaby(Activity activity, String babyName) {
		BabyHelper.removeBabyRecord(activity, babyName);
		BabyHelper.refreshNotifications(activity);
	}

	/**
	 * appWidgetId picks the widget to update. widgetId is the PendingIntent request code, and with
	 * FLAG_UPDATE_CURRENT distinct codes keep one widget's extras from replacing another's.
	 * Returns early if the context, baby or views are null. The month arithmetic matches
	 * showNotification.
	 */
	public static void setWidgetView(Context context, int appWidgetId, RemoteViews views, Baby baby, int widgetId) {
		if (context == null || baby == null || views == null) {
			Log.e("BabyHelper", "setWidgetView is null");
			return;
		}

		Log.w("BabyHelper", "setWidgetView");
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int nYear = Calendar.getInstance().get(Calendar.YEAR);
		int nMonth = Calendar.getInstance().get(Calendar.MONTH);
		String age = String.valueOf((nYear + 1) - baby.getYear());
		long days = BabyHelper.lifeDays(baby.getYear(), baby.getMonth(), baby.getDay());
		int nWeek = (int) (days / 7);
		int nRemainDay = (int) (days % 7);

		Calendar c = Calendar.getInstance();
		int nMonthGap = (nYear - baby.getYear()) * 12 + nMonth + 1 - baby.getMonth();
		int nMonthRemain = c.get(Calendar.DAY_OF_MONTH) - baby.getDay();
		if (nMonthRemain < 0) {
			--nMonthGap;
			Calendar monthStart = Calendar.getInstance();
			monthStart.set(nYear, nMonth, 1);
			int nMonthDays = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
			nMonthRemain = nMonthDays - baby.getDay() + c.get(Calendar.DAY_OF_MONTH);
		}

		String content = String.format(context.getResources().getString(R.string.dear_my_baby_widget_summary), String.valueOf(nWeek),
				String.valueOf(nRemainDay));
		String content2 = String.format(context.getResources().getString(R.string.dear_my_baby_widget_summary2), String.valueOf(nMonthGap),
				String.valueOf(nMonthRemain));
		String birthDay = String.format(context.getResources().getString(R.string.dear_my_baby_widget_lifeday), String.valueOf(days));
		String birthyear = String.format(context.getResources().getString(R.string.dear_my_baby_widget_age), age, baby.getBlood());
		String year = "";

		// Zodiac animal of the birth year is shown only for Korean, Japanese and Chinese locales
		if (Locale.KOREAN.getLanguage().equals(Locale.getDefault().getLanguage()) || Locale.JAPANESE.getLanguage().equals(Locale.getDefault().getLanguage())
				|| Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
			// Adding 8 before taking the remainder mod 12 sends a year with remainder 4 to index
			// 0, the first animal in getYearAnimals.
			year = getYearAnimals(context).get((baby.getYear() + 8) % 12) + ",  ";
			// The combined week and month line is written only in these locales. Elsewhere the
			// month text views keep what the layout or an earlier update gave them.
			setWidgetDateText(views, content, content2);
		}

		String other = year + getConstellation(context, baby.getMonth(), baby.getDay());
		views.setTextViewText(R.id.widget_text_name, baby.getName());
		views.setTextViewText(R.id.widget_text_birth_day, birthDay);
		views.setTextViewText(R.id.widget_text_birth_year, birthyear);
		views.setTextViewText(R.id.widget_text_other, other);
		views.setImageViewBitmap(R.id.widget_imageView, BabyHelper.decodeThumbnail(baby.getPhoto()));

		Intent openBabyDetailActivity = new Intent();
		openBabyDetailActivity.putExtra("com.ralnera.mybaby.EXTRA_BABY_NAME", baby.getName());
		openBabyDetailActivity.setClass(context, DetailActivity.class);
		// A tap on the widget background opens DetailActivity with the baby's name as an extra.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, openBabyDetailActivity, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.widget_back, pendingIntent);
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	/**
	 * Stores the baby as JSON under the widget id. commit writes synchronously, so loadBaby can
	 * read the record straight away.
	 */
	public static void saveWidgetInfo(Context context, int appWidgetId, Baby baby) {
		SharedPreferences baby_info = context.getApplicationContext().getSharedPreferences("edgar_widget_info", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = baby_info.edit();
		String json = new Gson().toJson(baby);
		editor.putString(String.valueOf(appWidgetId), json);
		editor.commit();
	}

	public static void saveBaby(Context context, Baby baby) {
		if (context == null)
			return;
		if (baby == null)
			return;

		addBaby(context, baby);
	}

	/**
	 * Removes the first matching name from the in-memory list, then removes only the first stored
	 * record with that name. Any later duplicates stay in storage. Null arguments do nothing.
	 */
	public static void removeBabyRecord(Context context, String babyName) {
		if (context == null)
			return;
		if (babyName == null)
			return;

		removeBabyFromList(babyName);

		SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		Baby baby = null;
		Log.d("BabyHelper", "deleteBabyInfo1 baby :" + BabyList.babies.size());
		for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
			baby = BabyHelper.parseBaby(preferences.getString(entry.getKey(), ""));
			if (baby == null)
				continue;
			if (baby.getName().equals(babyName)) {
				Log.d("BabyHelper", "deleteBabyInfo :" + babyName);
				editor.remove(entry.getKey()).commit();
				break;
			}
		}
	}

	public static void setNotificationsEnabled(Context context, boolean isEnabled) {
		SharedPreferences setting = context.getApplicationContext().getSharedPreferences("edgar_app_info", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putBoolean("PREF_EXTRA_INFO_NOTI_ON", Boolean.valueOf(isEnabled));
		editor.commit();
	}

	/**
	 * Puts both summaries in the first month view and hides the second one, then sets fixed dip
	 * sizes on the name and date texts.
	 */
	private static void setWidgetDateText(RemoteViews widget, String contents, String dday) {
		widget.setTextViewText(R.id.widget_text_birth_month, contents + " " + dday);
		widget.setTextViewText(R.id.widget_text_birth_month2, dday);
		widget.setViewVisibility(R.id.widget_text_birth_month2, View.GONE);
		widget.setTextViewTextSize(R.id.widget_text_name, TypedValue.COMPLEX_UNIT_DIP, 15.0F);
		widget.setTextViewTextSize(R.id.widget_text_birth_month, TypedValue.COMPLEX_UNIT_DIP, 14.0F);
		widget.setTextViewTextSize(R.id.widget_text_birth_day, TypedValue.COMPLEX_UNIT_DIP, 14.0F);
		widget.setTextViewTextSize(R.id.widget_text_birth_year, TypedValue.COMPLEX_UNIT_DIP, 14.0F);
	}

	/**
	 * Removes only the first entry with the name. Calling remove while iterating is allowed
	 * because the list is copy-on-write, so the iterator walks an unchanged snapshot.
	 */
	public static void removeBabyFromList(String babyName) {
		Log.e("BabyHelper", "removeBabyFromBabyList size1: " + BabyList.babies.size());
		Iterator<Baby> iter = BabyList.babies.iterator();
		while (iter.hasNext()) {
			Baby baby = iter.next();
			if (baby == null)
				continue;
			if (baby.getName().equals(babyName)) {
				Log.e("BabyHelper", "removeBabyFromBabyList size2 : " + BabyList.babies.size());
				BabyList.babies.remove(baby);
				break;
			}
		}
	}

	/**
	 * Notifications count as on until setNotificationsEnabled has stored false.
	 */
	public static boolean isNotificationsEnabled(Context context) {
		SharedPreferences setting = context.getApplicationContext().getSharedPreferences("edgar_app_info", Activity.MODE_PRIVATE);
		return setting.getBoolean("PREF_EXTRA_INFO_NOTI_ON", true);
	}

	/**
	 * Matches by name alone. Entries with a null or empty name are skipped and never count as
	 * duplicates.
	 */
	public static boolean isDuplicate(Baby duple) {
		for (Baby baby : BabyList.babies) {
			if (baby == null || baby.getName() == null || baby.getName().length() <= 0)
				continue;

			if (baby.getName().equals(duple.getName()))
				return true;
		}

		return false;
	}

	public static byte[] toJpegBytes(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		return stream.toByteArray();
	}

	/**
	 * Paints an opaque oval over a transparent canvas, then draws the source with SRC_IN, which
	 * keeps source pixels only inside the oval. The corners end up transparent, and a non-square
	 * input gives an ellipse. The input bitmap is recycled, so callers must not use it afterwards.
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(Color.GRAY);

		canvas.drawOval(rectF, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		bitmap.recycle();
		return output;
	}

	public static Baby parseBaby(String json) {
		return new Gson().fromJson(json, Baby.class);
	}

	public static void cancelNotifications(Activity activity) {
		((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	/**
	 * Rebuilds the list from scratch out of every stored record. It skips unparseable or nameless
	 * records and keeps only the first record per name, in whatever order the preference map
	 * yields them.
	 */
	public static void loadBabyList(Context context) {
		Log.i("BabyHelper", "initBabyList");

		BabyList.babies.clear();

		SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
		Baby baby = null;
		for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
			baby = BabyHelper.parseBaby(preferences.getString(entry.getKey(), ""));

			if (baby == null || baby.getName() == null || baby.getName().length() <= 0)
				continue;
			if (!BabyHelper.isDuplicate(baby)) {
				BabyList.babies.add(baby);
			} else {
				Log.i("BabyHelper", "skip baby :" + baby.getName());
			}
		}
	}

	/**
	 * Appends without checking for duplicates and stores the JSON under baby.key, so another baby
	 * with the same key overwrites the stored record while the list holds both.
	 */
	public static void addBaby(Context context, Baby baby) {
		Log.e("BabyHelper", "add baby cure size : " + BabyList.babies.size());
		logBaby(baby);
		BabyList.babies.add(baby);
		SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).edit();
		String json = new Gson().toJson(baby);
		editor.putString(baby.key, json);
		editor.commit();
	}

	public static void setUserValid(Context context, boolean isValid) {
		SharedPreferences setting = context.getApplicationContext().getSharedPreferences("edgar_app_info", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putBoolean("PREF_EXTRA_USER_VALID", Boolean.valueOf(isValid));
		editor.commit();
	}

	public static void logBaby(Baby baby) {
		if (baby != null)
			Log.d("BabyHelper", "Name : " + baby.getName() + ", Blood : " + baby.getBlood() + ", Birth :" + baby.getYear() + " - " + baby.getMonth()
					+ " - " + baby.getDay());
	}

	public static Baby findBaby(String babyName) {
		for (Baby baby : BabyList.babies) {
			if (baby.getName().equals(babyName)) {
				return baby;
			}
		}
		return null;
	}

	/**
	 * The order is fixed: setWidgetView indexes this list by (year + 8) % 12.
	 */
	public static List<String> getYearAnimals(Context context) {
		return Arrays.asList(new String[] { context.getResources().getString(R.string.dear_my_baby_year_animal_rat),
				context.getResources().getString(R.string.dear_my_baby_year_animal_cow),
				context.getResources().getString(R.string.dear_my_baby_year_animal_tiger),
				context.getResources().getString(R.string.dear_my_baby_year_animal_rabit),
				context.getResources().getString(R.string.dear_my_baby_year_animal_dragon),
				context.getResources().getString(R.string.dear_my_baby_year_animal_snake),
				context.getResources().getString(R.string.dear_my_baby_year_animal_horse),
				context.getResources().getString(R.string.dear_my_baby_year_animal_sheep),
				context.getResources().getString(R.string.dear_my_baby_year_animal_monkey),
				context.getResources().getString(R.string.dear_my_baby_year_animal_chicken),
				context.getResources().getString(R.string.dear_my_baby_year_animal_dog),
				context.getResources().getString(R.string.dear_my_baby_year_animal_pig) });
	}

	/**
	 * Defaults to true when setUserValid has never stored a value.
	 */
	public static boolean isUserValid(Context context) {
		SharedPreferences setting = context.getApplicationContext().getSharedPreferences("edgar_app_info", Activity.MODE_PRIVATE);
		return setting.getBoolean("PREF_EXTRA_USER_VALID", true);
	}

}
