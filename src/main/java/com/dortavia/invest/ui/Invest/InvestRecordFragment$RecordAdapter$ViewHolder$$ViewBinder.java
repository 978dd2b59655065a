/*
 * Binds the four text views of a tender record row (user name, amount, time and method) into a
 * RecordAdapter holder, each found by its id and cast to the holder's field type.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestRecordFragment$RecordAdapter$ViewHolder$$ViewBinder<T extends InvestRecordFragment.RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the field, if the row layout lacks that id, so every row layout
    // must contain all four views.
    view = finder.findRequiredView(source, R.id.record_item_username, "field 'record_item_username'");
    target.record_item_username = finder.castView(view, R.id.record_item_username, "field 'record_item_username'");
    view = finder.findRequiredView(source, R.id.record_item_tbje, "field 'record_item_tbje'");
    target.record_item_tbje = finder.castView(view, R.id.record_item_tbje, "field 'record_item_tbje'");
    view = finder.findRequiredView(source, R.id.record_item_tbtime, "field 'record_item_tbtime'");
    target.record_item_tbtime = finder.castView(view, R.id.record_item_tbtime, "field 'record_item_tbtime'");
    view = finder.findRequiredView(source, R.id.record_item_tbmethod, "field 'record_item_tbmethod'");
    target.record_item_tbmethod = finder.castView(view, R.id.record_item_tbmethod, "field 'record_item_tbmethod'");
  }

  /**
   * Clears all four references; the holder must be bound again before getView writes text into it.
   */
  @Override public void unbind(T target) {
    target.record_item_username = null;
    target.record_item_tbje = null;
    target.record_item_tbtime = null;
    target.record_item_tbmethod = null;
  }
}
