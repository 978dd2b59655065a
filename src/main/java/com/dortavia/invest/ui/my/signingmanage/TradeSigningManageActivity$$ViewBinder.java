/*
 * Connects the views of a TradeSigningManageActivity layout to the activity's fields and click
 * handlers through ButterKnife's ViewBinder contract. bind looks up each view by resource id in
 * the given source and casts it into its field. For each clickable view it attaches a
 * DebouncingOnClickListener that forwards the tap to an activity method. unbind clears the same
 * fields again. bind has to run after the layout exists, because findRequiredView throws when an
 * id is missing from the source.
 */
package com.dortavia.invest.ui.my.signingmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class TradeSigningManageActivity$$ViewBinder<T extends TradeSigningManageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description text passed to findRequiredView and castView names the field or method being
     * bound, so a missing or wrongly typed view raises an error that points at that binding.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.trade_signing_amount_input = finder.castView((View) finder.findRequiredView(source, R.id.trade_signing_amount_input, "field 'trade_signing_amount_input'"), R.id.trade_signing_amount_input, "field 'trade_signing_amount_input'");
        // The date view fills a field and also takes a click listener, so this one lookup, kept in
        // the local view variable, serves both steps.
        View view = (View) finder.findRequiredView(source, R.id.trade_signing_date_input, "field 'trade_signing_date_input' and method 'chooseSigningDateClick'");
        target.trade_signing_date_input = finder.castView(view, R.id.trade_signing_date_input, "field 'trade_signing_date_input'");
        // DebouncingOnClickListener drops further taps until it re-enables itself on the main
        // thread, so a quick double tap opens the date picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.chooseSigningDateClick();
            }

        });
        target.trade_sign_amount_get = finder.castView((View) finder.findRequiredView(source, R.id.trade_sign_amount_get, "field 'trade_sign_amount_get'"), R.id.trade_sign_amount_get, "field 'trade_sign_amount_get'");
        target.trade_sign_date_get = finder.castView((View) finder.findRequiredView(source, R.id.trade_sign_date_get, "field 'trade_sign_date_get'"), R.id.trade_sign_date_get, "field 'trade_sign_date_get'");
        target.trade_fee_already_layout = finder.castView((View) finder.findRequiredView(source, R.id.trade_fee_already_layout, "field 'trade_fee_already_layout'"), R.id.trade_fee_already_layout, "field 'trade_fee_already_layout'");
        target.trade_fee_no_layout = finder.castView((View) finder.findRequiredView(source, R.id.trade_fee_no_layout, "field 'trade_fee_no_layout'"), R.id.trade_fee_no_layout, "field 'trade_fee_no_layout'");
        target.trade_fee_ing_layout = finder.castView((View) finder.findRequiredView(source, R.id.trade_fee_ing_layout, "field 'trade_fee_ing_layout'"), R.id.trade_fee_ing_layout, "field 'trade_fee_ing_layout'");
        // The toolbar's right_txt view is bound under the field name addTradeSigning, and its
        // click goes to addTradeSign.
        view = (View) finder.findRequiredView(source, R.id.right_txt, "field 'addTradeSigning' and method 'addTradeSign'");
        target.addTradeSigning = finder.castView(view, R.id.right_txt, "field 'addTradeSigning'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.addTradeSign();
            }

        });
        view = (View) finder.findRequiredView(source, R.id.trade_sign_modify, "field 'trade_sign_modify' and method 'tradeSignModify'");
        target.trade_sign_modify = finder.castView(view, R.id.trade_sign_modify, "field 'trade_sign_modify'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.tradeSignModify();
            }

        });
        view = (View) finder.findRequiredView(source, R.id.trade_sign_delete, "field 'trade_sign_delete' and method 'tradeSignDelete'");
        target.trade_sign_delete = finder.castView(view, R.id.trade_sign_delete, "field 'trade_sign_delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.tradeSignDelete();
            }

        });
        // signing_btn and left_res get only click listeners and no field keeps them, which is why
        // unbind leaves them out.
        view = (View) finder.findRequiredView(source, R.id.signing_btn, "method 'signingClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.signingClick();
            }

        });
        view = (View) finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.left_resClick();
            }

        });
    }

    /**
     * Nulls every field that bind assigned, so the activity stops holding its views; the click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.trade_signing_amount_input = null;
        target.trade_signing_date_input = null;
        target.trade_sign_amount_get = null;
        target.trade_sign_date_get = null;
        target.trade_fee_already_layout = null;
        target.trade_fee_no_layout = null;
        target.trade_fee_ing_layout = null;
        target.addTradeSigning = null;
        target.trade_sign_modify = null;
        target.trade_sign_delete = null;
    }
}
