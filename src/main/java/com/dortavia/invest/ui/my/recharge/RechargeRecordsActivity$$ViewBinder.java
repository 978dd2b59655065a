/*
 * Connects RechargeRecordsActivity's three view fields and its back button to views found in the
 * given source. bind looks up each required view by id, casts it to the field's type and stores
 * it. It also routes clicks on the back button through a debouncing listener to left_resClick.
 * unbind sets the three view fields back to null.
 */
package com.dortavia.invest.ui.my.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class RechargeRecordsActivity$$ViewBinder<T extends RechargeRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if the layout has no
    // view under this id, so every id here must exist in recharge_records.
    view = finder.findRequiredView(source, R.id.listview, "field 'record_listview'");
    target.record_listview = finder.castView(view, R.id.listview, "field 'record_listview'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    // The empty-state image comes from the withdrawal_record_iv_nodata id, so the records layout
    // must declare a view under that id.
    view = finder.findRequiredView(source, R.id.withdrawal_record_iv_nodata, "field 'recharge_record_iv_nodata'");
    target.recharge_record_iv_nodata = finder.castView(view, R.id.withdrawal_record_iv_nodata, "field 'recharge_record_iv_nodata'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls left_resClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.record_listview = null;
    target.myRefreshListView = null;
    target.recharge_record_iv_nodata = null;
  }
}
