/*
 * Fills one list row's holder with its three TextViews, for the record's type, value and time.
 * Each id is looked up in the row view, and the result is cast into the holder's field. The holder
 * constructor runs this for every inflated row, and unbind nulls the same three fields.
 */
package com.dortavia.invest.ui.my.integral;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class IntegralInFragment$RecylerViewAdapter$RecyclerViewHolder$$ViewBinder<T extends IntegralInFragment.RecylerViewAdapter.RecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its result type from the target field, so each found view becomes a TextView
    // here.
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
