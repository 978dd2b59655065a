/*
 * Connects InvestCouponActivity's list, refresh layout and empty-state image to its fields through
 * ButterKnife, and routes input to its handlers. A list item click calls selectItem with the row
 * position. The coupon_not and left_res views get debounced listeners for coupon_notClick and
 * left_resClick. Every lookup uses findRequiredView, so a missing id fails the bind.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class InvestCouponActivity$$ViewBinder<T extends InvestCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Item clicks use a plain OnItemClickListener, not a debounced one, and pass only the position
    // on to selectItem.
    view = finder.findRequiredView(source, R.id.coupon_listview, "field 'listview' and method 'selectItem'");
    target.listview = finder.<ListView>castView(view, R.id.coupon_listview, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.selectItem(position);
        }
      });
    view = finder.findRequiredView(source, R.id.coupon_swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.<RefreshLayout>castView(view, R.id.coupon_swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.invest_coupon_nodata, "field 'invest_coupon_nodata'");
    target.invest_coupon_nodata = finder.<ImageView>castView(view, R.id.invest_coupon_nodata, "field 'invest_coupon_nodata'");
    view = finder.findRequiredView(source, R.id.coupon_not, "method 'coupon_notClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.coupon_notClick();
      }
    });
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.left_resClick();
      }
    });
  }

  /**
   * Only the three field-backed views are cleared; coupon_not and left_res have no fields.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.swipeLayout = null;
    target.invest_coupon_nodata = null;
  }
}
