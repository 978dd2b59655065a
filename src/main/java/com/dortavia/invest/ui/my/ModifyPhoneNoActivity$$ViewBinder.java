/*
 * Binds ModifyPhoneNoActivity's five view fields by id. The back and submit views get debouncing
 * click listeners, and the code button gets a plain touch listener. unbind nulls all five fields.
 */
package com.dortavia.invest.ui.my;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class ModifyPhoneNoActivity$$ViewBinder<T extends ModifyPhoneNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both stored in left_res and wired to left_resClick, so the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.left_res, "field 'left_res' and method 'left_resClick'");
    target.left_res = finder.castView(view, R.id.left_res, "field 'left_res'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_phone_et_number, "field 'modify_phone_et_number'");
    target.modify_phone_et_number = finder.castView(view, R.id.modify_phone_et_number, "field 'modify_phone_et_number'");
    view = finder.findRequiredView(source, R.id.modify_phone_et_code, "field 'modify_phone_et_code'");
    target.modify_phone_et_code = finder.castView(view, R.id.modify_phone_et_code, "field 'modify_phone_et_code'");
    view = finder.findRequiredView(source, R.id.modify_btn_yzm, "field 'modify_btn_yzm' and method 'modify_btn_yzmClick'");
    target.modify_btn_yzm = finder.castView(view, R.id.modify_btn_yzm, "field 'modify_btn_yzm'");
    // Not debounced: every touch event reaches modify_btn_yzmClick. Its return value decides
    // whether the listener consumes the event; when it returns true, the button's own touch
    // handling does not receive it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        View v,
        MotionEvent event
      ) {
        return target.modify_btn_yzmClick(event);
      }
    });
    // The submit button's clicks go through the debouncing listener, so rapid repeated taps call
    // modify_phone_btClick once.
    view = finder.findRequiredView(source, R.id.modify_phone_bt, "field 'modify_phone_bt' and method 'modify_phone_btClick'");
    target.modify_phone_bt = finder.castView(view, R.id.modify_phone_bt, "field 'modify_phone_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modify_phone_btClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.left_res = null;
    target.modify_phone_et_number = null;
    target.modify_phone_et_code = null;
    target.modify_btn_yzm = null;
    target.modify_phone_bt = null;
  }
}
