/*
 * Connects HeadPicTailorActivity to its layout. bind looks up the clip layout, stores it in the
 * activity field and gives the back and confirm views debouncing click listeners that call the
 * activity's methods. unbind clears the one stored field.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class HeadPicTailorActivity$$ViewBinder<T extends HeadPicTailorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'");
    target.mClipImageLayout = finder.castView(view, R.id.id_clipImageLayout, "field 'mClipImageLayout'");
    // The back and confirm views only get listeners and are never stored, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.left_resClick();
      }
    });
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
    target.mClipImageLayout = null;
  }
}
