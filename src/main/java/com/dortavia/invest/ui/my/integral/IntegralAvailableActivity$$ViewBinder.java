/*
 * Connects IntegralAvailableActivity to its layout: bind looks up the two integral TextViews by
 * id, casts them into the activity's fields, and puts a debounced click listener on the left_res
 * view that calls left_resClick. unbind clears the two fields, but the click listener stays on the
 * view.
 */
package com.dortavia.invest.ui.my.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class IntegralAvailableActivity$$ViewBinder<T extends IntegralAvailableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source tree, and the quoted text names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.user_remain_integral, "field 'userRemainIntegral'");
    target.userRemainIntegral = finder.castView(view, R.id.user_remain_integral, "field 'userRemainIntegral'");
    view = finder.findRequiredView(source, R.id.user_new_integral, "field 'userNewIntegral'");
    target.userNewIntegral = finder.castView(view, R.id.user_new_integral, "field 'userNewIntegral'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userRemainIntegral = null;
    target.userNewIntegral = null;
  }
}
