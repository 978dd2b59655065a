/*
 * Connects the activity's layout views to its fields and click handlers through ButterKnife. bind
 * looks up each view id in the source with the Finder and casts it into the matching field of the
 * target. For clickable views it also attaches a DebouncingOnClickListener that calls a method on
 * the target. Three views (affirm_invest_right_txt, affirm_invest_back, tv_affirm_deal_risk) get
 * only a listener and no field. unbind sets the eleven bound fields back to null, but the
 * listeners stay attached to their views.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class AffirmInvestActivity$$ViewBinder<T extends AffirmInvestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for an id that is not in the inflated layout, and the quoted
    // description names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_affirm_deposit, "field 'tv_affirm_deposit'");
    // castView converts the found View to the field's declared type (TextView, EditText, Button,
    // ImageView or RelativeLayout), so a layout whose view type differs fails here rather than
    // later.
    target.tv_affirm_deposit = finder.castView(view, R.id.tv_affirm_deposit, "field 'tv_affirm_deposit'");
    view = finder.findRequiredView(source, R.id.tv_affirm_need, "field 'tv_affirm_need'");
    target.tv_affirm_need = finder.castView(view, R.id.tv_affirm_need, "field 'tv_affirm_need'");
    view = finder.findRequiredView(source, R.id.et_affirm_invest, "field 'et_affirm_invest'");
    target.et_affirm_invest = finder.castView(view, R.id.et_affirm_invest, "field 'et_affirm_invest'");
    // The description names both a field and a method because this one view fills tv_affirm_cast
    // and also triggers tv_affirm_castClick.
    view = finder.findRequiredView(source, R.id.tv_affirm_cast, "field 'tv_affirm_cast' and method 'tv_affirm_castClick'");
    target.tv_affirm_cast = finder.castView(view, R.id.tv_affirm_cast, "field 'tv_affirm_cast'");
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap calls the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_affirm_castClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_affirm_earnings, "field 'tv_affirm_earnings'");
    target.tv_affirm_earnings = finder.castView(view, R.id.tv_affirm_earnings, "field 'tv_affirm_earnings'");
    view = finder.findRequiredView(source, R.id.bt_affirm_confirm, "field 'bt_affirm_confirm' and method 'bt_affirm_confirm'");
    target.bt_affirm_confirm = finder.castView(view, R.id.bt_affirm_confirm, "field 'bt_affirm_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bt_affirm_confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.affirm_check_in, "field 'affirm_check_in' and method 'affirm_check_inClick'");
    target.affirm_check_in = finder.castView(view, R.id.affirm_check_in, "field 'affirm_check_in'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.affirm_check_inClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_affirm_pass, "field 'et_affirm_pass'");
    target.et_affirm_pass = finder.castView(view, R.id.et_affirm_pass, "field 'et_affirm_pass'");
    view = finder.findRequiredView(source, R.id.tv_affirm_deal, "field 'tv_affirm_deal' and method 'checkInvestProtocal'");
    target.tv_affirm_deal = finder.castView(view, R.id.tv_affirm_deal, "field 'tv_affirm_deal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike most handlers here, checkInvestProtocal and checkDealRisk take the clicked view
        // as an argument, so the listener passes v through.
        target.checkInvestProtocal(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_djq, "field 'select_djq' and method 'select_djqClick'");
    target.select_djq = finder.castView(view, R.id.select_djq, "field 'select_djq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select_djqClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_affirm_pass_rl, "field 'et_affirm_pass_rl'");
    target.et_affirm_pass_rl = finder.castView(view, R.id.et_affirm_pass_rl, "field 'et_affirm_pass_rl'");
    // This view is bound only for its click, so no field of the target is assigned.
    view = finder.findRequiredView(source, R.id.affirm_invest_right_txt, "method 'tv_affirm_rechargeableClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_affirm_rechargeableClick();
      }
    });
    view = finder.findRequiredView(source, R.id.affirm_invest_back, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_affirm_deal_risk, "method 'checkDealRisk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkDealRisk(v);
      }
    });
  }

  /**
   * Only the eleven fields are cleared; the target's click methods stay reachable through
   * listeners still attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_affirm_deposit = null;
    target.tv_affirm_need = null;
    target.et_affirm_invest = null;
    target.tv_affirm_cast = null;
    target.tv_affirm_earnings = null;
    target.bt_affirm_confirm = null;
    target.affirm_check_in = null;
    target.et_affirm_pass = null;
    target.tv_affirm_deal = null;
    target.select_djq = null;
    target.et_affirm_pass_rl = null;
  }
}
