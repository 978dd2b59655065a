/*
 * Binds SelectBfBankCardTypeActivity's bank ListView to its list field and routes back-button
 * clicks through a debouncing listener to left_resClick. unbind clears only the list field,
 * because the button is not stored.
 */
package com.dortavia.invest.ui.my.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class SelectBfBankCardTypeActivity$$ViewBinder<T extends SelectBfBankCardTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout must declare select_bank_card_type_listview, or binding stops here with an error
    // naming the list field.
    view = finder.findRequiredView(source, R.id.select_bank_card_type_listview, "field 'list'");
    target.list = finder.castView(view, R.id.select_bank_card_type_listview, "field 'list'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
