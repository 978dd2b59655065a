/*
 * Binds the tender list view and its empty-state image into InvestRecordFragment; unbind clears
 * both fields, so neither is usable until the next bind.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.ListView.MyListView;

public class InvestRecordFragment$$ViewBinder<T extends InvestRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_record_lv, "field 'invest_record_lv'");
    target.invest_record_lv = finder.castView(view, R.id.invest_record_lv, "field 'invest_record_lv'");
    // Both ids must exist in the layout, or binding fails before the fragment can toggle the empty
    // image.
    view = finder.findRequiredView(source, R.id.invest_record_nodata, "field 'invest_record_nodata'");
    target.invest_record_nodata = finder.castView(view, R.id.invest_record_nodata, "field 'invest_record_nodata'");
  }

  @Override public void unbind(T target) {
    target.invest_record_lv = null;
    target.invest_record_nodata = null;
  }
}
