/*
 * Wires DepositHomeActivity's views. bind looks up six views by id, casts each to its field type
 * and stores it on target. It also attaches click listeners to the confirm button, the tick image
 * and left_res, which call the matching target methods. unbind nulls those six fields but leaves
 * the listeners on the views.
 */
package com.dortavia.invest.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class DepositHomeActivity$$ViewBinder<T extends DepositHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deposit_without_et_phone, "field 'deposit_without_et_phone'");
    target.deposit_without_et_phone = finder.castView(view, R.id.deposit_without_et_phone, "field 'deposit_without_et_phone'");
    view = finder.findRequiredView(source, R.id.deposit_without_et_name, "field 'deposit_without_et_name'");
    target.deposit_without_et_name = finder.castView(view, R.id.deposit_without_et_name, "field 'deposit_without_et_name'");
    view = finder.findRequiredView(source, R.id.deposit_without_et_code, "field 'deposit_without_et_code'");
    target.deposit_without_et_code = finder.castView(view, R.id.deposit_without_et_code, "field 'deposit_without_et_code'");
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.deposit_out_confirm, "field 'deposit_out_confirm' and method 'deposit_out_confirmClick'");
    target.deposit_out_confirm = finder.castView(view, R.id.deposit_out_confirm, "field 'deposit_out_confirm'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handed back to the main thread. A double tap on confirm therefore calls
    // deposit_out_confirmClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.deposit_out_confirmClick();
        }
      });
    view = finder.findRequiredView(source, R.id.deposit_home_check_in, "field 'deposit_home_check_in' and method 'deposit_home_check_inClick'");
    target.deposit_home_check_in = finder.castView(view, R.id.deposit_home_check_in, "field 'deposit_home_check_in'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.deposit_home_check_inClick();
        }
      });
    view = finder.findRequiredView(source, R.id.deposit_home_xieyi_txt, "field 'deposit_home_xieyi_txt'");
    target.deposit_home_xieyi_txt = finder.castView(view, R.id.deposit_home_xieyi_txt, "field 'deposit_home_xieyi_txt'");
    // left_res has no field on the target, only a listener, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.left_resClick();
        }
      });
  }

  /**
   * Only fields are cleared here, and the click listeners set in bind keep their reference to
   * target.
   */
  @Override public void unbind(T target) {
    target.deposit_without_et_phone = null;
    target.deposit_without_et_name = null;
    target.deposit_without_et_code = null;
    target.deposit_out_confirm = null;
    target.deposit_home_check_in = null;
    target.deposit_home_xieyi_txt = null;
  }
}
