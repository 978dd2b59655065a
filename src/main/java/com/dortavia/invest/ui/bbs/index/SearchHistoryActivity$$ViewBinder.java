/*
 * Wires the search screen's views and handlers for ButterKnife. bind looks up each view by id in
 * source, casts it into the matching field on target, and attaches listeners that forward list
 * taps and button clicks to target's handler methods. unbind later clears the view fields. Every
 * lookup uses findRequiredView, so a layout missing any of these ids fails during bind rather than
 * leaving a field null.
 */
package com.dortavia.invest.ui.bbs.index;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.bbs.viewHelper.ClearEditTextView.ClearEditText;
import com.dortavia.invest.ui.component.RefreshLayout;

public class SearchHistoryActivity$$ViewBinder<T extends SearchHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_history_et, "field 'search_history_et'");
    target.search_history_et = finder.castView(view, R.id.search_history_et, "field 'search_history_et'");
    view = finder.findRequiredView(source, R.id.search_history_rl_font, "field 'search_history_rl_font'");
    target.search_history_rl_font = finder.castView(view, R.id.search_history_rl_font, "field 'search_history_rl_font'");
    view = finder.findRequiredView(source, R.id.bbs_search_history_lv, "field 'bbs_search_history_lv' and method 'bbs_search_history_lvClick'");
    target.bbs_search_history_lv = finder.castView(view, R.id.bbs_search_history_lv, "field 'bbs_search_history_lv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the row position reaches the activity, where it indexes searchHistoryList. That
          // is why the handler checks it against the list size before use.
          target.bbs_search_history_lvClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.bbs_search_content_lv, "field 'bbs_search_content_lv' and method 'bbs_search_content_lv'");
    target.bbs_search_content_lv = finder.castView(view, R.id.bbs_search_content_lv, "field 'bbs_search_content_lv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The handler method has the same name as the field bbs_search_content_lv. Java keeps
          // fields and methods in separate namespaces, so both resolve.
          target.bbs_search_content_lv(position);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.bbs_search_nodata_ll, "field 'bbs_search_nodata_ll'");
    target.bbs_search_nodata_ll = finder.castView(view, R.id.bbs_search_nodata_ll, "field 'bbs_search_nodata_ll'");
    view = finder.findRequiredView(source, R.id.search_history_tv_qx, "field 'cancelTextView' and method 'search_history_tv_qxClick'");
    target.cancelTextView = finder.castView(view, R.id.search_history_tv_qx, "field 'cancelTextView'");
    // The debouncing listener drops clicks that arrive in quick succession. A double tap on this
    // button therefore does not send two searches or navigate back twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.search_history_tv_qxClick(clicked);
        }
      });
    // The close icon is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bbs_search_history_iv_colse, "method 'bbs_search_history_iv_colseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.bbs_search_history_iv_colseClick();
        }
      });
  }

  /**
   * Only the view fields are nulled here. The listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.search_history_et = null;
    target.search_history_rl_font = null;
    target.bbs_search_history_lv = null;
    target.bbs_search_content_lv = null;
    target.myRefreshListView = null;
    target.bbs_search_nodata_ll = null;
    target.cancelTextView = null;
  }
}
