/*
 * Connects the withdrawal screen's layout to the activity's fields and click handlers. bind looks
 * up each required view by ID and casts it into its field. Where the activity declares a handler,
 * bind attaches a debouncing click listener that calls it. The submit button is both stored and
 * given a listener. Four views are bound only for clicks: back, rules, records and the max-amount
 * row. unbind nulls the nine stored fields.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class WithdrawActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.withdraw.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the ID. The description string is used only to
    // name the field or method in that error.
    view = finder.findRequiredView(source, R.id.withdraw_deposit_tv_zdktxye, "field 'zdktxye'");
    target.zdktxye = finder.castView(view, R.id.withdraw_deposit_tv_zdktxye, "field 'zdktxye'");
    view = finder.findRequiredView(source, R.id.withdraw_deposit_tv_bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.withdraw_deposit_tv_bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.withdraw_deposit_tv_username, "field 'userName'");
    target.userName = finder.castView(view, R.id.withdraw_deposit_tv_username, "field 'userName'");
    view = finder.findRequiredView(source, R.id.withdraw_deposit_tv_code, "field 'bankCode'");
    target.bankCode = finder.castView(view, R.id.withdraw_deposit_tv_code, "field 'bankCode'");
    view = finder.findRequiredView(source, R.id.withdraw_deposit_et_txje, "field 'txjefont'");
    target.txjefont = finder.castView(view, R.id.withdraw_deposit_et_txje, "field 'txjefont'");
    // The submit button uses a single lookup that serves both the txBtn field and the tixian click
    // handler, so its description names both.
    view = finder.findRequiredView(source, R.id.withdraw_deposit_bt, "field 'txBtn' and method 'tixian'");
    target.txBtn = finder.castView(view, R.id.withdraw_deposit_bt, "field 'txBtn'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot
    // start two withdrawal screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tixian();
      }
    });
    view = finder.findRequiredView(source, R.id.bank_card_item_iv, "field 'bankIcon'");
    target.bankIcon = finder.castView(view, R.id.bank_card_item_iv, "field 'bankIcon'");
    view = finder.findRequiredView(source, R.id.withdraw_text_03, "field 'withdraw_text_03'");
    target.withdraw_text_03 = finder.castView(view, R.id.withdraw_text_03, "field 'withdraw_text_03'");
    view = finder.findRequiredView(source, R.id.withdraw_free_times, "field 'withdraw_free_times'");
    target.withdraw_free_times = finder.castView(view, R.id.withdraw_free_times, "field 'withdraw_free_times'");
    // left_res, right_res, withdraw_records and withdraw_deposit_max_ll are looked up only to
    // attach listeners and are not kept in fields.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_res, "method 'right_Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_records, "method 'right_txtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right_txtClick();
      }
    });
    // Tapping the max-amount row calls withdraw_deposit_max_llClick, which opens the funds detail
    // screen.
    view = finder.findRequiredView(source, R.id.withdraw_deposit_max_ll, "method 'withdraw_deposit_max_llClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.withdraw_deposit_max_llClick();
      }
    });
  }

  /**
   * Clears only the nine view fields set in bind. The click-only views were never stored, so there
   * is nothing to clear for them.
   */
  @Override public void unbind(T target) {
    target.zdktxye = null;
    target.bank = null;
    target.userName = null;
    target.bankCode = null;
    target.txjefont = null;
    target.txBtn = null;
    target.bankIcon = null;
    target.withdraw_text_03 = null;
    target.withdraw_free_times = null;
  }
}
