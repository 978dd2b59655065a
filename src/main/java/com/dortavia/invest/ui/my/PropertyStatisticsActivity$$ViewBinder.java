/*
 * Connects PropertyStatisticsActivity to its layout. bind finds the required container by id and
 * stores it in property_statistics_ll. It also wires the back button to left_resClick through a
 * debouncing listener that drops rapid repeat taps. unbind clears only the stored field and leaves
 * the click listener attached.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class PropertyStatisticsActivity$$ViewBinder<T extends PropertyStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_statistics_ll, "field 'property_statistics_ll'");
    target.property_statistics_ll = finder.castView(view, R.id.property_statistics_ll, "field 'property_statistics_ll'");
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.property_statistics_ll = null;
  }
}
