/*
 * Binds the sign-record screen's views into the activity's fields and wires its back button. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it. The
 * back view gets a debounced click listener that calls the activity's back handler. unbind nulls
 * the three stored fields.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class SignRecordActivity$$ViewBinder<T extends SignRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_record_lv, "field 'sign_record_lv'");
    target.sign_record_lv = finder.castView(view, R.id.sign_record_lv, "field 'sign_record_lv'");
    // The description names the field myRefreshListView rather than the id, because ButterKnife
    // reports the field name if the lookup fails.
    view = finder.findRequiredView(source, R.id.sign_record_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.sign_record_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.sign_record_title, "field 'sign_record_title'");
    target.sign_record_title = finder.castView(view, R.id.sign_record_title, "field 'sign_record_title'");
    // The back view is only given a listener, not stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sign_record_back, "method 'sign_record_backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sign_record_backClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.sign_record_lv = null;
    target.myRefreshListView = null;
    target.sign_record_title = null;
  }
}
