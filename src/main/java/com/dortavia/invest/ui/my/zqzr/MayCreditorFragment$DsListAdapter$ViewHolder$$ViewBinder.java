/*
 * Fills the eleven view fields of one list-row holder and clears the same eleven fields in unbind.
 * bind looks up each id in the source view and casts it to the field's declared type. Every lookup
 * is required, so a row layout lacking any of these ids fails during bind. The adapter never gets
 * to hit a null field later.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;

public class MayCreditorFragment$DsListAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.my.zqzr.MayCreditorFragment.DsListAdapter.ViewHolder > implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the holder constructor, with the holder as target and the
   * inflated row as source. No step depends on an earlier one, so the lookups could run in any
   * order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The icon field has the custom subject-icon type, so castView fails here if the layout uses a
    // different view class for this id.
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_iv, "field 'creditor_assignment_item_iv'");
    target.creditor_assignment_item_iv = finder.castView(view, R.id.creditor_assignment_item_iv, "field 'creditor_assignment_item_iv'");
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_code, "field 'creditor_assignment_item_code'");
    target.creditor_assignment_item_code = finder.castView(view, R.id.creditor_assignment_item_code, "field 'creditor_assignment_item_code'");
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_wsje, "field 'creditor_assignment_item_wsje'");
    target.creditor_assignment_item_wsje = finder.castView(view, R.id.creditor_assignment_item_wsje, "field 'creditor_assignment_item_wsje'");
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_zjsk, "field 'creditor_assignment_item_zjsk'");
    target.creditor_assignment_item_zjsk = finder.castView(view, R.id.creditor_assignment_item_zjsk, "field 'creditor_assignment_item_zjsk'");
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_qs, "field 'creditor_assignment_item_qs'");
    target.creditor_assignment_item_qs = finder.castView(view, R.id.creditor_assignment_item_qs, "field 'creditor_assignment_item_qs'");
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_nll, "field 'creditor_assignment_item_nll'");
    target.creditor_assignment_item_nll = finder.castView(view, R.id.creditor_assignment_item_nll, "field 'creditor_assignment_item_nll'");
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_zrr, "field 'creditor_assignment_item_zrr'");
    target.creditor_assignment_item_zrr = finder.castView(view, R.id.creditor_assignment_item_zrr, "field 'creditor_assignment_item_zrr'");
    // The caption for the name value is bound as its own field so the adapter can show or hide
    // caption and value together.
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_zrr_font, "field 'creditor_assignment_item_zrr_font'");
    target.creditor_assignment_item_zrr_font = finder.castView(view, R.id.creditor_assignment_item_zrr_font, "field 'creditor_assignment_item_zrr_font'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
    target.right_arrow = finder.castView(view, R.id.right_arrow, "field 'right_arrow'");
    view = finder.findRequiredView(source, R.id.check_protocal, "field 'check_protocal'");
    target.check_protocal = finder.castView(view, R.id.check_protocal, "field 'check_protocal'");
    // The row's container layout, whose background the adapter switches per item.
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_ll, "field 'creditor_assignment_item_ll'");
    target.creditor_assignment_item_ll = finder.castView(view, R.id.creditor_assignment_item_ll, "field 'creditor_assignment_item_ll'");
  }

  /**
   * Nulls every field bound above; the holder cannot update its row again until bind runs once
   * more.
   */
  @Override public void unbind(T target) {
    target.creditor_assignment_item_iv = null;
    target.creditor_assignment_item_code = null;
    target.creditor_assignment_item_wsje = null;
    target.creditor_assignment_item_zjsk = null;
    target.creditor_assignment_item_qs = null;
    target.creditor_assignment_item_nll = null;
    target.creditor_assignment_item_zrr = null;
    target.creditor_assignment_item_zrr_font = null;
    target.right_arrow = null;
    target.check_protocal = null;
    target.creditor_assignment_item_ll = null;
  }
}
