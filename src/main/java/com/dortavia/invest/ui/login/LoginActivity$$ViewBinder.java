/*
 * Binds the login screen's views to the fields of a LoginActivity and routes their clicks to its
 * handler methods. Bind looks up each view by ID in source, stores it in the matching field where
 * one exists, and attaches a ButterKnife debouncing click listener that forwards to the activity
 * method. Five IDs are bound only for clicks and get no field. Unbind clears the eight view
 * fields.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * T is bounded by LoginActivity, so the binder can assign the activity's package-private fields
 * and call its package-private click methods directly.
 */
public class LoginActivity$$ViewBinder<T extends com.dortavia.invest.ui.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is not present in source. The description string names
    // the field and method, for use in that failure message. The single local view is reused for
    // every lookup below.
    view = finder.findRequiredView(source, R.id.button_login, "field 'button_login' and method 'button_loginClick'");
    target.button_login = finder.castView(view, R.id.button_login, "field 'button_login'");
    // DebouncingOnClickListener filters rapid repeat clicks, so the handler runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button, the handler's declared parameter type. If
        // the cast fails, the method name and argument index are used to report it.
        target.button_loginClick(finder.<Button>castParam(p0, "doClick", 0, "button_loginClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.lg_editText_tel, "field 'lg_editText_tel'");
    target.lg_editText_tel = finder.castView(view, R.id.lg_editText_tel, "field 'lg_editText_tel'");
    view = finder.findRequiredView(source, R.id.lg_editText_code, "field 'lg_editText_code'");
    target.lg_editText_code = finder.castView(view, R.id.lg_editText_code, "field 'lg_editText_code'");
    view = finder.findRequiredView(source, R.id.lg_remove_number, "field 'lg_remove_number' and method 'lg_remove_numberClick'");
    target.lg_remove_number = finder.castView(view, R.id.lg_remove_number, "field 'lg_remove_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lg_remove_numberClick();
      }
    });
    // The layout ID recycleView is stored in the field named recyclerView. The field and layout
    // names differ here, so renaming either one needs this line changed too.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_mult_user_flag, "field 'img_mult_user_flag' and method 'showOtherUser'");
    target.img_mult_user_flag = finder.castView(view, R.id.img_mult_user_flag, "field 'img_mult_user_flag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOtherUser();
      }
    });
    view = finder.findRequiredView(source, R.id.lg_remove_psw, "field 'lg_remove_psw' and method 'lg_remove_pswClick'");
    target.lg_remove_psw = finder.castView(view, R.id.lg_remove_psw, "field 'lg_remove_psw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lg_remove_pswClick();
      }
    });
    view = finder.findRequiredView(source, R.id.user_logo, "field 'user_logo'");
    target.user_logo = finder.castView(view, R.id.user_logo, "field 'user_logo'");
    // From here on, views are bound only for their clicks and have no field. For that reason
    // unbind has nothing to clear for main, login_tv_register, forget_pwd_tv, QQLogin or
    // login_back.
    view = finder.findRequiredView(source, R.id.main, "method 'multUserViewOutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multUserViewOutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_register, "method 'login_tv_registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_tv_registerClick(finder.<TextView>castParam(p0, "doClick", 0, "login_tv_registerClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd_tv, "method 'forget_pwd_tvClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget_pwd_tvClick(finder.<TextView>castParam(p0, "doClick", 0, "forget_pwd_tvClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.QQLogin, "method 'QQLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.QQLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_back, "method 'login_backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_backClick();
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.button_login = null;
    target.lg_editText_tel = null;
    target.lg_editText_code = null;
    target.lg_remove_number = null;
    target.recyclerView = null;
    target.img_mult_user_flag = null;
    target.lg_remove_psw = null;
    target.user_logo = null;
  }
}
