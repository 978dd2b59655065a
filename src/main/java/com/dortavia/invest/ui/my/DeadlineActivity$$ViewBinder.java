/*
 * Binds the deadline list for DeadlineActivity. bind looks up R.id.deadline_listview, stores it in
 * target.lv and passes each item click to target.deadline_listview. unbind clears only lv, so the
 * click listener stays on the view.
 */
package com.dortavia.invest.ui.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class DeadlineActivity$$ViewBinder<T extends DeadlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message if the layout lacks the id, so
    // the id must exist in the deadline layout.
    view = finder.findRequiredView(source, R.id.deadline_listview, "field 'lv' and method 'deadline_listview'");
    target.lv = finder.castView(view, R.id.deadline_listview, "field 'lv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.deadline_listview(parent, itemView, position, id);
        }
      });
  }

  @Override public void unbind(T target) {
    target.lv = null;
  }
}
