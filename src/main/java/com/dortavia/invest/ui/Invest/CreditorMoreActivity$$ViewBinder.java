/*
 * Connects CreditorMoreActivity's annotated fields and click handlers to views in its inflated
 * layout. bind looks up each id with findRequiredView, which fails at once when the id is absent.
 * It casts the result to the field's type through castView, and for three ids it installs a
 * DebouncingOnClickListener that forwards to the activity's handler method. unbind later clears
 * the same fields so the activity stops holding the views; the listeners stay attached, and
 * left_res has no field to clear. The description strings passed along only name the field or
 * method in the failure message.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.ListView.MyListView;
import com.dortavia.invest.ui.component.Scroll.ScrollViewContainer;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;

/**
 * The type parameter lets one binder serve CreditorMoreActivity or any subclass, since only
 * members declared on CreditorMoreActivity are touched.
 */
public class CreditorMoreActivity$$ViewBinder<T extends CreditorMoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, target receives them, and finder decides how an id is
   * resolved against source. The single local view is reused for every lookup, so each cast and
   * listener acts on the view found just above it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creditor_more_lv, "field 'creditor_more_lv'");
    target.creditor_more_lv = (MyListView) finder.castView(view, R.id.creditor_more_lv, "field 'creditor_more_lv'");
    // The description names both the field and the click method because this one view supplies
    // both, so a missing id reports both in its error.
    view = finder.findRequiredView(source, R.id.creditor_more_item_query, "field 'creditor_more_item_query' and method 'creditor_more_item_queryClick'");
    target.creditor_more_item_query = (RelativeLayout) finder.castView(view, R.id.creditor_more_item_query, "field 'creditor_more_item_query'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches creditor_more_item_queryClick once; the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creditor_more_item_queryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tutorial_2, "field 'layout_tutorial_2'");
    // layout_tutorial_2 and creditor_tutorial are declared as plain View, so they are assigned
    // without castView and no type check is made.
    target.layout_tutorial_2 = view;
    view = finder.findRequiredView(source, R.id.creditor_tutorial, "field 'creditor_tutorial'");
    target.creditor_tutorial = view;
    view = finder.findRequiredView(source, R.id.creditor_more_iv_guarantee, "field 'creditor_more_iv_guarantee'");
    target.creditor_more_iv_guarantee = (SubjectIcon) finder.castView(view, R.id.creditor_more_iv_guarantee, "field 'creditor_more_iv_guarantee'");
    view = finder.findRequiredView(source, R.id.creditor_more_jkyt, "field 'creditor_more_jkyt'");
    target.creditor_more_jkyt = (TextView) finder.castView(view, R.id.creditor_more_jkyt, "field 'creditor_more_jkyt'");
    view = finder.findRequiredView(source, R.id.creditor_more_jkbh, "field 'creditor_more_jkbh'");
    target.creditor_more_jkbh = (TextView) finder.castView(view, R.id.creditor_more_jkbh, "field 'creditor_more_jkbh'");
    view = finder.findRequiredView(source, R.id.creditor_more_jkr, "field 'creditor_more_jkr'");
    target.creditor_more_jkr = (TextView) finder.castView(view, R.id.creditor_more_jkr, "field 'creditor_more_jkr'");
    view = finder.findRequiredView(source, R.id.creditor_more_zrze, "field 'creditor_more_zrze'");
    target.creditor_more_zrze = (TextView) finder.castView(view, R.id.creditor_more_zrze, "field 'creditor_more_zrze'");
    // The field name differs from the id name here: the lookup uses
    // creditor_more_top_original_total, but the error text mentions originalTotalView. The same
    // split applies to the other camel-case fields below.
    view = finder.findRequiredView(source, R.id.creditor_more_top_original_total, "field 'originalTotalView'");
    target.originalTotalView = (TextView) finder.castView(view, R.id.creditor_more_top_original_total, "field 'originalTotalView'");
    view = finder.findRequiredView(source, R.id.creditor_more_nll, "field 'creditor_more_nll'");
    target.creditor_more_nll = (TextView) finder.castView(view, R.id.creditor_more_nll, "field 'creditor_more_nll'");
    view = finder.findRequiredView(source, R.id.creditor_more_top_transferjl, "field 'transferjlView'");
    target.transferjlView = (TextView) finder.castView(view, R.id.creditor_more_top_transferjl, "field 'transferjlView'");
    view = finder.findRequiredView(source, R.id.creditor_more_hkfs, "field 'creditor_more_hkfs'");
    target.creditor_more_hkfs = (TextView) finder.castView(view, R.id.creditor_more_hkfs, "field 'creditor_more_hkfs'");
    view = finder.findRequiredView(source, R.id.creditor_more_top_remainder_month, "field 'remainderMonthView'");
    target.remainderMonthView = (TextView) finder.castView(view, R.id.creditor_more_top_remainder_month, "field 'remainderMonthView'");
    view = finder.findRequiredView(source, R.id.creditor_more_yqsy, "field 'yqsyView'");
    target.yqsyView = (TextView) finder.castView(view, R.id.creditor_more_yqsy, "field 'yqsyView'");
    view = finder.findRequiredView(source, R.id.creditor_more_top_apply_on, "field 'applyOnView'");
    target.applyOnView = (TextView) finder.castView(view, R.id.creditor_more_top_apply_on, "field 'applyOnView'");
    view = finder.findRequiredView(source, R.id.creditor_more_next_sksj, "field 'nextSksjView'");
    target.nextSksjView = (TextView) finder.castView(view, R.id.creditor_more_next_sksj, "field 'nextSksjView'");
    // The tender button gets both a field and a debounced listener that calls
    // creditor_tender_btClick, where the login and account checks run before any purchase screen
    // opens.
    view = finder.findRequiredView(source, R.id.creditor_tender_bt, "field 'creditor_tender_bt' and method 'creditor_tender_btClick'");
    target.creditor_tender_bt = (Button) finder.castView(view, R.id.creditor_tender_bt, "field 'creditor_tender_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creditor_tender_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.creditor_more_iv_pass, "field 'creditor_more_iv_pass'");
    target.creditor_more_iv_pass = (SubjectIcon) finder.castView(view, R.id.creditor_more_iv_pass, "field 'creditor_more_iv_pass'");
    view = finder.findRequiredView(source, R.id.creditor_more_title, "field 'creditor_more_title'");
    target.creditor_more_title = (RelativeLayout) finder.castView(view, R.id.creditor_more_title, "field 'creditor_more_title'");
    view = finder.findRequiredView(source, R.id.mScrollViewContainer, "field 'container'");
    target.container = (ScrollViewContainer) finder.castView(view, R.id.mScrollViewContainer, "field 'container'");
    view = finder.findRequiredView(source, R.id.creditor_more_yue, "field 'creditor_more_yue'");
    target.creditor_more_yue = (TextView) finder.castView(view, R.id.creditor_more_yue, "field 'creditor_more_yue'");
    view = finder.findRequiredView(source, R.id.creditor_fenhao_jl, "field 'transferjlBlView'");
    target.transferjlBlView = (TextView) finder.castView(view, R.id.creditor_fenhao_jl, "field 'transferjlBlView'");
    view = finder.findRequiredView(source, R.id.creditor_more_top_transferjl_container, "field 'creditor_more_top_transferjl_container'");
    target.creditor_more_top_transferjl_container = (LinearLayout) finder.castView(view, R.id.creditor_more_top_transferjl_container, "field 'creditor_more_top_transferjl_container'");
    view = finder.findRequiredView(source, R.id.creditor_msg, "field 'creditor_msg'");
    target.creditor_msg = (TextView) finder.castView(view, R.id.creditor_msg, "field 'creditor_msg'");
    // left_res is looked up only to attach its listener; it has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
  }

  /**
   * Sets each field back to null in the order bind filled them, so after this any call through one
   * of these fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.creditor_more_lv = null;
    target.creditor_more_item_query = null;
    target.layout_tutorial_2 = null;
    target.creditor_tutorial = null;
    target.creditor_more_iv_guarantee = null;
    target.creditor_more_jkyt = null;
    target.creditor_more_jkbh = null;
    target.creditor_more_jkr = null;
    target.creditor_more_zrze = null;
    target.originalTotalView = null;
    target.creditor_more_nll = null;
    target.transferjlView = null;
    target.creditor_more_hkfs = null;
    target.remainderMonthView = null;
    target.yqsyView = null;
    target.applyOnView = null;
    target.nextSksjView = null;
    target.creditor_tender_bt = null;
    target.creditor_more_iv_pass = null;
    target.creditor_more_title = null;
    target.container = null;
    target.creditor_more_yue = null;
    target.transferjlBlView = null;
    target.creditor_more_top_transferjl_container = null;
    target.creditor_msg = null;
  }
}
