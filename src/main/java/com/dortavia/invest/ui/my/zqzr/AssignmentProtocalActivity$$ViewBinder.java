/*
 * Generated ButterKnife binder that binds the web view and title fields and routes clicks on the
 * left_res view to left_resClick.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.webview.MyWebView;

public class AssignmentProtocalActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.zqzr.AssignmentProtocalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.webviewTitle = finder.castView((View) finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'"), R.id.webview_title, "field 'webviewTitle'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the view.
    target.webview = null;
    target.webviewTitle = null;
  }
}
