/*
 * Connects the activity's fields and handlers to views found by id in the given source. bind looks
 * up each required view, casts it into the matching field, and attaches item-click or debouncing
 * click listeners that forward to the activity's methods. The seven filter views each get a
 * listener that calls filterHkfsSelect, and they are also collected, in the same id order, into
 * filterTypes, which resetFilter walks. unbind sets the fields back to null. bind must run before
 * the activity reads any of these fields.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * T is the activity or a subclass, so the fields and methods it reaches must stay visible to this
 * package.
 */
public class EMoneyWatercourseActivity$$ViewBinder<T extends EMoneyWatercourseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only name the field or method in the error that findRequiredView or
   * castView raises when an id is absent from source or its view has the wrong type, so one
   * missing view stops the whole binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emoney_watercourse_fliter, "field 'emoney_watercourse_fliter'");
    target.emoney_watercourse_fliter = finder.castView(view, R.id.emoney_watercourse_fliter, "field 'emoney_watercourse_fliter'");
    view = finder.findRequiredView(source, R.id.emoney_watercourse_top, "field 'emoney_watercourse_top'");
    target.emoney_watercourse_top = finder.castView(view, R.id.emoney_watercourse_top, "field 'emoney_watercourse_top'");
    // This single lookup serves both the list field and its item-click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.emoney_watercourse_lv, "field 'emoney_watercourse_lv' and method 'displayDetail'");
    // The listener below passes only the position to displayDetail; the parent, the row view and
    // the id are dropped.
    target.emoney_watercourse_lv = finder.castView(view, R.id.emoney_watercourse_lv, "field 'emoney_watercourse_lv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          target.displayDetail(position);
        }
      });
    // The field name differs from the id: the RefreshLayout field myRefreshListView is filled from
    // emoney_swipe_layout.
    view = finder.findRequiredView(source, R.id.emoney_swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.emoney_swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.emoney_watercourse_out, "field 'emoney_watercourse_out'");
    target.emoney_watercourse_out = finder.castView(view, R.id.emoney_watercourse_out, "field 'emoney_watercourse_out'");
    view = finder.findRequiredView(source, R.id.emoney_watercourse_in, "field 'emoney_watercourse_in'");
    target.emoney_watercourse_in = finder.castView(view, R.id.emoney_watercourse_in, "field 'emoney_watercourse_in'");
    view = finder.findRequiredView(source, R.id.emoney_watercourse_nodata, "field 'emoney_watercourse_nodata'");
    target.emoney_watercourse_nodata = finder.castView(view, R.id.emoney_watercourse_nodata, "field 'emoney_watercourse_nodata'");
    // left_res and right_txt are looked up only to attach click handlers and are not stored, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not call left_resClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.left_resClick();
        }
      });
    view = finder.findRequiredView(source, R.id.right_txt, "method 'right_txtClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.right_txtClick();
        }
      });
    // All seven filter views share filterHkfsSelect; castParam turns the clicked View into a
    // TextView and fails if it is not one.
    view = finder.findRequiredView(source, R.id.emoney_filter_all, "method 'filterHkfsSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.filterHkfsSelect(
            finder.<TextView>castParam(clicked, "doClick", 0, "filterHkfsSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.emoney_filter_there_day, "method 'filterHkfsSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.filterHkfsSelect(
            finder.<TextView>castParam(clicked, "doClick", 0, "filterHkfsSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.emoney_filter_serven_day, "method 'filterHkfsSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.filterHkfsSelect(
            finder.<TextView>castParam(clicked, "doClick", 0, "filterHkfsSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.emoney_filter_one_month, "method 'filterHkfsSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.filterHkfsSelect(
            finder.<TextView>castParam(clicked, "doClick", 0, "filterHkfsSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.emoney_filter_there_month, "method 'filterHkfsSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.filterHkfsSelect(
            finder.<TextView>castParam(clicked, "doClick", 0, "filterHkfsSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.emoney_filter_six_month, "method 'filterHkfsSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.filterHkfsSelect(
            finder.<TextView>castParam(clicked, "doClick", 0, "filterHkfsSelect", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.emoney_filter_one_year, "method 'filterHkfsSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.filterHkfsSelect(
            finder.<TextView>castParam(clicked, "doClick", 0, "filterHkfsSelect", 0)
          );
        }
      });
    // The filter views are looked up a second time for the list; resetFilter depends on it holding
    // every filter view.
    target.filterTypes = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.emoney_filter_all, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.emoney_filter_there_day, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.emoney_filter_serven_day, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.emoney_filter_one_month, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.emoney_filter_there_month, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.emoney_filter_six_month, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.emoney_filter_one_year, "field 'filterTypes'")
    );
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.emoney_watercourse_fliter = null;
    target.emoney_watercourse_top = null;
    target.emoney_watercourse_lv = null;
    target.myRefreshListView = null;
    target.emoney_watercourse_out = null;
    target.emoney_watercourse_in = null;
    target.emoney_watercourse_nodata = null;
    target.filterTypes = null;
  }
}
