/*
 * Sends clicks on the right_txt view to the target's right_txtClick through a debouncing listener
 * that drops quick repeat clicks; unbind has nothing to clear because no field is stored.
 */
package com.dortavia.invest.ui.bbs.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class BBSSendPostPicActivity$$ViewBinder<T extends BBSSendPostPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.right_txtClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
