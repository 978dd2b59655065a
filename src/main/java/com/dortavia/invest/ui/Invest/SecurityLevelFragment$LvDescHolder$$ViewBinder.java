/*
 * Fills the two TextViews of one security-level row holder, the number label and the description,
 * from the row view passed as source, and clears them in unbind. The holder's constructor calls
 * ButterKnife.bind on each inflated security_lv_item card, so this runs once per row.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class SecurityLevelFragment$LvDescHolder$$ViewBinder<T extends SecurityLevelFragment.LvDescHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.securlty_lv_no, "field 'securlty_lv_no'");
    target.securlty_lv_no = finder.castView(view, R.id.securlty_lv_no, "field 'securlty_lv_no'");
    view = finder.findRequiredView(source, R.id.securlty_lv_desc, "field 'securlty_lv_desc'");
    target.securlty_lv_desc = finder.castView(view, R.id.securlty_lv_desc, "field 'securlty_lv_desc'");
  }

  @Override public void unbind(T target) {
    target.securlty_lv_no = null;
    target.securlty_lv_desc = null;
  }
}
