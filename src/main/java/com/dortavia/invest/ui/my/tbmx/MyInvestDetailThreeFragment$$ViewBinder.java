/*
 * Connects MyInvestDetailThreeFragment's list view, refresh layout and no-data image fields to
 * views found in the source. It also sends list item clicks to the fragment's click method with
 * the row position. unbind nulls the same three fields, so the fragment no longer holds those
 * views.
 */
package com.dortavia.invest.ui.my.tbmx;

import android.view.View;
import android.widget.AdapterView;

import com.dortavia.invest.R;

public class MyInvestDetailThreeFragment$$ViewBinder<T extends com.dortavia.invest.ui.my.tbmx.MyInvestDetailThreeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and its message names both the field and the
    // click method that depend on this view.
    view = finder.findRequiredView(source, R.id.listview_my_invest_detail_3, "field 'listview' and method 'listview_my_invest_detail_2Click'");
    target.listview = finder.castView(view, R.id.listview_my_invest_detail_3, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 is passed on, and the fragment looks the row up in its own list.
          target.listview_my_invest_detail_2Click(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.my_invest_detail_3_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.my_invest_detail_3_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_3_iv_nodata, "field 'my_invest_detail_3_iv_nodata'");
    target.my_invest_detail_3_iv_nodata = finder.castView(view, R.id.my_invest_detail_3_iv_nodata, "field 'my_invest_detail_3_iv_nodata'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.myRefreshListView = null;
    target.my_invest_detail_3_iv_nodata = null;
  }
}
