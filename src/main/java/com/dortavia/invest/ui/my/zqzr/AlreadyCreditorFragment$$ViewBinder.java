/*
 * Finds the fragment's list, its refresh layout and its empty-list image by id in the inflated
 * root and stores each in the matching field; unbind nulls the same three fields.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class AlreadyCreditorFragment$$ViewBinder<T extends AlreadyCreditorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails when the id is not found, and then
   * cast to the type of its field, so a layout without one of these ids stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.already_creditor_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.already_creditor_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.already_creditor_listview_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.already_creditor_listview_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.already_creditor_iv_nodata, "field 'already_creditor_iv_nodata'");
    target.already_creditor_iv_nodata = finder.castView(view, R.id.already_creditor_iv_nodata, "field 'already_creditor_iv_nodata'");
  }

  /**
   * Nulls only the fields that bind set and leaves the fragment itself alone.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.myRefreshListView = null;
    target.already_creditor_iv_nodata = null;
  }
}
