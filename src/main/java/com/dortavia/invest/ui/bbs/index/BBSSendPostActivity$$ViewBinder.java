/*
 * Binds a BBSSendPostActivity to its layout. bind looks up each required view in source, stores
 * four of them in the activity's fields, and attaches debounced click listeners that call the
 * activity's handlers. unbind clears the same four fields. findRequiredView fails for any id it
 * cannot find, so every id listed here must exist in the layout before bind runs.
 */
package com.dortavia.invest.ui.bbs.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class BBSSendPostActivity$$ViewBinder<T extends BBSSendPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and the click target for the section picker, so it is looked up
    // once and reused for both roles.
    view = finder.findRequiredView(source, R.id.bbs_send_post_select_tv, "field 'bbs_send_post_select_tv' and method 'bbs_send_post_select_rlClick'");
    target.bbs_send_post_select_tv = finder.castView(view, R.id.bbs_send_post_select_tv, "field 'bbs_send_post_select_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bbs_send_post_select_rlClick();
      }
    });
    // The other fields are looked up and cast in one step. The description string names the field
    // in any failure message.
    target.ll = finder.castView(finder.<View>findRequiredView(source, R.id.bbs_send_post_add_ll, "field 'll'"), R.id.bbs_send_post_add_ll, "field 'll'");
    target.bbsSendPostTop = finder.castView(finder.<View>findRequiredView(source, R.id.bbs_send_post_top, "field 'bbsSendPostTop'"), R.id.bbs_send_post_top, "field 'bbsSendPostTop'");
    target.titleView = finder.castView(finder.<View>findRequiredView(source, R.id.bbs_send_post_et, "field 'titleView'"), R.id.bbs_send_post_et, "field 'titleView'");
    // The two title-bar buttons and the add icon are only click targets, so no field keeps them
    // and the local view variable is simply overwritten.
    view = finder.findRequiredView(source, R.id.bbs_send_post_title_right, "method 'bbs_send_post_title_rightClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bbs_send_post_title_rightClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bbs_send_post_title_left, "method 'cancelPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelPost(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bbs_send_post_add_iv, "method 'bbs_send_post_add_ivClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bbs_send_post_add_ivClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.bbs_send_post_select_tv = null;
    target.ll = null;
    target.bbsSendPostTop = null;
    target.titleView = null;
  }
}
