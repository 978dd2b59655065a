/*
 * Wires the tender-type picker for ButterKnife. bind resolves the list view into lv and attaches
 * debouncing click listeners that call left_resClick for the back control and right_txtClick for
 * the confirm text. unbind clears lv only.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class SelectTenderItemActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.autoTender.SelectTenderItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_tender_listview, "field 'lv'");
    target.lv = finder.castView(view, R.id.select_tender_listview, "field 'lv'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.left_resClick();
        }
      });
    // The same local is reassigned before each setOnClickListener, so each listener lands on its
    // own view.
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.right_txtClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.lv = null;
  }
}
