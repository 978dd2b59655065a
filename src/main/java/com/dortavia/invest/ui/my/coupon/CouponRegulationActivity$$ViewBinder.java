/*
 * Connects CouponRegulationActivity's web view and title fields to its layout and routes the left
 * icon's clicks to left_resClick. unbind nulls both fields after use.
 */
package com.dortavia.invest.ui.my.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.webview.MyWebView;

public class CouponRegulationActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.coupon.CouponRegulationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Both fields are required views, so a layout missing either id fails here with a descriptive
    // message.
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.webviewTitle = finder.castView(finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'"), R.id.webview_title, "field 'webviewTitle'");
    View view;
    // left_res has no field on the activity. It is looked up only to attach a debounced listener
    // that calls left_resClick.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.webviewTitle = null;
  }
}
