/*
 * Binds the four views of one row of the fragment's InvestNewExpAdapter to that row's ViewHolder,
 * and clears them again. bind finds each required view by id in the row root and casts it to the
 * holder field's type. It fails with the quoted field name if an id is missing or the type
 * differs. unbind nulls the same four fields.
 */
package com.dortavia.invest.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class IndexFragment$InvestNewExpAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.index.IndexFragment.InvestNewExpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_newExp_item_img, "field 'investNewExpItemImg'");
    target.investNewExpItemImg = finder.castView(view, R.id.invest_newExp_item_img, "field 'investNewExpItemImg'");
    view = finder.findRequiredView(source, R.id.invest_newExp_item_btn, "field 'investNewExpItemBtn'");
    target.investNewExpItemBtn = finder.castView(view, R.id.invest_newExp_item_btn, "field 'investNewExpItemBtn'");
    view = finder.findRequiredView(source, R.id.invest_newExp_item_title, "field 'investNewExpItemTitle'");
    target.investNewExpItemTitle = finder.castView(view, R.id.invest_newExp_item_title, "field 'investNewExpItemTitle'");
    view = finder.findRequiredView(source, R.id.invest_newExp_item_subtitle, "field 'investNewExpItemSubtitle'");
    target.investNewExpItemSubtitle = finder.castView(view, R.id.invest_newExp_item_subtitle, "field 'investNewExpItemSubtitle'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is reset here, leaving the holder without view references.
    target.investNewExpItemImg = null;
    target.investNewExpItemBtn = null;
    target.investNewExpItemTitle = null;
    target.investNewExpItemSubtitle = null;
  }
}
