/*
 * Connects MessageSettingActivity to its layout. bind looks up the four switch views by id, casts
 * each to its field type and stores it on the target, then makes the back view call left_resClick
 * through a debouncing click listener. findRequiredView fails with the given description when an
 * id is absent. unbind clears only the four fields; the click listener stays on the view.
 */
package com.dortavia.invest.ui.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class MessageSettingActivity$$ViewBinder<T extends com.dortavia.invest.ui.more.MessageSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receive_all, "field 'receiveAll'");
    target.receiveAll = finder.castView(view, R.id.receive_all, "field 'receiveAll'");
    view = finder.findRequiredView(source, R.id.receive_notification, "field 'receiveNotification'");
    target.receiveNotification = finder.castView(view, R.id.receive_notification, "field 'receiveNotification'");
    view = finder.findRequiredView(source, R.id.receive_invest, "field 'receiveInvest'");
    target.receiveInvest = finder.castView(view, R.id.receive_invest, "field 'receiveInvest'");
    view = finder.findRequiredView(source, R.id.receive_withdraw, "field 'receiveWithdraw'");
    target.receiveWithdraw = finder.castView(view, R.id.receive_withdraw, "field 'receiveWithdraw'");
    // The back view is looked up but not stored, since the activity keeps no field for it; only
    // its click is wired.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.receiveAll = null;
    target.receiveNotification = null;
    target.receiveInvest = null;
    target.receiveWithdraw = null;
  }
}
