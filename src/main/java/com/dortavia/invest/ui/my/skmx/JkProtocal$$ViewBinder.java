/*
 * Fills the web view and title fields of `JkProtocal` from its layout and makes the `left_res`
 * view call `left_resClick`. `unbind` clears the two fields but leaves the click listener in
 * place.
 */
package com.dortavia.invest.ui.my.skmx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class JkProtocal$$ViewBinder<T extends JkProtocal> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'");
        target.webviewTitle = finder.castView(view, R.id.webview_title, "field 'webviewTitle'");
        view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        // ButterKnife's debouncing listener ignores further clicks that arrive right after one is
        // handled, so a double tap triggers one back step.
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
