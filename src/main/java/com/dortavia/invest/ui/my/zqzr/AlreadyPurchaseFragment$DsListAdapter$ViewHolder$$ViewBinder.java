/*
 * Generated ButterKnife binder for the list row holder: bind looks up thirteen views inside one
 * inflated row by id and stores each into the holder field of the same name, and unbind sets the
 * same thirteen fields back to null. The holder's constructor triggers bind, so every field refers
 * to a view inside that row from then on, and the adapter can keep reusing the holder together
 * with the recycled row.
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

public class AlreadyPurchaseFragment$DsListAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.my.zqzr.AlreadyPurchaseFragment.DsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to the holder's constructor, and each lookup searches only
   * within it, so the same ids in other rows of the list do not interfere.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted description is used only in the error raised when the id is missing or when the
    // view cannot be cast to the field's declared type, such as SubjectIcon here.
    target.creditor_assignment_item_iv = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_iv, "field 'creditor_assignment_item_iv'"), R.id.creditor_assignment_item_iv, "field 'creditor_assignment_item_iv'");
    target.creditor_assignment_item_code = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_code, "field 'creditor_assignment_item_code'"), R.id.creditor_assignment_item_code, "field 'creditor_assignment_item_code'");
    target.creditor_assignment_item_wsje = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_wsje, "field 'creditor_assignment_item_wsje'"), R.id.creditor_assignment_item_wsje, "field 'creditor_assignment_item_wsje'");
    target.creditor_assignment_item_zjsk = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_zjsk, "field 'creditor_assignment_item_zjsk'"), R.id.creditor_assignment_item_zjsk, "field 'creditor_assignment_item_zjsk'");
    target.creditor_assignment_item_qs = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_qs, "field 'creditor_assignment_item_qs'"), R.id.creditor_assignment_item_qs, "field 'creditor_assignment_item_qs'");
    target.creditor_assignment_item_nll = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_nll, "field 'creditor_assignment_item_nll'"), R.id.creditor_assignment_item_nll, "field 'creditor_assignment_item_nll'");
    target.creditor_assignment_item_zrr = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_zrr, "field 'creditor_assignment_item_zrr'"), R.id.creditor_assignment_item_zrr, "field 'creditor_assignment_item_zrr'");
    // The three _font fields are label views kept apart from the value views, and the adapter
    // rewrites their text and visibility on every bind.
    target.creditor_assignment_item_zrr_font = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_zrr_font, "field 'creditor_assignment_item_zrr_font'"), R.id.creditor_assignment_item_zrr_font, "field 'creditor_assignment_item_zrr_font'");
    target.creditor_assignment_item_zjsk_font = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_zjsk_font, "field 'creditor_assignment_item_zjsk_font'"), R.id.creditor_assignment_item_zjsk_font, "field 'creditor_assignment_item_zjsk_font'");
    target.creditor_assignment_item_wsje_font = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_wsje_font, "field 'creditor_assignment_item_wsje_font'"), R.id.creditor_assignment_item_wsje_font, "field 'creditor_assignment_item_wsje_font'");
    target.right_arrow = finder.castView((View) finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'"), R.id.right_arrow, "field 'right_arrow'");
    // check_protocal is cast to the Button type declared in the holder, so a layout that used
    // another widget type for this id would fail here rather than when the row is clicked.
    target.check_protocal = finder.castView((View) finder.findRequiredView(source, R.id.check_protocal, "field 'check_protocal'"), R.id.check_protocal, "field 'check_protocal'");
    target.creditor_assignment_item_ll = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_item_ll, "field 'creditor_assignment_item_ll'"), R.id.creditor_assignment_item_ll, "field 'creditor_assignment_item_ll'");
  }

  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound; nothing here removes the listeners the
    // adapter sets on these views.
    target.creditor_assignment_item_iv = null;
    target.creditor_assignment_item_code = null;
    target.creditor_assignment_item_wsje = null;
    target.creditor_assignment_item_zjsk = null;
    target.creditor_assignment_item_qs = null;
    target.creditor_assignment_item_nll = null;
    target.creditor_assignment_item_zrr = null;
    target.creditor_assignment_item_zrr_font = null;
    target.creditor_assignment_item_zjsk_font = null;
    target.creditor_assignment_item_wsje_font = null;
    target.right_arrow = null;
    target.check_protocal = null;
    target.creditor_assignment_item_ll = null;
  }
}
