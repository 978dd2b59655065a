/*
 * Connects AboutMyActivity to its layout. bind looks up each required view by id, casts it into
 * the matching activity field, and attaches click listeners that call weiboContainerClick and
 * left_resClick. unbind nulls the six view fields afterwards; the back view has no field, so
 * nothing is cleared for it.
 */
package com.dortavia.invest.ui.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class AboutMyActivity$$ViewBinder<T extends AboutMyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, with the quoted description
    // naming the field or method that needed it.
    view = finder.findRequiredView(source, R.id.about_wxpic, "field 'about_wxpic'");
    target.about_wxpic = finder.castView(view, R.id.about_wxpic, "field 'about_wxpic'");
    view = finder.findRequiredView(source, R.id.about_website, "field 'about_website'");
    target.about_website = finder.castView(view, R.id.about_website, "field 'about_website'");
    view = finder.findRequiredView(source, R.id.about_weibo, "field 'about_weibo'");
    target.about_weibo = finder.castView(view, R.id.about_weibo, "field 'about_weibo'");
    view = finder.findRequiredView(source, R.id.about_weixin, "field 'about_weixin'");
    target.about_weixin = finder.castView(view, R.id.about_weixin, "field 'about_weixin'");
    view = finder.findRequiredView(source, R.id.current_version, "field 'currentVersion'");
    target.currentVersion = finder.castView(view, R.id.current_version, "field 'currentVersion'");
    view = finder.findRequiredView(source, R.id.weibo_container, "field 'weiboContainer' and method 'weiboContainerClick'");
    target.weiboContainer = finder.castView(view, R.id.weibo_container, "field 'weiboContainer'");
    // The debouncing listener forwards each accepted click, with the tapped view, to the
    // activity's tap counter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.weiboContainerClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.left_resClick();
      }
    });
  }

  /**
   * Called when the binding is released; it clears the field references so the activity no longer
   * holds the views.
   */
  @Override public void unbind(T target) {
    target.about_wxpic = null;
    target.about_website = null;
    target.about_weibo = null;
    target.about_weixin = null;
    target.currentVersion = null;
    target.weiboContainer = null;
  }
}
