/*
 * Binds BirthDayActivity's birthday_ll view to its field and attaches a debounced click listener
 * that calls birthday_llClick. unbind clears the field but leaves the listener on the view.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class BirthDayActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.BirthDayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding throws an exception naming the field if the layout has no birthday_ll.
    view = finder.findRequiredView(source, R.id.birthday_ll, "field 'birthday_ll' and method 'birthday_llClick'");
    target.birthday_ll = finder.castView(view, R.id.birthday_ll, "field 'birthday_ll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.birthday_llClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.birthday_ll = null;
  }
}
