/*
 * Fills a list row holder's four text views from an inflated row. Each view is looked up as
 * required in the source and cast into its field, and unbind nulls all four again. The holder's
 * constructor reaches this binder through ButterKnife.bind, so it runs once for each newly
 * inflated row.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class CollectionRecordActivity$DsListAdapter$ViewHolder$$ViewBinder<T extends CollectionRecordActivity.DsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the source, so every row layout used with
    // this holder must contain all four ids.
    view = finder.findRequiredView(source, R.id.collected_record_sksj, "field 'collected_record_sksj'");
    target.collected_record_sksj = finder.castView(view, R.id.collected_record_sksj, "field 'collected_record_sksj'");
    view = finder.findRequiredView(source, R.id.collected_record_dqqs, "field 'collected_record_dqqs'");
    target.collected_record_dqqs = finder.castView(view, R.id.collected_record_dqqs, "field 'collected_record_dqqs'");
    view = finder.findRequiredView(source, R.id.collected_record_zqs, "field 'collected_record_zqs'");
    target.collected_record_zqs = finder.castView(view, R.id.collected_record_zqs, "field 'collected_record_zqs'");
    view = finder.findRequiredView(source, R.id.collected_record_ysje, "field 'collected_record_ysje'");
    target.collected_record_ysje = finder.castView(view, R.id.collected_record_ysje, "field 'collected_record_ysje'");
  }

  /**
   * Clears exactly the four fields that bind set, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.collected_record_sksj = null;
    target.collected_record_dqqs = null;
    target.collected_record_zqs = null;
    target.collected_record_ysje = null;
  }
}
