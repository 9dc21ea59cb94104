package com.ralnera.mybaby;

import android.app.Fragment;
import android.app.FragmentManager;

import com.ralnera.mybaby.data.BabyList;

/*
아기 목록의 각 아기마다 페이지를 만드는 PagerAdapter
- getItem(int) 는 해당 위치의 PlaceholderFragment 를 생성해서 리턴한다.
- getCount() 는 등록된 아기 수를 리턴한다.
 */
public class BabyPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    public BabyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // One page per registered baby. The position is passed on unchanged as the index into the
        // baby list.
        return PlaceholderFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return BabyList.babies.size();
    }
}
