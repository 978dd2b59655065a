/*
 * Fills one list row's ViewHolder: bind finds each of the six text views by id inside the row view
 * and casts it into the holder field, and unbind sets those fields back to null.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class EMoneyWatercourseActivity$DsListAdapter$ViewHolder$$ViewBinder<T extends EMoneyWatercourseActivity.DsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this, view) in the ViewHolder constructor with the inflated
   * row as source; if the row layout lacks any of these ids, binding fails for that row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.revenue_biaoti, "field 'revenue_biaoti'");
    target.revenue_biaoti = finder.castView(view, R.id.revenue_biaoti, "field 'revenue_biaoti'");
    view = finder.findRequiredView(source, R.id.revenue_jine, "field 'revenue_jine'");
    target.revenue_jine = finder.castView(view, R.id.revenue_jine, "field 'revenue_jine'");
    view = finder.findRequiredView(source, R.id.revenue_yue_font_tv, "field 'revenue_yue_font_tv'");
    target.revenue_yue_font_tv = finder.castView(view, R.id.revenue_yue_font_tv, "field 'revenue_yue_font_tv'");
    view = finder.findRequiredView(source, R.id.revenue_time_tv, "field 'revenue_time_tv'");
    target.revenue_time_tv = finder.castView(view, R.id.revenue_time_tv, "field 'revenue_time_tv'");
    view = finder.findRequiredView(source, R.id.revenue_jine_dw, "field 'revenue_jine_dw'");
    target.revenue_jine_dw = finder.castView(view, R.id.revenue_jine_dw, "field 'revenue_jine_dw'");
    view = finder.findRequiredView(source, R.id.revenue_yuan_tv, "field 'revenue_yuan_tv'");
    target.revenue_yuan_tv = finder.castView(view, R.id.revenue_yuan_tv, "field 'revenue_yuan_tv'");
  }

  /**
   * No listeners are attached to row views, so clearing the six fields is all that unbind undoes.
   */
  @Override public void unbind(T target) {
    target.revenue_biaoti = null;
    target.revenue_jine = null;
    target.revenue_yue_font_tv = null;
    target.revenue_time_tv = null;
    target.revenue_jine_dw = null;
    target.revenue_yuan_tv = null;
  }
}
