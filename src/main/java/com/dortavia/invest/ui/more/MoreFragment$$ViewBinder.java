/*
 * Connects MoreFragment to its layout. bind finds each required view by id and stores the two
 * phone text views and the version label on the target. It also gives six views debouncing click
 * listeners that call the fragment's handlers: the two phone numbers, message settings, feedback,
 * version check and about. unbind clears the three stored fields but leaves the listeners on the
 * views.
 */
package com.dortavia.invest.ui.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class MoreFragment$$ViewBinder<T extends com.dortavia.invest.ui.more.MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves as a field and a click target, so after it is cast and stored the
    // listener is set on that very view. The description string names both for the error raised
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.more_phone_tv, "field 'more_phone_tv' and method 'more_phone_rlClick'");
    target.more_phone_tv = finder.castView(view, R.id.more_phone_tv, "field 'more_phone_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.more_phone_rlClick();
      }
    });
    view = finder.findRequiredView(source, R.id.more_phone_tv1, "field 'more_phone_tv1' and method 'more_phone1_rlClick'");
    target.more_phone_tv1 = finder.castView(view, R.id.more_phone_tv1, "field 'more_phone_tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.more_phone1_rlClick();
      }
    });
    view = finder.findRequiredView(source, R.id.label_current_version, "field 'currentVersion'");
    target.currentVersion = finder.castView(view, R.id.label_current_version, "field 'currentVersion'");
    // From here on the views are only click targets; the fragment keeps no field for them.
    view = finder.findRequiredView(source, R.id.more_msg_setting, "method 'msgSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.msgSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.more_yjfk_ll, "method 'more_yjfk_llClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.more_yjfk_llClick();
      }
    });
    view = finder.findRequiredView(source, R.id.check_version, "method 'checkVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.checkVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.more_about, "method 'more_aboutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.more_aboutClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.more_phone_tv = null;
    target.more_phone_tv1 = null;
    target.currentVersion = null;
  }
}
