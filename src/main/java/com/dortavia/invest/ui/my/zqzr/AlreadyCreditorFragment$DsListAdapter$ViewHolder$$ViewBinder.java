/*
 * Looks up each of the thirteen views of one list row by id and stores it in the matching
 * ViewHolder field; unbind sets the same thirteen fields back to null. The ViewHolder constructor
 * triggers bind through ButterKnife, so every row the adapter inflates goes through this once.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RotateTextView;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;

public class AlreadyCreditorFragment$DsListAdapter$ViewHolder$$ViewBinder<T extends AlreadyCreditorFragment.DsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name is only used in the error text when an id is missing; castView then
   * casts the found view to the type declared on the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The icon field is a SubjectIcon, so this cast succeeds only if the layout declares that view
    // type under this id.
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_iv, "field 'al_creditor_assignment_item_iv'");
    target.al_creditor_assignment_item_iv = finder.castView(view, R.id.al_creditor_assignment_item_iv, "field 'al_creditor_assignment_item_iv'");
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_nll, "field 'al_creditor_assignment_item_nll'");
    target.al_creditor_assignment_item_nll = finder.castView(view, R.id.al_creditor_assignment_item_nll, "field 'al_creditor_assignment_item_nll'");
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_code, "field 'al_creditor_assignment_item_code'");
    target.al_creditor_assignment_item_code = finder.castView(view, R.id.al_creditor_assignment_item_code, "field 'al_creditor_assignment_item_code'");
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_wsje, "field 'al_creditor_assignment_item_wsje'");
    target.al_creditor_assignment_item_wsje = finder.castView(view, R.id.al_creditor_assignment_item_wsje, "field 'al_creditor_assignment_item_wsje'");
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_zjsk, "field 'al_creditor_assignment_item_zjsk'");
    target.al_creditor_assignment_item_zjsk = finder.castView(view, R.id.al_creditor_assignment_item_zjsk, "field 'al_creditor_assignment_item_zjsk'");
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_qs, "field 'al_creditor_assignment_item_qs'");
    target.al_creditor_assignment_item_qs = finder.castView(view, R.id.al_creditor_assignment_item_qs, "field 'al_creditor_assignment_item_qs'");
    // This field is a RotateTextView; the adapter rotates it and shows or hides the frame bound
    // just below it.
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_jl, "field 'al_creditor_assignment_item_jl'");
    target.al_creditor_assignment_item_jl = finder.castView(view, R.id.al_creditor_assignment_item_jl, "field 'al_creditor_assignment_item_jl'");
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_status, "field 'al_creditor_assignment_item_status'");
    target.al_creditor_assignment_item_status = finder.castView(view, R.id.al_creditor_assignment_item_status, "field 'al_creditor_assignment_item_status'");
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_jl_fl, "field 'al_creditor_assignment_item_jl_fl'");
    target.al_creditor_assignment_item_jl_fl = finder.castView(view, R.id.al_creditor_assignment_item_jl_fl, "field 'al_creditor_assignment_item_jl_fl'");
    // The Button bound here and the status text bound above occupy the same place in the row: the
    // adapter shows exactly one of them.
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_status_bt, "field 'al_creditor_assignment_item_status_bt'");
    target.al_creditor_assignment_item_status_bt = finder.castView(view, R.id.al_creditor_assignment_item_status_bt, "field 'al_creditor_assignment_item_status_bt'");
    // The row container whose click listener opens the detail screen for the row's loan.
    view = finder.findRequiredView(source, R.id.creditor_assignment_item_ll, "field 'creditor_assignment_item_ll'");
    target.creditor_assignment_item_ll = finder.castView(view, R.id.creditor_assignment_item_ll, "field 'creditor_assignment_item_ll'");
    // The label and the value bound next are shown or hidden together by the adapter, depending on
    // whether the item has a nickname.
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_cjr_label, "field 'al_creditor_assignment_item_cjr_label'");
    target.al_creditor_assignment_item_cjr_label = finder.castView(view, R.id.al_creditor_assignment_item_cjr_label, "field 'al_creditor_assignment_item_cjr_label'");
    view = finder.findRequiredView(source, R.id.al_creditor_assignment_item_cjr, "field 'al_creditor_assignment_item_cjr'");
    target.al_creditor_assignment_item_cjr = finder.castView(view, R.id.al_creditor_assignment_item_cjr, "field 'al_creditor_assignment_item_cjr'");
  }

  /**
   * Clears every view reference bind set, in the same order, so the holder keeps no views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.al_creditor_assignment_item_iv = null;
    target.al_creditor_assignment_item_nll = null;
    target.al_creditor_assignment_item_code = null;
    target.al_creditor_assignment_item_wsje = null;
    target.al_creditor_assignment_item_zjsk = null;
    target.al_creditor_assignment_item_qs = null;
    target.al_creditor_assignment_item_jl = null;
    target.al_creditor_assignment_item_status = null;
    target.al_creditor_assignment_item_jl_fl = null;
    target.al_creditor_assignment_item_status_bt = null;
    target.creditor_assignment_item_ll = null;
    target.al_creditor_assignment_item_cjr_label = null;
    target.al_creditor_assignment_item_cjr = null;
  }
}
