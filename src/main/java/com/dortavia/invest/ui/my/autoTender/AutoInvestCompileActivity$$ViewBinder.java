/*
 * Wires the auto-invest edit screen's layout views into the activity's fields and click handlers
 * when bind runs, and clears those fields when unbind runs. bind looks up each view by id in the
 * given source, casts it to the field's widget type and stores it. For ids that also have a
 * handler, it attaches a debouncing click listener that calls the matching activity method. Four
 * ids get a listener but no field. unbind only nulls field references, so listeners already set on
 * views stay attached.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * T is bounded by the activity so every field and handler set below is reachable on the target;
 * ButterKnife finds this class by the activity's class name plus the $$ViewBinder suffix.
 */
public class AutoInvestCompileActivity$$ViewBinder<T extends AutoInvestCompileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup, and each lookup/cast pair runs in order, so a
        // missing or mistyped view stops binding before any later field is set.
        View view;
        // findRequiredView throws when the id is absent from the source, and the description
        // string goes into that error message; every id below must therefore exist in the inflated
        // layout.
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_slipswitch, "field 'wiperSwitch'");
        // castView reports a widget of the wrong type as an error naming the field, so the failure
        // happens here and not at some later use of the field.
        target.wiperSwitch = (SwitchButton) finder.castView(view, R.id.auto_invest_compile_slipswitch, "field 'wiperSwitch'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_zxtbje, "field 'minTenderJeView'");
        target.minTenderJeView = (EditText) finder.castView(view, R.id.auto_invest_compile_zxtbje, "field 'minTenderJeView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_zdtbje, "field 'maxTenderJeView'");
        target.maxTenderJeView = (EditText) finder.castView(view, R.id.auto_invest_compile_zdtbje, "field 'maxTenderJeView'");
        // This id backs both a field and a click handler, so the description names both and one
        // lookup serves the cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_llstart, "field 'startMonView' and method 'auto_invest_compile_llstartClick'");
        target.startMonView = (TextView) finder.castView(view, R.id.auto_invest_compile_llstart, "field 'startMonView'");
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap runs the
        // handler once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no View, so the clicked view is not passed on.
                target.auto_invest_compile_llstartClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_llend, "field 'endMonView' and method 'auto_invest_compile_llendClick'");
        target.endMonView = (TextView) finder.castView(view, R.id.auto_invest_compile_llend, "field 'endMonView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.auto_invest_compile_llendClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_nhsyl, "field 'incomeRateView'");
        target.incomeRateView = (EditText) finder.castView(view, R.id.auto_invest_compile_nhsyl, "field 'incomeRateView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_tblx, "field 'loanTypeView'");
        target.loanTypeView = (TextView) finder.castView(view, R.id.auto_invest_compile_tblx, "field 'loanTypeView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_hkfs, "field 'repaymentTypeView'");
        target.repaymentTypeView = (TextView) finder.castView(view, R.id.auto_invest_compile_hkfs, "field 'repaymentTypeView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_blje, "field 'limitRemainAmountView'");
        target.limitRemainAmountView = (EditText) finder.castView(view, R.id.auto_invest_compile_blje, "field 'limitRemainAmountView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_starttime, "field 'startOnView' and method 'auto_invest_compile_starttimeClick'");
        target.startOnView = (TextView) finder.castView(view, R.id.auto_invest_compile_starttime, "field 'startOnView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.auto_invest_compile_starttimeClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_endtime, "field 'endOnView' and method 'auto_invest_compile_endtimeClick'");
        target.endOnView = (TextView) finder.castView(view, R.id.auto_invest_compile_endtime, "field 'endOnView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.auto_invest_compile_endtimeClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_tqhkl, "field 'repayAheadView'");
        target.repayAheadView = (EditText) finder.castView(view, R.id.auto_invest_compile_tqhkl, "field 'repayAheadView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_ashkl, "field 'repayNormalView'");
        target.repayNormalView = (EditText) finder.castView(view, R.id.auto_invest_compile_ashkl, "field 'repayNormalView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_yqzcts, "field 'repayBehindDaysView'");
        target.repayBehindDaysView = (EditText) finder.castView(view, R.id.auto_invest_compile_yqzcts, "field 'repayBehindDaysView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_nll, "field 'loanRateView'");
        target.loanRateView = (EditText) finder.castView(view, R.id.auto_invest_compile_nll, "field 'loanRateView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_tbjl, "field 'loanRewardView'");
        target.loanRewardView = (EditText) finder.castView(view, R.id.auto_invest_compile_tbjl, "field 'loanRewardView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_tblxje_ll, "field 'auto_invest_compile_tblxje_ll' and method 'auto_invest_compile_tblxje_llClick'");
        target.auto_invest_compile_tblxje_ll = (RelativeLayout) finder.castView(view, R.id.auto_invest_compile_tblxje_ll, "field 'auto_invest_compile_tblxje_ll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.auto_invest_compile_tblxje_llClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_isusecoupon, "field 'isUseCouponView'");
        target.isUseCouponView = (ImageView) finder.castView(view, R.id.auto_invest_compile_isusecoupon, "field 'isUseCouponView'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_more_ll, "field 'auto_invest_compile_more_ll'");
        target.auto_invest_compile_more_ll = (LinearLayout) finder.castView(view, R.id.auto_invest_compile_more_ll, "field 'auto_invest_compile_more_ll'");
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_more_rl, "field 'auto_invest_compile_more_rl' and method 'auto_invest_compile_more_rlClick'");
        target.auto_invest_compile_more_rl = (RelativeLayout) finder.castView(view, R.id.auto_invest_compile_more_rl, "field 'auto_invest_compile_more_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.auto_invest_compile_more_rlClick();
            }
        });
        // Only addAutoInvest and isUseCoupon take the clicked view, which is why doClick forwards
        // its argument here.
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_bt, "field 'auto_invest_compile_bt' and method 'addAutoInvest'");
        target.auto_invest_compile_bt = (Button) finder.castView(view, R.id.auto_invest_compile_bt, "field 'auto_invest_compile_bt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addAutoInvest(view);
            }
        });
        // The view needs only a listener, so there is no cast and no field for unbind to clear;
        // the next three lookups follow the same pattern.
        view = (View) finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.right_txtClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_hkfs_ll, "method 'auto_invest_compile_hkfs_llClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.auto_invest_compile_hkfs_llClick();
            }
        });
        // The coupon row only toggles a flag in the activity; the icon it swaps is the separately
        // bound isusecoupon view.
        view = (View) finder.findRequiredView(source, R.id.auto_invest_compile_isusecoupon_group, "method 'isUseCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.isUseCoupon(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.left_resClick();
            }
        });
    }

    /**
     * Nulls the 21 fields bind assigned, one per field-bound id; ids bound only for clicks have no
     * field and are not listed, and after this every listed field reads null in the activity.
     */
    @Override
    public void unbind(T target) {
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
        target.loanRateView = null;
        target.loanRewardView = null;
        target.auto_invest_compile_tblxje_ll = null;
        target.isUseCouponView = null;
        target.auto_invest_compile_more_ll = null;
        target.auto_invest_compile_more_rl = null;
        target.auto_invest_compile_bt = null;
    }
}
