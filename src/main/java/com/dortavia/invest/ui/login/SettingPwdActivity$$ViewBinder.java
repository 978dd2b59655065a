/*
 * Connects the set-password screen's views to its activity. Six views are found by id, cast and
 * stored in the activity's fields. Four views get debounced click listeners. The tw_btn_yzm and
 * left_res handlers receive the clicked view, while the two other handlers take no arguments.
 * findRequiredView throws if any view is absent from the layout. unbind sets all six fields to
 * null but leaves the click listeners on the views.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;

public class SettingPwdActivity$$ViewBinder<T extends SettingPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id tw_btn_yzm is stored in the field setting_pwd_btn_yzm. Its click calls
    // setting_pwd_btn_yzmClick, which switches the password field between hidden and readable
    // text.
    view = finder.findRequiredView(source, R.id.tw_btn_yzm, "field 'setting_pwd_btn_yzm' and method 'setting_pwd_btn_yzmClick'");
    target.setting_pwd_btn_yzm = finder.castView(view, R.id.tw_btn_yzm, "field 'setting_pwd_btn_yzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting_pwd_btn_yzmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_pwd_editText_code, "field 'setting_pwd_editText_code'");
    target.setting_pwd_editText_code = finder.castView(view, R.id.setting_pwd_editText_code, "field 'setting_pwd_editText_code'");
    view = finder.findRequiredView(source, R.id.button_setting_pwd, "field 'button_setting_pwd' and method 'button_setting_pwdClick'");
    target.button_setting_pwd = finder.castView(view, R.id.button_setting_pwd, "field 'button_setting_pwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button_setting_pwdClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_pwd_top_phone, "field 'setting_pwd_top_phone'");
    target.setting_pwd_top_phone = finder.castView(view, R.id.setting_pwd_top_phone, "field 'setting_pwd_top_phone'");
    // foredit_btn_yzm is cast to the app's TimeButton. Its click calls btn_yzmClick, which
    // requests a new verification code.
    view = finder.findRequiredView(source, R.id.foredit_btn_yzm, "field 'foredit_btn_yzm' and method 'btn_yzmClick'");
    target.foredit_btn_yzm = finder.castView(view, R.id.foredit_btn_yzm, "field 'foredit_btn_yzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_yzmClick();
      }
    });
    // The view with id register_two_editText_code is stored in editText_code, the field the
    // activity reads as the verification code.
    view = finder.findRequiredView(source, R.id.register_two_editText_code, "field 'editText_code'");
    target.editText_code = finder.castView(view, R.id.register_two_editText_code, "field 'editText_code'");
    // left_res gets only a listener and no field, so unbind skips it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.setting_pwd_btn_yzm = null;
    target.setting_pwd_editText_code = null;
    target.button_setting_pwd = null;
    target.setting_pwd_top_phone = null;
    target.foredit_btn_yzm = null;
    target.editText_code = null;
  }
}
