/*
 * Stores the bank list view into the activity and makes the back button call left_resClick. unbind
 * clears only list, since the button is never stored.
 */
package com.dortavia.invest.ui.my.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * Wires the bank list and the back button of the limit_state_baofu layout.
 */
public class LimitStateBaoFuActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.recharge.LimitStateBaoFuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.limit_state_listview, "field 'list'");
    target.list = finder.castView(view, R.id.limit_state_listview, "field 'list'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset is posted back
    // on the main thread, so a fast double tap runs left_resClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
