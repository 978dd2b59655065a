/*
 * Connects the thirteen TextViews of the loan company info layout to the matching fields of
 * LoanCompanyInfoFragment, and disconnects them again. bind finds each view by id in the source
 * through the ButterKnife Finder and casts it to the type of the field. unbind sets those same
 * fields back to null. Both lists must stay in step with the fragment's @Bind fields, because
 * every field that bind assigns is expected to be cleared by unbind.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

/**
 * The type parameter accepts LoanCompanyInfoFragment or any subclass, so a subclass inherits these
 * bindings and its fields are assigned directly on target.
 */
public class LoanCompanyInfoFragment$$ViewBinder<T extends LoanCompanyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View local is reused for each lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    // findRequiredView fails when the id is not in the source hierarchy, and the quoted
    // description names the field in that failure. Every field here is therefore mandatory in the
    // layout.
    view = finder.findRequiredView(source, R.id.loan_company_name, "field 'loanCompanyName'");
    // castView converts the found View to the field's declared type, which is TextView for every
    // field in this binder.
    target.loanCompanyName = finder.castView(view, R.id.loan_company_name, "field 'loanCompanyName'");
    view = finder.findRequiredView(source, R.id.loan_company_register_money, "field 'loanCompanyRegisterMoney'");
    target.loanCompanyRegisterMoney = finder.castView(view, R.id.loan_company_register_money, "field 'loanCompanyRegisterMoney'");
    view = finder.findRequiredView(source, R.id.loan_register_address, "field 'loanRegisterAddress'");
    target.loanRegisterAddress = finder.castView(view, R.id.loan_register_address, "field 'loanRegisterAddress'");
    view = finder.findRequiredView(source, R.id.loan_company_register_date, "field 'loanCompanyRegisterDate'");
    target.loanCompanyRegisterDate = finder.castView(view, R.id.loan_company_register_date, "field 'loanCompanyRegisterDate'");
    view = finder.findRequiredView(source, R.id.loan_company_owner, "field 'loanCompanyOwner'");
    target.loanCompanyOwner = finder.castView(view, R.id.loan_company_owner, "field 'loanCompanyOwner'");
    view = finder.findRequiredView(source, R.id.loan_purpose, "field 'loanPurpose'");
    target.loanPurpose = finder.castView(view, R.id.loan_purpose, "field 'loanPurpose'");
    // The snake_case names must match the fragment's field names exactly, because
    // target.loan_share_info_type is assigned directly.
    view = finder.findRequiredView(source, R.id.loan_share_info_type, "field 'loan_share_info_type'");
    target.loan_share_info_type = finder.castView(view, R.id.loan_share_info_type, "field 'loan_share_info_type'");
    view = finder.findRequiredView(source, R.id.loan_share_info_name, "field 'loan_share_info_name'");
    target.loan_share_info_name = finder.castView(view, R.id.loan_share_info_name, "field 'loan_share_info_name'");
    view = finder.findRequiredView(source, R.id.loan_share_info_credentials_type, "field 'loan_share_info_credentials_type'");
    target.loan_share_info_credentials_type = finder.castView(view, R.id.loan_share_info_credentials_type, "field 'loan_share_info_credentials_type'");
    view = finder.findRequiredView(source, R.id.loan_company_actual, "field 'loanCompanyActual'");
    target.loanCompanyActual = finder.castView(view, R.id.loan_company_actual, "field 'loanCompanyActual'");
    view = finder.findRequiredView(source, R.id.loan_company_office_time, "field 'loanCompanyOfficeTime'");
    target.loanCompanyOfficeTime = finder.castView(view, R.id.loan_company_office_time, "field 'loanCompanyOfficeTime'");
    view = finder.findRequiredView(source, R.id.loan_company_area, "field 'loanCompanyArea'");
    target.loanCompanyArea = finder.castView(view, R.id.loan_company_area, "field 'loanCompanyArea'");
    view = finder.findRequiredView(source, R.id.loan_company_account_area, "field 'loanCompanyAccountArea'");
    target.loanCompanyAccountArea = finder.castView(view, R.id.loan_company_account_area, "field 'loanCompanyAccountArea'");
  }

  /**
   * After unbind the fragment's view fields are null, so any code that touches them has to run
   * between bind and unbind.
   */
  @Override
  public void unbind(T target) {
    target.loanCompanyName = null;
    target.loanCompanyRegisterMoney = null;
    target.loanRegisterAddress = null;
    target.loanCompanyRegisterDate = null;
    target.loanCompanyOwner = null;
    target.loanPurpose = null;
    target.loan_share_info_type = null;
    target.loan_share_info_name = null;
    target.loan_share_info_credentials_type = null;
    target.loanCompanyActual = null;
    target.loanCompanyOfficeTime = null;
    target.loanCompanyArea = null;
    target.loanCompanyAccountArea = null;
  }
}
