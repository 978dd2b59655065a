/*
 * Connects the title bar and web view of TradeSigningAddModifyActivity to its fields through
 * ButterKnife and forwards debounced clicks on left_res to left_resClick. bind requires every id
 * to exist in source. unbind clears both fields so the activity drops its view references.
 */
package com.dortavia.invest.ui.my.signingmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.webview.MyWebView;

public class TradeSigningAddModifyActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.signingmanage.TradeSigningAddModifyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'");
    target.webviewTitle = finder.castView(view, R.id.webview_title, "field 'webviewTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // left_res gets only a listener and no field, so unbind leaves it out.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webviewTitle = null;
    target.webview = null;
  }
}
