/*
 * Generated ButterKnife binder that stores the web view and title views into the activity and
 * forwards clicks on left_res to left_resClick.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.webview.MyWebView;

public class AssignmentRegulationActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.zqzr.AssignmentRegulationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type raises an error naming the quoted field during bind.
    target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.webviewTitle = finder.castView((View) finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'"), R.id.webview_title, "field 'webviewTitle'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // Clicks pass through a debouncing listener, which ignores repeat clicks arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Unbind only nulls the two fields; the listener on left_res is not removed.
    target.webview = null;
    target.webviewTitle = null;
  }
}
