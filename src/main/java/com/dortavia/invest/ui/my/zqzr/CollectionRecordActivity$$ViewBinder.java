/*
 * Binds the activity's list view and its back control. bind looks up each required view in the
 * source and casts it into the target's field. It also gives the back view a debounced click
 * listener that calls left_resClick.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class CollectionRecordActivity$$ViewBinder<T extends CollectionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collected_record_lv, "field 'listview'");
    target.listview = finder.castView(view, R.id.collected_record_lv, "field 'listview'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.left_resClick();
      }
    });
  }

  /**
   * Only the list field is cleared here, and the click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.listview = null;
  }
}
