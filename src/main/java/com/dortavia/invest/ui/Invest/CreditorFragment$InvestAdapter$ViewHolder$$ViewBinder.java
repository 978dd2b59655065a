/*
 * Fills the ten view fields of a list row's ViewHolder from the row layout, and clears them again.
 * Every lookup is required, so a row layout missing any id fails at bind time. No listeners are
 * set here, because row taps go through the list's item-click listener in the fragment's binder.
 * ButterKnife.bind(this, view) in the holder's constructor is what runs bind for each newly
 * inflated row.
 */
package com.dortavia.invest.ui.Invest;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class CreditorFragment$InvestAdapter$ViewHolder$$ViewBinder<T extends CreditorFragment.InvestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found under the id that matches its name and cast to its declared type. The
   * holder is built only when a row view is inflated, not when one is recycled, so this runs once
   * per row view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.home_index_investcr_item_jkyt = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_jkyt, "field 'home_index_investcr_item_jkyt'"), R.id.home_index_investcr_item_jkyt, "field 'home_index_investcr_item_jkyt'");
    target.home_index_investcr_item_nll = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_nll, "field 'home_index_investcr_item_nll'"), R.id.home_index_investcr_item_nll, "field 'home_index_investcr_item_nll'");
    target.home_index_investcr_item_qx = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_qx, "field 'home_index_investcr_item_qx'"), R.id.home_index_investcr_item_qx, "field 'home_index_investcr_item_qx'");
    target.home_index_investcr_item_zrze = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_zrze, "field 'home_index_investcr_item_zrze'"), R.id.home_index_investcr_item_zrze, "field 'home_index_investcr_item_zrze'");
    target.home_index_investcr_item_iv = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_iv, "field 'home_index_investcr_item_iv'"), R.id.home_index_investcr_item_iv, "field 'home_index_investcr_item_iv'");
    // The password marker is cast to SubjectIcon, the field's declared type, not to a plain
    // ImageView.
    target.home_index_investcr_item_iv_pass = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_iv_pass, "field 'home_index_investcr_item_iv_pass'"), R.id.home_index_investcr_item_iv_pass, "field 'home_index_investcr_item_iv_pass'");
    target.home_index_investcr_item_tv_jl = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_tv_jl, "field 'home_index_investcr_item_tv_jl'"), R.id.home_index_investcr_item_tv_jl, "field 'home_index_investcr_item_tv_jl'");
    target.discount_layout = finder.castView(finder.findRequiredView(source, R.id.discount_layout, "field 'discount_layout'"), R.id.discount_layout, "field 'discount_layout'");
    target.home_index_investcr_item_type = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_type, "field 'home_index_investcr_item_type'"), R.id.home_index_investcr_item_type, "field 'home_index_investcr_item_type'");
    target.home_index_investcr_item_tv_hkfs = finder.castView(finder.findRequiredView(source, R.id.home_index_investcr_item_tv_hkfs, "field 'home_index_investcr_item_tv_hkfs'"), R.id.home_index_investcr_item_tv_hkfs, "field 'home_index_investcr_item_tv_hkfs'");
  }

  /**
   * Nulls all ten fields set in bind, so the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.home_index_investcr_item_jkyt = null;
    target.home_index_investcr_item_nll = null;
    target.home_index_investcr_item_qx = null;
    target.home_index_investcr_item_zrze = null;
    target.home_index_investcr_item_iv = null;
    target.home_index_investcr_item_iv_pass = null;
    target.home_index_investcr_item_tv_jl = null;
    target.discount_layout = null;
    target.home_index_investcr_item_type = null;
    target.home_index_investcr_item_tv_hkfs = null;
  }
}
