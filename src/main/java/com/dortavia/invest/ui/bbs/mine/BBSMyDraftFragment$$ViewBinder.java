/*
 * Wires the draft fragment's views for ButterKnife: bind fills the list, swipe layout and
 * empty-state fields from the source view and forwards list taps and long presses by position to
 * the fragment; unbind nulls the three fields.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class BBSMyDraftFragment$$ViewBinder<T extends BBSMyDraftFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A single lookup backs the field and both listeners.
        view = finder.findRequiredView(source, R.id.bbs_my_lv, "field 'lv', method 'bbs_my_lvClick', and method 'deleteDraft'");
        target.lv = finder.castView(view, R.id.bbs_my_lv, "field 'lv'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.bbs_my_lvClick(p2);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
                    return target.deleteDraft(p2);
            }
        });
        target.myRefreshListView = finder.castView(finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'"), R.id.swipe_layout, "field 'myRefreshListView'");
        target.bbs_my_nodata_ll = finder.castView(finder.findRequiredView(source, R.id.bbs_my_nodata_ll, "field 'bbs_my_nodata_ll'"), R.id.bbs_my_nodata_ll, "field 'bbs_my_nodata_ll'");
    }

    @Override
    public void unbind(T target) {
        target.lv = null;
        target.myRefreshListView = null;
        target.bbs_my_nodata_ll = null;
    }
}
