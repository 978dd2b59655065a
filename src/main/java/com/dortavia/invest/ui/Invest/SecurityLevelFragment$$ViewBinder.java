/*
 * Assigns SecurityLevelFragment's title TextView and its description LinearLayout from the ids
 * security_lv_title and security_lv_desc_container in the given source, and nulls both in unbind.
 * findRequiredView fails when an id is absent, so both fields are set after bind. The ids must
 * match the fragment's @Bind annotations.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class SecurityLevelFragment$$ViewBinder<T extends SecurityLevelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.security_lv_title, "field 'securityLvTitle'");
    target.securityLvTitle = finder.castView(view, R.id.security_lv_title, "field 'securityLvTitle'");
    view = finder.findRequiredView(source, R.id.security_lv_desc_container, "field 'security_lv_desc_container'");
    target.security_lv_desc_container = finder.castView(view, R.id.security_lv_desc_container, "field 'security_lv_desc_container'");
  }

  @Override public void unbind(T target) {
    target.securityLvTitle = null;
    target.security_lv_desc_container = null;
  }
}
