/*
 * Fills the text and image fields of one review-grid row holder from its inflated row, and clears
 * both on unbind.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestSecuredDetailFragment$AttachShenheGridAdapter$ViewHolder$$ViewBinder<T extends InvestSecuredDetailFragment.AttachShenheGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required; a row lacking either one makes bind throw instead of leaving a field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.htzl_item_text, "field 'htzl_item_text'");
    target.htzl_item_text = finder.castView(view, R.id.htzl_item_text, "field 'htzl_item_text'");
    view = finder.findRequiredView(source, R.id.htzl_item_img, "field 'htzl_item_img'");
    target.htzl_item_img = finder.castView(view, R.id.htzl_item_img, "field 'htzl_item_img'");
  }

  @Override public void unbind(T target) {
    target.htzl_item_text = null;
    target.htzl_item_img = null;
  }
}
