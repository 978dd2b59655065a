/*
 * Connects UpdateAutoTenderActivity's annotated fields to the views in its layout and sends clicks
 * on those views to the activity's handler methods. bind looks up each view by resource id in
 * source, casts it to the field's declared type and stores it on target. Views that also have a
 * handler get a click listener that calls back into target. Each lookup is required, so bind must
 * run after the layout has been inflated; a missing id or a wrong view type fails at that point.
 * unbind later clears the field references that bind set.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * T lets a subclass of the activity reuse this wiring, because both methods only touch fields and
 * handlers declared on UpdateAutoTenderActivity.
 */
public class UpdateAutoTenderActivity$$ViewBinder<T extends UpdateAutoTenderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how an id is resolved against source. The single local view is reused for
   * each id that needs both a field assignment and a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and castView
    // converts the View to the field's type. The quoted description only shows up in the error
    // raised by either failure.
    target.wiperSwitch = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_slipswitch, "field 'wiperSwitch'"), R.id.auto_invest_compile_slipswitch, "field 'wiperSwitch'");
    target.minTenderJeView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_zxtbje, "field 'minTenderJeView'"), R.id.auto_invest_compile_zxtbje, "field 'minTenderJeView'");
    target.maxTenderJeView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_zdtbje, "field 'maxTenderJeView'"), R.id.auto_invest_compile_zdtbje, "field 'maxTenderJeView'");
    // For an id bound to both a field and a method, the view is looked up once and kept in view,
    // so the same instance gets the field assignment and the click listener.
    view = finder.findRequiredView(source, R.id.auto_invest_compile_llstart, "field 'startMonView' and method 'auto_invest_compile_llstartClick'");
    target.startMonView = finder.castView(view, R.id.auto_invest_compile_llstart, "field 'startMonView'");
    // DebouncingOnClickListener drops a repeat click that arrives before its re-enable step has
    // run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is not passed on.
        target.auto_invest_compile_llstartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.auto_invest_compile_llend, "field 'endMonView' and method 'auto_invest_compile_llendClick'");
    target.endMonView = finder.castView(view, R.id.auto_invest_compile_llend, "field 'endMonView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.auto_invest_compile_llendClick();
      }
    });
    target.incomeRateView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_nhsyl, "field 'incomeRateView'"), R.id.auto_invest_compile_nhsyl, "field 'incomeRateView'");
    target.loanTypeView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_tblx, "field 'loanTypeView'"), R.id.auto_invest_compile_tblx, "field 'loanTypeView'");
    target.repaymentTypeView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_hkfs, "field 'repaymentTypeView'"), R.id.auto_invest_compile_hkfs, "field 'repaymentTypeView'");
    target.limitRemainAmountView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_blje, "field 'limitRemainAmountView'"), R.id.auto_invest_compile_blje, "field 'limitRemainAmountView'");
    view = finder.findRequiredView(source, R.id.auto_invest_compile_starttime, "field 'startOnView' and method 'auto_invest_compile_starttimeClick'");
    target.startOnView = finder.castView(view, R.id.auto_invest_compile_starttime, "field 'startOnView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.auto_invest_compile_starttimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.auto_invest_compile_endtime, "field 'endOnView' and method 'auto_invest_compile_endtimeClick'");
    target.endOnView = finder.castView(view, R.id.auto_invest_compile_endtime, "field 'endOnView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.auto_invest_compile_endtimeClick();
      }
    });
    target.repayAheadView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_tqhkl, "field 'repayAheadView'"), R.id.auto_invest_compile_tqhkl, "field 'repayAheadView'");
    target.repayNormalView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_ashkl, "field 'repayNormalView'"), R.id.auto_invest_compile_ashkl, "field 'repayNormalView'");
    target.repayBehindDaysView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_yqzcts, "field 'repayBehindDaysView'"), R.id.auto_invest_compile_yqzcts, "field 'repayBehindDaysView'");
    target.loanRewardView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_tbjl, "field 'loanRewardView'"), R.id.auto_invest_compile_tbjl, "field 'loanRewardView'");
    target.loanRateView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_nll, "field 'loanRateView'"), R.id.auto_invest_compile_nll, "field 'loanRateView'");
    view = finder.findRequiredView(source, R.id.auto_invest_compile_tblxje_ll, "field 'auto_invest_compile_tblxje_ll' and method 'auto_invest_compile_tblxje_llClick'");
    target.auto_invest_compile_tblxje_ll = finder.castView(view, R.id.auto_invest_compile_tblxje_ll, "field 'auto_invest_compile_tblxje_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.auto_invest_compile_tblxje_llClick();
      }
    });
    target.auto_invest_compile_sxtime_rl = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_sxtime_rl, "field 'auto_invest_compile_sxtime_rl'"), R.id.auto_invest_compile_sxtime_rl, "field 'auto_invest_compile_sxtime_rl'");
    target.auto_invest_compile_tqhkl_rl = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_tqhkl_rl, "field 'auto_invest_compile_tqhkl_rl'"), R.id.auto_invest_compile_tqhkl_rl, "field 'auto_invest_compile_tqhkl_rl'");
    target.auto_invest_compile_ashkl_rl = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_ashkl_rl, "field 'auto_invest_compile_ashkl_rl'"), R.id.auto_invest_compile_ashkl_rl, "field 'auto_invest_compile_ashkl_rl'");
    target.auto_invest_compile_yqzcts_rl = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_yqzcts_rl, "field 'auto_invest_compile_yqzcts_rl'"), R.id.auto_invest_compile_yqzcts_rl, "field 'auto_invest_compile_yqzcts_rl'");
    target.auto_invest_compile_nll_rl = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_nll_rl, "field 'auto_invest_compile_nll_rl'"), R.id.auto_invest_compile_nll_rl, "field 'auto_invest_compile_nll_rl'");
    target.auto_invest_compile_tbjl_rl = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_tbjl_rl, "field 'auto_invest_compile_tbjl_rl'"), R.id.auto_invest_compile_tbjl_rl, "field 'auto_invest_compile_tbjl_rl'");
    target.isUseCouponView = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_isusecoupon, "field 'isUseCouponView'"), R.id.auto_invest_compile_isusecoupon, "field 'isUseCouponView'");
    target.auto_invest_compile_more_ll = finder.castView((View) finder.findRequiredView(source, R.id.auto_invest_compile_more_ll, "field 'auto_invest_compile_more_ll'"), R.id.auto_invest_compile_more_ll, "field 'auto_invest_compile_more_ll'");
    view = finder.findRequiredView(source, R.id.auto_invest_compile_more_rl, "field 'auto_invest_compile_more_rl' and method 'auto_invest_compile_more_rlClick'");
    target.auto_invest_compile_more_rl = finder.castView(view, R.id.auto_invest_compile_more_rl, "field 'auto_invest_compile_more_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.auto_invest_compile_more_rlClick();
      }
    });
    // The submit button is the view that auto_invest_compile_more_rlClick relabels, so it must be
    // bound before that click can happen.
    view = finder.findRequiredView(source, R.id.auto_invest_compile_bt, "field 'auto_invest_compile_bt' and method 'addAutoInvest'");
    target.auto_invest_compile_bt = finder.castView(view, R.id.auto_invest_compile_bt, "field 'auto_invest_compile_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // addAutoInvest and isUseCoupon are the handlers here that declare a View parameter, so p0
        // is passed through to them.
        target.addAutoInvest(p0);
      }
    });
    // right_txt has only a handler and no field, so unbind has nothing to clear for it. The same
    // holds for the other listener-only ids below.
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right_txtClick();
      }
    });
    view = finder.findRequiredView(source, R.id.auto_invest_compile_hkfs_ll, "method 'auto_invest_compile_hkfs_llClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.auto_invest_compile_hkfs_llClick();
      }
    });
    view = finder.findRequiredView(source, R.id.auto_invest_compile_isusecoupon_group, "method 'isUseCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.isUseCoupon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  /**
   * Nulls every view field that bind assigned, so the activity stops referencing those views. The
   * listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.wiperSwitch = null;
    target.minTenderJeView = null;
    target.maxTenderJeView = null;
    target.startMonView = null;
    target.endMonView = null;
    target.incomeRateView = null;
    target.loanTypeView = null;
    target.repaymentTypeView = null;
    target.limitRemainAmountView = null;
    target.startOnView = null;
    target.endOnView = null;
    target.repayAheadView = null;
    target.repayNormalView = null;
    target.repayBehindDaysView = null;
    target.loanRewardView = null;
    target.loanRateView = null;
    target.auto_invest_compile_tblxje_ll = null;
    target.auto_invest_compile_sxtime_rl = null;
    target.auto_invest_compile_tqhkl_rl = null;
    target.auto_invest_compile_ashkl_rl = null;
    target.auto_invest_compile_yqzcts_rl = null;
    target.auto_invest_compile_nll_rl = null;
    target.auto_invest_compile_tbjl_rl = null;
    target.isUseCouponView = null;
    target.auto_invest_compile_more_ll = null;
    target.auto_invest_compile_more_rl = null;
    target.auto_invest_compile_bt = null;
  }
}
