/*
 * Links the fragment's list, refresh layout and empty-state image fields to the views with
 * matching ids found in the source. It nulls them again on unbind, so the fragment stops
 * referencing those views.
 */
package com.dortavia.invest.ui.my.skmx;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class AlreadyCollectedDetailedFragment$$ViewBinder<T extends AlreadyCollectedDetailedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id, or a view of the wrong type, throws an exception naming
   * the field rather than leaving that field null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.collected_listview, "field 'listView'"), R.id.collected_listview, "field 'listView'");
    target.myRefreshListView = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.collected_swipe_layout, "field 'myRefreshListView'"), R.id.collected_swipe_layout, "field 'myRefreshListView'");
    target.collected_detailed_iv_nodata = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_iv_nodata, "field 'collected_detailed_iv_nodata'"), R.id.collected_detailed_iv_nodata, "field 'collected_detailed_iv_nodata'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.myRefreshListView = null;
    target.collected_detailed_iv_nodata = null;
  }
}
