/*
 * Fills ModifyManageCaiwuPass's view fields. bind finds each required view by id, casts it and
 * stores it on the activity. It also sets debouncing click listeners: the submit button calls
 * setPwd with the clicked view, and the back view calls left_resClick. unbind nulls every field
 * bind stored; the back view was never stored, so it is not touched.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class ModifyManageCaiwuPass$$ViewBinder<T extends ModifyManageCaiwuPass> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.caiwu_original_pass_et, "field 'origialPwd'");
    target.origialPwd = finder.castView(view, R.id.caiwu_original_pass_et, "field 'origialPwd'");
    view = finder.findRequiredView(source, R.id.caiwu_new_pass_et, "field 'newPwd'");
    target.newPwd = finder.castView(view, R.id.caiwu_new_pass_et, "field 'newPwd'");
    view = finder.findRequiredView(source, R.id.caiwu_affirm_new_pass_et, "field 'newConfirmPwd'");
    target.newConfirmPwd = finder.castView(view, R.id.caiwu_affirm_new_pass_et, "field 'newConfirmPwd'");
    // The submit button is both stored in settingBtn and given a click listener. Its description
    // names the field and the method, so a missing view is reported for both.
    view = finder.findRequiredView(source, R.id.setting_caiwu_success, "field 'settingBtn' and method 'setPwd'");
    target.settingBtn = finder.castView(view, R.id.setting_caiwu_success, "field 'settingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.setPwd(v);
      }
    });
    // These three views are only stored, with no listener. The activity uses them to hide the
    // forget link and relabel the screen.
    view = finder.findRequiredView(source, R.id.forget_caiwu_tv, "field 'forget_caiwu_tv'");
    target.forget_caiwu_tv = finder.castView(view, R.id.forget_caiwu_tv, "field 'forget_caiwu_tv'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.center_txt, "field 'center_txt'");
    target.center_txt = finder.castView(view, R.id.center_txt, "field 'center_txt'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.left_resClick();
      }
    });
  }

  /**
   * Only the activity's references are dropped; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.origialPwd = null;
    target.newPwd = null;
    target.newConfirmPwd = null;
    target.settingBtn = null;
    target.forget_caiwu_tv = null;
    target.textView1 = null;
    target.center_txt = null;
  }
}
