/*
 * Connects the views of ExperienceScaleSuccessActivity to its fields and clicks through
 * ButterKnife. bind finds each id in the source with findRequiredView, which fails if the layout
 * lacks that id. It casts the view into the target's field and gives two views a
 * DebouncingOnClickListener that calls a target method. unbind only nulls the four view fields;
 * the listeners stay on the views.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class ExperienceScaleSuccessActivity$$ViewBinder<T extends ExperienceScaleSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_success_tv, "field 'invest_success_tv'");
    target.invest_success_tv = finder.castView(view, R.id.invest_success_tv, "field 'invest_success_tv'");
    view = finder.findRequiredView(source, R.id.select_success_bt, "field 'select_success_bt'");
    target.select_success_bt = finder.castView(view, R.id.select_success_bt, "field 'select_success_bt'");
    // The same view feeds both the field and the click handler, so it is cast first and then
    // reused for the listener.
    view = finder.findRequiredView(source, R.id.invest_success_bt, "field 'invest_success_bt' and method 'invest_success_btClick'");
    target.invest_success_bt = finder.castView(view, R.id.invest_success_bt, "field 'invest_success_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.invest_success_btClick();
      }
    });
    view = finder.findRequiredView(source, R.id.invest_success_tv_label, "field 'invest_success_tv_label'");
    target.invest_success_tv_label = finder.castView(view, R.id.invest_success_tv_label, "field 'invest_success_tv_label'");
    // left_res is bound for its click only, so no field is set here and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.left_resClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.invest_success_tv = null;
    target.select_success_bt = null;
    target.invest_success_bt = null;
    target.invest_success_tv_label = null;
  }
}
