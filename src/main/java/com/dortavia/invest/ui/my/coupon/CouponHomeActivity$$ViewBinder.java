/*
 * Connects CouponHomeActivity's annotated fields and click methods to its inflated views. bind
 * must run before any of those fields are read, and unbind clears them again. Each view is found
 * by resource id and cast to the field's type. Clicks are forwarded through debouncing listeners,
 * so a burst of rapid taps reaches the activity as a single call.
 */
package com.dortavia.invest.ui.my.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class CouponHomeActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.coupon.CouponHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, if the layout lacks the id.
    // This view is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.left_res, "field 'left_res' and method 'left_resClick'");
    target.left_res = finder.castView(view, R.id.left_res, "field 'left_res'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_resClick();
      }
    });
    // All three tab labels forward to the same btn01Click with the clicked view p0, so the
    // activity tells the tabs apart by the view's id.
    view = finder.findRequiredView(source, R.id.coupon_home_wsy, "field 'coupon_home_wsy' and method 'btn01Click'");
    target.coupon_home_wsy = finder.castView(view, R.id.coupon_home_wsy, "field 'coupon_home_wsy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn01Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_home_ysy, "field 'coupon_home_ysy' and method 'btn01Click'");
    target.coupon_home_ysy = finder.castView(view, R.id.coupon_home_ysy, "field 'coupon_home_ysy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn01Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_home_ysx, "field 'coupon_home_ysx' and method 'btn01Click'");
    target.coupon_home_ysx = finder.castView(view, R.id.coupon_home_ysx, "field 'coupon_home_ysx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn01Click(p0);
      }
    });
    // The content frame and the three underline views are only stored. They get no listeners.
    target.coupon_home_content = finder.castView(finder.findRequiredView(source, R.id.coupon_home_content, "field 'coupon_home_content'"), R.id.coupon_home_content, "field 'coupon_home_content'");
    target.coupon_home_wsy_line = finder.findRequiredView(source, R.id.coupon_home_wsy_line, "field 'coupon_home_wsy_line'");
    target.coupon_home_ysy_line = finder.findRequiredView(source, R.id.coupon_home_ysy_line, "field 'coupon_home_ysy_line'");
    target.coupon_home_ysx_line = finder.findRequiredView(source, R.id.coupon_home_ysx_line, "field 'coupon_home_ysx_line'");
    // right_txt is looked up only to attach its listener. No field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_txtClick();
      }
    });
  }

  /**
   * Nulls every field set in bind. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.left_res = null;
    target.coupon_home_wsy = null;
    target.coupon_home_ysy = null;
    target.coupon_home_ysx = null;
    target.coupon_home_content = null;
    target.coupon_home_wsy_line = null;
    target.coupon_home_ysy_line = null;
    target.coupon_home_ysx_line = null;
  }
}
