/*
 * Wires the experience scale index activity's annotated fields and click handlers to views in its
 * layout, and clears those fields again. bind runs each lookup in order: findRequiredView fetches
 * the view by id from source, castView casts it to the field's type, and the result is assigned on
 * target. The quoted description names the field or method in the error raised when a view is
 * missing or has the wrong type. unbind is meant to follow bind and nulls only the six fields.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class ExperienceScaleIndexActivity$$ViewBinder<T extends ExperienceScaleIndexActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.experience_scale_index_status, "field 'experience_scale_index_status'");
        target.experience_scale_index_status = (TextView) finder.castView(view, R.id.experience_scale_index_status, "field 'experience_scale_index_status'");
        view = (View) finder.findRequiredView(source, R.id.experience_scale_index_sy, "field 'experience_scale_index_sy'");
        target.experience_scale_index_sy = (TextView) finder.castView(view, R.id.experience_scale_index_sy, "field 'experience_scale_index_sy'");
        view = (View) finder.findRequiredView(source, R.id.experience_scale_index_ye, "field 'experience_scale_index_ye'");
        target.experience_scale_index_ye = (TextView) finder.castView(view, R.id.experience_scale_index_ye, "field 'experience_scale_index_ye'");
        // Field names differ from the layout ids here: couponList takes the top list, investList
        // the lower list, and myRefreshListView the swipe layout.
        view = (View) finder.findRequiredView(source, R.id.experience_scale_listview_top, "field 'couponList'");
        target.couponList = (ListView) finder.castView(view, R.id.experience_scale_listview_top, "field 'couponList'");
        view = (View) finder.findRequiredView(source, R.id.experience_scale_listview, "field 'investList'");
        target.investList = (ListView) finder.castView(view, R.id.experience_scale_listview, "field 'investList'");
        view = (View) finder.findRequiredView(source, R.id.revenue_listview_swipe_layout, "field 'myRefreshListView'");
        target.myRefreshListView = (RefreshLayout) finder.castView(view,R.id.revenue_listview_swipe_layout, "field 'myRefreshListView'");

        view = (View) finder.findRequiredView(source, R.id.experience_left_res, "method 'experience_left_resClick'");
        // The debouncing listener ignores a second click that arrives before the main thread has
        // processed the first, so a quick double tap on back calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.experience_left_resClick();
            }
        });
        // The right-hand text view opens the protocol screen through the target's
        // experience_right_txt method.
        view = (View) finder.findRequiredView(source, R.id.experience_right_txt, "method 'experience_right_txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.experience_right_txt();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on their views; only the field references are
        // released.
        target.experience_scale_index_status = null;
        target.experience_scale_index_sy = null;
        target.experience_scale_index_ye = null;
        target.couponList = null;
        target.investList = null;
        target.myRefreshListView = null;
    }
}
