/*
 * Connects the withdrawal detail screen's views to its fields. bind finds eight required views by
 * id, casts each into the matching detail-activity field, and sets a debouncing click listener on
 * the back control that calls left_resClick with no arguments. unbind nulls the same eight fields;
 * the back control has no field, so nothing is cleared for it. Ids and field names do not always
 * match, e.g. record_detail_jine fills recordMoney and record_detail_sxf fills recordSxf.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class WithdrawalRecordDetailActivity$$ViewBinder<T extends WithdrawalRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_detail_status, "field 'recordStatus'");
    target.recordStatus = finder.castView(view, R.id.record_detail_status, "field 'recordStatus'");
    view = finder.findRequiredView(source, R.id.record_detail_owner, "field 'recordOwner'");
    target.recordOwner = finder.castView(view, R.id.record_detail_owner, "field 'recordOwner'");
    view = finder.findRequiredView(source, R.id.record_detail_bank, "field 'recordBank'");
    target.recordBank = finder.castView(view, R.id.record_detail_bank, "field 'recordBank'");
    view = finder.findRequiredView(source, R.id.record_detail_jine, "field 'recordMoney'");
    target.recordMoney = finder.castView(view, R.id.record_detail_jine, "field 'recordMoney'");
    view = finder.findRequiredView(source, R.id.record_detail_sxf, "field 'recordSxf'");
    target.recordSxf = finder.castView(view, R.id.record_detail_sxf, "field 'recordSxf'");
    view = finder.findRequiredView(source, R.id.record_detail_apply_date, "field 'recordApplyDate'");
    target.recordApplyDate = finder.castView(view, R.id.record_detail_apply_date, "field 'recordApplyDate'");
    // The order-number text and, next, its enclosing row are bound separately, because the
    // activity hides the whole row when there is no order number.
    view = finder.findRequiredView(source, R.id.record_detail_apply_jyh_data, "field 'record_detail_apply_jyh_data'");
    target.record_detail_apply_jyh_data = finder.castView(view, R.id.record_detail_apply_jyh_data, "field 'record_detail_apply_jyh_data'");
    view = finder.findRequiredView(source, R.id.record_detail_apply_jyh_rl, "field 'record_detail_apply_jyh_rl'");
    target.record_detail_apply_jyh_rl = finder.castView(view, R.id.record_detail_apply_jyh_rl, "field 'record_detail_apply_jyh_rl'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // calls left_resClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  /**
   * Clears exactly the fields bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.recordStatus = null;
    target.recordOwner = null;
    target.recordBank = null;
    target.recordMoney = null;
    target.recordSxf = null;
    target.recordApplyDate = null;
    target.record_detail_apply_jyh_data = null;
    target.record_detail_apply_jyh_rl = null;
  }
}
