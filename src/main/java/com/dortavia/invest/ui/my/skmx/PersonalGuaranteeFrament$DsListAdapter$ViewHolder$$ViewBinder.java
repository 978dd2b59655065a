/*
 * Fills the row holder's ten view fields from one inflated list row and clears them on unbind.
 * Each field goes through the same two steps: find the required view by id in the source, then
 * cast it to the field's declared type. The holder's constructor triggers this binding through
 * ButterKnife.bind, so each holder is filled once, when its row view is first inflated.
 */
package com.dortavia.invest.ui.my.skmx;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalGuaranteeFrament$DsListAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.my.skmx.PersonalGuaranteeFrament.DsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids here must match the row layout the adapter inflates; the quoted field name identifies
   * which lookup failed if a required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collected_iv, "field 'collectedIcon'");
    target.collectedIcon = finder.castView(view, R.id.collected_iv, "field 'collectedIcon'");
    view = finder.findRequiredView(source, R.id.collected_nocode, "field 'collectedNocode'");
    target.collectedNocode = finder.castView(view, R.id.collected_nocode, "field 'collectedNocode'");
    view = finder.findRequiredView(source, R.id.collected_sksj, "field 'collectedSksj'");
    target.collectedSksj = finder.castView(view, R.id.collected_sksj, "field 'collectedSksj'");
    view = finder.findRequiredView(source, R.id.collected_currentPeriod, "field 'collectedCurrentPeriod'");
    target.collectedCurrentPeriod = finder.castView(view, R.id.collected_currentPeriod, "field 'collectedCurrentPeriod'");
    view = finder.findRequiredView(source, R.id.collected_totalPeriod, "field 'collectedTotalPeriod'");
    target.collectedTotalPeriod = finder.castView(view, R.id.collected_totalPeriod, "field 'collectedTotalPeriod'");
    view = finder.findRequiredView(source, R.id.collected_jkr, "field 'collected_jkr'");
    target.collected_jkr = finder.castView(view, R.id.collected_jkr, "field 'collected_jkr'");
    view = finder.findRequiredView(source, R.id.collected_dsbj, "field 'collected_dsbj'");
    target.collected_dsbj = finder.castView(view, R.id.collected_dsbj, "field 'collected_dsbj'");
    view = finder.findRequiredView(source, R.id.collected_dslx, "field 'collected_dslx'");
    target.collected_dslx = finder.castView(view, R.id.collected_dslx, "field 'collected_dslx'");
    view = finder.findRequiredView(source, R.id.check_protocal, "field 'check_protocal'");
    target.check_protocal = finder.castView(view, R.id.check_protocal, "field 'check_protocal'");
    view = finder.findRequiredView(source, R.id.collected_item_ll, "field 'collected_item_ll'");
    target.collected_item_ll = finder.castView(view, R.id.collected_item_ll, "field 'collected_item_ll'");
  }

  /**
   * Nulls all ten fields, the same set that bind assigns, so the holder keeps no references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.collectedIcon = null;
    target.collectedNocode = null;
    target.collectedSksj = null;
    target.collectedCurrentPeriod = null;
    target.collectedTotalPeriod = null;
    target.collected_jkr = null;
    target.collected_dsbj = null;
    target.collected_dslx = null;
    target.check_protocal = null;
    target.collected_item_ll = null;
  }
}
