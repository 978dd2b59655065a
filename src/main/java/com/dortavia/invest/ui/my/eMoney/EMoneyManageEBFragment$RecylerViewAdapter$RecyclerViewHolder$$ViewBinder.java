/*
 * Binds the five view fields of a coupon grid cell's holder by id from its item layout, and clears
 * them again on unbind. Every lookup is required, so a layout missing any of these ids fails at
 * bind time, which here happens inside the holder constructor.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class EMoneyManageEBFragment$RecylerViewAdapter$RecyclerViewHolder$$ViewBinder<T extends EMoneyManageEBFragment.RecylerViewAdapter.RecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * castView casts to each field's declared type, so changing a view's class in the layout without
   * changing the field makes binding fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emoney_manage_eb_item_dh, "field 'emoney_manage_eb_item_dh'");
    target.emoney_manage_eb_item_dh = finder.castView(view, R.id.emoney_manage_eb_item_dh, "field 'emoney_manage_eb_item_dh'");
    view = finder.findRequiredView(source, R.id.emoney_manage_eb_item_money, "field 'emoney_manage_eb_item_money'");
    target.emoney_manage_eb_item_money = finder.castView(view, R.id.emoney_manage_eb_item_money, "field 'emoney_manage_eb_item_money'");
    view = finder.findRequiredView(source, R.id.emoney_manage_eb_item_valid_month, "field 'emoney_manage_eb_item_valid_month'");
    target.emoney_manage_eb_item_valid_month = finder.castView(view, R.id.emoney_manage_eb_item_valid_month, "field 'emoney_manage_eb_item_valid_month'");
    view = finder.findRequiredView(source, R.id.coupon_bg, "field 'coupon_bg'");
    target.coupon_bg = finder.castView(view, R.id.coupon_bg, "field 'coupon_bg'");
    view = finder.findRequiredView(source, R.id.recyler_item, "field 'recyler_item'");
    target.recyler_item = finder.castView(view, R.id.recyler_item, "field 'recyler_item'");
  }

  /**
   * Only the fields are cleared; the views keep any text, colours or listeners set during binding.
   */
  @Override public void unbind(T target) {
    target.emoney_manage_eb_item_dh = null;
    target.emoney_manage_eb_item_money = null;
    target.emoney_manage_eb_item_valid_month = null;
    target.coupon_bg = null;
    target.recyler_item = null;
  }
}
