/*
 * Renders one baby's detail page from the static BabyList, using the position handed to
 * newInstance. The position travels in the fragment's arguments bundle rather than in a field, so
 * it is still there when the framework recreates the fragment. onCreateView reads it back and
 * fills the views.
 */
package com.ralnera.mybaby;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnera.mybaby.data.Baby;
import com.ralnera.mybaby.data.BabyHelper;
import com.ralnera.mybaby.data.BabyList;

/**
 * One detail page: photo, name, birth date with blood type, and life days of the baby at its
 * position in BabyList.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_POSITION = "position";

    public static PlaceholderFragment newInstance(int position) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_page, container, false);
        // The list must already hold this position; DetailActivity loads the list before it
        // attaches the pager.
        Baby baby = BabyList.babies.get(getArguments().getInt(ARG_POSITION));
        // lifeDays counts the birth day as day 1, so a baby born 30 days ago shows Day 31.
        long days = BabyHelper.lifeDays(baby.getYear(), baby.getMonth(), baby.getDay());

        ((ImageView) view.findViewById(R.id.detail_image)).setImageBitmap(BabyHelper.decodeThumbnail(baby.getPhoto()));
        ((TextView) view.findViewById(R.id.detail_name)).setText(baby.getName());
        ((TextView) view.findViewById(R.id.detail_birth)).setText(
                baby.getYear() + " - " + baby.getMonth() + " - " + baby.getDay() + "  " + baby.getBlood());
        ((TextView) view.findViewById(R.id.detail_lifeday)).setText(
                String.format(getString(R.string.dear_my_baby_widget_lifeday), String.valueOf(days)));
        return view;
    }
}
