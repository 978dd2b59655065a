/*
 * Copies the expired-coupon fragment's five layout views into its fields by resource id and clears
 * them again. bind must run after the layout exists, because each lookup searches the given
 * source. unbind nulls every field it set, so code that runs later, such as a network callback,
 * has to check a field for null before using it.
 */
package com.dortavia.invest.ui.my.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class AccountCouponExpiredFragment$$ViewBinder<T extends AccountCouponExpiredFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which fails with an exception naming the field if
   * the id is absent. The view is then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_coupon_title, "field 'invest_coupon_title'");
    target.invest_coupon_title = finder.castView(view, R.id.invest_coupon_title, "field 'invest_coupon_title'");
    view = finder.findRequiredView(source, R.id.coupon_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.coupon_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.coupon_swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.coupon_swipe_layout, "field 'swipeLayout'");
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
