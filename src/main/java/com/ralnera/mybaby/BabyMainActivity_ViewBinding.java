/*
 * Binds BabyMainActivity's show and add buttons. Each is found by id, cast to Button and stored,
 * and both get a debounced listener that passes the clicked view to click, which tells them apart
 * by id. unbind clears the fields and listeners once.
 */
package com.ralnera.mybaby;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyMainActivity_ViewBinding implements Unbinder {
  private BabyMainActivity target;

  /**
   * Held for unbind, which detaches the listeners after nulling the target's fields.
   */
  private View showButtonView;

  private View addButtonView;

  public BabyMainActivity_ViewBinding(final BabyMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_show, "field 'showButton' and method 'click'");
    target.showButton = Utils.castView(view, R.id.button_show, "field 'showButton'", Button.class);
    showButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add, "field 'addButton' and method 'click'");
    target.addButton = Utils.castView(view, R.id.button_add, "field 'addButton'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyMainActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showButton = null;
    target.addButton = null;

    showButtonView.setOnClickListener(null);
    showButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
