/*
 * Attaches AddBankCardActivity's views once its layout is in place. bind finds the title bar and
 * the web view by id and casts them into the activity's fields. It also gives the left title
 * button a debouncing listener that calls left_resClick, so a quick burst of taps runs it once.
 * findRequiredView throws if an id is missing from the layout.
 */
package com.dortavia.invest.ui.my.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class AddBankCardActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.bankcard.AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'");
    target.webviewTitle = finder.castView(view, R.id.webview_title, "field 'webviewTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.left_resClick();
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.webviewTitle = null;
    target.webview = null;
  }
}
