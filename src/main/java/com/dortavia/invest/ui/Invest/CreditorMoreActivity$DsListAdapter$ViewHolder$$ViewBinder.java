/*
 * Binds the five TextViews of one adapter row to a ViewHolder, looking each id up in the row view
 * with findRequiredView and casting it with castView. A row layout that lacks any of these ids, or
 * holds another view type there, fails when the holder is built.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class CreditorMoreActivity$DsListAdapter$ViewHolder$$ViewBinder<T extends CreditorMoreActivity.DsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from the ViewHolder constructor through ButterKnife.bind, once per newly inflated row;
   * recycled rows reuse their holder and skip these lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creditorDao_more_sksj, "field 'creditorDao_more_sksj'");
    target.creditorDao_more_sksj = (TextView) finder.castView(view, R.id.creditorDao_more_sksj, "field 'creditorDao_more_sksj'");
    view = finder.findRequiredView(source, R.id.creditorDao_more_dqqs, "field 'creditorDao_more_dqqs'");
    target.creditorDao_more_dqqs = (TextView) finder.castView(view, R.id.creditorDao_more_dqqs, "field 'creditorDao_more_dqqs'");
    view = finder.findRequiredView(source, R.id.creditorDao_more_zqs, "field 'creditorDao_more_zqs'");
    target.creditorDao_more_zqs = (TextView) finder.castView(view, R.id.creditorDao_more_zqs, "field 'creditorDao_more_zqs'");
    view = finder.findRequiredView(source, R.id.creditorDao_more_lx, "field 'creditorDao_more_lx'");
    target.creditorDao_more_lx = (TextView) finder.castView(view, R.id.creditorDao_more_lx, "field 'creditorDao_more_lx'");
    view = finder.findRequiredView(source, R.id.creditorDao_more_ysje, "field 'creditorDao_more_ysje'");
    target.creditorDao_more_ysje = (TextView) finder.castView(view, R.id.creditorDao_more_ysje, "field 'creditorDao_more_ysje'");
  }

  /**
   * Nulls the same five fields that bind set and leaves the row views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.creditorDao_more_sksj = null;
    target.creditorDao_more_dqqs = null;
    target.creditorDao_more_zqs = null;
    target.creditorDao_more_lx = null;
    target.creditorDao_more_ysje = null;
  }
}
