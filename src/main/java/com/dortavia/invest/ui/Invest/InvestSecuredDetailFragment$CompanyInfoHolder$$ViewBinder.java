/*
 * Attaches the fourteen TextViews of the company-borrower section to a CompanyInfoHolder and
 * detaches them on unbind. bind runs the same find-then-cast pair for each field and reuses one
 * local view variable. The holder's constructor passes loan_company_info_new as source, and
 * setCompanyInfo writes into these fields right after constructing it, so every id here must exist
 * inside that container.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestSecuredDetailFragment$CompanyInfoHolder$$ViewBinder<T extends InvestSecuredDetailFragment.CompanyInfoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the found
   * view is not the field's declared type; the quoted string only labels the field in those error
   * messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // setCompanyInfo masks the text it puts here through AmountFormatter.mask, as it also does for
    // the address, office, area and social-credit-code fields below.
    view = finder.findRequiredView(source, R.id.loan_company_name, "field 'loan_company_name'");
    target.loan_company_name = finder.castView(view, R.id.loan_company_name, "field 'loan_company_name'");
    view = finder.findRequiredView(source, R.id.loan_company_register_date, "field 'loan_company_register_date'");
    target.loan_company_register_date = finder.castView(view, R.id.loan_company_register_date, "field 'loan_company_register_date'");
    view = finder.findRequiredView(source, R.id.loan_register_address, "field 'loan_register_address'");
    target.loan_register_address = finder.castView(view, R.id.loan_register_address, "field 'loan_register_address'");
    // Registered capital is run through AmountFormatter.parse before the unit is appended, while
    // loan_company_actual gets the raw paid-capital string plus the same unit.
    view = finder.findRequiredView(source, R.id.loan_company_register_money, "field 'loan_company_register_money'");
    target.loan_company_register_money = finder.castView(view, R.id.loan_company_register_money, "field 'loan_company_register_money'");
    view = finder.findRequiredView(source, R.id.loan_share_info_type, "field 'loan_share_info_type'");
    target.loan_share_info_type = finder.castView(view, R.id.loan_share_info_type, "field 'loan_share_info_type'");
    view = finder.findRequiredView(source, R.id.loan_company_actual, "field 'loan_company_actual'");
    target.loan_company_actual = finder.castView(view, R.id.loan_company_actual, "field 'loan_company_actual'");
    view = finder.findRequiredView(source, R.id.loan_company_office_time, "field 'loan_company_office_time'");
    target.loan_company_office_time = finder.castView(view, R.id.loan_company_office_time, "field 'loan_company_office_time'");
    view = finder.findRequiredView(source, R.id.loan_company_area, "field 'loan_company_area'");
    target.loan_company_area = finder.castView(view, R.id.loan_company_area, "field 'loan_company_area'");
    view = finder.findRequiredView(source, R.id.loan_company_other_disclosure, "field 'loan_company_other_disclosure'");
    target.loan_company_other_disclosure = finder.castView(view, R.id.loan_company_other_disclosure, "field 'loan_company_other_disclosure'");
    view = finder.findRequiredView(source, R.id.loan_company_socialCreditCode, "field 'loan_company_socialCreditCode'");
    target.loan_company_socialCreditCode = finder.castView(view, R.id.loan_company_socialCreditCode, "field 'loan_company_socialCreditCode'");
    // setCompanyInfo fills this one field from two values, the masked legal representative and the
    // credit info joined by a comma, and shows "--" unless both are present.
    view = finder.findRequiredView(source, R.id.loan_company_owner, "field 'loan_company_owner'");
    target.loan_company_owner = finder.castView(view, R.id.loan_company_owner, "field 'loan_company_owner'");
    view = finder.findRequiredView(source, R.id.loan_company_expectedNum, "field 'loan_company_expectedNum'");
    target.loan_company_expectedNum = finder.castView(view, R.id.loan_company_expectedNum, "field 'loan_company_expectedNum'");
    view = finder.findRequiredView(source, R.id.loan_company_incomeAndLia, "field 'loan_company_incomeAndLia'");
    target.loan_company_incomeAndLia = finder.castView(view, R.id.loan_company_incomeAndLia, "field 'loan_company_incomeAndLia'");
    view = finder.findRequiredView(source, R.id.loan_company_industry, "field 'loan_company_industry'");
    target.loan_company_industry = finder.castView(view, R.id.loan_company_industry, "field 'loan_company_industry'");
  }

  /**
   * Nulling every field drops the holder's references to the views, so code that reads a field
   * after unbind gets null rather than an old view.
   */
  @Override public void unbind(T target) {
    target.loan_company_name = null;
    target.loan_company_register_date = null;
    target.loan_register_address = null;
    target.loan_company_register_money = null;
    target.loan_share_info_type = null;
    target.loan_company_actual = null;
    target.loan_company_office_time = null;
    target.loan_company_area = null;
    target.loan_company_other_disclosure = null;
    target.loan_company_socialCreditCode = null;
    target.loan_company_owner = null;
    target.loan_company_expectedNum = null;
    target.loan_company_incomeAndLia = null;
    target.loan_company_industry = null;
  }
}
