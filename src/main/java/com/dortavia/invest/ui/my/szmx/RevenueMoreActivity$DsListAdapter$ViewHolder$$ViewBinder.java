/*
 * Binds the four text views of one list row into a ViewHolder of the activity's list adapter. bind
 * finds each id under the row view, casts it and stores it; unbind nulls the same four fields. The
 * holder's constructor runs bind, so a row layout lacking any of these ids makes row creation
 * throw. No listeners are attached here, because row taps are handled on the ListView itself.
 */
package com.dortavia.invest.ui.my.szmx;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class RevenueMoreActivity$DsListAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.my.szmx.RevenueMoreActivity.DsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.revenue_biaoti, "field 'revenue_biaoti'");
    target.revenue_biaoti = finder.castView(view, R.id.revenue_biaoti, "field 'revenue_biaoti'");
    view = finder.findRequiredView(source, R.id.revenue_jine, "field 'revenue_jine'");
    target.revenue_jine = finder.castView(view, R.id.revenue_jine, "field 'revenue_jine'");
    view = finder.findRequiredView(source, R.id.revenue_yue_je_tv, "field 'revenue_yue_je_tv'");
    target.revenue_yue_je_tv = finder.castView(view, R.id.revenue_yue_je_tv, "field 'revenue_yue_je_tv'");
    view = finder.findRequiredView(source, R.id.revenue_time_tv, "field 'revenue_time_tv'");
    target.revenue_time_tv = finder.castView(view, R.id.revenue_time_tv, "field 'revenue_time_tv'");
  }

  @Override
  public void unbind(T target) {
    target.revenue_biaoti = null;
    target.revenue_jine = null;
    target.revenue_yue_je_tv = null;
    target.revenue_time_tv = null;
  }
}
