/*
 * Connects the views of SettingManageLoginPass to its fields and click handlers through
 * ButterKnife. bind looks up each view by id in source, casts it into the matching field, and
 * attaches debounced click listeners that forward to setPwd and left_resClick. unbind clears the
 * four view fields so the activity no longer holds the views.
 */
package com.dortavia.invest.ui.my.settingManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class SettingManageLoginPass$$ViewBinder<T extends com.dortavia.invest.ui.my.settingManage.SettingManageLoginPass> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source, so
    // every field set here is non-null after bind.
    view = finder.findRequiredView(source, R.id.login_original_pass_et, "field 'origialPwd'");
    target.origialPwd = finder.castView(view, R.id.login_original_pass_et, "field 'origialPwd'");
    view = finder.findRequiredView(source, R.id.login_new_pass_et, "field 'newPwd'");
    target.newPwd = finder.castView(view, R.id.login_new_pass_et, "field 'newPwd'");
    view = finder.findRequiredView(source, R.id.login_affirm_new_pass_et, "field 'newConfirmPwd'");
    target.newConfirmPwd = finder.castView(view, R.id.login_affirm_new_pass_et, "field 'newConfirmPwd'");
    // This view is both stored in settingBtn and given the click listener, so the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.setting_login_success, "field 'settingBtn' and method 'setPwd'");
    target.settingBtn = finder.castView(view, R.id.setting_login_success, "field 'settingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setPwd(p0);
      }
    });
    // left_res gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.left_resClick();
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
