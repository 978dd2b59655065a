/*
 * Wires the Protocal screen's views for ButterKnife. bind finds the title bar and the web view by
 * id and stores them on the target, and routes debounced clicks on left_res to left_resClick.
 * unbind nulls the two stored views.
 */
package com.dortavia.invest.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class Protocal$$ViewBinder<T extends Protocal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'");
    target.webviewTitle = finder.castView(view, R.id.webview_title, "field 'webviewTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // left_res is looked up only to attach its listener and is never stored, so unbind has nothing
    // of it to clear.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webviewTitle = null;
    target.webview = null;
  }
}
