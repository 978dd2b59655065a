/*
 * Fills the fourteen view fields of one auto-invest list row holder from an inflated row view.
 * bind finds each id in the source with findRequiredView and casts the view to the field's type,
 * and unbind sets the same fields back to null. The holder's constructor in the activity binds
 * once per inflated row, and the adapter then reuses the holder through the row's tag, so these
 * lookups do not repeat for recycled rows.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class AutoInvestActivity$AutoBidListAdapter$ViewHolder$$ViewBinder<T extends AutoInvestActivity.AutoBidListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Some fields carry names that differ from their ids: incomeRate for auto_invest_item_syl, and
   * startOn and endOn for the start and end month ids. The quoted description uses the field name,
   * so a failure caused by a missing view in the row layout names the holder field rather than the
   * id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auto_invest_item_syl_font, "field 'auto_invest_item_syl_font'");
    target.auto_invest_item_syl_font = finder.castView(view, R.id.auto_invest_item_syl_font, "field 'auto_invest_item_syl_font'");
    view = finder.findRequiredView(source, R.id.auto_invest_item_syl, "field 'incomeRate'");
    target.incomeRate = finder.castView(view, R.id.auto_invest_item_syl, "field 'incomeRate'");
    view = finder.findRequiredView(source, R.id.auto_invest_item_startmonth, "field 'startOn'");
    target.startOn = finder.castView(view, R.id.auto_invest_item_startmonth, "field 'startOn'");
    view = finder.findRequiredView(source, R.id.auto_invest_item_endmonth, "field 'endOn'");
    target.endOn = finder.castView(view, R.id.auto_invest_item_endmonth, "field 'endOn'");
    view = finder.findRequiredView(source, R.id.auto_invest_loantype, "field 'auto_invest_loantype'");
    target.auto_invest_loantype = finder.castView(view, R.id.auto_invest_loantype, "field 'auto_invest_loantype'");
    view = finder.findRequiredView(source, R.id.auto_invest_limit, "field 'auto_invest_limit'");
    target.auto_invest_limit = finder.castView(view, R.id.auto_invest_limit, "field 'auto_invest_limit'");
    view = finder.findRequiredView(source, R.id.auto_invest_repayment, "field 'auto_invest_repayment'");
    target.auto_invest_repayment = finder.castView(view, R.id.auto_invest_repayment, "field 'auto_invest_repayment'");
    view = finder.findRequiredView(source, R.id.auto_invest_tender_lowest, "field 'auto_invest_tender_lowest'");
    target.auto_invest_tender_lowest = finder.castView(view, R.id.auto_invest_tender_lowest, "field 'auto_invest_tender_lowest'");
    view = finder.findRequiredView(source, R.id.auto_invest_status, "field 'auto_invest_status'");
    target.auto_invest_status = finder.castView(view, R.id.auto_invest_status, "field 'auto_invest_status'");
    // auto_invest_view_line is declared as a plain View, so the found view is assigned directly
    // with no cast.
    view = finder.findRequiredView(source, R.id.auto_invest_view_line, "field 'auto_invest_view_line'");
    target.auto_invest_view_line = view;
    view = finder.findRequiredView(source, R.id.auto_invest_ll_gone, "field 'auto_invest_ll_gone'");
    target.auto_invest_ll_gone = finder.castView(view, R.id.auto_invest_ll_gone, "field 'auto_invest_ll_gone'");
    view = finder.findRequiredView(source, R.id.auto_invest_tv_fh, "field 'auto_invest_tv_fh'");
    target.auto_invest_tv_fh = finder.castView(view, R.id.auto_invest_tv_fh, "field 'auto_invest_tv_fh'");
    view = finder.findRequiredView(source, R.id.auto_invest_item_tblx_ll, "field 'auto_invest_item_tblx_ll'");
    target.auto_invest_item_tblx_ll = finder.castView(view, R.id.auto_invest_item_tblx_ll, "field 'auto_invest_item_tblx_ll'");
    view = finder.findRequiredView(source, R.id.auto_invest_item_hkfs_ll, "field 'auto_invest_item_hkfs_ll'");
    target.auto_invest_item_hkfs_ll = finder.castView(view, R.id.auto_invest_item_hkfs_ll, "field 'auto_invest_item_hkfs_ll'");
  }

  /**
   * Clears all fourteen fields that bind assigned. No listeners were attached in bind, so there is
   * nothing else to undo.
   */
  @Override public void unbind(T target) {
    target.auto_invest_item_syl_font = null;
    target.incomeRate = null;
    target.startOn = null;
    target.endOn = null;
    target.auto_invest_loantype = null;
    target.auto_invest_limit = null;
    target.auto_invest_repayment = null;
    target.auto_invest_tender_lowest = null;
    target.auto_invest_status = null;
    target.auto_invest_view_line = null;
    target.auto_invest_ll_gone = null;
    target.auto_invest_tv_fh = null;
    target.auto_invest_item_tblx_ll = null;
    target.auto_invest_item_hkfs_ll = null;
  }
}
