/*
 * Binds the web view and title of the agreement screen to a CreditorProtocal and routes taps on
 * left_res to its left_resClick method; unbind clears only the two fields and leaves the listener
 * on its view.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class CreditorProtocal$$ViewBinder<T extends CreditorProtocal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'");
    target.webviewTitle = finder.castView(view, R.id.webview_title, "field 'webviewTitle'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // The debouncing listener ignores a second tap until the first has been handled, so a rapid
    // double tap cannot trigger two back steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.webviewTitle = null;
  }
}
