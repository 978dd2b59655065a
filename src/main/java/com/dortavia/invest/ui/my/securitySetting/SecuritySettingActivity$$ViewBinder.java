/*
 * Connects SecuritySettingActivity to its inflated layout. bind looks up each required view by
 * resource id in the given source, stores it in the activity's package-visible fields, and
 * attaches click listeners that call the activity's handler methods. unbind clears those fields
 * again. bind must run after the layout exists, because every lookup is required. unbind only
 * drops the field references and leaves the click listeners in place.
 */
package com.dortavia.invest.ui.my.securitySetting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SecuritySettingActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.securitySetting.SecuritySettingActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup passes a description that names the field or method being bound; the finder uses
   * it in the error it raises when the id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_info_phoneNo, "field 'account_info_phoneNo'");
    target.account_info_phoneNo = finder.castView(view, R.id.account_info_phoneNo, "field 'account_info_phoneNo'");
    view = finder.findRequiredView(source, R.id.security_setting_zw_slipswitch, "field 'zw_slipswitch'");
    target.zw_slipswitch = finder.castView(view, R.id.security_setting_zw_slipswitch, "field 'zw_slipswitch'");
    view = finder.findRequiredView(source, R.id.security_setting_lock_slipswitch, "field 'security_setting_lock_slipswitch'");
    target.security_setting_lock_slipswitch = finder.castView(view, R.id.security_setting_lock_slipswitch, "field 'security_setting_lock_slipswitch'");
    // This view serves both as a field and as a click source. It is looked up once, cast for the
    // field, and then given a listener that forwards to fingureClick.
    view = finder.findRequiredView(source, R.id.lay_fingure, "field 'security_finger_rl' and method 'fingureClick'");
    target.security_finger_rl = finder.castView(view, R.id.lay_fingure, "field 'security_finger_rl'");
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // opens one dialog or screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fingureClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lay_gesture, "field 'lay_gesture' and method 'gestureClick'");
    target.lay_gesture = finder.castView(view, R.id.lay_gesture, "field 'lay_gesture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gestureClick();
      }
    });
    view = finder.findRequiredView(source, R.id.security_finger_line, "field 'security_finger_line'");
    // The field is typed as plain View, so the found view is stored without a cast.
    target.security_finger_line = view;
    // These views are bound only for their clicks; the local variable is reused, and no reference
    // is kept on the target.
    view = finder.findRequiredView(source, R.id.account_info_phoneNo_rl, "method 'account_info_phoneNo_rlClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.account_info_phoneNo_rlClick();
      }
    });
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.security_setting_login_pass, "method 'setting_manage_login_rlClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting_manage_login_rlClick();
      }
    });
    view = finder.findRequiredView(source, R.id.security_setting_caiwu_pass, "method 'setting_manage_caiwu_rlClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting_manage_caiwu_rlClick();
      }
    });
    view = finder.findRequiredView(source, R.id.security_setting_lock_rl, "method 'security_setting_lock_rlClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.security_setting_lock_rlClick();
      }
    });
  }

  /**
   * Only the six field references are nulled; the listeners already set on those views still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.account_info_phoneNo = null;
    target.zw_slipswitch = null;
    target.security_setting_lock_slipswitch = null;
    target.security_finger_rl = null;
    target.lay_gesture = null;
    target.security_finger_line = null;
  }
}
