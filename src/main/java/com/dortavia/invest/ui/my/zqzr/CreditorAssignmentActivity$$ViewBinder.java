/*
 * Wires the activity's views and click handlers to the fields and methods of
 * CreditorAssignmentActivity, and releases the fields again. bind looks up each required view in
 * source through the Finder, casts it to the field's type and assigns it. It then attaches a
 * DebouncingOnClickListener that forwards taps to the matching handler on the target. The eight
 * filter tiles are looked up twice: once each to attach filterTypeSelect, and again at the end to
 * build the filterTypes list. unbind nulls only the fields, so the listeners stay on the views.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * Typed on T so the same binder serves CreditorAssignmentActivity and any subclass; the fields and
 * methods it reaches directly must not be private.
 */
public class CreditorAssignmentActivity$$ViewBinder<T extends CreditorAssignmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched inside source; each findRequiredView here fails with an
   * exception naming the field or method when the id is absent, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three tab views share one handler, btn01Click, which receives the clicked view so it can
    // tell them apart by id.
    view = finder.findRequiredView(source, R.id.creditor_assignment_kzr, "field 'creditor_assignment_kzr' and method 'btn01Click'");
    target.creditor_assignment_kzr = finder.castView(view, R.id.creditor_assignment_kzr, "field 'creditor_assignment_kzr'");
    // DebouncingOnClickListener suppresses a rapid second tap, so a quick double tap on a tab does
    // not swap fragments twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.btn01Click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.creditor_assignment_yzr, "field 'creditor_assignment_yzr' and method 'btn01Click'");
    target.creditor_assignment_yzr = finder.castView(view, R.id.creditor_assignment_yzr, "field 'creditor_assignment_yzr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.btn01Click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.creditor_assignment_ysg, "field 'creditor_assignment_ysg' and method 'btn01Click'");
    target.creditor_assignment_ysg = finder.castView(view, R.id.creditor_assignment_ysg, "field 'creditor_assignment_ysg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.btn01Click(clickedView);
      }
    });
    // The content frame and the drawer get fields only and no click handler, so each view is cast
    // inline instead of being kept in view.
    target.creditor_assignment_content = finder.castView((View) finder.findRequiredView(source, R.id.creditor_assignment_content, "field 'creditor_assignment_content'"), R.id.creditor_assignment_content, "field 'creditor_assignment_content'");
    target.mDrawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'"), R.id.drawer, "field 'mDrawerLayout'");
    // right_txt is both a field and the trigger for filterOnClick, which takes no arguments, so
    // the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.invest_right_txt, "field 'right_txt' and method 'filterOnClick'");
    target.right_txt = finder.castView(view, R.id.invest_right_txt, "field 'right_txt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterOnClick();
      }
    });
    // The back icon has a handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.creditor_assignment_left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.left_resClick();
      }
    });
    // castParam casts the clicked view to TextView for filterTypeSelect's first parameter; if the
    // view with this id is not a TextView, the exception names doClick and filterTypeSelect.
    view = finder.findRequiredView(source, R.id.filter_type_all, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterTypeSelect(finder.<TextView>castParam(clickedView, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_wuquan, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterTypeSelect(finder.<TextView>castParam(clickedView, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_gongyinglian, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterTypeSelect(finder.<TextView>castParam(clickedView, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_cheya, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterTypeSelect(finder.<TextView>castParam(clickedView, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_fangya, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterTypeSelect(finder.<TextView>castParam(clickedView, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_baozhang, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterTypeSelect(finder.<TextView>castParam(clickedView, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_xiaofei, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterTypeSelect(finder.<TextView>castParam(clickedView, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.filter_type_jingzhi, "method 'filterTypeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterTypeSelect(finder.<TextView>castParam(clickedView, "doClick", 0, "filterTypeSelect", 0));
      }
    });
    // Reset and confirm receive the clicked view, though their handlers do not use it.
    view = finder.findRequiredView(source, R.id.filter_reset, "method 'filterReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterReset(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_confirm, "method 'filterConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.filterConfirm(clickedView);
      }
    });
    // filterTypes holds the eight tiles in this order; selectFilterType walks it when the all tile
    // is chosen, so a tile left out here would keep its highlight after that.
    target.filterTypes = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.filter_type_all, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.filter_type_wuquan, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.filter_type_gongyinglian, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.filter_type_cheya, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.filter_type_fangya, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.filter_type_baozhang, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.filter_type_xiaofei, "field 'filterTypes'"),
        finder.<TextView>findRequiredView(source, R.id.filter_type_jingzhi, "field 'filterTypes'"));
  }

  /**
   * Clears the same set of fields that bind assigned, so the activity holds no view references
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.creditor_assignment_kzr = null;
    target.creditor_assignment_yzr = null;
    target.creditor_assignment_ysg = null;
    target.creditor_assignment_content = null;
    target.mDrawerLayout = null;
    target.right_txt = null;
    target.filterTypes = null;
  }
}
