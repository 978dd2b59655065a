/*
 * Wires BBSMyIndexHomeActivity's views for Butter Knife. bind looks up each required view in
 * source by id, casts it into the matching field of target, and attaches listeners that forward
 * clicks to the target's handler methods. unbind clears those fields again. Each lookup passes a
 * description naming the field and method, so a missing or mistyped view fails with a readable
 * message. The three filter views are looked up twice: once to attach the shared filterTypeSelect
 * handler and once to build the filterTypes list, whose order decides which view is index 0.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * T may be the activity or a subclass of it. Every field written here must be visible within the
 * package for these direct assignments to compile.
 */
public class BBSMyIndexHomeActivity$$ViewBinder<T extends com.dortavia.invest.ui.bbs.mine.BBSMyIndexHomeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The first required view that cannot be found makes the lookup throw. That stops the bind, so
     * fields assigned earlier in it stay set and later ones stay null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the error message; it names both the field and the
        // click handler that depend on this id.
        view = finder.findRequiredView(source, R.id.bbs_index_home_wdxx, "field 'bbs_index_home_wdxx' and method 'btn01Click'");
        // castView casts the found view to the declared field type, so a layout with a different
        // widget under this id fails here rather than at first use.
        target.bbs_index_home_wdxx = finder.castView(view, R.id.bbs_index_home_wdxx, "field 'bbs_index_home_wdxx'");
        // Butter Knife's debouncing is shared by all such listeners, so a second tap on any bound
        // view right after a first is ignored until the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            // The clicked view is forwarded because btn01Click decides which tab to show from its
            // id.
            target.btn01Click(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_home_right_search, "field 'bbs_index_home_right_search' and method 'rightSearchClick'");
        target.bbs_index_home_right_search = finder.castView(view, R.id.bbs_index_home_right_search, "field 'bbs_index_home_right_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            // rightSearchClick takes no argument, so the clicked view is not passed on.
            target.rightSearchClick();
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_my_search_rl, "field 'bbs_index_my_search_rl'");
        target.bbs_index_my_search_rl = finder.castView(view, R.id.bbs_index_my_search_rl, "field 'bbs_index_my_search_rl'");
        view = finder.findRequiredView(source, R.id.bbs_index_my_search_et, "field 'bbs_index_my_search_et'");
        target.bbs_index_my_search_et = finder.castView(view, R.id.bbs_index_my_search_et, "field 'bbs_index_my_search_et'");
        // This view gets an item click listener instead of a click listener; the cast to
        // AdapterView relies on the field being a ListView.
        view = finder.findRequiredView(source, R.id.bbs_index_my_search_history_lv, "field 'bbs_index_my_search_history_lv' and method 'bbs_index_my_search_history_lvClick'");
        target.bbs_index_my_search_history_lv = finder.castView(view, R.id.bbs_index_my_search_history_lv, "field 'bbs_index_my_search_history_lv'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
            // Only the clicked row's position is passed on; the activity checks it against its
            // history list size, which rejects the footer row.
            target.bbs_index_my_search_history_lvClick(p2);
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_my_search_history_rl, "field 'bbs_index_my_search_history_rl'");
        target.bbs_index_my_search_history_rl = finder.castView(view, R.id.bbs_index_my_search_history_rl, "field 'bbs_index_my_search_history_rl'");
        // Both tab buttons share btn01Click, so this view gets the same forwarding as the first
        // tab.
        view = finder.findRequiredView(source, R.id.bbs_index_home_wdtz, "field 'bbs_index_home_wdtz' and method 'btn01Click'");
        target.bbs_index_home_wdtz = finder.castView(view, R.id.bbs_index_home_wdtz, "field 'bbs_index_home_wdtz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.btn01Click(p0);
          }
        });
        // Here the field name differs from the id, and the description uses the field name so
        // errors point at searchTextView.
        view = finder.findRequiredView(source, R.id.bbs_index_my_search_tv, "field 'searchTextView' and method 'bbs_index_my_search_tvClick'");
        target.searchTextView = finder.castView(view, R.id.bbs_index_my_search_tv, "field 'searchTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.bbs_index_my_search_tvClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_home_right_txt, "field 'bbs_index_home_right_txt' and method 'messageFilter'");
        target.bbs_index_home_right_txt = finder.castView(view, R.id.bbs_index_home_right_txt, "field 'bbs_index_home_right_txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.messageFilter();
          }
        });
        // The drawer is bound as a field only; its lock mode and open or close behaviour are set
        // by the activity.
        view = finder.findRequiredView(source, R.id.bbs_index_my_drawer, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.bbs_index_my_drawer, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_start, "field 'bbs_index_home_filter_start' and method 'collected_filter_time_startClick'");
        target.bbs_index_home_filter_start = finder.castView(view, R.id.bbs_index_home_filter_start, "field 'bbs_index_home_filter_start'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.collected_filter_time_startClick();
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_end, "field 'bbs_index_home_filter_end' and method 'collected_filter_time_endClick'");
        target.bbs_index_home_filter_end = finder.castView(view, R.id.bbs_index_home_filter_end, "field 'bbs_index_home_filter_end'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.collected_filter_time_endClick();
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_et, "field 'bbs_index_home_filter_et'");
        target.bbs_index_home_filter_et = finder.castView(view, R.id.bbs_index_home_filter_et, "field 'bbs_index_home_filter_et'");
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_end_font, "field 'bbs_index_home_filter_end_font'");
        target.bbs_index_home_filter_end_font = finder.castView(view, R.id.bbs_index_home_filter_end_font, "field 'bbs_index_home_filter_end_font'");
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_start_font, "field 'bbs_index_home_filter_start_font'");
        target.bbs_index_home_filter_start_font = finder.castView(view, R.id.bbs_index_home_filter_start_font, "field 'bbs_index_home_filter_start_font'");
        // These three filter views have no field of their own, only the shared handler; they reach
        // a field through filterTypes at the end of bind.
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_all, "method 'filterTypeSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            // castParam checks that the clicked view is a TextView before handing it to
            // filterTypeSelect, and names the handler and its first parameter if that cast fails.
            target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_yd, "method 'filterTypeSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_wd, "method 'filterTypeSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
          }
        });
        // The back, history close, reset and confirm views are bound for clicks only; no field
        // keeps a reference to them.
        view = finder.findRequiredView(source, R.id.bbs_index_home_back, "method 'left_resClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.left_resClick();
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_my_search_history_close, "method 'bbs_index_my_search_history_closeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.bbs_index_my_search_history_closeClick();
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_reset, "method 'collected_filter_resetClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.collected_filter_resetClick();
          }
        });
        view = finder.findRequiredView(source, R.id.bbs_index_home_filter_confirm, "method 'collected_filter_confirmClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.collected_filter_confirmClick();
          }
        });
        // listOf keeps the order given, so index 0 is the filter_all view that resetFilter
        // highlights by default. These lookups repeat the ones above that attached the click
        // handlers.
        target.filterTypes = ButterKnife.Finder.<TextView>listOf(
            finder.<TextView>findRequiredView(source, R.id.bbs_index_home_filter_all, "field 'filterTypes'"), 
            finder.<TextView>findRequiredView(source, R.id.bbs_index_home_filter_yd, "field 'filterTypes'"), 
            finder.<TextView>findRequiredView(source, R.id.bbs_index_home_filter_wd, "field 'filterTypes'")
        );
      }

  /**
   * Clears every field that bind assigned, including the filterTypes list; the listeners attached
   * during bind are not removed from their views.
   */
  @Override public void unbind(T target) {
    target.bbs_index_home_wdxx = null;
    target.bbs_index_home_right_search = null;
    target.bbs_index_my_search_rl = null;
    target.bbs_index_my_search_et = null;
    target.bbs_index_my_search_history_lv = null;
    target.bbs_index_my_search_history_rl = null;
    target.bbs_index_home_wdtz = null;
    target.searchTextView = null;
    target.bbs_index_home_right_txt = null;
    target.mDrawerLayout = null;
    target.bbs_index_home_filter_start = null;
    target.bbs_index_home_filter_end = null;
    target.bbs_index_home_filter_et = null;
    target.bbs_index_home_filter_end_font = null;
    target.bbs_index_home_filter_start_font = null;
    target.filterTypes = null;
  }
}
