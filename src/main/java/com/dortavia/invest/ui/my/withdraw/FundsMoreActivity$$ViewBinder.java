/*
 * Connects the funds detail screen's layout to its fields and its back button. bind looks up each
 * required view by ID, casts it to the field's type and stores it in the target. It also attaches
 * a click listener to the left_res view that calls left_resClick. unbind clears the same six
 * fields.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class FundsMoreActivity$$ViewBinder<T extends FundsMoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the layout has no view with this ID. The
        // quoted text names the field in that error message, and the same pattern repeats for each
        // field below.
        view = finder.findRequiredView(source, R.id.funds_more_kyye, "field 'foundsMoreKyye'");
        target.foundsMoreKyye = finder.castView(view, R.id.funds_more_kyye, "field 'foundsMoreKyye'");
        view = finder.findRequiredView(source, R.id.funds_more_dbwhje, "field 'foundsMoreDbwh'");
        target.foundsMoreDbwh = finder.castView(view, R.id.funds_more_dbwhje, "field 'foundsMoreDbwh'");
        view = finder.findRequiredView(source, R.id.funds_more_dqjzjkdjje, "field 'foundsMoreNet'");
        target.foundsMoreNet = finder.castView(view, R.id.funds_more_dqjzjkdjje, "field 'foundsMoreNet'");
        view = finder.findRequiredView(source, R.id.funds_more_dqtxzdjje, "field 'foundsMoreTxdj'");
        target.foundsMoreTxdj = finder.castView(view, R.id.funds_more_dqtxzdjje, "field 'foundsMoreTxdj'");
        view = finder.findRequiredView(source, R.id.funds_more_max, "field 'foundsMoreMax'");
        target.foundsMoreMax = finder.castView(view, R.id.funds_more_max, "field 'foundsMoreMax'");
        view = finder.findRequiredView(source, R.id.funds_more_db_rl, "field 'funds_more_db_rl'");
        target.funds_more_db_rl = finder.castView(view, R.id.funds_more_db_rl, "field 'funds_more_db_rl'");
        // left_res is bound only for its click and is never stored in a field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        // The debouncing listener ignores clicks that arrive in quick succession, so repeated taps
        // do not trigger repeated back navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.left_resClick();
            }
        });
    }

    /**
     * Nulls only the view fields assigned in bind, so the activity stops holding references to the
     * old view tree.
     */
    @Override public void unbind(T target) {
        target.foundsMoreKyye = null;
        target.foundsMoreDbwh = null;
        target.foundsMoreNet = null;
        target.foundsMoreTxdj = null;
        target.foundsMoreMax = null;
        target.funds_more_db_rl = null;
    }
}
