/*
 * List adapter that shows feed records as rows of an icon, a label, a date line, a time line and a
 * memo. getView inflates a row only when no recycled view is given and stores a Holder in the
 * view's tag so its bound views are reused. bindView then fills those views from the record at
 * that position. The record's type selects the icon, label and memo colour; the memo falls back to
 * a placeholder string in the dialog colour when it is null.
 */
package com.ralnera.mybaby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ralnera.mybaby.data.FeedRecord;

import java.util.ArrayList;
import java.util.Locale;

public class BabyFeedAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public and never null: a null list passed to the constructor leaves this empty list in
     * place.
     */
    public ArrayList<FeedRecord> items = new ArrayList<>();

    BabyFeedAdapter(Context context, ArrayList<FeedRecord> items) {
        this.context = context;
        if(items != null) {
            this.items = items;
        }
    }

    public class Holder {

        @BindView(R.id.feed_day)
        LinearLayout feed_day;
        @BindView(R.id.feed_day_txt)
        TextView mFeed_day_txt;
        @BindView(R.id.feed_text_first)
        TextView mFirstTxt;
        @BindView(R.id.feed_text_second)
        TextView mSecondTxt;
        @BindView(R.id.feed_image_text)
        TextView mImageText;
        @BindView(R.id.feed_image)
        ImageView mImageView;
        @BindView(R.id.feed_text_memo)
        TextView mMemoText;

        public Holder(View av) {
            ButterKnife.bind(this,av);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }


    @Override
    public long getItemId(int i) {
        // Ids come from the record's hashCode, so they are only as distinct as that hash.
        return items.get(i).hashCode();
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        if(v == null) {
            v = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.baby_feed_main, vg, false);
            // The Holder rides on the view's tag, so recycled rows skip the id lookups.
            v.setTag(new Holder(v));
        }
        bindView(v, i);
        return v;
    }

    private void bindView(View v, int i) {
        FeedRecord f = items.get(i);
        Holder holder = (Holder)v.getTag();

        // The day header is hidden for every row here.
        holder.feed_day.setVisibility(View.GONE);

        String imageText = "";
        // Types 1 to 4 each pick their own drawable, label string and memo colour.
        switch (f.getType()){
            case 1 :
                Picasso.with(context).load(R.drawable.ic_mou).into(holder.mImageView);
                imageText = context.getString(R.string.dear_my_baby_feed_mou);
                holder.mImageText.setText(imageText);
                holder.mMemoText.setTextColor(context.getResources().getColor(R.color.colorFeedMou));
                break;
            case 2 :
                Picasso.with(context).load(R.drawable.ic_bun).into(holder.mImageView);
                imageText = context.getString(R.string.dear_my_baby_feed_bunu);
                holder.mImageText.setText(imageText);
                holder.mMemoText.setTextColor(context.getResources().getColor(R.color.colorFeedBun));
                break;
            case 3 :
                Picasso.with(context).load(R.drawable.ic_eu).into(holder.mImageView);
                imageText = context.getString(R.string.dear_my_baby_feed_eu);
                holder.mImageText.setText(imageText);
                holder.mMemoText.setTextColor(context.getResources().getColor(R.color.colorFeedEu));
                break;
            case 4 :
                Picasso.with(context).load(R.drawable.ic_diper).into(holder.mImageView);
                imageText = context.getString(R.string.dear_my_baby_feed_diaper);
                holder.mImageText.setText(imageText);
                holder.mMemoText.setTextColor(context.getResources().getColor(R.color.colorFeedDiaper));
        }
        // Numbers are not zero-padded: month 3, day 7 ends the date line with "3 - 7", and hour 9,
        // minute 5, second 0 gives "9 : 5 : 0".
        String text1 =  f.getYear() + " - " + f.getMonth() + " - " + f.getDay();
        String text2 = f.getHour() + " : " + f.getMinute() + " : " + f.getSecond();

        // Only the Korean default language gets the Korean unit suffixes.
        if(Locale.KOREAN.getLanguage().equals(Locale.getDefault().getLanguage())){
            text1 =  f.getYear() + "년, " + f.getMonth() + "월, " + f.getDay() + "일";
            text2 = f.getHour() + "시, " + f.getMinute() + "분, " + f.getSecond() + "초";
        }

        holder.mFirstTxt.setText(text1);
        holder.mSecondTxt.setText(text2);
        // A real memo keeps the colour chosen by the type; only the placeholder switches to the
        // dialog colour.
        if(f.getMemo() != null) {
            holder.mMemoText.setText(f.getMemo());
        }else {
            holder.mMemoText.setText(R.string.dear_my_baby_feed_memo);
            holder.mMemoText.setTextColor(context.getResources().getColor(R.color.colorDialog));
        }
    }
}
