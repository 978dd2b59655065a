/*
 * Binds the web view and title of the fee page and routes clicks on the left title button to its
 * back handler; unbind nulls the two view fields only.
 */
package com.dortavia.invest.ui.my.skmx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class CollectedLink$$ViewBinder<T extends CollectedLink> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'");
    target.webviewTitle = finder.castView(view, R.id.webview_title, "field 'webviewTitle'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // The debouncing listener drops clicks arriving in quick succession, so one tap cannot trigger
    // two back steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left_resClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
    target.webviewTitle = null;
  }
}
