/*
 * Connects the fragment to the views of its inflated layout. bind looks up the list, the refresh
 * layout and the no-data image by id and casts each into the target's fields. It also sends list
 * item clicks to the fragment's click handler by position. unbind clears the same three fields so
 * the fragment no longer holds those views.
 */
package com.dortavia.invest.ui.my.tbmx;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class MyInvestDetailTwoFragment$$ViewBinder<T extends MyInvestDetailTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so the list is
    // mandatory for both the field and the click handler.
    view = finder.findRequiredView(source, R.id.listview_my_invest_detail_2, "field 'listview' and method 'listview_my_invest_detail_2Click'");
    target.listview = finder.castView(view, R.id.listview_my_invest_detail_2, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the position is passed on; parent, row view and id are dropped, so the handler
          // reads the record from its own list.
          target.listview_my_invest_detail_2Click(position);
        }
      });
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.my_invest_detail_2_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_2_iv_nodata, "field 'my_invest_detail_2_iv_nodata'");
    target.my_invest_detail_2_iv_nodata = finder.castView(view, R.id.my_invest_detail_2_iv_nodata, "field 'my_invest_detail_2_iv_nodata'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.myRefreshListView = null;
    target.my_invest_detail_2_iv_nodata = null;
  }
}
