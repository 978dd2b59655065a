/*
 * Connects the views of a BBSIndexFragment layout to its fields and click methods, and later
 * clears those fields. bind looks up each required view by id in source and casts it into the
 * matching field of target. For the three filter labels and three buttons it also installs a click
 * listener that forwards to a method on the target. unbind nulls the eleven view fields set here.
 */
package com.dortavia.invest.ui.bbs.index;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * The type parameter lets one binder fill any subclass of BBSIndexFragment, since it only touches
 * fields and methods declared there.
 */
public class BBSIndexFragment$$ViewBinder<T extends BBSIndexFragment> implements ViewBinder<T> {
  /**
   * Lookups run in declaration order and each uses findRequiredView, so a layout lacking any of
   * these ids makes binding fail with the quoted description rather than leaving a field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_nav_content, "field 'rgNavContent'");
    target.rgNavContent = finder.castView(view, R.id.rg_nav_content, "field 'rgNavContent'");
    view = finder.findRequiredView(source, R.id.iv_nav_indicator, "field 'ivNavIndicator'");
    target.ivNavIndicator = finder.castView(view, R.id.iv_nav_indicator, "field 'ivNavIndicator'");
    view = finder.findRequiredView(source, R.id.rl_nav, "field 'rlNav'");
    target.rlNav = finder.castView(view, R.id.rl_nav, "field 'rlNav'");
    view = finder.findRequiredView(source, R.id.iv_nav_left, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.iv_nav_left, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.iv_nav_right, "field 'ivNavRight'");
    target.ivNavRight = finder.castView(view, R.id.iv_nav_right, "field 'ivNavRight'");
    view = finder.findRequiredView(source, R.id.rl_tab, "field 'rlTab'");
    target.rlTab = finder.castView(view, R.id.rl_tab, "field 'rlTab'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.mHsv, "field 'mHsv'");
    target.mHsv = finder.castView(view, R.id.mHsv, "field 'mHsv'");
    // The filter labels are both stored in fields and wired to click handlers, so the description
    // names both uses and a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.filter_new_post, "field 'filter_new_post' and method 'getNewPost'");
    target.filter_new_post = finder.castView(view, R.id.filter_new_post, "field 'filter_new_post'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls getNewPost once; the clicked view is passed through as its
    // argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getNewPost(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_latest_comment, "field 'filter_latest_comment' and method 'getLatestComment'");
    target.filter_latest_comment = finder.castView(view, R.id.filter_latest_comment, "field 'filter_latest_comment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getLatestComment(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_essence, "field 'filter_essence' and method 'getEssence'");
    target.filter_essence = finder.castView(view, R.id.filter_essence, "field 'filter_essence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getEssence(p0);
        }
      });
    // The three buttons from here on are not kept in fields; only their listeners hold the target,
    // and their handlers take no view argument.
    view = finder.findRequiredView(source, R.id.bbs_index_tabs_right_res, "method 'right_resClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.right_resClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bbs_send_post_iv, "method 'bbs_send_post_ivClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.bbs_send_post_ivClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bbs_index_tabs_left_res, "method 'left_resClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.left_resClick();
        }
      });
  }

  /**
   * Only fields are cleared here; the click listeners installed in bind stay on the views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.rgNavContent = null;
    target.ivNavIndicator = null;
    target.rlNav = null;
    target.ivNavLeft = null;
    target.ivNavRight = null;
    target.rlTab = null;
    target.mViewPager = null;
    target.mHsv = null;
    target.filter_new_post = null;
    target.filter_latest_comment = null;
    target.filter_essence = null;
  }
}
