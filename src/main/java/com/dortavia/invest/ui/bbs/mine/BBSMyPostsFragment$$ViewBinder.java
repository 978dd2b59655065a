/*
 * Binds the views of the posts fragment's inflated layout to its fields and routes list-item and
 * button clicks to its handler methods; unbind drops the three field references again.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RefreshLayout;

public class BBSMyPostsFragment$$ViewBinder<T extends BBSMyPostsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking the id fails at bind time; the quoted text
    // names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.bbs_my_lv, "field 'lv' and method 'bbs_my_lvClick'");
    target.lv = finder.castView(view, R.id.bbs_my_lv, "field 'lv'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.bbs_my_lvClick(itemView, position);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.bbs_my_wdtz_nodata, "field 'bbs_my_wdtz_nodata'");
    target.bbs_my_wdtz_nodata = finder.castView(view, R.id.bbs_my_wdtz_nodata, "field 'bbs_my_wdtz_nodata'");
    view = finder.findRequiredView(source, R.id.bbs_my_wdtz_tv, "method 'bbs_my_wdtz_tvClick'");
    // The debouncing listener collapses rapid repeated taps on the new-post view into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bbs_my_wdtz_tvClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.myRefreshListView = null;
    target.bbs_my_wdtz_nodata = null;
  }
}
