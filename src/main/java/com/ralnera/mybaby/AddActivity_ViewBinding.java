/*
 * Wires AddActivity's views and click handlers. The constructor finds each view by id in source,
 * casts it to the field's type and stores it on the target. It also attaches debounced listeners
 * that call onClickSaveBtn and onClickImgBtn. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.ralnera.mybaby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View saveBtnView;

  private View imageButtonView;

  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name_a, "field 'editName'", EditText.class);
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.save_button_a, "field 'saveBtn' and method 'onClickSaveBtn'");
    target.saveBtn = Utils.castView(view, R.id.save_button_a, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveBtn();
      }
    });
    target.editBirth = Utils.findRequiredViewAsType(source, R.id.edit_birth_a, "field 'editBirth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageButton_a, "field 'imageButton' and method 'onClickImgBtn'");
    target.imageButton = Utils.castView(view, R.id.imageButton_a, "field 'imageButton'", ImageView.class);
    imageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgBtn();
      }
    });
    target.blood_spinner = Utils.findRequiredViewAsType(source, R.id.spinner_a, "field 'blood_spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddActivity target = this.target;
    // A second unbind fails because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.saveBtn = null;
    target.editBirth = null;
    target.imageButton = null;
    target.blood_spinner = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    imageButtonView.setOnClickListener(null);
    imageButtonView = null;
  }
}
