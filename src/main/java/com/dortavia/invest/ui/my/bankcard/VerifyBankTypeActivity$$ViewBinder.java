/*
 * Binds the bank-card verification screen's views to the activity's fields and sends three clicks
 * to its handler methods. Each view is found by id in the given source through ButterKnife's
 * Finder, so the layout must contain every id listed here. The unbind method clears the five view
 * fields but leaves the click listeners on the views.
 */
package com.dortavia.invest.ui.my.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class VerifyBankTypeActivity$$ViewBinder<T extends VerifyBankTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_card_code, "field 'bankCardCode'");
    target.bankCardCode = finder.castView(view, R.id.bank_card_code, "field 'bankCardCode'");
    view = finder.findRequiredView(source, R.id.verify_bank_bt, "field 'verifyBankBt' and method 'verifyBank'");
    target.verifyBankBt = finder.castView(view, R.id.verify_bank_bt, "field 'verifyBankBt'");
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another one,
    // so a quick double tap starts only one verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.verifyBank(p0);
      }
    });
    // The clear control is bound both as a field, whose visibility the text watcher toggles, and
    // as a click target that empties the input.
    view = finder.findRequiredView(source, R.id.lg_remove_number, "field 'lg_remove_number' and method 'lg_remove_numberClick'");
    target.lg_remove_number = finder.castView(view, R.id.lg_remove_number, "field 'lg_remove_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lg_remove_numberClick();
      }
    });
    view = finder.findRequiredView(source, R.id.support_banks_text, "field 'support_banks_text'");
    target.support_banks_text = finder.castView(view, R.id.support_banks_text, "field 'support_banks_text'");
    view = finder.findRequiredView(source, R.id.support_banks_container, "field 'support_banks_container'");
    target.support_banks_container = finder.castView(view, R.id.support_banks_container, "field 'support_banks_container'");
    // The left_res view is bound only for its click and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bankCardCode = null;
    target.verifyBankBt = null;
    target.lg_remove_number = null;
    target.support_banks_text = null;
    target.support_banks_container = null;
  }
}
