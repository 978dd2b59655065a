/*
 * Copies three views from the fragment's inflated layout into its fields when `bind` runs: the
 * list, the refresh layout and the no-data image. `unbind` clears the same three fields. The
 * quoted description in each call names the field in the error raised when a view is missing or
 * has the wrong type.
 */
package com.dortavia.invest.ui.my.skmx;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class GalaxyCollectedFrament$$ViewBinder<T extends GalaxyCollectedFrament> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collected_listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.collected_listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.collected_swipe_layout, "field 'myRefreshListView'");
        target.myRefreshListView = finder.castView(view, R.id.collected_swipe_layout, "field 'myRefreshListView'");
        view = finder.findRequiredView(source, R.id.collected_detailed_iv_nodata, "field 'collected_detailed_iv_nodata'");
        target.collected_detailed_iv_nodata = finder.castView(view, R.id.collected_detailed_iv_nodata, "field 'collected_detailed_iv_nodata'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views, so the fragment no longer holds them after its
        // view is gone.
        target.listView = null;
        target.myRefreshListView = null;
        target.collected_detailed_iv_nodata = null;
    }
}
