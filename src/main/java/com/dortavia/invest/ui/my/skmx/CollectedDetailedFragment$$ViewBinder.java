/*
 * Connects the fragment's list, pull-to-refresh layout and empty-state image to views in the
 * inflated layout, and clears those references again on unbind.
 */
package com.dortavia.invest.ui.my.skmx;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class CollectedDetailedFragment$$ViewBinder<T extends CollectedDetailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so a
    // layout without the list stops binding here; castView then casts to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.collected_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.collected_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.collected_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.collected_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.collected_detailed_iv_nodata, "field 'collected_detailed_iv_nodata'");
    target.collected_detailed_iv_nodata = finder.castView(view, R.id.collected_detailed_iv_nodata, "field 'collected_detailed_iv_nodata'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.myRefreshListView = null;
    target.collected_detailed_iv_nodata = null;
  }
}
