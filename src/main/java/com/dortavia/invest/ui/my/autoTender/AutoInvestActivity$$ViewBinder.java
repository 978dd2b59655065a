/*
 * Connects the auto-invest screen's view fields to views in its layout and routes four taps to the
 * screen's handler methods. bind looks up each id in the source with findRequiredView, casts the
 * view to the field's declared type and stores it on the target. signing_left_bt, auto_invest_bt,
 * left_res and right_txt also get a debouncing click listener that calls the matching no-argument
 * method on the target. unbind clears the eighteen view fields so the activity stops holding the
 * views, but it leaves the click listeners attached.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class AutoInvestActivity$$ViewBinder<T extends AutoInvestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes findRequiredView fail during bind instead of
   * leaving a null field. The quoted string names the field or method, so that failure says which
   * binding broke. The single local view is reused for every lookup, which is why each listener is
   * attached right after its own lookup and before the next reassignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auto_invest_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.auto_invest_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.auto_invest_iv_nodata, "field 'auto_invest_iv_nodata'");
    target.auto_invest_iv_nodata = finder.castView(view, R.id.auto_invest_iv_nodata, "field 'auto_invest_iv_nodata'");
    // This description names both the field and the method because the same view serves both. The
    // cast on the next line uses a field-only description.
    view = finder.findRequiredView(source, R.id.signing_left_bt, "field 'signing_left_bt' and method 'signing_left_btClick'");
    target.signing_left_bt = finder.castView(view, R.id.signing_left_bt, "field 'signing_left_bt'");
    // DebouncingOnClickListener drops a second tap that arrives in quick succession, so rapid taps
    // on the button call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signing_left_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.auto_invest_bt, "field 'auto_invest_bt' and method 'auto_invest_btClick'");
    target.auto_invest_bt = finder.castView(view, R.id.auto_invest_bt, "field 'auto_invest_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auto_invest_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.not_signing_prompt, "field 'not_signing_prompt'");
    target.not_signing_prompt = finder.castView(view, R.id.not_signing_prompt, "field 'not_signing_prompt'");
    view = finder.findRequiredView(source, R.id.sign_state_layout, "field 'sign_state_layout'");
    target.sign_state_layout = finder.castView(view, R.id.sign_state_layout, "field 'sign_state_layout'");
    view = finder.findRequiredView(source, R.id.sign_already_layout, "field 'sign_already_layout'");
    target.sign_already_layout = finder.castView(view, R.id.sign_already_layout, "field 'sign_already_layout'");
    view = finder.findRequiredView(source, R.id.sign_already, "field 'sign_already'");
    target.sign_already = finder.castView(view, R.id.sign_already, "field 'sign_already'");
    view = finder.findRequiredView(source, R.id.sign_amount_max, "field 'sign_amount_max'");
    target.sign_amount_max = finder.castView(view, R.id.sign_amount_max, "field 'sign_amount_max'");
    view = finder.findRequiredView(source, R.id.not_signing_remind, "field 'not_signing_remind'");
    target.not_signing_remind = finder.castView(view, R.id.not_signing_remind, "field 'not_signing_remind'");
    view = finder.findRequiredView(source, R.id.one_amount_max, "field 'one_amount_max'");
    target.one_amount_max = finder.castView(view, R.id.one_amount_max, "field 'one_amount_max'");
    view = finder.findRequiredView(source, R.id.surplus_amount, "field 'surplus_amount'");
    target.surplus_amount = finder.castView(view, R.id.surplus_amount, "field 'surplus_amount'");
    view = finder.findRequiredView(source, R.id.sign_start_date, "field 'sign_start_date'");
    target.sign_start_date = finder.castView(view, R.id.sign_start_date, "field 'sign_start_date'");
    view = finder.findRequiredView(source, R.id.sign_end_date, "field 'sign_end_date'");
    target.sign_end_date = finder.castView(view, R.id.sign_end_date, "field 'sign_end_date'");
    view = finder.findRequiredView(source, R.id.auto_invest_top_ll, "field 'auto_invest_top_ll'");
    target.auto_invest_top_ll = finder.castView(view, R.id.auto_invest_top_ll, "field 'auto_invest_top_ll'");
    view = finder.findRequiredView(source, R.id.auto_invest_greatthan, "field 'auto_invest_greatthan'");
    target.auto_invest_greatthan = finder.castView(view, R.id.auto_invest_greatthan, "field 'auto_invest_greatthan'");
    view = finder.findRequiredView(source, R.id.auto_invest_rank, "field 'auto_invest_rank'");
    target.auto_invest_rank = finder.castView(view, R.id.auto_invest_rank, "field 'auto_invest_rank'");
    // left_res and right_txt are bound for clicks only and have no field. Their views are found
    // but not cast, and unbind clears nothing for them.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_txtClick();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. The listeners stay on the views and
   * keep their reference to the target.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.myRefreshListView = null;
    target.auto_invest_iv_nodata = null;
    target.signing_left_bt = null;
    target.auto_invest_bt = null;
    target.not_signing_prompt = null;
    target.sign_state_layout = null;
    target.sign_already_layout = null;
    target.sign_already = null;
    target.sign_amount_max = null;
    target.not_signing_remind = null;
    target.one_amount_max = null;
    target.surplus_amount = null;
    target.sign_start_date = null;
    target.sign_end_date = null;
    target.auto_invest_top_ll = null;
    target.auto_invest_greatthan = null;
    target.auto_invest_rank = null;
  }
}
