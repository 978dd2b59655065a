/*
 * Binds BBSMyFragment's four tab labels and its pager to the layout, and makes each label call its
 * tab handler when clicked. Each label is looked up, cast, stored and then given a click listener,
 * while the pager only gets a field. unbind clears all five fields so the fragment no longer holds
 * the views.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class BBSMyFragment$$ViewBinder<T extends BBSMyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_my_wdtz, "field 'filter_my_wdtz' and method 'getNewPost'");
    target.filter_my_wdtz = finder.castView(view, R.id.filter_my_wdtz, "field 'filter_my_wdtz'");
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a fast double tap switches tabs only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          // Passes the clicked view through; the handler accepts it but picks its page by a fixed
          // index.
          target.getNewPost(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_my_wdhf, "field 'filter_my_wdhf' and method 'getLatestComment'");
    target.filter_my_wdhf = finder.castView(view, R.id.filter_my_wdhf, "field 'filter_my_wdhf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.getLatestComment(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_my_wdsc, "field 'filter_my_wdsc' and method 'getEssence'");
    target.filter_my_wdsc = finder.castView(view, R.id.filter_my_wdsc, "field 'filter_my_wdsc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.getEssence(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_my_cgx, "field 'filter_my_cgx' and method 'getDraft'");
    target.filter_my_cgx = finder.castView(view, R.id.filter_my_cgx, "field 'filter_my_cgx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.getDraft(clicked);
        }
      });
    // The pager gets no listener here; page changes are wired up in the fragment's initData.
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.filter_my_wdtz = null;
    target.filter_my_wdhf = null;
    target.filter_my_wdsc = null;
    target.filter_my_cgx = null;
    target.mViewPager = null;
  }
}
