/*
 * Binds the row holder's iv_icon field to the gv_car_iv view inside an inflated grid cell and
 * nulls it in unbind; the holder's constructor starts this bind through ButterKnife.bind.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class LoanUserInfoFragment$NewCertificateGridAdapter$ViewHolder$$ViewBinder<T extends LoanUserInfoFragment.NewCertificateGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_car_iv, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.gv_car_iv, "field 'iv_icon'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
  }
}
