/*
 * Builds the detail pager over the shared static BabyList, first loading it from storage when it
 * is empty, and then opens the pager at a start page. The position extra is the default start. A
 * name extra, when present, replaces it with the index BabyList.indexOfBaby returns for that name.
 */
package com.ralnera.mybaby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

/**
 * Pages through the babies, one PlaceholderFragment each. Opens at EXTRA_POSITION, or at the baby
 * named by EXTRA_BABY_NAME (the widget's click).
 */
public class DetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity_layout);

        // The list is empty in a fresh process, e.g. one started from the widget.
        if (BabyList.babies.size() == 0) {
            BabyHelper.loadBabyList(getApplicationContext());
        }

        Intent intent = getIntent();
        int position = intent.getIntExtra("com.ralnera.mybaby.EXTRA_POSITION", 0);
        String name = intent.getStringExtra("com.ralnera.mybaby.EXTRA_BABY_NAME");
        if (name != null) {
            position = BabyList.indexOfBaby(name);
        }

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new BabyPagerAdapter(getFragmentManager()));
        // This is set after the adapter, so the pager has pages to move to. Position 0 is used
        // when neither extra is given.
        pager.setCurrentItem(position);
    }
}
