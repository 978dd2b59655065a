/*
 * Generated ButterKnife binder that fills the fragment's three view fields from its inflated
 * layout in bind and clears them again in unbind.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class AlreadyPurchaseFragment$$ViewBinder<T extends com.dortavia.invest.ui.my.zqzr.AlreadyPurchaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView raises an error naming the quoted field when the id is absent, and castView
    // does the same when the view is not of the field's type, so a layout change shows up at bind
    // time.
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.already_purchase_listview, "field 'listview'"), R.id.already_purchase_listview, "field 'listview'");
    target.myRefreshListView = finder.castView((View) finder.findRequiredView(source, R.id.already_purchase_listview_swipe_layout, "field 'myRefreshListView'"), R.id.already_purchase_listview_swipe_layout, "field 'myRefreshListView'");
    target.already_purchase_iv_nodata = finder.castView((View) finder.findRequiredView(source, R.id.already_purchase_iv_nodata, "field 'already_purchase_iv_nodata'"), R.id.already_purchase_iv_nodata, "field 'already_purchase_iv_nodata'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the views be released once the fragment's view is torn down.
    target.listview = null;
    target.myRefreshListView = null;
    target.already_purchase_iv_nodata = null;
  }
}
