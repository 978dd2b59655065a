/*
 * Binds RechargeSuccessActivity's amount TextView and routes two buttons to its handlers: the
 * confirm button to auto_invest_compile_btClick and the back button to left_resClick, each behind
 * a debouncing listener. Only the amount view is kept in a field, so unbind clears just that one.
 */
package com.dortavia.invest.ui.my.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_success_cg, "field 'recharge_success_cg'");
    target.recharge_success_cg = finder.castView(view, R.id.recharge_success_cg, "field 'recharge_success_cg'");
    // For these two ids only click handlers are attached; no field keeps the button views.
    view = finder.findRequiredView(source, R.id.recharge_success_bt, "method 'auto_invest_compile_btClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.auto_invest_compile_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recharge_success_cg = null;
  }
}
