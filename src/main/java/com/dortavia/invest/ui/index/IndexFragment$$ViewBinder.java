/*
 * Connects IndexFragment's @Bind fields and its rollTextClick handler to the views of an inflated
 * layout, and later clears those fields. bind looks up each view by its R.id in source through the
 * finder, casts it to the field's declared type and stores it on the target. For the notice
 * container, the same looked-up view also gets a click listener. unbind sets every field that bind
 * filled back to null, so it belongs after bind, once the views are no longer used.
 */
package com.dortavia.invest.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * The type parameter lets one binder serve IndexFragment or any subclass, since it only touches
 * fields and a method declared on IndexFragment.
 */
public class IndexFragment$$ViewBinder<T extends com.dortavia.invest.ui.index.IndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, and
    // castView throws when the view is not of the field's type. A layout change that drops or
    // retypes any of these ids therefore fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.img_float, "field 'img_float'");
    target.img_float = finder.castView(view, R.id.img_float, "field 'img_float'");
    view = finder.findRequiredView(source, R.id.my_banner, "field 'myBanner'");
    target.myBanner = finder.castView(view, R.id.my_banner, "field 'myBanner'");
    view = finder.findRequiredView(source, R.id.notify_auto_roll_text, "field 'notify_auto_roll_text'");
    target.notify_auto_roll_text = finder.castView(view, R.id.notify_auto_roll_text, "field 'notify_auto_roll_text'");
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.index_notify_container, "field 'index_notify_container' and method 'rollTextClick'");
    target.index_notify_container = finder.castView(view, R.id.index_notify_container, "field 'index_notify_container'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // the clicked view to rollTextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.rollTextClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.subnav_container, "field 'subnav_container'");
    target.subnav_container = finder.castView(view, R.id.subnav_container, "field 'subnav_container'");
    view = finder.findRequiredView(source, R.id.loan_newExp_list, "field 'loan_newExp_list'");
    target.loan_newExp_list = finder.castView(view, R.id.loan_newExp_list, "field 'loan_newExp_list'");
    view = finder.findRequiredView(source, R.id.loan_image_item01_img, "field 'loan_image_item01_img'");
    target.loan_image_item01_img = finder.castView(view, R.id.loan_image_item01_img, "field 'loan_image_item01_img'");
    view = finder.findRequiredView(source, R.id.loan_image_item02_img, "field 'loan_image_item02_img'");
    target.loan_image_item02_img = finder.castView(view, R.id.loan_image_item02_img, "field 'loan_image_item02_img'");
    view = finder.findRequiredView(source, R.id.loan_image_item01_title, "field 'loan_image_item01_title'");
    target.loan_image_item01_title = finder.castView(view, R.id.loan_image_item01_title, "field 'loan_image_item01_title'");
    view = finder.findRequiredView(source, R.id.loan_image_item02_title, "field 'loan_image_item02_title'");
    target.loan_image_item02_title = finder.castView(view, R.id.loan_image_item02_title, "field 'loan_image_item02_title'");
    view = finder.findRequiredView(source, R.id.loan_image_item01_subtitle, "field 'loan_image_item01_subtitle'");
    target.loan_image_item01_subtitle = finder.castView(view, R.id.loan_image_item01_subtitle, "field 'loan_image_item01_subtitle'");
    view = finder.findRequiredView(source, R.id.loan_image_item02_subtitle, "field 'loan_image_item02_subtitle'");
    target.loan_image_item02_subtitle = finder.castView(view, R.id.loan_image_item02_subtitle, "field 'loan_image_item02_subtitle'");
    view = finder.findRequiredView(source, R.id.loan_image_item01_container, "field 'loan_image_item01_container'");
    target.loan_image_item01_container = finder.castView(view, R.id.loan_image_item01_container, "field 'loan_image_item01_container'");
    view = finder.findRequiredView(source, R.id.loan_image_item02_container, "field 'loan_image_item02_container'");
    target.loan_image_item02_container = finder.castView(view, R.id.loan_image_item02_container, "field 'loan_image_item02_container'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays attached to the
    // view.
    target.myRefreshListView = null;
    target.img_float = null;
    target.myBanner = null;
    target.notify_auto_roll_text = null;
    target.index_notify_container = null;
    target.subnav_container = null;
    target.loan_newExp_list = null;
    target.loan_image_item01_img = null;
    target.loan_image_item02_img = null;
    target.loan_image_item01_title = null;
    target.loan_image_item02_title = null;
    target.loan_image_item01_subtitle = null;
    target.loan_image_item02_subtitle = null;
    target.loan_image_item01_container = null;
    target.loan_image_item02_container = null;
  }
}
