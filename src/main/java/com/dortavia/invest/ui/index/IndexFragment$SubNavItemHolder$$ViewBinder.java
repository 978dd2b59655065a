/*
 * Binds the image and text views of one sub-navigation item to a SubNavItemHolder by id, failing
 * if either is missing or of another type; unbind nulls both fields again.
 */
package com.dortavia.invest.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class IndexFragment$SubNavItemHolder$$ViewBinder<T extends com.dortavia.invest.ui.index.IndexFragment.SubNavItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the item root given to the holder's constructor, so ids are looked up inside that
    // one item.
    view = finder.findRequiredView(source, R.id.index_subnav_img, "field 'subnav_img'");
    target.subnav_img = finder.castView(view, R.id.index_subnav_img, "field 'subnav_img'");
    view = finder.findRequiredView(source, R.id.index_subnav_txt, "field 'subnav_txt'");
    target.subnav_txt = finder.castView(view, R.id.index_subnav_txt, "field 'subnav_txt'");
  }

  @Override
  public void unbind(T target) {
    target.subnav_img = null;
    target.subnav_txt = null;
  }
}
