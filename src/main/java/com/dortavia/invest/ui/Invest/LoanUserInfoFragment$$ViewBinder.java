/*
 * Wires each view field of LoanUserInfoFragment to the view with the matching id in the given
 * source, and clears those fields again in unbind. bind looks up each id with findRequiredView,
 * which takes a description naming the field for its error message. castView then assigns the view
 * to the field's declared type: eight TextViews and one MyGridView. The ids and field names here
 * have to stay in step with the @Bind annotations on the fragment.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class LoanUserInfoFragment$$ViewBinder<T extends LoanUserInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in source, because findRequiredView fails on a missing view rather
   * than leaving the field null, so every field is set once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_new_more_name, "field 'investNewMoreName'");
    target.investNewMoreName = finder.castView(view, R.id.invest_new_more_name, "field 'investNewMoreName'");
    view = finder.findRequiredView(source, R.id.loan_user_id_number, "field 'loanUserIdNumber'");
    target.loanUserIdNumber = finder.castView(view, R.id.loan_user_id_number, "field 'loanUserIdNumber'");
    view = finder.findRequiredView(source, R.id.loan_purpose, "field 'loanPurpose'");
    target.loanPurpose = finder.castView(view, R.id.loan_purpose, "field 'loanPurpose'");
    view = finder.findRequiredView(source, R.id.loan_user_zichan_info, "field 'loanUserZichanInfo'");
    target.loanUserZichanInfo = finder.castView(view, R.id.loan_user_zichan_info, "field 'loanUserZichanInfo'");
    view = finder.findRequiredView(source, R.id.loan_user_other_info, "field 'loanUserOtherInfo'");
    target.loanUserOtherInfo = finder.castView(view, R.id.loan_user_other_info, "field 'loanUserOtherInfo'");
    view = finder.findRequiredView(source, R.id.loan_user_credit_info, "field 'loanUserCreditInfo'");
    target.loanUserCreditInfo = finder.castView(view, R.id.loan_user_credit_info, "field 'loanUserCreditInfo'");
    view = finder.findRequiredView(source, R.id.loan_user_overdue_count, "field 'loanUserOverdueCount'");
    target.loanUserOverdueCount = finder.castView(view, R.id.loan_user_overdue_count, "field 'loanUserOverdueCount'");
    view = finder.findRequiredView(source, R.id.loan_user_overdue_money, "field 'loanUserOverdueMoney'");
    target.loanUserOverdueMoney = finder.castView(view, R.id.loan_user_overdue_money, "field 'loanUserOverdueMoney'");
    view = finder.findRequiredView(source, R.id.loan_user_id_img, "field 'loanUserIdImg'");
    target.loanUserIdImg = finder.castView(view, R.id.loan_user_id_img, "field 'loanUserIdImg'");
  }

  /**
   * Nulls the same nine fields that bind set, so the fragment stops referencing views of a layout
   * it no longer uses.
   */
  @Override public void unbind(T target) {
    target.investNewMoreName = null;
    target.loanUserIdNumber = null;
    target.loanPurpose = null;
    target.loanUserZichanInfo = null;
    target.loanUserOtherInfo = null;
    target.loanUserCreditInfo = null;
    target.loanUserOverdueCount = null;
    target.loanUserOverdueMoney = null;
    target.loanUserIdImg = null;
  }
}
