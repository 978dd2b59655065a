/*
 * Connects the coupon-exchange activity to its layout. bind looks up each view by resource id in
 * the source, casts it into the matching field of the target, and attaches debounced click
 * listeners that call the target's handler methods. unbind later nulls those same fields. The
 * target must expose fields and methods with exactly these names, and bind has to run after the
 * layout exists in the source, because every lookup is required.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class EMoneyManageCouponActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.eMoney.EMoneyManageCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws with the quoted description if
    // an id is absent, so a layout missing any of these ids fails here at bind time rather than
    // later with a null field.
    View view;
    view = finder.findRequiredView(source, R.id.emoney_manage_coupon_bl, "field 'emoney_manage_coupon_bl'");
    // castView casts to the field's declared type. If the layout holds a view of another widget
    // class under this id, it throws using the same description text.
    target.emoney_manage_coupon_bl = finder.castView(view, R.id.emoney_manage_coupon_bl, "field 'emoney_manage_coupon_bl'");
    view = finder.findRequiredView(source, R.id.emoney_manage_coupon_money, "field 'emoney_manage_coupon_money'");
    target.emoney_manage_coupon_money = finder.castView(view, R.id.emoney_manage_coupon_money, "field 'emoney_manage_coupon_money'");
    view = finder.findRequiredView(source, R.id.emoney_manage_coupon_ybhj, "field 'emoney_manage_coupon_ybhj'");
    target.emoney_manage_coupon_ybhj = finder.castView(view, R.id.emoney_manage_coupon_ybhj, "field 'emoney_manage_coupon_ybhj'");
    view = finder.findRequiredView(source, R.id.emoney_coupon_size_et, "field 'emoney_coupon_size_et'");
    target.emoney_coupon_size_et = finder.castView(view, R.id.emoney_coupon_size_et, "field 'emoney_coupon_size_et'");
    view = finder.findRequiredView(source, R.id.emoney_manage_coupon_bt, "field 'emoney_manage_coupon_bt' and method 'emoney_manage_coupon_btClick'");
    target.emoney_manage_coupon_bt = finder.castView(view, R.id.emoney_manage_coupon_bt, "field 'emoney_manage_coupon_bt'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already accepted.
    // A quick double tap on the exchange button therefore opens the confirmation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.emoney_manage_coupon_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.emoney_manage_coupon_kyyb, "field 'emoney_manage_coupon_kyyb'");
    target.emoney_manage_coupon_kyyb = finder.castView(view, R.id.emoney_manage_coupon_kyyb, "field 'emoney_manage_coupon_kyyb'");
    view = finder.findRequiredView(source, R.id.emoney_coupon_remove_iv, "field 'emoney_coupon_remove_iv' and method 'emoney_coupon_remove_ivClick'");
    target.emoney_coupon_remove_iv = finder.castView(view, R.id.emoney_coupon_remove_iv, "field 'emoney_coupon_remove_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.emoney_coupon_remove_ivClick();
      }
    });
    view = finder.findRequiredView(source, R.id.emoney_coupon_add_iv, "field 'emoney_coupon_add_iv' and method 'emoney_coupon_add_ivClick'");
    target.emoney_coupon_add_iv = finder.castView(view, R.id.emoney_coupon_add_iv, "field 'emoney_coupon_add_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.emoney_coupon_add_ivClick();
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_description_02, "field 'coupon_description_02'");
    target.coupon_description_02 = finder.castView(view, R.id.coupon_description_02, "field 'coupon_description_02'");
    view = finder.findRequiredView(source, R.id.coupon_description_03, "field 'coupon_description_03'");
    target.coupon_description_03 = finder.castView(view, R.id.coupon_description_03, "field 'coupon_description_03'");
    view = finder.findRequiredView(source, R.id.coupon_description_04, "field 'coupon_description_04'");
    target.coupon_description_04 = finder.castView(view, R.id.coupon_description_04, "field 'coupon_description_04'");
    view = finder.findRequiredView(source, R.id.coupon_bg, "field 'coupon_bg'");
    target.coupon_bg = finder.castView(view, R.id.coupon_bg, "field 'coupon_bg'");
    // left_res is bound only for its click handler and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.left_resClick();
      }
    });
  }

  /**
   * Nulls the twelve view fields so the target no longer holds the views. The listeners attached
   * in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.emoney_manage_coupon_bl = null;
    target.emoney_manage_coupon_money = null;
    target.emoney_manage_coupon_ybhj = null;
    target.emoney_coupon_size_et = null;
    target.emoney_manage_coupon_bt = null;
    target.emoney_manage_coupon_kyyb = null;
    target.emoney_coupon_remove_iv = null;
    target.emoney_coupon_add_iv = null;
    target.coupon_description_02 = null;
    target.coupon_description_03 = null;
    target.coupon_description_04 = null;
    target.coupon_bg = null;
  }
}
