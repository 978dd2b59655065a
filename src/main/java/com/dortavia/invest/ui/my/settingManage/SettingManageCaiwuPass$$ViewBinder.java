/*
 * Connects SettingManageCaiwuPass's three password fields and its submit button to the layout and
 * routes three clicks. Submit goes to setPwd, back to left_resClick and the forgot link to
 * forget_caiwu_tvClick. bind stores the views on target, and unbind clears the four fields.
 */
package com.dortavia.invest.ui.my.settingManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class SettingManageCaiwuPass$$ViewBinder<T extends com.dortavia.invest.ui.my.settingManage.SettingManageCaiwuPass> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error naming the quoted field if its id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.caiwu_original_pass_et, "field 'origialPwd'");
    target.origialPwd = finder.castView(view, R.id.caiwu_original_pass_et, "field 'origialPwd'");
    view = finder.findRequiredView(source, R.id.caiwu_new_pass_et, "field 'newPwd'");
    target.newPwd = finder.castView(view, R.id.caiwu_new_pass_et, "field 'newPwd'");
    view = finder.findRequiredView(source, R.id.caiwu_affirm_new_pass_et, "field 'newConfirmPwd'");
    target.newConfirmPwd = finder.castView(view, R.id.caiwu_affirm_new_pass_et, "field 'newConfirmPwd'");
    view = finder.findRequiredView(source, R.id.setting_caiwu_success, "field 'settingBtn' and method 'setPwd'");
    target.settingBtn = finder.castView(view, R.id.setting_caiwu_success, "field 'settingBtn'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not call
    // setPwd twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setPwd(
            p0
          );
        }
      });
    // left_res and forget_caiwu_tv are used only for clicks, so they get no field and unbind
    // leaves them out.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.left_resClick();
        }
      });
    view = finder.findRequiredView(source, R.id.forget_caiwu_tv, "method 'forget_caiwu_tvClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.forget_caiwu_tvClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.origialPwd = null;
    target.newPwd = null;
    target.newConfirmPwd = null;
    target.settingBtn = null;
  }
}
