/*
 * Binds the six header views into SignRecordHeader and nulls them all on unbind. Every lookup is
 * required, so a header layout missing any of these ids fails when the holder is constructed. The
 * activity builds a new holder on the same inflated header for each status response, so these
 * bindings run again each time.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dortavia.invest.R;

public class SignRecordActivity$SignRecordHeader$$ViewBinder<T extends SignRecordActivity.SignRecordHeader> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_record_header_tv, "field 'sign_record_header_tv'");
    target.sign_record_header_tv = finder.castView(view, R.id.sign_record_header_tv, "field 'sign_record_header_tv'");
    view = finder.findRequiredView(source, R.id.sign_record_already_qd, "field 'sign_record_already_qd'");
    target.sign_record_already_qd = finder.castView(view, R.id.sign_record_already_qd, "field 'sign_record_already_qd'");
    view = finder.findRequiredView(source, R.id.sign_record_already_date, "field 'sign_record_already_date'");
    target.sign_record_already_date = finder.castView(view, R.id.sign_record_already_date, "field 'sign_record_already_date'");
    view = finder.findRequiredView(source, R.id.sign_record_already_jf, "field 'sign_record_already_jf'");
    target.sign_record_already_jf = finder.castView(view, R.id.sign_record_already_jf, "field 'sign_record_already_jf'");
    // This layout is the header's click target; setHeadData attaches the listener that fetches and
    // shows the check-in rules.
    view = finder.findRequiredView(source, R.id.sign_record_header_ll, "field 'sign_record_header_ll'");
    target.sign_record_header_ll = finder.castView(view, R.id.sign_record_header_ll, "field 'sign_record_header_ll'");
    view = finder.findRequiredView(source, R.id.sign_record_already_jftv, "field 'sign_record_already_jftv'");
    target.sign_record_already_jftv = finder.castView(view, R.id.sign_record_already_jftv, "field 'sign_record_already_jftv'");
  }

  /**
   * unbind clears exactly the six fields that bind set and leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.sign_record_header_tv = null;
    target.sign_record_already_qd = null;
    target.sign_record_already_date = null;
    target.sign_record_already_jf = null;
    target.sign_record_header_ll = null;
    target.sign_record_already_jftv = null;
  }
}
