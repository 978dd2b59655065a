/*
 * Fills a row holder's nine view fields from one inflated list row. Each id is looked up as a
 * required view and cast to the type of the matching holder field: SubjectIcon for the icon and
 * TextView for the other eight. unbind nulls the same nine fields, so the holder stops referencing
 * the row's views.
 */
package com.dortavia.invest.ui.my.tbmx;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;

public class MyInvestDetailTwoFragment$InvestAdapter$ViewHolder$$ViewBinder<T extends MyInvestDetailTwoFragment.InvestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a row layout missing any of these ids fails at bind time
    // instead of leaving a null field for getView to hit later.
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_iv, "field 'my_invest_detail_2_iv'");
    // castView casts to the field's declared type, so changing a field's type in ViewHolder needs
    // a matching widget in the row layout.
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
   * After this the holder no longer references any row view and cannot be used to fill a row until
   * it is bound again.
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
