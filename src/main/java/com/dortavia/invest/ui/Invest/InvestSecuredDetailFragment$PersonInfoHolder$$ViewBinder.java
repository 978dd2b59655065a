/*
 * Attaches the nine TextViews of the personal-borrower section to a PersonInfoHolder, whose
 * constructor passes loan_personal_info_new as source, and clears them on unbind. setPersonalInfo
 * creates that holder only for a non-null personal info object and then writes into every field,
 * so all nine ids must be present in that container.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestSecuredDetailFragment$PersonInfoHolder$$ViewBinder<T extends InvestSecuredDetailFragment.PersonInfoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw and a view of another type makes castView throw,
   * both naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // setPersonalInfo masks the name and the ID before placing them in these two fields; the other
    // seven receive their text unchanged.
    view = finder.findRequiredView(source, R.id.loan_personal_name, "field 'loan_personal_name'");
    target.loan_personal_name = finder.castView(view, R.id.loan_personal_name, "field 'loan_personal_name'");
    view = finder.findRequiredView(source, R.id.loan_personal_id, "field 'loan_personal_id'");
    target.loan_personal_id = finder.castView(view, R.id.loan_personal_id, "field 'loan_personal_id'");
    view = finder.findRequiredView(source, R.id.loan_assetsInfo, "field 'loan_assetsInfo'");
    target.loan_assetsInfo = finder.castView(view, R.id.loan_assetsInfo, "field 'loan_assetsInfo'");
    view = finder.findRequiredView(source, R.id.loan_creditInfo, "field 'loan_creditInfo'");
    target.loan_creditInfo = finder.castView(view, R.id.loan_creditInfo, "field 'loan_creditInfo'");
    view = finder.findRequiredView(source, R.id.loan_otherLendInfo, "field 'loan_otherLendInfo'");
    target.loan_otherLendInfo = finder.castView(view, R.id.loan_otherLendInfo, "field 'loan_otherLendInfo'");
    view = finder.findRequiredView(source, R.id.loan_other_disclosure, "field 'loan_other_disclosure'");
    target.loan_other_disclosure = finder.castView(view, R.id.loan_other_disclosure, "field 'loan_other_disclosure'");
    view = finder.findRequiredView(source, R.id.loan_personal_expectedNum, "field 'loan_personal_expectedNum'");
    target.loan_personal_expectedNum = finder.castView(view, R.id.loan_personal_expectedNum, "field 'loan_personal_expectedNum'");
    view = finder.findRequiredView(source, R.id.loan_personal_incomeAndLia, "field 'loan_personal_incomeAndLia'");
    target.loan_personal_incomeAndLia = finder.castView(view, R.id.loan_personal_incomeAndLia, "field 'loan_personal_incomeAndLia'");
    view = finder.findRequiredView(source, R.id.loan_personal_industry, "field 'loan_personal_industry'");
    target.loan_personal_industry = finder.castView(view, R.id.loan_personal_industry, "field 'loan_personal_industry'");
  }

  /**
   * After this the holder keeps no view references; setPersonalInfo builds a fresh holder on each
   * call, so an unbound one is not reused.
   */
  @Override public void unbind(T target) {
    target.loan_personal_name = null;
    target.loan_personal_id = null;
    target.loan_assetsInfo = null;
    target.loan_creditInfo = null;
    target.loan_otherLendInfo = null;
    target.loan_other_disclosure = null;
    target.loan_personal_expectedNum = null;
    target.loan_personal_incomeAndLia = null;
    target.loan_personal_industry = null;
  }
}
