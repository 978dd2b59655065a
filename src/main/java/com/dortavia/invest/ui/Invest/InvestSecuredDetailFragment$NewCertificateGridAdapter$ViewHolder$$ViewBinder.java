/*
 * Attaches the single image view of an attachment-grid cell, stored in iv_icon under the gv_car_iv
 * id, and clears it on unbind; NewCertificateGridAdapter loads a picture into it and reads its
 * screen position on click.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestSecuredDetailFragment$NewCertificateGridAdapter$ViewHolder$$ViewBinder<T extends InvestSecuredDetailFragment.NewCertificateGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_car_iv, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.gv_car_iv, "field 'iv_icon'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
  }
}
