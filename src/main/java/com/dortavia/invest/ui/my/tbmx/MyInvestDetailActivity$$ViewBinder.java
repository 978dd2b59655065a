/*
 * Connects MyInvestDetailActivity to its inflated layout. bind looks up each required view by id
 * in source and stores the ones the activity keeps as fields. It then attaches click listeners
 * that forward to the activity's handler methods. unbind clears the stored fields again. bind must
 * run after the layout is in place, because every lookup is required and fails when the id is
 * absent.
 */
package com.dortavia.invest.ui.my.tbmx;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * T is bounded by MyInvestDetailActivity so that bind can reach the activity's package-private
 * fields and handlers directly, which also needs this class to share the activity's package.
 */
public class MyInvestDetailActivity$$ViewBinder<T extends MyInvestDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are found in source. target is final so that the listener classes below
   * can still call back into it after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The descriptive string names the field and the method that need this view. It only appears
    // in the exception text when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.my_invest_detail_tbz, "field 'my_invest_detail_tbz' and method 'btn01Click'");
    target.my_invest_detail_tbz = finder.castView(view, R.id.my_invest_detail_tbz, "field 'my_invest_detail_tbz'");
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap on a tab is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three tab buttons pass the clicked view, and btn01Click tells them apart by its id.
        target.btn01Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_invest_detail_ycg, "field 'my_invest_detail_ycg' and method 'btn01Click'");
    target.my_invest_detail_ycg = finder.castView(view, R.id.my_invest_detail_ycg, "field 'my_invest_detail_ycg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn01Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_invest_detail_ysb, "field 'my_invest_detail_ysb' and method 'btn01Click'");
    target.my_invest_detail_ysb = finder.castView(view, R.id.my_invest_detail_ysb, "field 'my_invest_detail_ysb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn01Click(p0);
      }
    });
    // The content frame and the drawer have no click handlers, so they are only looked up and
    // cast.
    target.my_invest_detail_content = finder.castView((View) finder.findRequiredView(source, R.id.my_invest_detail_content, "field 'my_invest_detail_content'"), R.id.my_invest_detail_content, "field 'my_invest_detail_content'");
    target.mDrawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'"), R.id.drawer, "field 'mDrawerLayout'");
    // The right-hand header text is kept as a field, because its color tracks the drawer state,
    // and it also has a listener that opens or closes the filter drawer.
    view = finder.findRequiredView(source, R.id.invest_right_txt, "field 'right_txt' and method 'filterOnClick'");
    target.right_txt = finder.castView(view, R.id.invest_right_txt, "field 'right_txt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterOnClick();
      }
    });
    // For the back control only a listener is attached; no field is kept.
    view = finder.findRequiredView(source, R.id.my_invest_detail_left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_resClick();
      }
    });
    // castParam checks that the clicked view is a TextView before handing it to filterTypeSelect,
    // and raises an error naming both methods otherwise. The same pattern repeats for each of the
    // eight filter chips below.
    view = finder.findRequiredView(source, R.id.filter_type_all, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_wuquan, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_gongyinglian, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_cheya, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_fangya, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_baozhang, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_xiaofei, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_jingzhi, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeSelect(finder.<TextView>castParam(p0, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    // Reset and confirm forward the raw view, which the activity's handlers do not use.
    view = finder.findRequiredView(source, R.id.filter_reset, "method 'filterReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterReset(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_confirm, "method 'filterConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterConfirm(p0);
      }
    });
    // The eight filter chips are looked up a second time to build filterTypes in the same order as
    // the activity's @Bind list, with all first. selectFilterType walks this list to clear chip
    // styling.
    target.filterTypes = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.filter_type_all, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_wuquan, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_gongyinglian, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_cheya, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_fangya, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_baozhang, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_xiaofei, "field 'filterTypes'"), 
        finder.<TextView>findRequiredView(source, R.id.filter_type_jingzhi, "field 'filterTypes'")
    );
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.my_invest_detail_tbz = null;
    target.my_invest_detail_ycg = null;
    target.my_invest_detail_ysb = null;
    target.my_invest_detail_content = null;
    target.mDrawerLayout = null;
    target.right_txt = null;
    target.filterTypes = null;
  }
}
