/*
 * Binds the four repayment-statistics TextViews to views looked up by id in the fragment's layout.
 * A missing or mistyped view fails at bind time, and unbind nulls the four fields.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestPaymentFragment$$ViewBinder<T extends InvestPaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repay_count, "field 'repayCount'");
    target.repayCount = finder.castView(view, R.id.repay_count, "field 'repayCount'");
    view = finder.findRequiredView(source, R.id.repaid_count, "field 'repaidCount'");
    target.repaidCount = finder.castView(view, R.id.repaid_count, "field 'repaidCount'");
    view = finder.findRequiredView(source, R.id.advance_count, "field 'advanceCount'");
    target.advanceCount = finder.castView(view, R.id.advance_count, "field 'advanceCount'");
    view = finder.findRequiredView(source, R.id.break_count, "field 'breakCount'");
    target.breakCount = finder.castView(view, R.id.break_count, "field 'breakCount'");
  }

  /**
   * Clears all four references so that callbacks arriving after teardown cannot reach detached
   * views.
   */
  @Override public void unbind(T target) {
    target.repayCount = null;
    target.repaidCount = null;
    target.advanceCount = null;
    target.breakCount = null;
  }
}
