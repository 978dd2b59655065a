/*
 * Connects FundStatisticsActivity to its layout. bind stores webview as MyWebView and
 * webview_title as CommonTitle, and sends debounced clicks on left_res to left_resClick. unbind
 * nulls both fields but leaves the click listener in place.
 */
package com.dortavia.invest.ui.my.zctj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.webview.MyWebView;

public class FundStatisticsActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.zctj.FundStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (MyWebView) finder.castView(view, R.id.webview, "field 'webview'");
    // Each lookup is required and reports the given description if the id is missing, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.webview_title, "field 'title'");
    target.title = (CommonTitle) finder.castView(view, R.id.webview_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
    target.title = null;
  }
}
