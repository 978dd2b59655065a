/*
 * Binds the date and integral text views of one record row into its holder, and clears them on
 * unbind. The row holder's constructor triggers this once for each newly inflated row.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dortavia.invest.R;

public class SignRecordActivity$SignRecordAdapter$ViewHolder$$ViewBinder<T extends SignRecordActivity.SignRecordAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a row layout without either id fails at bind time instead of
    // later in getView.
    view = finder.findRequiredView(source, R.id.sign_record_data, "field 'sign_record_data'");
    target.sign_record_data = finder.castView(view, R.id.sign_record_data, "field 'sign_record_data'");
    view = finder.findRequiredView(source, R.id.sign_record_gainIntegral, "field 'sign_record_gainIntegral'");
    target.sign_record_gainIntegral = finder.castView(view, R.id.sign_record_gainIntegral, "field 'sign_record_gainIntegral'");
  }

  @Override public void unbind(T target) {
    target.sign_record_data = null;
    target.sign_record_gainIntegral = null;
  }
}
