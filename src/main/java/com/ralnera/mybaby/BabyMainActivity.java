/*
 * Start screen with a show button and an add button; it reloads the baby list through BabyHelper
 * on every resume. When launched with a baby name extra, it looks that name up in BabyList, jumps
 * straight to that baby's detail screen and closes itself. The show button opens the first baby or
 * warns that none exist, and the add button opens AddActivity. Both log analytics events first.
 */
package com.ralnera.mybaby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BabyMainActivity extends Activity {

    private static final String TAG = BabyMainActivity.class.getSimpleName();

    @BindView(R.id.button_show)
    Button showButton;
    @BindView(R.id.button_add)
    Button addButton;
    private FirebaseAnalytics analytics;

    private void openDetail(int position) {
        Intent intent = new Intent();
        intent.putExtra("com.ralnera.mybaby.EXTRA_POSITION", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(getApplicationContext(), DetailActivity.class);
        startActivity(intent);
    }

    public void openBabyFromIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        String name = intent.getStringExtra("com.ralnera.mybaby.EXTRA_BABY_NAME");
        // Without a name extra the screen stays as a normal start screen.
        if (name == null || name.length() <= 0) {
            return;
        }
        // This runs from onCreate, before onResume reloads the list, so a fresh process (e.g.
        // one started from a notification) loads it first.
        if (BabyList.babies.size() == 0) {
            BabyHelper.loadBabyList(getApplicationContext());
        }
        int index = BabyList.indexOfBaby(name);
        Log.i(TAG, "name : " + name + ", position :" + index);
        // An unknown name gives -1, and the start screen stays open.
        if (index != -1) {
            openDetail(index);
            finish();
        }
    }

    @OnClick({R.id.button_show, R.id.button_add})
    void click(View view) {
        Bundle params = new Bundle();

        switch (view.getId()) {
            case R.id.button_show:
                analytics.logEvent("show_baby", new Bundle());
                params.putString("content_type", "show baby");
                analytics.logEvent("select_content", params);
                // Position 0 is the first baby; with an empty list a toast asks the user to add
                // one.
                if (BabyList.babies.size() > 0) {
                    openDetail(0);
                } else {
                    Toast.makeText(getApplicationContext(),
                            getApplicationContext().getString(R.string.dear_my_baby_alert_toast_add_msg),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.button_add:
                params.putString("content_type", "add baby");
                analytics.logEvent("add_baby", new Bundle());
                analytics.logEvent("select_content", params);
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), AddActivity.class);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_main);
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);

        openBabyFromIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up babies saved while another screen was on top.
        BabyHelper.loadBabyList(getApplicationContext());
    }
}
