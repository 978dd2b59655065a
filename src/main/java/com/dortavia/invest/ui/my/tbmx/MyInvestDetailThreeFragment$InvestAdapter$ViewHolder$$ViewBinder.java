/*
 * Binds the nine views of one investment row to InvestAdapter.ViewHolder's fields and clears them
 * again in unbind. Each view is looked up by id as a required view and then cast to the field's
 * declared type. ButterKnife.bind in the ViewHolder constructor runs bind once for each newly
 * inflated row. Recycled rows keep the references set here through the tag on their view.
 */
package com.dortavia.invest.ui.my.tbmx;

import android.view.View;

import com.dortavia.invest.R;

public class MyInvestDetailThreeFragment$InvestAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.my.tbmx.MyInvestDetailThreeFragment.InvestAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The layout must contain every one of these ids, or binding stops at the first missing view.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_iv, "field 'my_invest_detail_2_iv'");
    // castView converts to the field's type, so a layout view of the wrong class fails here, at
    // bind time, rather than at first use.
    target.my_invest_detail_2_iv = finder.castView(view, R.id.my_invest_detail_2_iv, "field 'my_invest_detail_2_iv'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_code, "field 'my_invest_detail_2_code'");
    target.my_invest_detail_2_code = finder.castView(view, R.id.my_invest_detail_2_code, "field 'my_invest_detail_2_code'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_time, "field 'my_invest_detail_2_time'");
    target.my_invest_detail_2_time = finder.castView(view, R.id.my_invest_detail_2_time, "field 'my_invest_detail_2_time'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_ycg, "field 'my_invest_detail_2_ycg'");
    target.my_invest_detail_2_ycg = finder.castView(view, R.id.my_invest_detail_2_ycg, "field 'my_invest_detail_2_ycg'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_jine, "field 'my_invest_detail_2_jine'");
    target.my_invest_detail_2_jine = finder.castView(view, R.id.my_invest_detail_2_jine, "field 'my_invest_detail_2_jine'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_code_jkr, "field 'my_invest_detail_2_code_jkr'");
    target.my_invest_detail_2_code_jkr = finder.castView(view, R.id.my_invest_detail_2_code_jkr, "field 'my_invest_detail_2_code_jkr'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_nll, "field 'my_invest_detail_2_nll'");
    target.my_invest_detail_2_nll = finder.castView(view, R.id.my_invest_detail_2_nll, "field 'my_invest_detail_2_nll'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_qs, "field 'my_invest_detail_2_qs'");
    target.my_invest_detail_2_qs = finder.castView(view, R.id.my_invest_detail_2_qs, "field 'my_invest_detail_2_qs'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_hkfs, "field 'my_invest_detail_2_hkfs'");
    target.my_invest_detail_2_hkfs = finder.castView(view, R.id.my_invest_detail_2_hkfs, "field 'my_invest_detail_2_hkfs'");
  }

  /**
   * Clears every field that bind set, in the same order, so that unbinding releases each of the
   * nine views.
   */
  @Override public void unbind(T target) {
    target.my_invest_detail_2_iv = null;
    target.my_invest_detail_2_code = null;
    target.my_invest_detail_2_time = null;
    target.my_invest_detail_2_ycg = null;
    target.my_invest_detail_2_jine = null;
    target.my_invest_detail_2_code_jkr = null;
    target.my_invest_detail_2_nll = null;
    target.my_invest_detail_2_qs = null;
    target.my_invest_detail_2_hkfs = null;
  }
}
