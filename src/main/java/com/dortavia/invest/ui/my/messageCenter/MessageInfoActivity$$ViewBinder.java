/*
 * Binds MessageInfoActivity's web view and title bar by id and sends taps on left_res to
 * left_resClick. unbind clears both fields but leaves the click listener on the view.
 */
package com.dortavia.invest.ui.my.messageCenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.webview.MyWebView;

public class MessageInfoActivity$$ViewBinder<T extends MessageInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        // In this layout the title field is bound to the creditor_more_title id, not
        // webview_title.
        view = finder.findRequiredView(source, R.id.creditor_more_title, "field 'webviewTitle'");
        target.webviewTitle = finder.castView(view, R.id.creditor_more_title, "field 'webviewTitle'");
        view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        // The debouncing listener filters out rapid repeated taps on the back control.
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
