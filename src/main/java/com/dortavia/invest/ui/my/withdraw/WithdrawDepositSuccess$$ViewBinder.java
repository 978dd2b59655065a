/*
 * Wires WithdrawDepositSuccess to its layout. bind finds the title bar and web view and casts them
 * into the activity's fields, then routes left_res clicks, debounced, to left_resClick. unbind
 * clears both fields but leaves the listener in place.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class WithdrawDepositSuccess$$ViewBinder<T extends com.dortavia.invest.ui.my.withdraw.WithdrawDepositSuccess> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.webviewTitle = finder.castView(finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'"), R.id.webview_title, "field 'webviewTitle'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    // left_res has no field, so only its listener is attached.
    View view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webviewTitle = null;
    target.webview = null;
  }
}
