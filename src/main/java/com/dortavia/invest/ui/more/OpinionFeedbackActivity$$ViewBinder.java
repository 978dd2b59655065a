/*
 * Connects OpinionFeedbackActivity to its layout. bind looks up the two text fields and the submit
 * button and stores them on the target. It then wires debouncing click listeners from the submit
 * button to opinionfeed_btClick and from the back view to left_resClick. findRequiredView fails
 * with the given description when a view is absent. unbind clears the three fields; the listeners
 * remain.
 */
package com.dortavia.invest.ui.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class OpinionFeedbackActivity$$ViewBinder<T extends com.dortavia.invest.ui.more.OpinionFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.opinion_text, "field 'opinion_text'");
    target.opinion_text = finder.castView(view, R.id.opinion_text, "field 'opinion_text'");
    view = finder.findRequiredView(source, R.id.opinion_phone, "field 'opinion_phone'");
    target.opinion_phone = finder.castView(view, R.id.opinion_phone, "field 'opinion_phone'");
    view = finder.findRequiredView(source, R.id.opinionfeed_bt, "field 'opinionfeed_bt' and method 'opinionfeed_btClick'");
    target.opinionfeed_bt = finder.castView(view, R.id.opinionfeed_bt, "field 'opinionfeed_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.opinionfeed_btClick();
      }
    });
    // The back view gets only a click listener; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.opinion_text = null;
    target.opinion_phone = null;
    target.opinionfeed_bt = null;
  }
}
