/*
 * Connects the fragment's three view fields to views found by id in the source view and routes
 * list item clicks to the fragment's click handler. unbind clears the same three fields, so the
 * fragment holds no view references afterwards.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class MayCreditorFragment$$ViewBinder<T extends com.dortavia.invest.ui.my.zqzr.MayCreditorFragment > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so the description names both. That
    // text is what the failure reports if the id is missing.
    view = finder.findRequiredView(source, R.id.may_creditor_listview, "field 'listview' and method 'invest_listviewOnItemClick'");
    target.listview = finder.castView(view, R.id.may_creditor_listview, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the row position is forwarded; the parent, the row view and the id are dropped.
          target.invest_listviewOnItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.may_creditor_listview_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.may_creditor_listview_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.may_creditor_iv_nodata, "field 'may_creditor_iv_nodata'");
    target.may_creditor_iv_nodata = finder.castView(view, R.id.may_creditor_iv_nodata, "field 'may_creditor_iv_nodata'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.myRefreshListView = null;
    target.may_creditor_iv_nodata = null;
  }
}
