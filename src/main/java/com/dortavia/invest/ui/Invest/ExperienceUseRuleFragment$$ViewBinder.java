/*
 * Binds the fragment's MyWebView with id experience_scale_webview to its webview field through
 * ButterKnife. findRequiredView fails if the layout lacks that id, and unbind sets the field back
 * to null.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.webview.MyWebView;

public class ExperienceUseRuleFragment$$ViewBinder<T extends ExperienceUseRuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.experience_scale_webview, "field 'webview'");
    target.webview = finder.<MyWebView>castView(view, R.id.experience_scale_webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
