/*
 * Binds the used-coupon fragment's five views to its fields by id. Nothing is clickable, so
 * binding is only lookups and casts. The unbind method releases all five references.
 */
package com.dortavia.invest.ui.my.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class AccountCouponAlreadyFragment$$ViewBinder<T extends AccountCouponAlreadyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_coupon_title, "field 'invest_coupon_title'");
    target.invest_coupon_title = finder.castView(view, R.id.invest_coupon_title, "field 'invest_coupon_title'");
    // The field names differ from the ids here: coupon_listview goes to listview, and
    // coupon_swipe_layout to swipeLayout.
    view = finder.findRequiredView(source, R.id.coupon_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.coupon_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.coupon_swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.coupon_swipe_layout, "field 'swipeLayout'");
    // unselect_coupon is bound only so the fragment can hide it in initWidget.
    view = finder.findRequiredView(source, R.id.unselect_coupon, "field 'unselectCoupon'");
    target.unselectCoupon = finder.castView(view, R.id.unselect_coupon, "field 'unselectCoupon'");
    view = finder.findRequiredView(source, R.id.invest_coupon_nodata, "field 'invest_coupon_nodata'");
    target.invest_coupon_nodata = finder.castView(view, R.id.invest_coupon_nodata, "field 'invest_coupon_nodata'");
  }

  @Override public void unbind(T target) {
    target.invest_coupon_title = null;
    target.listview = null;
    target.swipeLayout = null;
    target.unselectCoupon = null;
    target.invest_coupon_nodata = null;
  }
}
