/*
 * Wires RevenueMoreActivity's annotated view fields and click handlers to the views of its layout,
 * and detaches them again. bind looks up each id under source through the Finder, casts the view
 * to the field's declared type and stores it on the target. For ids that also name a handler, bind
 * attaches a listener that forwards the event to the target's method. unbind nulls the same
 * fourteen fields that bind assigns. The description strings only label the field or method in the
 * error raised when an id is missing or a cast fails.
 */
package com.dortavia.invest.ui.my.szmx;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * T is bounded by the activity so bind can write its package-private fields directly, which
 * requires this class to sit in the activity's package.
 */
public class RevenueMoreActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.szmx.RevenueMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout lacking any of these
    // ids stops binding at that lookup. Fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.revenue_rl, "field 'revenue_rl'");
    target.revenue_rl = finder.castView(view, R.id.revenue_rl, "field 'revenue_rl'");
    view = finder.findRequiredView(source, R.id.revenue_listview_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.revenue_listview_swipe_layout, "field 'myRefreshListView'");
    // The click listener is attached to view before the next lookup reassigns it, because view
    // holds the just-found right_txt only until then.
    view = finder.findRequiredView(source, R.id.right_txt, "field 'right_txt' and method 'right_txtClick'");
    target.right_txt = finder.castView(view, R.id.right_txt, "field 'right_txt'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread's next
    // frame, so a quick double tap toggles the drawer once instead of opening and then closing it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.right_txtClick();
      }
    });
    // The raw view is cast to AdapterView for the item listener, so revenue_listview must be an
    // AdapterView subclass or binding throws ClassCastException.
    view = finder.findRequiredView(source, R.id.revenue_listview, "field 'revenue_listview' and method 'revenue_listviewClick'");
    target.revenue_listview = finder.castView(view, R.id.revenue_listview, "field 'revenue_listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          android.view.View itemView,
          int position,
          long id
        ) {
          // Only position is passed on; parent, itemView and id are dropped. The activity checks
          // position against its own list size before using it.
          target.revenue_listviewClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.revenue_more_iv_nodata, "field 'revenue_more_iv_nodata'");
    target.revenue_more_iv_nodata = finder.castView(view, R.id.revenue_more_iv_nodata, "field 'revenue_more_iv_nodata'");
    view = finder.findRequiredView(source, R.id.total_expenditure, "field 'totalExpenditure'");
    target.totalExpenditure = finder.castView(view, R.id.total_expenditure, "field 'totalExpenditure'");
    view = finder.findRequiredView(source, R.id.total_income, "field 'totalIncome'");
    target.totalIncome = finder.castView(view, R.id.total_income, "field 'totalIncome'");
    view = finder.findRequiredView(source, R.id.revenue_drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.revenue_drawer, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.revenue_more_filter_time_start, "field 'revenue_more_filter_time_start' and method 'revenue_more_filter_time_startClick'");
    target.revenue_more_filter_time_start = finder.castView(view, R.id.revenue_more_filter_time_start, "field 'revenue_more_filter_time_start'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.revenue_more_filter_time_startClick();
      }
    });
    view = finder.findRequiredView(source, R.id.revenue_more_filter_time_end, "field 'revenue_more_filter_time_end' and method 'revenue_more_filter_time_endClick'");
    target.revenue_more_filter_time_end = finder.castView(view, R.id.revenue_more_filter_time_end, "field 'revenue_more_filter_time_end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.revenue_more_filter_time_endClick();
      }
    });
    view = finder.findRequiredView(source, R.id.revenue_more_filter_top, "field 'revenue_more_filter_top'");
    target.revenue_more_filter_top = finder.castView(view, R.id.revenue_more_filter_top, "field 'revenue_more_filter_top'");
    view = finder.findRequiredView(source, R.id.revenue_more_filter_time_end_font, "field 'revenue_more_filter_time_end_font'");
    target.revenue_more_filter_time_end_font = finder.castView(view, R.id.revenue_more_filter_time_end_font, "field 'revenue_more_filter_time_end_font'");
    view = finder.findRequiredView(source, R.id.revenue_more_filter_time_start_font, "field 'revenue_more_filter_time_start_font'");
    target.revenue_more_filter_time_start_font = finder.castView(view, R.id.revenue_more_filter_time_start_font, "field 'revenue_more_filter_time_start_font'");
    view = finder.findRequiredView(source, R.id.revenue_bbs_pages, "field 'wheelView'");
    target.wheelView = finder.castView(view, R.id.revenue_bbs_pages, "field 'wheelView'");
    // left_res and revenue_more_filter_confirm bind only a method, so no field is set for them and
    // unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.revenue_more_filter_confirm, "method 'revenue_more_filter_confirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.revenue_more_filter_confirmClick();
      }
    });
  }

  /**
   * Adding a binding means editing both this list and the assignments in bind, or the target keeps
   * holding the view after unbind.
   */
  @Override
  public void unbind(T target) {
    target.revenue_rl = null;
    target.myRefreshListView = null;
    target.right_txt = null;
    target.revenue_listview = null;
    target.revenue_more_iv_nodata = null;
    target.totalExpenditure = null;
    target.totalIncome = null;
    target.mDrawerLayout = null;
    target.revenue_more_filter_time_start = null;
    target.revenue_more_filter_time_end = null;
    target.revenue_more_filter_top = null;
    target.revenue_more_filter_time_end_font = null;
    target.revenue_more_filter_time_start_font = null;
    target.wheelView = null;
  }
}
