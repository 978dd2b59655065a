/*
 * Connects the fragment's three view fields and one click handler to an inflated layout, and
 * releases the fields again. bind looks up each required view by id, casts it to the field's type
 * and assigns it. It also gives the filter text view a debouncing listener that calls the
 * fragment's click method. unbind nulls only the three fields.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class BBSMyMessageFragment$$ViewBinder<T extends BBSMyMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bbs_my_message_lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.bbs_my_message_lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.bbs_my_message_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.bbs_my_message_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.bbs_my_message_nodata, "field 'bbs_my_message_nodata'");
    target.bbs_my_message_nodata = finder.castView(view, R.id.bbs_my_message_nodata, "field 'bbs_my_message_nodata'");
    // This view is only looked up to attach the listener and is never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bbs_index_home_filter_tv, "method 'bbs_index_home_filter_tvClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bbs_index_home_filter_tvClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.myRefreshListView = null;
    target.bbs_my_message_nodata = null;
  }
}
