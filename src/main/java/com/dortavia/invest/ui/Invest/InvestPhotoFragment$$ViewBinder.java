/*
 * Binds the grid view with id certificate_photo into the fragment's invest_photo_lv field when
 * bind runs, and clears that field on unbind so the fragment no longer holds the view.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.GridView.MyGridView;

public class InvestPhotoFragment$$ViewBinder<T extends InvestPhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the inflated layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.certificate_photo, "field 'invest_photo_lv'");
    target.invest_photo_lv = finder.castView(view, R.id.certificate_photo, "field 'invest_photo_lv'");
  }

  @Override public void unbind(T target) {
    target.invest_photo_lv = null;
  }
}
