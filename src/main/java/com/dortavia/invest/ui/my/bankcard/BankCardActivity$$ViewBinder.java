/*
 * Connects BankCardActivity to its layout. bind looks up each view by id and casts it into the
 * matching activity field: card icon, name, owner, number, the card panel, the no-card panel, the
 * activate button and the title bar. It gives four views debouncing click listeners that call the
 * activity's handlers, so a quick burst of taps triggers one call. unbind nulls those eight fields
 * only.
 */
package com.dortavia.invest.ui.my.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class BankCardActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.bankcard.BankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup runs against source, and a missing id throws at once, so any views after it are
   * never bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_card_item_iv, "field 'bankIcon'");
    target.bankIcon = finder.castView(view, R.id.bank_card_item_iv, "field 'bankIcon'");
    view = finder.findRequiredView(source, R.id.bank_card_item_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_card_item_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.bank_card_item_user_name, "field 'bankOwnerName'");
    target.bankOwnerName = finder.castView(view, R.id.bank_card_item_user_name, "field 'bankOwnerName'");
    view = finder.findRequiredView(source, R.id.bank_card_item_code, "field 'bankNo'");
    target.bankNo = finder.castView(view, R.id.bank_card_item_code, "field 'bankNo'");
    view = finder.findRequiredView(source, R.id.select_recharge_bank, "field 'select_recharge_bank'");
    target.select_recharge_bank = finder.castView(view, R.id.select_recharge_bank, "field 'select_recharge_bank'");
    view = finder.findRequiredView(source, R.id.no_bank_card, "field 'no_bank_card'");
    target.no_bank_card = finder.castView(view, R.id.no_bank_card, "field 'no_bank_card'");
    // The activate button is both stored in a field and given a listener, which is why its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.bank_card_activate, "field 'activate' and method 'activateClick'");
    target.activate = finder.castView(view, R.id.bank_card_activate, "field 'activate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.activateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bank_card_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.bank_card_title, "field 'commonTitle'");
    // The right title text, the left title button and the add-card entry are bound only for clicks
    // and get no fields.
    view = finder.findRequiredView(source, R.id.right_txt, "method 'rightOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rightOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.left_resClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bank_card_add, "method 'bank_card_addClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bank_card_addClick();
        }
      });
  }

  /**
   * Listeners stay attached to their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.bankIcon = null;
    target.bankName = null;
    target.bankOwnerName = null;
    target.bankNo = null;
    target.select_recharge_bank = null;
    target.no_bank_card = null;
    target.activate = null;
    target.commonTitle = null;
  }
}
