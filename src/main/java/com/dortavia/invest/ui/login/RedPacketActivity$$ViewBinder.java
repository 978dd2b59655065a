/*
 * Stores the red_packet_money TextView in the activity's field, and makes taps on red_packet_close
 * call red_packet_closeClick through a debouncing listener. unbind clears only the text field
 * because the close view is not kept.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class RedPacketActivity$$ViewBinder<T extends RedPacketActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.red_packet_money = (TextView) finder.castView(finder.findRequiredView(source, R.id.red_packet_money, "field 'red_packet_money'"), R.id.red_packet_money, "field 'red_packet_money'");

    ((View) finder.findRequiredView(source, R.id.red_packet_close, "method 'red_packet_closeClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.red_packet_closeClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.red_packet_money = null;
  }
}
