/*
 * Binds the six views of the new-phone screen to the activity's fields. The code button, the
 * clear-number button, the submit button and the back image each get a debouncing click listener
 * that calls the matching activity method. The two text fields are only stored. Every lookup
 * throws with the quoted description if its id is absent, so the layout must contain all six ids.
 * unbind nulls the six fields but leaves the listeners on the views.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class NewPhoneNumberActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.NewPhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modify_new_et_code, "field 'modify_new_et_code'");
    target.modify_new_et_code = finder.castView(view, R.id.modify_new_et_code, "field 'modify_new_et_code'");
    view = finder.findRequiredView(source, R.id.modify_new_btn_yzm, "field 'modify_new_btn_yzm' and method 'modify_new_btn_yzmClick'");
    // castView casts to the field's declared type, here TimeButton, and throws with the
    // description if the view in the layout has a different class.
    target.modify_new_btn_yzm = finder.castView(view, R.id.modify_new_btn_yzm, "field 'modify_new_btn_yzm'");
    // The code-request button is both stored and clickable. The stored reference is what the
    // activity later uses to cancel its timer.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.modify_new_btn_yzmClick();
        }
      });
    view = finder.findRequiredView(source, R.id.modify_new_remove_number, "field 'modify_new_remove_number' and method 'modify_new_remove_numberClick'");
    target.modify_new_remove_number = finder.castView(view, R.id.modify_new_remove_number, "field 'modify_new_remove_number'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.modify_new_remove_numberClick();
        }
      });
    view = finder.findRequiredView(source, R.id.modify_new_et_phone, "field 'modify_new_et_phone'");
    target.modify_new_et_phone = finder.castView(view, R.id.modify_new_et_phone, "field 'modify_new_et_phone'");
    view = finder.findRequiredView(source, R.id.modify_new_bt, "field 'modify_new_bt' and method 'modify_new_btClick'");
    target.modify_new_bt = finder.castView(view, R.id.modify_new_bt, "field 'modify_new_bt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.modify_new_btClick();
        }
      });
    view = finder.findRequiredView(source, R.id.left_res, "field 'left_res' and method 'left_resClick'");
    target.left_res = finder.castView(view, R.id.left_res, "field 'left_res'");
    // Back navigation goes through the same debounced listener as the other buttons.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.left_resClick();
        }
      });
  }

  /**
   * Fields are cleared in the same set bind filled, so a rebind starts from a fully reset target.
   */
  @Override public void unbind(T target) {
    target.modify_new_et_code = null;
    target.modify_new_btn_yzm = null;
    target.modify_new_remove_number = null;
    target.modify_new_et_phone = null;
    target.modify_new_bt = null;
    target.left_res = null;
  }
}
