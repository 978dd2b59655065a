/*
 * Connects RefundModeActivity to its layout. bind stores the list view found by id in lv and
 * attaches debouncing click listeners: left_resClick for the back button and right_txtClick for
 * the confirm text. A missing view stops binding with an error; unbind clears only lv.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class RefundModeActivity$$ViewBinder<T extends RefundModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_mode_listview, "field 'lv'");
    target.lv = finder.castView(view, R.id.refund_mode_listview, "field 'lv'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.right_txtClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv = null;
  }
}
