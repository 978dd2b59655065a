/*
 * Wires PhotoAmplificationActivity's view when it is bound. It finds the required image view,
 * assigns it to photoImg and routes clicks on it to photoClick; unbind clears the field.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * Binds the full-screen image; tapping it closes the viewer.
 */
public class PhotoAmplificationActivity$$ViewBinder<T extends com.dortavia.invest.ui.Invest.PhotoAmplificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no such id.
    view = finder.findRequiredView(source, R.id.photo_amplification_iv, "field 'photoImg' and method 'photoClick'");
    target.photoImg = finder.castView(view, R.id.photo_amplification_iv, "field 'photoImg'");
    // The debouncing listener drops taps that come before the previous one is handled, so a quick
    // double tap calls photoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.photoClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the click listener stays on the view.
    target.photoImg = null;
  }
}
