/*
 * Fills the five TextView fields of a recharge record row holder from the row view passed as
 * source. Each field is set the same way: look up the required view by id, cast it and assign it.
 * The adapter's ViewHolder constructor reaches this through ButterKnife.bind, so each inflated row
 * layout must contain all five ids. unbind sets the five fields back to null.
 */
package com.dortavia.invest.ui.my.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class RechargeRecordsActivity$RechargeRecordListAdapter$ViewHolder$$ViewBinder<T extends RechargeRecordsActivity.RechargeRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row without record_status stops binding here, with an error that names recordStatus,
    // before any later field is set.
    view = finder.findRequiredView(source, R.id.record_status, "field 'recordStatus'");
    target.recordStatus = finder.castView(view, R.id.record_status, "field 'recordStatus'");
    view = finder.findRequiredView(source, R.id.record_type, "field 'recordType'");
    target.recordType = finder.castView(view, R.id.record_type, "field 'recordType'");
    view = finder.findRequiredView(source, R.id.record_order, "field 'recordOrder'");
    target.recordOrder = finder.castView(view, R.id.record_order, "field 'recordOrder'");
    view = finder.findRequiredView(source, R.id.record_money, "field 'recordMoney'");
    target.recordMoney = finder.castView(view, R.id.record_money, "field 'recordMoney'");
    view = finder.findRequiredView(source, R.id.record_date, "field 'recordDate'");
    target.recordDate = finder.castView(view, R.id.record_date, "field 'recordDate'");
  }

  @Override public void unbind(T target) {
    target.recordStatus = null;
    target.recordType = null;
    target.recordOrder = null;
    target.recordMoney = null;
    target.recordDate = null;
  }
}
