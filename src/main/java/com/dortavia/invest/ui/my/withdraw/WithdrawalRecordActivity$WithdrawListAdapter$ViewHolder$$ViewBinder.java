/*
 * Fills the four TextView fields of a list-row holder from the row view given as source, with one
 * required lookup and cast per id, and clears the same four fields in unbind. findRequiredView
 * fails with the quoted field name when an id is absent, so the row layout must contain all four
 * ids.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class WithdrawalRecordActivity$WithdrawListAdapter$ViewHolder$$ViewBinder<T extends WithdrawalRecordActivity.WithdrawListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_status, "field 'recordStatus'");
    target.recordStatus = finder.castView(view, R.id.record_status, "field 'recordStatus'");
    view = finder.findRequiredView(source, R.id.record_money, "field 'recordMoney'");
    target.recordMoney = finder.castView(view, R.id.record_money, "field 'recordMoney'");
    view = finder.findRequiredView(source, R.id.record_bank, "field 'recordBank'");
    target.recordBank = finder.castView(view, R.id.record_bank, "field 'recordBank'");
    view = finder.findRequiredView(source, R.id.record_date, "field 'recordDate'");
    target.recordDate = finder.castView(view, R.id.record_date, "field 'recordDate'");
  }

  @Override public void unbind(T target) {
    target.recordStatus = null;
    target.recordMoney = null;
    target.recordBank = null;
    target.recordDate = null;
  }
}
