/*
 * Binds the type, value and time text views of one list row. The ids are named for the income
 * list, but here they fill the outcome row inflated from integral_list_item. unbind clears the
 * three references so the row holder keeps no views after release.
 */
package com.dortavia.invest.ui.my.integral;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class IntegralOutFragment$RecylerViewAdapter$RecyclerViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.my.integral.IntegralOutFragment.RecylerViewAdapter.RecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.integral_in_type, "field 'integralInType'");
        target.integralInType = finder.castView(view, R.id.integral_in_type, "field 'integralInType'");
        view = finder.findRequiredView(source, R.id.integral_in_value, "field 'integralInValue'");
        target.integralInValue = finder.castView(view, R.id.integral_in_value, "field 'integralInValue'");
        view = finder.findRequiredView(source, R.id.integral_in_time, "field 'integralInTime'");
        target.integralInTime = finder.castView(view, R.id.integral_in_time, "field 'integralInTime'");
    }
    @Override
    public void unbind(T target) {
        target.integralInType = null;
        target.integralInValue = null;
        target.integralInTime = null;
    }
}
