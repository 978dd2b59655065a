/*
 * Binds the fragment's list, refresh layout and empty-state image from the inflated layout into
 * its fields, and clears those fields again on unbind.
 */
package com.dortavia.invest.ui.my.skmx;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalGuaranteeFrament$$ViewBinder<T extends com.dortavia.invest.ui.my.skmx.PersonalGuaranteeFrament> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in the source and then cast into its field; the quoted field name
   * labels the lookup if a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collected_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.collected_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.collected_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.collected_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.collected_detailed_iv_nodata, "field 'collected_detailed_iv_nodata'");
    target.collected_detailed_iv_nodata = finder.castView(view, R.id.collected_detailed_iv_nodata, "field 'collected_detailed_iv_nodata'");
  }

  /**
   * Drops the three view references so the fragment stops holding views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.myRefreshListView = null;
    target.collected_detailed_iv_nodata = null;
  }
}
