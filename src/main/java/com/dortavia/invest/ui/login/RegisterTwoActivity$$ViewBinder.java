/*
 * Binds the views of the second registration screen into the fields of a RegisterTwoActivity and
 * routes their clicks to the activity's handler methods. bind looks up each view by id, casts it
 * to the field's widget type and stores it, and for clickable views attaches a listener that calls
 * the matching method on the target. unbind later drops the stored field references. bind must run
 * after the activity's layout is in place, because every lookup here is required and fails when
 * the id is absent.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;

/**
 * The type parameter lets the same binder serve RegisterTwoActivity or any subclass, since it only
 * touches fields and methods declared on RegisterTwoActivity.
 */
public class RegisterTwoActivity$$ViewBinder<T extends RegisterTwoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, so the listener is attached to the exact view that was
        // just found and cast.
        View view;
        // The description string names both the field and the method, so a missing view in the
        // layout produces an error that points at what needed it.
        view = (View) finder.findRequiredView(source, R.id.button_register_two, "field 'button_register_two' and method 'button_register_twoClick'");
        target.button_register_two = (Button) finder.castView(view, R.id.button_register_two, "field 'button_register_two'");
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so the register
        // request is not fired several times by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button_register_twoClick();
            }
        });
        // Views that only need a field and no click handler are found and cast in one chained
        // call, without going through the shared view variable.
        target.tw_editText_tel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tw_editText_tel, "field 'tw_editText_tel'"), R.id.tw_editText_tel, "field 'tw_editText_tel'");
        target.tw_editText_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tw_editText_code, "field 'tw_editText_code'"), R.id.tw_editText_code, "field 'tw_editText_code'");
        target.ser_editText_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ser_editText_code, "field 'ser_editText_code'"), R.id.ser_editText_code, "field 'ser_editText_code'");
        view = (View) finder.findRequiredView(source, R.id.tw_remove_number, "field 'tw_remove_number' and method 'tw_remove_numberClick'");
        target.tw_remove_number = (ImageButton) finder.castView(view, R.id.tw_remove_number, "field 'tw_remove_number'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tw_remove_numberClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tw_btn_yzm, "field 'tw_btn_yzm' and method 'tw_btn_yzmClick'");
        target.tw_btn_yzm = (ImageButton) finder.castView(view, R.id.tw_btn_yzm, "field 'tw_btn_yzm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tw_btn_yzmClick();
            }
        });
        target.register_two_editText_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.register_two_editText_code, "field 'register_two_editText_code'"), R.id.register_two_editText_code, "field 'register_two_editText_code'");
        view = (View) finder.findRequiredView(source, R.id.register_two_btn_yzm, "field 'register_two_btn_yzm' and method 'register_two_btn_yzmClick'");
        // The cast requires the layout to declare this id as the custom TimeButton, because the
        // activity calls its timer methods.
        target.register_two_btn_yzm = (TimeButton) finder.castView(view, R.id.register_two_btn_yzm, "field 'register_two_btn_yzm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register_two_btn_yzmClick();
            }
        });
        target.register_top_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.register_top_phone, "field 'register_top_phone'"), R.id.register_top_phone, "field 'register_top_phone'");
        target.register_top_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.register_top_txt, "field 'register_top_txt'"), R.id.register_top_txt, "field 'register_top_txt'");
        view = (View) finder.findRequiredView(source, R.id.tjr_remove_number, "field 'tjr_remove_number' and method 'tjr_remove_numberClick'");
        target.tjr_remove_number = (ImageButton) finder.castView(view, R.id.tjr_remove_number, "field 'tjr_remove_number'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tjr_remove_numberClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pass_remove_number, "field 'pass_remove_number' and method 'pass_remove_numberClick'");
        target.pass_remove_number = (ImageButton) finder.castView(view, R.id.pass_remove_number, "field 'pass_remove_number'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pass_remove_numberClick();
            }
        });
        // left_res gets a click handler but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left_resClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.button_register_two = null;
        target.tw_editText_tel = null;
        target.tw_editText_code = null;
        target.ser_editText_code = null;
        target.tw_remove_number = null;
        target.tw_btn_yzm = null;
        target.register_two_editText_code = null;
        target.register_two_btn_yzm = null;
        target.register_top_phone = null;
        target.register_top_txt = null;
        target.tjr_remove_number = null;
        target.pass_remove_number = null;
    }
}
