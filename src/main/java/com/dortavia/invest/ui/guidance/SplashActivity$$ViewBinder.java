/*
 * Binds SplashActivity's splash image and skip label by id, failing if either view is absent, and
 * routes clicks on the skip label to skipSplash; unbind clears both fields.
 */
package com.dortavia.invest.ui.guidance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_img, "field 'splash_img'");
    target.splash_img = finder.<ImageView>castView(view, R.id.splash_img, "field 'splash_img'");
    view = finder.findRequiredView(source, R.id.skip_splash, "field 'skip_splash' and method 'skipSplash'");
    target.skip_splash = finder.<TextView>castView(view, R.id.skip_splash, "field 'skip_splash'");
    // The debouncing listener keeps quick repeated taps from each calling skipSplash.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.skipSplash(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.splash_img = null;
    target.skip_splash = null;
  }
}
