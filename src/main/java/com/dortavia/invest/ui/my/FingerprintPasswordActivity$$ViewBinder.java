/*
 * Connects FingerprintPasswordActivity's views for ButterKnife. bind fills the avatar, user-name
 * and re-login fields by id and attaches debounced click listeners: re-login goes to
 * finger_print_loginClick and the left text to finger_print_left_tvClick. unbind clears the three
 * fields.
 */
package com.dortavia.invest.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.CircleImageView;

public class FingerprintPasswordActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.FingerprintPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finger_print_cv, "field 'finger_print_cv'");
    target.finger_print_cv = finder.castView(view, R.id.finger_print_cv, "field 'finger_print_cv'");
    view = finder.findRequiredView(source, R.id.fingerprint_username, "field 'fingerprint_username'");
    target.fingerprint_username = finder.castView(view, R.id.fingerprint_username, "field 'fingerprint_username'");
    // This one view is both a field and a click target, so it is cast into fingerprint_login and
    // also receives the re-login listener.
    view = finder.findRequiredView(source, R.id.finger_print_login, "field 'fingerprint_login' and method 'finger_print_loginClick'");
    target.fingerprint_login = finder.castView(view, R.id.finger_print_login, "field 'fingerprint_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finger_print_loginClick();
      }
    });
    // The left text is not kept in a field; it is looked up only for its click listener, and
    // findRequiredView fails if the layout lacks it.
    view = finder.findRequiredView(source, R.id.finger_print_left_tv, "method 'finger_print_left_tvClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finger_print_left_tvClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.finger_print_cv = null;
    target.fingerprint_username = null;
    target.fingerprint_login = null;
  }
}
