/*
 * Fills one coupon row's ViewHolder with its nine child views through ButterKnife. The ViewHolder
 * constructor calls ButterKnife.bind(this, view), so source is the inflated my_coupon_item row.
 * Each lookup uses findRequiredView, so a row layout missing any of these ids fails when the
 * holder is built. No listeners are set here, and unbind nulls all nine fields.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestCouponActivity$CouponAdapter$ViewHolder$$ViewBinder<T extends InvestCouponActivity.CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_bl_txt, "field 'coupon_bl_txt'");
    target.coupon_bl_txt = finder.<TextView>castView(view, R.id.coupon_bl_txt, "field 'coupon_bl_txt'");
    view = finder.findRequiredView(source, R.id.coupon_note, "field 'coupon_note'");
    target.coupon_note = finder.<TextView>castView(view, R.id.coupon_note, "field 'coupon_note'");
    view = finder.findRequiredView(source, R.id.coupon_bl, "field 'coupon_bl'");
    target.coupon_bl = finder.<TextView>castView(view, R.id.coupon_bl, "field 'coupon_bl'");
    view = finder.findRequiredView(source, R.id.coupon_date, "field 'coupon_date'");
    target.coupon_date = finder.<TextView>castView(view, R.id.coupon_date, "field 'coupon_date'");
    // The id coupon_amount feeds the field couponAmount, the only field here whose name differs
    // from its id.
    view = finder.findRequiredView(source, R.id.coupon_amount, "field 'couponAmount'");
    target.couponAmount = finder.<TextView>castView(view, R.id.coupon_amount, "field 'couponAmount'");
    view = finder.findRequiredView(source, R.id.coupon_bg, "field 'coupon_bg'");
    target.coupon_bg = finder.<LinearLayout>castView(view, R.id.coupon_bg, "field 'coupon_bg'");
    view = finder.findRequiredView(source, R.id.coupon_item_fl_sy, "field 'coupon_item_fl_sy'");
    target.coupon_item_fl_sy = finder.<FrameLayout>castView(view, R.id.coupon_item_fl_sy, "field 'coupon_item_fl_sy'");
    view = finder.findRequiredView(source, R.id.coupon_item_fl, "field 'coupon_item_fl'");
    target.coupon_item_fl = finder.<FrameLayout>castView(view, R.id.coupon_item_fl, "field 'coupon_item_fl'");
    // invest_coupon_top is the view getView enables or disables together with the row when a
    // coupon's limits are not met.
    view = finder.findRequiredView(source, R.id.invest_coupon_top, "field 'invest_coupon_top'");
    target.invest_coupon_top = finder.<FrameLayout>castView(view, R.id.invest_coupon_top, "field 'invest_coupon_top'");
  }

  @Override public void unbind(T target) {
    target.coupon_bl_txt = null;
    target.coupon_note = null;
    target.coupon_bl = null;
    target.coupon_date = null;
    target.couponAmount = null;
    target.coupon_bg = null;
    target.coupon_item_fl_sy = null;
    target.coupon_item_fl = null;
    target.invest_coupon_top = null;
  }
}
