/*
 * Connects the integral management screen's annotated view fields and two click handlers to the
 * views found in a source, and clears those fields again on unbind. bind resolves each id with
 * findRequiredView, casts it to the field's declared type and assigns it. The description string
 * names the field or method and is used in the error raised when a view is missing or has the
 * wrong type. The two clickable views are not kept in fields. They only receive listeners that
 * call back into the activity.
 */
package com.dortavia.invest.ui.my.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * T is bounded to the activity so bind and unbind can write its package-visible fields directly.
 */
public class IntegralManageHomeActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.integral.IntegralManageHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails immediately if the id is absent from the inflated layout. A
        // layout change that drops any of these ids therefore breaks binding of the whole screen,
        // not just one field.
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.integral_progress, "field 'integral_progress'");
        target.integral_progress = finder.castView(view, R.id.integral_progress, "field 'integral_progress'");
        view = finder.findRequiredView(source, R.id.integral_desc, "field 'integral_desc'");
        target.integral_desc = finder.castView(view, R.id.integral_desc, "field 'integral_desc'");
        view = finder.findRequiredView(source, R.id.total_integral, "field 'total_integral'");
        target.total_integral = finder.castView(view, R.id.total_integral, "field 'total_integral'");
        view = finder.findRequiredView(source, R.id.usage_integral, "field 'usage_integral'");
        target.usage_integral = finder.castView(view, R.id.usage_integral, "field 'usage_integral'");
        view = finder.findRequiredView(source, R.id.integral_level_desc, "field 'integral_level_desc'");
        target.integral_level_desc = finder.castView(view, R.id.integral_level_desc, "field 'integral_level_desc'");
        view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
        target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
        view = finder.findRequiredView(source, R.id.user_level, "field 'user_level'");
        target.user_level = finder.castView(view, R.id.user_level, "field 'user_level'");
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap on back or on
        // the rules link does not run the handler twice.
        view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.left_resClick();
            }
        });
        view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.right_txtClick();
            }
        });
    }
    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewpager = null;
        target.appBarLayout = null;
        target.swipeRefreshLayout = null;
        target.integral_progress = null;
        target.integral_desc = null;
        target.total_integral = null;
        target.usage_integral = null;
        target.integral_level_desc = null;
        target.user_icon = null;
        target.user_level = null;
    }
}
