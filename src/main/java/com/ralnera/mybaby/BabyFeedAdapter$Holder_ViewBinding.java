/*
 * Fills a BabyFeedAdapter.Holder with the seven views of a feed row, each found by id in the row
 * view and cast to the field's type, and clears them again in unbind. Unlike the activity bindings
 * it attaches no listeners, so unbind only nulls fields.
 */
package com.ralnera.mybaby;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BabyFeedAdapter$Holder_ViewBinding implements Unbinder {
  private BabyFeedAdapter.Holder holder;

  public BabyFeedAdapter$Holder_ViewBinding(BabyFeedAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the row layout lacks the id, so a layout change shows up when a holder
    // is first built.
    holder.feed_day = Utils.findRequiredViewAsType(source, R.id.feed_day, "field 'feed_day'", LinearLayout.class);
    holder.mFeed_day_txt = Utils.findRequiredViewAsType(source, R.id.feed_day_txt, "field 'mFeed_day_txt'", TextView.class);
    holder.mFirstTxt = Utils.findRequiredViewAsType(source, R.id.feed_text_first, "field 'mFirstTxt'", TextView.class);
    holder.mSecondTxt = Utils.findRequiredViewAsType(source, R.id.feed_text_second, "field 'mSecondTxt'", TextView.class);
    holder.mImageText = Utils.findRequiredViewAsType(source, R.id.feed_image_text, "field 'mImageText'", TextView.class);
    holder.mImageView = Utils.findRequiredViewAsType(source, R.id.feed_image, "field 'mImageView'", ImageView.class);
    holder.mMemoText = Utils.findRequiredViewAsType(source, R.id.feed_text_memo, "field 'mMemoText'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyFeedAdapter.Holder holder = this.holder;
    // Calling unbind twice throws, since the first call drops the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.feed_day = null;
    holder.mFeed_day_txt = null;
    holder.mFirstTxt = null;
    holder.mSecondTxt = null;
    holder.mImageText = null;
    holder.mImageView = null;
    holder.mMemoText = null;
  }
}
