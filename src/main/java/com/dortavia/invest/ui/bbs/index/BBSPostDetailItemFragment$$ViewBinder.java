/*
 * Binds the fragment's mWebview field to the view with id webview found in the source, failing if
 * that view is missing or has the wrong type, and clears the field on unbind.
 */
package com.dortavia.invest.ui.bbs.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class BBSPostDetailItemFragment$$ViewBinder<T extends BBSPostDetailItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
  }

  @Override public void unbind(T target) {
    target.mWebview = null;
  }
}
