/*
 * Binds the fragment's one RecyclerView field from the layout and nulls it on unbind; the id is
 * required, so binding fails with an error when the layout lacks it.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class EMoneyManageJFFragment$$ViewBinder<T extends EMoneyManageJFFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.emoney_gv_main = finder.castView((View) finder.findRequiredView(source, R.id.emoney_gv_main, "field 'emoney_gv_main'"), R.id.emoney_gv_main, "field 'emoney_gv_main'");
  }

  @Override public void unbind(T target) {
    target.emoney_gv_main = null;
  }
}
