/*
 * Wires the real-name screen's views into the activity. The back image and the submit button are
 * stored in fields and given click listeners that call left_resClick and name_auth_btClick. The
 * two text fields are only stored. Each lookup throws with the quoted description if its id is
 * missing from the layout. unbind clears the four fields but leaves the click listeners attached
 * to the views.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class NameAuthActivity$$ViewBinder<T extends com.dortavia.invest.ui.my.NameAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_res, "field 'left_res' and method 'left_resClick'");
    target.left_res = finder.castView(view, R.id.left_res, "field 'left_res'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.left_resClick();
        }
      });
    view = finder.findRequiredView(source, R.id.name_auth_bt, "field 'name_auth_bt' and method 'name_auth_btClick'");
    target.name_auth_bt = finder.castView(view, R.id.name_auth_bt, "field 'name_auth_bt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.name_auth_btClick();
        }
      });
    view = finder.findRequiredView(source, R.id.name_auth_et_number, "field 'name_auth_et_number'");
    target.name_auth_et_number = finder.castView(view, R.id.name_auth_et_number, "field 'name_auth_et_number'");
    view = finder.findRequiredView(source, R.id.name_auth_et_name, "field 'name_auth_et_name'");
    target.name_auth_et_name = finder.castView(view, R.id.name_auth_et_name, "field 'name_auth_et_name'");
  }

  @Override public void unbind(T target) {
    target.left_res = null;
    target.name_auth_bt = null;
    target.name_auth_et_number = null;
    target.name_auth_et_name = null;
  }
}
