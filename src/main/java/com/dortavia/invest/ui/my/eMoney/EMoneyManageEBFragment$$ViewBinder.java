/*
 * Binds the fragment's grid RecyclerView field to the view with id emoney_gv_main in the given
 * source, failing if that view is absent, and clears the field again on unbind.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class EMoneyManageEBFragment$$ViewBinder<T extends EMoneyManageEBFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emoney_gv_main, "field 'emoney_gv_main'");
    target.emoney_gv_main = finder.castView(view, R.id.emoney_gv_main, "field 'emoney_gv_main'");
  }

  @Override public void unbind(T target) {
    target.emoney_gv_main = null;
  }
}
