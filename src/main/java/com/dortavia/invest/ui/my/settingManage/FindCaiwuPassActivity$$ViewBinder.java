/*
 * Connects FindCaiwuPassActivity's annotated view fields to the views in its layout and sends
 * three click events to the activity's handler methods. bind looks up each id in source, casts the
 * view to the field's type and stores it on target; unbind clears those same six fields.
 */
package com.dortavia.invest.ui.my.settingManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class FindCaiwuPassActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.settingManage.FindCaiwuPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.center_txt, "field 'center_txt'");
    target.center_txt = finder.castView(view, R.id.center_txt, "field 'center_txt'");
    view = finder.findRequiredView(source, R.id.left_res, "field 'left_res' and method 'left_resClick'");
    target.left_res = finder.castView(view, R.id.left_res, "field 'left_res'");
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on the back
    // icon calls left_resClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.left_resClick();
        }
      });
    view = finder.findRequiredView(source, R.id.editText_code, "field 'editText_code'");
    target.editText_code = finder.castView(view, R.id.editText_code, "field 'editText_code'");
    view = finder.findRequiredView(source, R.id.btn_yzm, "field 'btn_yzm' and method 'getValidCode'");
    target.btn_yzm = finder.castView(view, R.id.btn_yzm, "field 'btn_yzm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is passed through unchanged as the handler's argument.
          target.getValidCode(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.button_register_one, "field 'button_register_one' and method 'sendFindRequest'");
    target.button_register_one = finder.castView(view, R.id.button_register_one, "field 'button_register_one'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendFindRequest(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.fg_pwd_ettv_number, "field 'fg_pwd_ettv_number'");
    target.fg_pwd_ettv_number = finder.castView(view, R.id.fg_pwd_ettv_number, "field 'fg_pwd_ettv_number'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.center_txt = null;
    target.left_res = null;
    target.editText_code = null;
    target.btn_yzm = null;
    target.button_register_one = null;
    target.fg_pwd_ettv_number = null;
  }
}
