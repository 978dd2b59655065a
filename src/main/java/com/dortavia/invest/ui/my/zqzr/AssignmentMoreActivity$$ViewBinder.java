/*
 * Binds AssignmentMoreActivity's layout to its fields and click handlers for ButterKnife. bind
 * looks up each view by id in source, casts it to the type of the matching field on target and
 * stores it. For eight ids it also attaches a debounced click listener that calls a handler method
 * on target, and six of those ids get a listener only, with no field. unbind later clears the
 * nineteen view fields, so it must follow bind on the same target, and it leaves the listeners on
 * the views.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class AssignmentMoreActivity$$ViewBinder<T extends AssignmentMoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id fails the whole bind with the
   * quoted description in the error. castView then converts the view to the field's declared type
   * and names the field in the error if the type does not fit. The single view local is reused for
   * every id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in error messages, so it must keep naming the right
    // field for failures to point at the right place.
    view = finder.findRequiredView(source, R.id.assignment_more_biaoti, "field 'assignment_more_biaoti'");
    target.assignment_more_biaoti = finder.castView(view, R.id.assignment_more_biaoti, "field 'assignment_more_biaoti'");
    view = finder.findRequiredView(source, R.id.assignment_more_syze, "field 'assignment_more_syze'");
    target.assignment_more_syze = finder.castView(view, R.id.assignment_more_syze, "field 'assignment_more_syze'");
    view = finder.findRequiredView(source, R.id.assignment_more_wsbj, "field 'assignment_more_wsbj'");
    target.assignment_more_wsbj = finder.castView(view, R.id.assignment_more_wsbj, "field 'assignment_more_wsbj'");
    view = finder.findRequiredView(source, R.id.assignment_more_wslx, "field 'assignment_more_wslx'");
    target.assignment_more_wslx = finder.castView(view, R.id.assignment_more_wslx, "field 'assignment_more_wslx'");
    view = finder.findRequiredView(source, R.id.assignment_more_yqlx, "field 'assignment_more_yqlx'");
    target.assignment_more_yqlx = finder.castView(view, R.id.assignment_more_yqlx, "field 'assignment_more_yqlx'");
    view = finder.findRequiredView(source, R.id.assignment_more_syqs, "field 'assignment_more_syqs'");
    target.assignment_more_syqs = finder.castView(view, R.id.assignment_more_syqs, "field 'assignment_more_syqs'");
    view = finder.findRequiredView(source, R.id.assignment_more_et_zrjl, "field 'assignment_more_et_zrjl'");
    target.assignment_more_et_zrjl = finder.castView(view, R.id.assignment_more_et_zrjl, "field 'assignment_more_et_zrjl'");
    view = finder.findRequiredView(source, R.id.assignment_more_et_pass, "field 'assignment_more_et_pass'");
    target.assignment_more_et_pass = finder.castView(view, R.id.assignment_more_et_pass, "field 'assignment_more_et_pass'");
    view = finder.findRequiredView(source, R.id.assignment_more_zrje, "field 'assignment_more_zrje'");
    target.assignment_more_zrje = finder.castView(view, R.id.assignment_more_zrje, "field 'assignment_more_zrje'");
    view = finder.findRequiredView(source, R.id.assignment_more_sxf, "field 'assignment_more_sxf'");
    target.assignment_more_sxf = finder.castView(view, R.id.assignment_more_sxf, "field 'assignment_more_sxf'");
    view = finder.findRequiredView(source, R.id.assignment_more_nll, "field 'assignment_more_nll'");
    target.assignment_more_nll = finder.castView(view, R.id.assignment_more_nll, "field 'assignment_more_nll'");
    view = finder.findRequiredView(source, R.id.assignment_more_iv, "field 'assignment_more_iv'");
    target.assignment_more_iv = finder.castView(view, R.id.assignment_more_iv, "field 'assignment_more_iv'");
    view = finder.findRequiredView(source, R.id.assignment_more_et_cwpass, "field 'assignment_more_et_cwpass'");
    target.assignment_more_et_cwpass = finder.castView(view, R.id.assignment_more_et_cwpass, "field 'assignment_more_et_cwpass'");
    // This id feeds both a field and a click handler, so its description names both. The listener
    // is added after the field is set, on the same view.
    view = finder.findRequiredView(source, R.id.pass_available, "field 'passAvailable' and method 'withdraw_deposit_iv_cwClick'");
    target.passAvailable = finder.castView(view, R.id.pass_available, "field 'passAvailable'");
    // DebouncingOnClickListener uses a flag shared by all its instances and drops clicks until a
    // re-enable it posts to the main thread runs, so a quick double tap on any debounced view
    // triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler is package-private on the activity, which this class can call only because
        // it sits in the same package.
        target.withdraw_deposit_iv_cwClick();
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_more_jl_ll, "field 'assignment_more_jl_ll'");
    target.assignment_more_jl_ll = finder.castView(view, R.id.assignment_more_jl_ll, "field 'assignment_more_jl_ll'");
    view = finder.findRequiredView(source, R.id.assignment_more_jl_tv, "field 'assignment_more_jl_tv'");
    target.assignment_more_jl_tv = finder.castView(view, R.id.assignment_more_jl_tv, "field 'assignment_more_jl_tv'");
    view = finder.findRequiredView(source, R.id.assignment_more_bfh, "field 'assignment_more_bfh'");
    target.assignment_more_bfh = finder.castView(view, R.id.assignment_more_bfh, "field 'assignment_more_bfh'");
    // The submit button is bound like pass_available: field first, then its handler on the same
    // view.
    view = finder.findRequiredView(source, R.id.assignment_more_bt, "field 'assignment_more_bt' and method 'assignment_more_btClick'");
    target.assignment_more_bt = finder.castView(view, R.id.assignment_more_bt, "field 'assignment_more_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.assignment_more_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_more_jkr, "field 'assignment_more_jkr'");
    target.assignment_more_jkr = finder.castView(view, R.id.assignment_more_jkr, "field 'assignment_more_jkr'");
    // From here on the ids have no field on the activity. Each view is looked up only to hang a
    // listener on it, yet a missing one still fails the bind.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_res, "method 'right_lesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right_lesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_more_dsll, "method 'assignment_more_dsllClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.assignment_more_dsllClick();
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_more_zrje_iv, "method 'assignment_more_zrje_ivClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.assignment_more_zrje_ivClick();
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_zrjl_iv, "method 'zrjlPrompt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.zrjlPrompt();
      }
    });
    view = finder.findRequiredView(source, R.id.assignment_zrmm_iv, "method 'zrmmPrompt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.zrmmPrompt();
      }
    });
  }

  /**
   * Only the view references are cleared. The listeners set in bind stay on the views and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.assignment_more_biaoti = null;
    target.assignment_more_syze = null;
    target.assignment_more_wsbj = null;
    target.assignment_more_wslx = null;
    target.assignment_more_yqlx = null;
    target.assignment_more_syqs = null;
    target.assignment_more_et_zrjl = null;
    target.assignment_more_et_pass = null;
    target.assignment_more_zrje = null;
    target.assignment_more_sxf = null;
    target.assignment_more_nll = null;
    target.assignment_more_iv = null;
    target.assignment_more_et_cwpass = null;
    target.passAvailable = null;
    target.assignment_more_jl_ll = null;
    target.assignment_more_jl_tv = null;
    target.assignment_more_bfh = null;
    target.assignment_more_bt = null;
    target.assignment_more_jkr = null;
  }
}
