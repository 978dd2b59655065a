/*
 * Wires the withdrawal confirmation screen's views to WithdrawDepositActivity. bind looks up each
 * view by id in the source, casts it to the type of the target's field, stores it there, and
 * attaches click handlers that call the activity's methods. unbind later clears the same fields so
 * the activity no longer holds the views. bind must run before the activity touches any bound
 * field, because those fields stay null until then.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class WithdrawDepositActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.withdraw.WithdrawDepositActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when an id is absent from the inflated layout, and the quoted text
   * names the field or method in that error. castView likewise fails when the view's actual type
   * does not match the field it is stored in.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.bank = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_tv_bank, "field 'bank'"), R.id.withdraw_deposit_tv_bank, "field 'bank'");
    target.userName = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_tv_username, "field 'userName'"), R.id.withdraw_deposit_tv_username, "field 'userName'");
    target.bankCode = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_tv_code, "field 'bankCode'"), R.id.withdraw_deposit_tv_code, "field 'bankCode'");
    target.bankIcon = finder.castView(finder.findRequiredView(source, R.id.withdraw_bank_card_item_iv, "field 'bankIcon'"), R.id.withdraw_bank_card_item_iv, "field 'bankIcon'");
    // The withdraw button is looked up once and serves as both the txBtn field and the click
    // source, which is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.withdraw_deposit_bt, "field 'txBtn' and method 'withdraw_deposit_btClick'");
    target.txBtn = finder.castView(view, R.id.withdraw_deposit_bt, "field 'txBtn'");
    // DebouncingOnClickListener drops taps that arrive before its re-enable is posted back to the
    // main thread, so a quick double tap on withdraw calls withdraw_deposit_btClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdraw_deposit_btClick();
      }
    });
    target.withdraw_deposit_tv_tx = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_tv_tx, "field 'withdraw_deposit_tv_tx'"), R.id.withdraw_deposit_tv_tx, "field 'withdraw_deposit_tv_tx'");
    target.withdraw_deposit_tv_txsxf = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_tv_txsxf, "field 'withdraw_deposit_tv_txsxf'"), R.id.withdraw_deposit_tv_txsxf, "field 'withdraw_deposit_tv_txsxf'");
    target.kyEB_tv = finder.castView(finder.findRequiredView(source, R.id.kyEB_tv, "field 'kyEB_tv'"), R.id.kyEB_tv, "field 'kyEB_tv'");
    target.withdraw_deposit_tv_kyeb = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_tv_kyeb, "field 'withdraw_deposit_tv_kyeb'"), R.id.withdraw_deposit_tv_kyeb, "field 'withdraw_deposit_tv_kyeb'");
    target.withdraw_deposit_tv_dtje = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_tv_dtje, "field 'withdraw_deposit_tv_dtje'"), R.id.withdraw_deposit_tv_dtje, "field 'withdraw_deposit_tv_dtje'");
    target.withdraw_deposit_et_sjje = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_et_sjje, "field 'withdraw_deposit_et_sjje'"), R.id.withdraw_deposit_et_sjje, "field 'withdraw_deposit_et_sjje'");
    target.withdraw_deposit_iv_cw = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_iv_cw, "field 'withdraw_deposit_iv_cw'"), R.id.withdraw_deposit_iv_cw, "field 'withdraw_deposit_iv_cw'");
    target.withdraw_deposit_free_times = finder.castView(finder.findRequiredView(source, R.id.withdraw_deposit_free_times, "field 'withdraw_deposit_free_times'"), R.id.withdraw_deposit_free_times, "field 'withdraw_deposit_free_times'");
    target.hiddenText = finder.castView(finder.findRequiredView(source, R.id.config_hidden, "field 'hiddenText'"), R.id.config_hidden, "field 'hiddenText'");
    target.withdraw_eb = finder.castView(finder.findRequiredView(source, R.id.withdraw_eb, "field 'withdraw_eb'"), R.id.withdraw_eb, "field 'withdraw_eb'");
    // left_res and right_txt are bound only to methods, so they get listeners but no field, and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.right_txtClick();
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay on the views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.bank = null;
    target.userName = null;
    target.bankCode = null;
    target.bankIcon = null;
    target.txBtn = null;
    target.withdraw_deposit_tv_tx = null;
    target.withdraw_deposit_tv_txsxf = null;
    target.kyEB_tv = null;
    target.withdraw_deposit_tv_kyeb = null;
    target.withdraw_deposit_tv_dtje = null;
    target.withdraw_deposit_et_sjje = null;
    target.withdraw_deposit_iv_cw = null;
    target.withdraw_deposit_free_times = null;
    target.hiddenText = null;
    target.withdraw_eb = null;
  }
}
