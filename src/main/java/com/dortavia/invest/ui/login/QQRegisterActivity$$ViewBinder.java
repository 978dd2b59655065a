/*
 * Binds the QQ registration phone-entry screen for ButterKnife. bind finds each required view by
 * id, casts five of them and stores them on the target, and attaches debounced click listeners
 * that forward to the clear-number, next-step and back handlers. unbind sets the same five fields
 * back to null.
 */
package com.dortavia.invest.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class QQRegisterActivity$$ViewBinder<T extends QQRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qq_editText_atel, "field 'editText_tel'");
    target.editText_tel = finder.castView(view, R.id.qq_editText_atel, "field 'editText_tel'");
    view = finder.findRequiredView(source, R.id.register_phone_hint, "field 'register_phone_hint'");
    target.register_phone_hint = finder.castView(view, R.id.register_phone_hint, "field 'register_phone_hint'");
    // One lookup serves both the field and its click handler, so the description names both for
    // the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.qq_remove_anumber, "field 'remove_number' and method 'remove_numberClick'");
    target.remove_number = finder.castView(view, R.id.qq_remove_anumber, "field 'remove_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remove_numberClick();
      }
    });
    view = finder.findRequiredView(source, R.id.qq_abutton_register_one, "field 'button_register_one' and method 'button_register_oneClick'");
    target.button_register_one = finder.castView(view, R.id.qq_abutton_register_one, "field 'button_register_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button_register_oneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.editText_acode, "field 'editText_acode'");
    target.editText_acode = finder.castView(view, R.id.editText_acode, "field 'editText_acode'");
    // left_res gets a listener but no field, which is why unbind leaves it out.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editText_tel = null;
    target.register_phone_hint = null;
    target.remove_number = null;
    target.button_register_one = null;
    target.editText_acode = null;
  }
}
