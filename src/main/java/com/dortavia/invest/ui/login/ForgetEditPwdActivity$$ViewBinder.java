/*
 * Binds ForgetEditPwdActivity to its layout. bind finds each required view by id, casts it to the
 * field's type and assigns it, and attaches debounced click listeners for the clear-number,
 * send-code and left title buttons. Each lookup fails with the quoted description when the id is
 * absent, so a layout missing any of these views cannot be bound. unbind nulls the seven view
 * fields but does not remove the click listeners.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;

public class ForgetEditPwdActivity$$ViewBinder<T extends com.dortavia.invest.ui.login.ForgetEditPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id editText_atel feeds the field editText_tel, so renaming either the id or the field
    // means changing this pair of lines together.
    view = finder.findRequiredView(source, R.id.editText_atel, "field 'editText_tel'");
    target.editText_tel = finder.castView(view, R.id.editText_atel, "field 'editText_tel'");
    // One lookup serves both the field and the click method, which is why the description names
    // both for the error message.
    view = finder.findRequiredView(source, R.id.remove_anumber, "field 'remove_number' and method 'remove_numberClick'");
    target.remove_number = finder.castView(view, R.id.remove_anumber, "field 'remove_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.remove_numberClick();
      }
    });
    // Clicks here start the send-code request in button_register_oneClick, and the debouncing
    // listener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.abutton_register_one, "field 'abutton_register_one' and method 'button_register_oneClick'");
    target.abutton_register_one = finder.castView(view, R.id.abutton_register_one, "field 'abutton_register_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.button_register_oneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register_phone_hint, "field 'register_phone_hint'");
    target.register_phone_hint = finder.castView(view, R.id.register_phone_hint, "field 'register_phone_hint'");
    // This is bound as a TextView, matching the type of the field it is cast to, and it displays
    // the grouped copy of the number.
    view = finder.findRequiredView(source, R.id.editText_acode, "field 'editText_acode'");
    target.editText_acode = finder.castView(view, R.id.editText_acode, "field 'editText_acode'");
    view = finder.findRequiredView(source, R.id.register_protocal_ll, "field 'register_protocal_ll'");
    target.register_protocal_ll = finder.castView(view, R.id.register_protocal_ll, "field 'register_protocal_ll'");
    view = finder.findRequiredView(source, R.id.register_title, "field 'register_title'");
    target.register_title = finder.castView(view, R.id.register_title, "field 'register_title'");
    // left_res is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.left_resClick();
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared, and the listeners attached above still reference
   * the target.
   */
  @Override public void unbind(T target) {
    target.editText_tel = null;
    target.remove_number = null;
    target.abutton_register_one = null;
    target.register_phone_hint = null;
    target.editText_acode = null;
    target.register_protocal_ll = null;
    target.register_title = null;
  }
}
