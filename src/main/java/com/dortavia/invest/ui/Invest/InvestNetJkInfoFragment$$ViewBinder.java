/*
 * Binds the thirteen view fields of the borrower-info fragment to views found by id in its
 * inflated layout, and clears them again on unbind. For each field, bind first looks up the
 * required view by id and then casts it to the field's declared type. The ids used here must match
 * the fragment's @Bind annotations and must exist in the layout it inflates. The text labels are
 * used only in the messages ButterKnife reports when a lookup or cast fails.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestNetJkInfoFragment$$ViewBinder<T extends InvestNetJkInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout. findRequiredView throws if the id is absent, and castView
   * throws if the view is not assignable to the field type, so a renamed or retyped view in the
   * layout fails here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each field is assigned immediately after its view
    // is found.
    View view;
    view = finder.findRequiredView(source, R.id.invest_net_info_username, "field 'investNetInfoUsername'");
    target.investNetInfoUsername = finder.castView(view, R.id.invest_net_info_username, "field 'investNetInfoUsername'");
    view = finder.findRequiredView(source, R.id.invest_net_info_usersex, "field 'investNetInfoUsersex'");
    target.investNetInfoUsersex = finder.castView(view, R.id.invest_net_info_usersex, "field 'investNetInfoUsersex'");
    view = finder.findRequiredView(source, R.id.invest_net_info_userage, "field 'investNetInfoUserage'");
    target.investNetInfoUserage = finder.castView(view, R.id.invest_net_info_userage, "field 'investNetInfoUserage'");
    view = finder.findRequiredView(source, R.id.invest_net_info_userid, "field 'investNetInfoUserid'");
    target.investNetInfoUserid = finder.castView(view, R.id.invest_net_info_userid, "field 'investNetInfoUserid'");
    view = finder.findRequiredView(source, R.id.invest_net_info_useraddress, "field 'investNetInfoUseraddress'");
    target.investNetInfoUseraddress = finder.castView(view, R.id.invest_net_info_useraddress, "field 'investNetInfoUseraddress'");
    view = finder.findRequiredView(source, R.id.invest_net_info_usermarriage, "field 'investNetInfoUsermarriage'");
    target.investNetInfoUsermarriage = finder.castView(view, R.id.invest_net_info_usermarriage, "field 'investNetInfoUsermarriage'");
    // The three authentication fields are ImageViews in the fragment, so these casts produce
    // images rather than text views.
    view = finder.findRequiredView(source, R.id.invest_net_info_id_authentication, "field 'investNetInfoIDAuthentication'");
    target.investNetInfoIDAuthentication = finder.castView(view, R.id.invest_net_info_id_authentication, "field 'investNetInfoIDAuthentication'");
    view = finder.findRequiredView(source, R.id.invest_net_info_phone_authentication, "field 'investNetInfoPhoneAuthentication'");
    target.investNetInfoPhoneAuthentication = finder.castView(view, R.id.invest_net_info_phone_authentication, "field 'investNetInfoPhoneAuthentication'");
    view = finder.findRequiredView(source, R.id.invest_net_info_email_authentication, "field 'investNetInfoEmailAuthentication'");
    target.investNetInfoEmailAuthentication = finder.castView(view, R.id.invest_net_info_email_authentication, "field 'investNetInfoEmailAuthentication'");
    view = finder.findRequiredView(source, R.id.invest_net_info_userlv, "field 'investNetInfoUserlv'");
    target.investNetInfoUserlv = finder.castView(view, R.id.invest_net_info_userlv, "field 'investNetInfoUserlv'");
    view = finder.findRequiredView(source, R.id.invest_net_info_user_rg_date, "field 'investNetInfoUserRgDate'");
    target.investNetInfoUserRgDate = finder.castView(view, R.id.invest_net_info_user_rg_date, "field 'investNetInfoUserRgDate'");
    // These two fields keep their snake-case names, and the label strings quote them exactly as
    // the fields are spelled.
    view = finder.findRequiredView(source, R.id.invest_net_info_yq_count, "field 'invest_net_info_yq_count'");
    target.invest_net_info_yq_count = finder.castView(view, R.id.invest_net_info_yq_count, "field 'invest_net_info_yq_count'");
    view = finder.findRequiredView(source, R.id.invest_net_info_yq_money, "field 'invest_net_info_yq_money'");
    target.invest_net_info_yq_money = finder.castView(view, R.id.invest_net_info_yq_money, "field 'invest_net_info_yq_money'");
  }

  /**
   * Nulls every field bound above, all thirteen, so the fragment keeps no references to views
   * after its layout is gone. The views themselves are not touched. The fragment's DESTROY check
   * exists so that late network callbacks never write to these nulled fields.
   */
  @Override public void unbind(T target) {
    target.investNetInfoUsername = null;
    target.investNetInfoUsersex = null;
    target.investNetInfoUserage = null;
    target.investNetInfoUserid = null;
    target.investNetInfoUseraddress = null;
    target.investNetInfoUsermarriage = null;
    target.investNetInfoIDAuthentication = null;
    target.investNetInfoPhoneAuthentication = null;
    target.investNetInfoEmailAuthentication = null;
    target.investNetInfoUserlv = null;
    target.investNetInfoUserRgDate = null;
    target.invest_net_info_yq_count = null;
    target.invest_net_info_yq_money = null;
  }
}
