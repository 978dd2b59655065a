/*
 * Connects AssetAnalysisFragment to its layout. bind looks up the required webview view, casts it
 * to MyWebView and sets the fragment's field, and unbind sets it back to null.
 */
package com.dortavia.invest.ui.my.zctj;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.webview.MyWebView;

public class AssetAnalysisFragment$$ViewBinder<T extends com.dortavia.invest.ui.my.zctj.AssetAnalysisFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (MyWebView) finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}
