/*
 * Connects BBSMyFavoriteFragment's fields to the views of its inflated layout and sends list taps
 * to the fragment. bind must run after the layout exists, because each findRequiredView fails for
 * a missing ID. unbind clears the three view fields.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class BBSMyFavoriteFragment$$ViewBinder<T extends BBSMyFavoriteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field and the method, for use in the error raised when the ID is absent.
    view = finder.findRequiredView(source, R.id.bbs_my_lv, "field 'lv' and method 'bbs_my_lvClick'");
    target.lv = finder.castView(view, R.id.bbs_my_lv, "field 'lv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the position is passed on; the fragment looks up the item in its own list.
          target.bbs_my_lvClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.bbs_my_nodata_ll, "field 'bbs_my_nodata_ll'");
    target.bbs_my_nodata_ll = finder.castView(view, R.id.bbs_my_nodata_ll, "field 'bbs_my_nodata_ll'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.myRefreshListView = null;
    target.bbs_my_nodata_ll = null;
  }
}
