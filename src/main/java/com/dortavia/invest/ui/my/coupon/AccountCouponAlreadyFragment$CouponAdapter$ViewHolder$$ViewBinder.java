/*
 * Binds the nine views of one coupon row to a CouponAdapter.ViewHolder. The ViewHolder constructor
 * calls ButterKnife.bind(this, view), so this runs once for each inflated row. Recycled rows reuse
 * the holder stored in the view's tag and are not bound again. Every id is required, so the row
 * layout must contain all nine. The unbind method releases the nine references.
 */
package com.dortavia.invest.ui.my.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class AccountCouponAlreadyFragment$CouponAdapter$ViewHolder$$ViewBinder<T extends AccountCouponAlreadyFragment.CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.coupon_date_label, "field 'coupon_date_label'");
    target.coupon_date_label = finder.castView(view, R.id.coupon_date_label, "field 'coupon_date_label'");
    // The id coupon_amount goes to the field couponAmount, the only field whose name differs from
    // its id.
    view = finder.findRequiredView(source, R.id.coupon_amount, "field 'couponAmount'");
    target.couponAmount = finder.castView(view, R.id.coupon_amount, "field 'couponAmount'");
    view = finder.findRequiredView(source, R.id.coupon_bg, "field 'coupon_bg'");
    target.coupon_bg = finder.castView(view, R.id.coupon_bg, "field 'coupon_bg'");
    // getView shows coupon_item_fl_sy and hides coupon_item_fl for every row.
    view = finder.findRequiredView(source, R.id.coupon_item_fl_sy, "field 'coupon_item_fl_sy'");
    target.coupon_item_fl_sy = finder.castView(view, R.id.coupon_item_fl_sy, "field 'coupon_item_fl_sy'");
    view = finder.findRequiredView(source, R.id.coupon_item_fl, "field 'coupon_item_fl'");
    target.coupon_item_fl = finder.castView(view, R.id.coupon_item_fl, "field 'coupon_item_fl'");
  }

  @Override public void unbind(T target) {
    target.coupon_bl_txt = null;
    target.coupon_note = null;
    target.coupon_bl = null;
    target.coupon_date = null;
    target.coupon_date_label = null;
    target.couponAmount = null;
    target.coupon_bg = null;
    target.coupon_item_fl_sy = null;
    target.coupon_item_fl = null;
  }
}
