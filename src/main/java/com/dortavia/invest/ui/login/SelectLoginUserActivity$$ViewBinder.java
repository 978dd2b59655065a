/*
 * Connects the user-selection screen's views to its activity. The list view and the confirm button
 * are found by resource id, cast, and stored in the activity's fields. The confirm button and the
 * left_res view each get a click listener that calls the matching activity method.
 * findRequiredView throws if a view is absent. unbind clears the two fields but leaves the
 * listeners attached to their views.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class SelectLoginUserActivity$$ViewBinder<T extends SelectLoginUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_tender_listview, "field 'lv'");
    target.lv = finder.castView(view, R.id.select_tender_listview, "field 'lv'");
    view = finder.findRequiredView(source, R.id.select_tender_bt, "field 'select_tender_bt' and method 'select_tender_btClick'");
    target.select_tender_bt = finder.castView(view, R.id.select_tender_bt, "field 'select_tender_bt'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls select_tender_btClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select_tender_btClick();
      }
    });
    // left_res gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.select_tender_bt = null;
  }
}
