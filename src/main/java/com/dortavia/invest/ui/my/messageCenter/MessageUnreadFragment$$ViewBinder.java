/*
 * ButterKnife binder: bind looks up three views by id in source, casts them into the fragment's
 * fields and sets an item click listener on the list. unbind clears the fields again.
 */
package com.dortavia.invest.ui.my.messageCenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

/**
 * Attaches the list, empty-state image and refresh layout to the fragment; each id must exist in
 * the inflated layout.
 */
public class MessageUnreadFragment$$ViewBinder<T extends MessageUnreadFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener, and the description string
        // names both for error messages.
        view = finder.findRequiredView(source, R.id.listview, "field 'msgListView' and method 'onItemClick'");
        target.msgListView = finder.castView(view, R.id.listview, "field 'msgListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the clicked position is forwarded, while the parent, row view and row id
                // are dropped.
                target.onItemClick(p2);
            }
        });
        view = finder.findRequiredView(source, R.id.message_all_iv_nodata, "field 'message_all_iv_nodata'");
        target.message_all_iv_nodata = finder.castView(view, R.id.message_all_iv_nodata, "field 'message_all_iv_nodata'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
        target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    }

    /**
     * Nulls the bound view fields.
     */
    @Override public void unbind(T target) {
        // The item click listener set in bind is left on the list view.
        target.msgListView = null;
        target.message_all_iv_nodata = null;
        target.myRefreshListView = null;
    }
}
