/*
 * Connects ResetCaiwuPassActivity's two password fields and its submit button to the layout. It
 * sends submit clicks to resetPass and back clicks to left_resClick.
 */
package com.dortavia.invest.ui.my.settingManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class ResetCaiwuPassActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.settingManage.ResetCaiwuPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming newPassView if reset_new_caiwu_pass_et is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.reset_new_caiwu_pass_et, "field 'newPassView'");
    target.newPassView = finder.castView(view, R.id.reset_new_caiwu_pass_et, "field 'newPassView'");
    view = finder.findRequiredView(source, R.id.reset_affirm_new_pass_et, "field 'confirmPassView'");
    target.confirmPassView = finder.castView(view, R.id.reset_affirm_new_pass_et, "field 'confirmPassView'");
    view = finder.findRequiredView(source, R.id.reset_caiwu_success, "field 'resetPassBtn' and method 'resetPass'");
    target.resetPassBtn = finder.castView(view, R.id.reset_caiwu_success, "field 'resetPassBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Each debounced tap passes the tapped view into resetPass.
          target.resetPass(
            p0
          );
        }
      });
    // left_res is looked up only to attach its click handler, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.left_resClick();
        }
      });
  }

  /**
   * Nulls the three bound fields; the listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.newPassView = null;
    target.confirmPassView = null;
    target.resetPassBtn = null;
  }
}
