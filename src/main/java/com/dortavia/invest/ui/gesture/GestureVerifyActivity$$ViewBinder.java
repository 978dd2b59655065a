/*
 * Connects an inflated GestureVerifyActivity layout to its activity. bind finds the avatar,
 * phone-number text, tip text and gesture container by id and casts each into the target's field.
 * It also attaches debounced click listeners to the forget-gesture and other-account texts, which
 * call forget and otherAccount. findRequiredView throws when any of the six ids is missing from
 * the layout.
 */
package com.dortavia.invest.ui.gesture;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class GestureVerifyActivity$$ViewBinder<T extends GestureVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_logo, "field 'mImgUserLogo'");
    target.mImgUserLogo = finder.castView(view, R.id.user_logo, "field 'mImgUserLogo'");
    view = finder.findRequiredView(source, R.id.text_phone_number, "field 'mTextPhoneNumber'");
    target.mTextPhoneNumber = finder.castView(view, R.id.text_phone_number, "field 'mTextPhoneNumber'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
    target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
    view = finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'");
    target.mGestureContainer = finder.castView(view, R.id.gesture_container, "field 'mGestureContainer'");
    view = finder.findRequiredView(source, R.id.text_forget_gesture, "method 'forget'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one logout request is sent per burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.forget();
      }
    });
    view = finder.findRequiredView(source, R.id.text_other_account, "method 'otherAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.otherAccount();
      }
    });
  }

  /**
   * Clears only the four view fields; the two click listeners remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.mImgUserLogo = null;
    target.mTextPhoneNumber = null;
    target.mTextTip = null;
    target.mGestureContainer = null;
  }
}
