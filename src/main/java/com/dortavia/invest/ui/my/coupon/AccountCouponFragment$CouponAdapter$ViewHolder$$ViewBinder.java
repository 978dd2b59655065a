/*
 * Fills the eight view fields of an unused-coupon row holder from a row view and empties them
 * again. bind searches the source, here the inflated row, for each id and casts the view to the
 * field's type. unbind sets the same eight fields back to null.
 */
package com.dortavia.invest.ui.my.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class AccountCouponFragment$CouponAdapter$ViewHolder$$ViewBinder<T extends AccountCouponFragment.CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are set one by one in no required order. An absent id or a view of an unexpected
   * class ends binding with an exception carrying the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_bl_txt, "field 'coupon_bl_txt'");
    target.coupon_bl_txt = finder.castView(view, R.id.coupon_bl_txt, "field 'coupon_bl_txt'");
    view = finder.findRequiredView(source, R.id.coupon_note, "field 'coupon_note'");
    target.coupon_note = finder.castView(view, R.id.coupon_note, "field 'coupon_note'");
    view = finder.findRequiredView(source, R.id.coupon_bl, "field 'coupon_bl'");
    target.coupon_bl = finder.castView(view, R.id.coupon_bl, "field 'coupon_bl'");
    view = finder.findRequiredView(source, R.id.coupon_date, "field 'coupon_date'");
    target.coupon_date = finder.castView(view, R.id.coupon_date, "field 'coupon_date'");
    view = finder.findRequiredView(source, R.id.coupon_amount, "field 'couponAmount'");
    target.couponAmount = finder.castView(view, R.id.coupon_amount, "field 'couponAmount'");
    view = finder.findRequiredView(source, R.id.coupon_bg, "field 'coupon_bg'");
    target.coupon_bg = finder.castView(view, R.id.coupon_bg, "field 'coupon_bg'");
    view = finder.findRequiredView(source, R.id.coupon_item_fl_sy, "field 'coupon_item_fl_sy'");
    target.coupon_item_fl_sy = finder.castView(view, R.id.coupon_item_fl_sy, "field 'coupon_item_fl_sy'");
    view = finder.findRequiredView(source, R.id.coupon_item_fl, "field 'coupon_item_fl'");
    target.coupon_item_fl = finder.castView(view, R.id.coupon_item_fl, "field 'coupon_item_fl'");
  }

  /**
   * Once this runs the holder holds no views, so drawing through it needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.coupon_bl_txt = null;
    target.coupon_note = null;
    target.coupon_bl = null;
    target.coupon_date = null;
    target.couponAmount = null;
    target.coupon_bg = null;
    target.coupon_item_fl_sy = null;
    target.coupon_item_fl = null;
  }
}
