/*
 * Binds the fragment's web view field to the layout's web view by id. It fails with the quoted
 * field description if the view is missing or is not a MyWebView; unbind clears that field.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.webview.MyWebView;

public class ExperienceScaleMoreFragment$$ViewBinder<T extends ExperienceScaleMoreFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T fragment, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.experience_scale_webview, "field 'webview'");
        fragment.webview = (MyWebView) finder.castView(view, R.id.experience_scale_webview, "field 'webview'");
    }

    @Override
    public void unbind(T fragment) {
        fragment.webview = null;
    }
}
