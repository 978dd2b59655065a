/*
 * Wires the e-money home screen's views to the activity's fields by id, and sends taps on the back
 * and right-hand title views to left_resClick and right_txtClick. Every lookup is required, so a
 * layout missing any of these ids fails as soon as bind runs.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class EMoneyManageHomeActivity$$ViewBinder<T extends EMoneyManageHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.emoney_manage_home_tv_ebze, "field 'emoney_manage_home_tv_ebze'");
    target.emoney_manage_home_tv_ebze = finder.castView(view, R.id.emoney_manage_home_tv_ebze, "field 'emoney_manage_home_tv_ebze'");
    view = finder.findRequiredView(source, R.id.emoney_manage_home_tv_kyeb, "field 'emoney_manage_home_tv_kyeb'");
    target.emoney_manage_home_tv_kyeb = finder.castView(view, R.id.emoney_manage_home_tv_kyeb, "field 'emoney_manage_home_tv_kyeb'");
    view = finder.findRequiredView(source, R.id.emoney_manage_home_tv_djeb, "field 'emoney_manage_home_tv_djeb'");
    target.emoney_manage_home_tv_djeb = finder.castView(view, R.id.emoney_manage_home_tv_djeb, "field 'emoney_manage_home_tv_djeb'");
    view = finder.findRequiredView(source, R.id.emoney_manage_home_switcher, "field 'emoney_manage_home_switcher'");
    target.emoney_manage_home_switcher = finder.castView(view, R.id.emoney_manage_home_switcher, "field 'emoney_manage_home_switcher'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    // The clickable views are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the main
    // thread has run, so a fast double tap calls left_resClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    // The same debouncing applies here, so a double tap opens EMoneyWatercourseActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.right_txtClick();
      }
    });
  }

  /**
   * Only the bound fields are nulled; the click listeners stay on their views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
    target.appBarLayout = null;
    target.emoney_manage_home_tv_ebze = null;
    target.emoney_manage_home_tv_kyeb = null;
    target.emoney_manage_home_tv_djeb = null;
    target.emoney_manage_home_switcher = null;
    target.swipeRefreshLayout = null;
  }
}
