/*
 * ButterKnife view binder for one row of the fragment's invest list. bind runs once per inflated
 * row, from the ViewHolder constructor. It finds nine views by id and casts each one to the type
 * of its ViewHolder field, so the adapter can fill rows without further lookups; unbind clears the
 * same nine fields.
 */
package com.dortavia.invest.ui.my.tbmx;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class MyInvestDetailOneFragment$InvestAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.my.tbmx.MyInvestDetailOneFragment.InvestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view passed to ButterKnife.bind, and the single local view is
   * reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair fails with an error naming the field if the id is
    // missing from the row layout or the view has an incompatible type, so layout and ViewHolder
    // must change together.
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_iv, "field 'my_invest_detail_1_iv'");
    target.my_invest_detail_1_iv = finder.castView(view, R.id.my_invest_detail_1_iv, "field 'my_invest_detail_1_iv'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_code, "field 'my_invest_detail_1_code'");
    target.my_invest_detail_1_code = finder.castView(view, R.id.my_invest_detail_1_code, "field 'my_invest_detail_1_code'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_time, "field 'my_invest_detail_1_time'");
    target.my_invest_detail_1_time = finder.castView(view, R.id.my_invest_detail_1_time, "field 'my_invest_detail_1_time'");
    // The progress view is cast to RoundProgressBar, so the layout must declare that component
    // under this id.
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_roundProgressBar, "field 'my_invest_detail_1_roundProgressBar'");
    target.my_invest_detail_1_roundProgressBar = finder.castView(view, R.id.my_invest_detail_1_roundProgressBar, "field 'my_invest_detail_1_roundProgressBar'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_jine, "field 'my_invest_detail_1_jine'");
    target.my_invest_detail_1_jine = finder.castView(view, R.id.my_invest_detail_1_jine, "field 'my_invest_detail_1_jine'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_code_jkr, "field 'my_invest_detail_1_code_jkr'");
    target.my_invest_detail_1_code_jkr = finder.castView(view, R.id.my_invest_detail_1_code_jkr, "field 'my_invest_detail_1_code_jkr'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_nll, "field 'my_invest_detail_1_nll'");
    target.my_invest_detail_1_nll = finder.castView(view, R.id.my_invest_detail_1_nll, "field 'my_invest_detail_1_nll'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_qs, "field 'my_invest_detail_1_qs'");
    target.my_invest_detail_1_qs = finder.castView(view, R.id.my_invest_detail_1_qs, "field 'my_invest_detail_1_qs'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_hkfs, "field 'my_invest_detail_1_hkfs'");
    target.my_invest_detail_1_hkfs = finder.castView(view, R.id.my_invest_detail_1_hkfs, "field 'my_invest_detail_1_hkfs'");
  }

  /**
   * Nulls the nine fields in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.my_invest_detail_1_iv = null;
    target.my_invest_detail_1_code = null;
    target.my_invest_detail_1_time = null;
    target.my_invest_detail_1_roundProgressBar = null;
    target.my_invest_detail_1_jine = null;
    target.my_invest_detail_1_code_jkr = null;
    target.my_invest_detail_1_nll = null;
    target.my_invest_detail_1_qs = null;
    target.my_invest_detail_1_hkfs = null;
  }
}
