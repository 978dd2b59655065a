/*
 * ButterKnife binder for the recharge screen: bind finds each view by id, stores six of them in
 * the activity's fields and sets debounced click listeners on four, namely the recharge button,
 * back, records and limit. unbind clears the six fields. The three click-only views were never
 * stored, so there is nothing to clear for them.
 */
package com.dortavia.invest.ui.my.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * Wires the recharge screen's views and clicks; every id must exist in the recharge_index layout.
 */
public class RechargeIndexActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.recharge.RechargeIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_index_bank_iv, "field 'bankIcon'");
    target.bankIcon = finder.castView(view, R.id.recharge_index_bank_iv, "field 'bankIcon'");
    view = finder.findRequiredView(source, R.id.recharge_index_tv_bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.recharge_index_tv_bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.recharge_index_tv_username, "field 'userName'");
    target.userName = finder.castView(view, R.id.recharge_index_tv_username, "field 'userName'");
    view = finder.findRequiredView(source, R.id.recharge_index_tv_code, "field 'bankCode'");
    target.bankCode = finder.castView(view, R.id.recharge_index_tv_code, "field 'bankCode'");
    view = finder.findRequiredView(source, R.id.recharge_index_et_money, "field 'moneyEt'");
    target.moneyEt = finder.castView(view, R.id.recharge_index_et_money, "field 'moneyEt'");
    // The recharge button is looked up once and used both as the rechargeBtn field and as the
    // click target for rechargeClick.
    view = finder.findRequiredView(source, R.id.recharge_index_bt, "field 'rechargeBtn' and method 'rechargeClick'");
    target.rechargeBtn = finder.castView(view, R.id.recharge_index_bt, "field 'rechargeBtn'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset is posted back
    // on the main thread, so a fast double tap places one order, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rechargeClick();
      }
    });
    // The back, records and limit views are only click targets and are not kept in fields.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_records, "method 'recordsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_index_limit, "method 'limitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.limitClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bankIcon = null;
    target.bank = null;
    target.userName = null;
    target.bankCode = null;
    target.moneyEt = null;
    target.rechargeBtn = null;
  }
}
