/*
 * ButterKnife view binder for MyInvestDetailOneFragment. bind looks up the list, the refresh
 * layout and the empty-state image by resource id and stores each in the matching target field. It
 * also routes list item taps to the fragment's click method; unbind clears the same three fields.
 */
package com.dortavia.invest.ui.my.tbmx;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class MyInvestDetailOneFragment$$ViewBinder<T extends com.dortavia.invest.ui.my.tbmx.MyInvestDetailOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is not in the view tree, and the quoted
    // text names the field and method so that error points at the right binding.
    view = finder.findRequiredView(source, R.id.listview_my_invest_detail_1, "field 'listview' and method 'listview_my_invest_detail_2Click'");
    target.listview = finder.castView(view, R.id.listview_my_invest_detail_1, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the row position reaches the fragment; the parent, item view and id are dropped.
          target.listview_my_invest_detail_2Click(position);
        }
      });
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.my_invest_detail_1_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.my_invest_detail_1_iv_nodata, "field 'my_invest_detail_1_iv_nodata'");
    target.my_invest_detail_1_iv_nodata = finder.castView(view, R.id.my_invest_detail_1_iv_nodata, "field 'my_invest_detail_1_iv_nodata'");
  }

  /**
   * Clears every field set in bind, so the fragment holds no views after its layout is released.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.myRefreshListView = null;
    target.my_invest_detail_1_iv_nodata = null;
  }
}
