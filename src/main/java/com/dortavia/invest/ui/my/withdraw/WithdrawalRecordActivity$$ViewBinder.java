/*
 * Connects the withdrawal record screen's views to its fields and handlers. bind looks up each
 * required view by id in the source, casts it into the matching activity field and attaches
 * listeners. unbind nulls the three view fields so the activity stops holding them.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class WithdrawalRecordActivity$$ViewBinder<T extends WithdrawalRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup of the list view serves both the invest_listview field and the item-click
    // handler, which is why the description names both.
    view = finder.findRequiredView(source, R.id.listview, "field 'invest_listview' and method 'itemClick'");
    target.invest_listview = finder.castView(view, R.id.listview, "field 'invest_listview'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position (p2) is passed on; the parent, row view and row id are
        // dropped.
        target.itemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.withdrawal_record_iv_nodata, "field 'withdrawal_record_iv_nodata'");
    target.withdrawal_record_iv_nodata = finder.castView(view, R.id.withdrawal_record_iv_nodata, "field 'withdrawal_record_iv_nodata'");
    // The back control is bound only for its click, with no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'iv_zdlClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_zdlClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.invest_listview = null;
    target.myRefreshListView = null;
    target.withdrawal_record_iv_nodata = null;
  }
}
