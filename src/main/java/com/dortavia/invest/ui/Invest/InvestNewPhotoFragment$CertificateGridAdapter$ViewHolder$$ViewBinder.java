package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

/**
 * Used through ButterKnife.bind in ViewHolder. It binds the cell image and fails if
 * certificate_img is missing from the cell layout.
 */
public class InvestNewPhotoFragment$CertificateGridAdapter$ViewHolder$$ViewBinder<T extends InvestNewPhotoFragment.CertificateGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.certificate_img, "field 'certificateImg'");
    target.certificateImg = finder.castView(view, R.id.certificate_img, "field 'certificateImg'");
  }

  @Override public void unbind(T target) {
    target.certificateImg = null;
  }
}
