/*
 * Wires the signing form for ButterKnife. bind resolves the two amount inputs and the two date
 * labels into the activity's fields. Taps on both date labels go to chooseSigningDateClick with
 * the tapped view cast to TextView, and the submit button and back control go to signingClick and
 * left_resClick. Every listener is a debouncing one that drops rapid repeat taps, and unbind
 * clears only the four fields.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class SigningActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.autoTender.SigningActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signing_amount, "field 'signing_amount'");
    target.signing_amount = finder.castView(view, R.id.signing_amount, "field 'signing_amount'");
    view = finder.findRequiredView(source, R.id.signing_amount_max, "field 'signing_amount_max'");
    target.signing_amount_max = finder.castView(view, R.id.signing_amount_max, "field 'signing_amount_max'");
    // This view is both a bound field and a click source, so one lookup serves both; the
    // description names the field and the method for the error raised if the layout lacks it.
    view = finder.findRequiredView(source, R.id.signing_date_tv, "field 'signing_date_tv' and method 'chooseSigningDateClick'");
    target.signing_date_tv = finder.castView(view, R.id.signing_date_tv, "field 'signing_date_tv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // castParam turns the clicked View into the TextView parameter, whose id
          // chooseSigningDateClick then uses to tell the start label from the end label.
          target.chooseSigningDateClick(
            finder.<android.widget.TextView>castParam(p0, "doClick", 0, "chooseSigningDateClick", 0)
          );
        }
      });
    // Shares the start label's handler; only the view id decides which label receives the picked
    // date.
    view = finder.findRequiredView(source, R.id.signing_date_tv_end, "field 'signing_date_tv_end' and method 'chooseSigningDateClick'");
    target.signing_date_tv_end = finder.castView(view, R.id.signing_date_tv_end, "field 'signing_date_tv_end'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.chooseSigningDateClick(
            finder.<android.widget.TextView>castParam(p0, "doClick", 0, "chooseSigningDateClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.signing_btn, "method 'signingClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.signingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.left_resClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.signing_amount = null;
    target.signing_amount_max = null;
    target.signing_date_tv = null;
    target.signing_date_tv_end = null;
  }
}
