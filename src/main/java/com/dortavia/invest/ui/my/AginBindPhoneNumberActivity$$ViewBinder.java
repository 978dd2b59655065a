/*
 * Connects the views of AginBindPhoneNumberActivity's layout to its fields and routes their events
 * to its handlers. bind looks up each view by id in source, casts it to the field's type, and
 * gives four of them a listener: a touch listener on the code button, and debounced click
 * listeners on the clear, submit and back views. unbind clears every field that bind set, but the
 * listeners stay on the views.
 */
package com.dortavia.invest.ui.my;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class AginBindPhoneNumberActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.AginBindPhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from source, so
    // a layout without any one of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.modify_new_et_code, "field 'modify_new_et_code'");
    target.modify_new_et_code = finder.castView(view, R.id.modify_new_et_code, "field 'modify_new_et_code'");
    view = finder.findRequiredView(source, R.id.modify_new_btn_yzm, "field 'modify_new_btn_yzm' and method 'modify_new_btn_yzmClick'");
    target.modify_new_btn_yzm = finder.castView(view, R.id.modify_new_btn_yzm, "field 'modify_new_btn_yzm'");
    // The touch listener returns the handler's result. modify_new_btn_yzmClick therefore decides,
    // for every touch event and not only the release, whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.modify_new_btn_yzmClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_new_remove_number, "field 'modify_new_remove_number' and method 'modify_new_remove_numberClick'");
    target.modify_new_remove_number = finder.castView(view, R.id.modify_new_remove_number, "field 'modify_new_remove_number'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.modify_new_remove_numberClick();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_new_et_phone, "field 'modify_new_et_phone'");
    target.modify_new_et_phone = finder.castView(view, R.id.modify_new_et_phone, "field 'modify_new_et_phone'");
    view = finder.findRequiredView(source, R.id.modify_new_bt, "field 'modify_new_bt' and method 'modify_new_btClick'");
    target.modify_new_bt = finder.castView(view, R.id.modify_new_bt, "field 'modify_new_bt'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.modify_new_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_editText_acode, "field 'modify_editText_acode'");
    target.modify_editText_acode = finder.castView(view, R.id.modify_editText_acode, "field 'modify_editText_acode'");
    view = finder.findRequiredView(source, R.id.modify_new_phone_hint, "field 'modify_new_phone_hint'");
    target.modify_new_phone_hint = finder.castView(view, R.id.modify_new_phone_hint, "field 'modify_new_phone_hint'");
    view = finder.findRequiredView(source, R.id.left_res, "field 'left_res' and method 'left_resClick'");
    target.left_res = finder.castView(view, R.id.left_res, "field 'left_res'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.left_resClick();
      }
    });
    // commonTitle is only bound to a field; no listener is attached to it here.
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
  }

  /**
   * Only the fields are nulled. The listeners set in bind still hold target through their
   * closures, so the views keep the activity reachable until they are released.
   */
  @Override public void unbind(T target) {
    target.modify_new_et_code = null;
    target.modify_new_btn_yzm = null;
    target.modify_new_remove_number = null;
    target.modify_new_et_phone = null;
    target.modify_new_bt = null;
    target.modify_editText_acode = null;
    target.modify_new_phone_hint = null;
    target.left_res = null;
    target.commonTitle = null;
  }
}
