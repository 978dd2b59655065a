/*
 * Binds DepositSuccessActivity's countdown text view by id into its field and clears it again on
 * unbind; findRequiredView fails when the layout lacks that id.
 */
package com.dortavia.invest.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class DepositSuccessActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.DepositSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deposit_success_time, "field 'deposit_success_time'");
    target.deposit_success_time = finder.castView(view, R.id.deposit_success_time, "field 'deposit_success_time'");
  }

  @Override
  public void unbind(T target) {
    target.deposit_success_time = null;
  }
}
