/*
 * Binds the four text views of one record row onto an ExperienceRecordAdapter.ViewHolder:
 * nickname, amount, time and method. Each id must exist in the row view passed as source, or
 * findRequiredView fails. unbind nulls all four fields.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class ExperienceRecordFragment$ExperienceRecordAdapter$ViewHolder$$ViewBinder<T extends ExperienceRecordFragment.ExperienceRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source here is a single inflated record_item row, not the fragment's layout.
    view = finder.findRequiredView(source, R.id.record_item_username, "field 'record_item_username'");
    target.record_item_username = finder.<TextView>castView(view, R.id.record_item_username, "field 'record_item_username'");
    view = finder.findRequiredView(source, R.id.record_item_tbje, "field 'record_item_tbje'");
    target.record_item_tbje = finder.<TextView>castView(view, R.id.record_item_tbje, "field 'record_item_tbje'");
    view = finder.findRequiredView(source, R.id.record_item_tbtime, "field 'record_item_tbtime'");
    target.record_item_tbtime = finder.<TextView>castView(view, R.id.record_item_tbtime, "field 'record_item_tbtime'");
    view = finder.findRequiredView(source, R.id.record_item_tbmethod, "field 'record_item_tbmethod'");
    target.record_item_tbmethod = finder.<TextView>castView(view, R.id.record_item_tbmethod, "field 'record_item_tbmethod'");
  }

  /**
   * Nothing calls this unbind for the holder in the adapter shown, so a row's holder keeps its
   * views for as long as the row view does.
   */
  @Override public void unbind(T target) {
    target.record_item_username = null;
    target.record_item_tbje = null;
    target.record_item_tbtime = null;
    target.record_item_tbmethod = null;
  }
}
