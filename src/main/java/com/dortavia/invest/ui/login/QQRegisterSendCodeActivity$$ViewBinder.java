/*
 * Binds the QQ registration code-entry screen for ButterKnife. bind stores five required views on
 * the target, and three views get debounced click listeners: the submit button, the send-code
 * timer button and the back control, which is bound only for its listener. unbind sets the five
 * stored fields back to null.
 */
package com.dortavia.invest.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class QQRegisterSendCodeActivity$$ViewBinder<T extends QQRegisterSendCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qq_register_send_two_editText_code, "field 'qq_register_send_two_editText_code'");
    target.qq_register_send_two_editText_code = finder.castView(view, R.id.qq_register_send_two_editText_code, "field 'qq_register_send_two_editText_code'");
    // This view is both stored and clicked, so its description names both the field and the method
    // for the error raised if it is missing.
    view = finder.findRequiredView(source, R.id.qq_button_register_send_two, "field 'qq_button_register_send_two' and method 'qq_button_register_send_twoClick'");
    target.qq_button_register_send_two = finder.castView(view, R.id.qq_button_register_send_two, "field 'qq_button_register_send_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qq_button_register_send_twoClick();
      }
    });
    // Clicks on the timer button go to the resend handler; castView casts the view to the type of
    // the field it is assigned to.
    view = finder.findRequiredView(source, R.id.qq_register_send_two_btn_yzm, "field 'qq_register_send_two_btn_yzm' and method 'qq_register_send_two_btn_yzmClick'");
    target.qq_register_send_two_btn_yzm = finder.castView(view, R.id.qq_register_send_two_btn_yzm, "field 'qq_register_send_two_btn_yzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qq_register_send_two_btn_yzmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.qq_register_send_top_txt, "field 'qq_register_send_top_txt'");
    target.qq_register_send_top_txt = finder.castView(view, R.id.qq_register_send_top_txt, "field 'qq_register_send_top_txt'");
    view = finder.findRequiredView(source, R.id.qq_register_send_top_phone, "field 'qq_register_send_top_phone'");
    target.qq_register_send_top_phone = finder.castView(view, R.id.qq_register_send_top_phone, "field 'qq_register_send_top_phone'");
    // Uses the same left_res id as the other login screens, looked up within this screen's own
    // layout.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  /**
   * Fields are cleared in the order bind set them; left_res is not a field, so it is absent here.
   */
  @Override public void unbind(T target) {
    target.qq_register_send_two_editText_code = null;
    target.qq_button_register_send_two = null;
    target.qq_register_send_two_btn_yzm = null;
    target.qq_register_send_top_txt = null;
    target.qq_register_send_top_phone = null;
  }
}
