/*
 * Binds the record list and its no-data image onto ExperienceRecordFragment for ButterKnife,
 * failing when either id is absent from the source. unbind nulls both fields.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.ListView.MyListView;

public class ExperienceRecordFragment$$ViewBinder<T extends ExperienceRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list and the image are both required, so the layout used by the fragment must contain
    // each id.
    view = finder.findRequiredView(source, R.id.invest_record_lv, "field 'invest_record_lv'");
    target.invest_record_lv = finder.<MyListView>castView(view, R.id.invest_record_lv, "field 'invest_record_lv'");
    view = finder.findRequiredView(source, R.id.invest_record_nodata, "field 'invest_record_nodata'");
    target.invest_record_nodata = finder.<ImageView>castView(view, R.id.invest_record_nodata, "field 'invest_record_nodata'");
  }

  @Override public void unbind(T target) {
    target.invest_record_lv = null;
    target.invest_record_nodata = null;
  }
}
