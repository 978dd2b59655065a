/*
 * Binds the views of a RegisterThreeActivity and routes their clicks to the activity. left_res and
 * Register_three_success are stored in fields and get listeners. reguster_deposit_bt only gets a
 * listener. unbind then nulls the two stored fields.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class RegisterThreeActivity$$ViewBinder<T extends RegisterThreeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view must exist and be an ImageView, or binding fails with this description.
        view = (View) finder.findRequiredView(source, R.id.left_res, "field 'left_res' and method 'left_resClick'");
        target.left_res = (ImageView) finder.castView(view, R.id.left_res, "field 'left_res'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left_resClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.Register_three_success, "field 'Register_three_success' and method 'Register_three_successClick'");
        target.Register_three_success = (Button) finder.castView(view, R.id.Register_three_success, "field 'Register_three_success'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Register_three_successClick();
            }
        });
        // This view is never stored, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.reguster_deposit_bt, "method 'reguster_deposit_btClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reguster_deposit_btClick();
            }
        });
    }
    /**
     * Only the two fields assigned in bind are reset here.
     */
    @Override
    public void unbind(T target) {
        target.left_res = null;
        target.Register_three_success = null;
    }
}
