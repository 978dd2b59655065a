/*
 * Wires the comment fragment's views for ButterKnife: bind looks up the list, swipe layout and
 * empty-state container in the source view, casts them into the target's fields and forwards list
 * item clicks by position to the fragment; unbind nulls the same three fields so the fragment
 * keeps no view references afterwards.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class BBSMyCommentFragment$$ViewBinder<T extends BBSMyCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener; findRequiredView fails with
        // this description if the id is absent.
        view = finder.findRequiredView(source, R.id.bbs_my_lv, "field 'lv' and method 'bbs_my_lvClick'");
        target.lv = finder.castView(view, R.id.bbs_my_lv, "field 'lv'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.bbs_my_lvClick(p2);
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
