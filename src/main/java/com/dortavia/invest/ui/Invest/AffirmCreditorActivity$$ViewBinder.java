/*
 * Connects the views of the creditor confirmation screen to the fields of an
 * AffirmCreditorActivity and routes their clicks to its handler methods. bind looks up each view
 * by id in the given source, casts it to the field's declared type and stores it. For clickable
 * views it also installs a listener that calls the matching method on the target. unbind reverses
 * only the field assignments, so the fields hold views only between a bind and the next unbind on
 * the same target.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class AffirmCreditorActivity$$ViewBinder<T extends AffirmCreditorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when its id is absent from
   * source, so every id listed here must exist in the layout. The description names the field or
   * method in that failure message, and castView reuses it when the view's type does not match the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_affirm_invest_creditor, "field 'et_affirm_invest_creditor'");
    target.et_affirm_invest_creditor = finder.castView(view, R.id.et_affirm_invest_creditor, "field 'et_affirm_invest_creditor'");
    view = finder.findRequiredView(source, R.id.affirm_rl_creditor, "field 'affirm_rl_creditor'");
    target.affirm_rl_creditor = finder.castView(view, R.id.affirm_rl_creditor, "field 'affirm_rl_creditor'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both. The listener is attached to the same view object that was cast into the field.
    view = finder.findRequiredView(source, R.id.affirm_check_in_creditor, "field 'affirm_check_in_creditor' and method 'affirm_check_inClick'");
    target.affirm_check_in_creditor = finder.castView(view, R.id.affirm_check_in_creditor, "field 'affirm_check_in_creditor'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts after each click, so a rapid double tap toggles the agreement checkbox only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.affirm_check_inClick();
      }
    });
    // Taps on the subscribe button go to bt_affirm_confirm_creditorClick, which checks for a
    // transaction password before asking for confirmation.
    view = finder.findRequiredView(source, R.id.bt_affirm_confirm_creditor, "field 'bt_affirm_confirm_creditor' and method 'bt_affirm_confirm_creditorClick'");
    target.bt_affirm_confirm_creditor = finder.castView(view, R.id.bt_affirm_confirm_creditor, "field 'bt_affirm_confirm_creditor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.bt_affirm_confirm_creditorClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_affirm_need_creditor, "field 'tv_affirm_need_creditor'");
    target.tv_affirm_need_creditor = finder.castView(view, R.id.tv_affirm_need_creditor, "field 'tv_affirm_need_creditor'");
    view = finder.findRequiredView(source, R.id.tv_affirm_need_creditor2, "field 'tv_affirm_need_creditor2'");
    target.tv_affirm_need_creditor2 = finder.castView(view, R.id.tv_affirm_need_creditor2, "field 'tv_affirm_need_creditor2'");
    view = finder.findRequiredView(source, R.id.tv_affirm_deposit_creditor, "field 'tv_affirm_deposit_creditor'");
    target.tv_affirm_deposit_creditor = finder.castView(view, R.id.tv_affirm_deposit_creditor, "field 'tv_affirm_deposit_creditor'");
    view = finder.findRequiredView(source, R.id.tv_affirm_earnings_creditor, "field 'tv_affirm_earnings_creditor'");
    target.tv_affirm_earnings_creditor = finder.castView(view, R.id.tv_affirm_earnings_creditor, "field 'tv_affirm_earnings_creditor'");
    view = finder.findRequiredView(source, R.id.tv_affirm_earnings_creditor2, "field 'tv_affirm_earnings_creditor2'");
    target.tv_affirm_earnings_creditor2 = finder.castView(view, R.id.tv_affirm_earnings_creditor2, "field 'tv_affirm_earnings_creditor2'");
    // The recharge button is bound the same way as the subscribe button; getDepositYe decides
    // which of the two is visible.
    view = finder.findRequiredView(source, R.id.bt_affirm_confirm_creditor_cz, "field 'bt_affirm_confirm_creditor_cz' and method 'bt_affirm_confirm_creditor_czClick'");
    target.bt_affirm_confirm_creditor_cz = finder.castView(view, R.id.bt_affirm_confirm_creditor_cz, "field 'bt_affirm_confirm_creditor_cz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.bt_affirm_confirm_creditor_czClick();
      }
    });
    // These two containers are declared as plain View fields, so the found view is stored without
    // a cast.
    view = finder.findRequiredView(source, R.id.affirm_creditor_top_1, "field 'affirm_creditor_top_1'");
    target.affirm_creditor_top_1 = view;
    view = finder.findRequiredView(source, R.id.affirm_creditor_top_2, "field 'affirm_creditor_top_2'");
    target.affirm_creditor_top_2 = view;
    view = finder.findRequiredView(source, R.id.affirm_creditor_top_hxcz, "field 'affirm_creditor_top_hxcz'");
    target.affirm_creditor_top_hxcz = finder.castView(view, R.id.affirm_creditor_top_hxcz, "field 'affirm_creditor_top_hxcz'");
    // The back and agreement views have no matching field. They are looked up only to attach
    // listeners, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.affirm_creditor_back, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.left_resClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_affirm_deal_creditor, "method 'checkCreditorProtocal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        // checkCreditorProtocal receives the clicked view, unlike the other handlers, which take
        // no argument.
        target.checkCreditorProtocal(v);
      }
    });
  }

  /**
   * Clears all thirteen fields that bind assigned; the click listeners set in bind stay attached
   * to their views.
   */
  @Override public void unbind(T target) {
    target.et_affirm_invest_creditor = null;
    target.affirm_rl_creditor = null;
    target.affirm_check_in_creditor = null;
    target.bt_affirm_confirm_creditor = null;
    target.tv_affirm_need_creditor = null;
    target.tv_affirm_need_creditor2 = null;
    target.tv_affirm_deposit_creditor = null;
    target.tv_affirm_earnings_creditor = null;
    target.tv_affirm_earnings_creditor2 = null;
    target.bt_affirm_confirm_creditor_cz = null;
    target.affirm_creditor_top_1 = null;
    target.affirm_creditor_top_2 = null;
    target.affirm_creditor_top_hxcz = null;
  }
}
