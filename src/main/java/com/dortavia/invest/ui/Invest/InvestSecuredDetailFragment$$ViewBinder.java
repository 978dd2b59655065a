/*
 * Binds the three section containers of InvestSecuredDetailFragment: bind looks each id up in
 * source and stores it in the matching field, and unbind sets those fields back to null.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestSecuredDetailFragment$$ViewBinder<T extends InvestSecuredDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup throw an error naming the quoted
   * field, so the layout must contain all three.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_project_more, "field 'new_project_more'");
    target.new_project_more = finder.castView(view, R.id.new_project_more, "field 'new_project_more'");
    view = finder.findRequiredView(source, R.id.loan_company_info_new, "field 'loan_company_info_new'");
    target.loan_company_info_new = finder.castView(view, R.id.loan_company_info_new, "field 'loan_company_info_new'");
    view = finder.findRequiredView(source, R.id.loan_personal_info_new, "field 'loan_personal_info_new'");
    target.loan_personal_info_new = finder.castView(view, R.id.loan_personal_info_new, "field 'loan_personal_info_new'");
  }

  @Override public void unbind(T target) {
    target.new_project_more = null;
    target.loan_company_info_new = null;
    target.loan_personal_info_new = null;
  }
}
