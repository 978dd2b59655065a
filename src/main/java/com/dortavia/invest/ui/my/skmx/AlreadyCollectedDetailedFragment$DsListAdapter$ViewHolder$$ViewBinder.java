/*
 * Wires each of the seventeen view fields of the adapter's row holder to the view with the
 * matching id inside a row, and clears them again on unbind. The holder's constructor calls
 * ButterKnife.bind with the row view, which reaches bind here with that view as source. getView
 * then reads these fields to fill the row. Every field and id pair appears in both the bind and
 * unbind lists, so adding a field means adding it to both.
 */
package com.dortavia.invest.ui.my.skmx;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;

public class AlreadyCollectedDetailedFragment$DsListAdapter$ViewHolder$$ViewBinder<T extends AlreadyCollectedDetailedFragment.DsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the row layout lacks any of these ids the bind fails
   * with an exception naming the field instead of leaving a null. castView likewise fails with
   * that description when the found view is not of the field's type, for example when the id for
   * the SubjectIcon field points at a plain TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.collectedIcon = (SubjectIcon) finder.castView((View) finder.findRequiredView(source, R.id.collected_iv, "field 'collectedIcon'"), R.id.collected_iv, "field 'collectedIcon'");
    target.collectedNocode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_nocode, "field 'collectedNocode'"), R.id.collected_nocode, "field 'collectedNocode'");
    target.collectedYsje = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_ysje, "field 'collectedYsje'"), R.id.collected_ysje, "field 'collectedYsje'");
    target.collectedSksj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_sksj, "field 'collectedSksj'"), R.id.collected_sksj, "field 'collectedSksj'");
    target.collectedCurrentPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_currentPeriod, "field 'collectedCurrentPeriod'"), R.id.collected_currentPeriod, "field 'collectedCurrentPeriod'");
    target.collectedTotalPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_totalPeriod, "field 'collectedTotalPeriod'"), R.id.collected_totalPeriod, "field 'collectedTotalPeriod'");
    target.collected_yq = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_yq, "field 'collected_yq'"), R.id.collected_yq, "field 'collected_yq'");
    target.collected_jkr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_jkr, "field 'collected_jkr'"), R.id.collected_jkr, "field 'collected_jkr'");
    // The protocol button is bound here like the text views, and getView attaches a fresh click
    // listener to it on every bind.
    target.check_protocal = (Button) finder.castView((View) finder.findRequiredView(source, R.id.check_protocal, "field 'check_protocal'"), R.id.check_protocal, "field 'check_protocal'");
    target.collected_item_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.collected_item_ll, "field 'collected_item_ll'"), R.id.collected_item_ll, "field 'collected_item_ll'");
    target.collected_ysje_font = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_ysje_font, "field 'collected_ysje_font'"), R.id.collected_ysje_font, "field 'collected_ysje_font'");
    target.collected_sksj_font = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_sksj_font, "field 'collected_sksj_font'"), R.id.collected_sksj_font, "field 'collected_sksj_font'");
    target.collected_dsbj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_dsbj, "field 'collected_dsbj'"), R.id.collected_dsbj, "field 'collected_dsbj'");
    target.collected_dsbj_label = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_dsbj_label, "field 'collected_dsbj_label'"), R.id.collected_dsbj_label, "field 'collected_dsbj_label'");
    target.collected_yqlx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_yqlx, "field 'collected_yqlx'"), R.id.collected_yqlx, "field 'collected_yqlx'");
    target.collected_dslx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_dslx, "field 'collected_dslx'"), R.id.collected_dslx, "field 'collected_dslx'");
    target.collected_dslx_label = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_dslx_label, "field 'collected_dslx_label'"), R.id.collected_dslx_label, "field 'collected_dslx_label'");
  }

  /**
   * Sets every bound field to null so the holder no longer references row views; the fields must
   * be bound again before getView reads them.
   */
  @Override public void unbind(T target) {
    target.collectedIcon = null;
    target.collectedNocode = null;
    target.collectedYsje = null;
    target.collectedSksj = null;
    target.collectedCurrentPeriod = null;
    target.collectedTotalPeriod = null;
    target.collected_yq = null;
    target.collected_jkr = null;
    target.check_protocal = null;
    target.collected_item_ll = null;
    target.collected_ysje_font = null;
    target.collected_sksj_font = null;
    target.collected_dsbj = null;
    target.collected_dsbj_label = null;
    target.collected_yqlx = null;
    target.collected_dslx = null;
    target.collected_dslx_label = null;
  }
}
