/*
 * Sets a bank row holder's icon ImageView and name TextView from the row view, each by id lookup
 * and cast, and nulls both in unbind. The adapter's ViewHolder constructor runs this for each
 * newly inflated row, so the row layout needs both ids.
 */
package com.dortavia.invest.ui.my.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class SelectBfBankCardTypeActivity$BankTypeListAdapter$ViewHolder$$ViewBinder<T extends SelectBfBankCardTypeActivity.BankTypeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_bank_card_type_item_iv, "field 'bankIcon'");
    target.bankIcon = finder.castView(view, R.id.select_bank_card_type_item_iv, "field 'bankIcon'");
    view = finder.findRequiredView(source, R.id.select_bank_card_type_item_tv, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.select_bank_card_type_item_tv, "field 'bankName'");
  }

  @Override public void unbind(T target) {
    target.bankIcon = null;
    target.bankName = null;
  }
}
