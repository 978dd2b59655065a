/*
 * Binds the outcome fragment's list and its empty-state image by id, and nulls both fields on
 * unbind. Either id missing from the inflated layout makes binding fail at once.
 */
package com.dortavia.invest.ui.my.integral;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class IntegralOutFragment$$ViewBinder<T extends com.dortavia.invest.ui.my.integral.IntegralOutFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.integral_gv_main, "field 'integral_gv_main'");
        target.integral_gv_main = finder.castView(view, R.id.integral_gv_main, "field 'integral_gv_main'");
        view = finder.findRequiredView(source, R.id.integral_manage_in_nodata, "field 'integral_manage_in_nodata'");
        target.integral_manage_in_nodata = finder.castView(view, R.id.integral_manage_in_nodata, "field 'integral_manage_in_nodata'");
    }
    @Override
    public void unbind(T target) {
        target.integral_gv_main = null;
        target.integral_manage_in_nodata = null;
    }
}
