/*
 * Attaches GuideActivity's ViewPager field to the view with id viewpager, failing if the layout
 * lacks that view, and unbind sets the field back to null.
 */
package com.dortavia.invest.ui.guidance;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.viewpager, "field 'vp'");
  }

  @Override public void unbind(T target) {
    target.vp = null;
  }
}
