/*
 * Binds the views of a RegisterActivity from a layout source and hooks their clicks to the
 * activity's handler methods through ButterKnife's Finder. Six views are stored in activity
 * fields. Two more views, tv_deal and left_res, only get click listeners. unbind later clears the
 * stored fields. Each lookup is required, so a layout missing one of these ids fails at bind time
 * rather than leaving a null field.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error raised when the id is absent. The field
        // is named editText_tel but is looked up under R.id.editText_atel.
        view = (View) finder.findRequiredView(source, R.id.editText_atel, "field 'editText_tel'");
        // castView converts the found view to the field's declared type, so a layout widget of the
        // wrong class fails here with the same description.
        target.editText_tel = (EditText) finder.castView(view, R.id.editText_atel, "field 'editText_tel'");
        view = (View) finder.findRequiredView(source, R.id.remove_anumber, "field 'remove_number' and method 'remove_numberClick'");
        target.remove_number = (ImageButton) finder.castView(view, R.id.remove_anumber, "field 'remove_number'");
        // A DebouncingOnClickListener ignores a click that follows another too closely, so a
        // double tap calls remove_numberClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remove_numberClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.abutton_register_one, "field 'abutton_register_one' and method 'button_register_oneClick'");
        target.abutton_register_one = (Button) finder.castView(view, R.id.abutton_register_one, "field 'abutton_register_one'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button_register_oneClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.check_in, "field 'check_in' and method 'check_inClick'");
        target.check_in = (ImageView) finder.castView(view, R.id.check_in, "field 'check_in'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.check_inClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.register_phone_hint, "field 'register_phone_hint'");
        target.register_phone_hint = (RelativeLayout) finder.castView(view, R.id.register_phone_hint, "field 'register_phone_hint'");
        view = (View) finder.findRequiredView(source, R.id.editText_acode, "field 'editText_acode'");
        target.editText_acode = (TextView) finder.castView(view, R.id.editText_acode, "field 'editText_acode'");
        // tv_deal is never kept in a field. It only gets a listener, which passes the clicked view
        // on because getInProtocal takes a View argument.
        view = (View) finder.findRequiredView(source, R.id.tv_deal, "method 'getInProtocal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getInProtocal(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left_resClick();
            }
        });
    }
    /**
     * Nulls exactly the six fields that bind stored. tv_deal and left_res have no fields, so there
     * is nothing to clear for them.
     */
    @Override
    public void unbind(T target) {
        target.editText_tel = null;
        target.remove_number = null;
        target.abutton_register_one = null;
        target.check_in = null;
        target.register_phone_hint = null;
        target.editText_acode = null;
    }
}
