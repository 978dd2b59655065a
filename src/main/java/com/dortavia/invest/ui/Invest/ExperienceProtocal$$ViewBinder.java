/*
 * Binds ExperienceProtocal's web view and title for ButterKnife, casting each found view onto its
 * field on the target. It also hooks a debounced click on the left_res view to left_resClick.
 * unbind nulls only the two fields, so the click listener stays attached to its view.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.webview.MyWebView;

public class ExperienceProtocal$$ViewBinder<T extends ExperienceProtocal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.<MyWebView>castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'");
    target.webviewTitle = finder.<CommonTitle>castView(view, R.id.webview_title, "field 'webviewTitle'");
    // The left_res view has no field of its own; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.webviewTitle = null;
  }
}
