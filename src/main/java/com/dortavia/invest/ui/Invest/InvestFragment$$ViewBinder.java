/*
 * Connects InvestFragment's view fields and handler methods to the views of an inflated layout,
 * and detaches the fields again. bind looks up each required view by id through the Finder, casts
 * it where the field is narrower than View, and assigns it to the fragment's package-private
 * field. It then attaches listeners: one item-click listener on the list, and four debounced click
 * listeners on the header containers, each calling one of the fragment's sort handlers. unbind
 * nulls the stored fields but does not remove listeners from the views. bind must run before the
 * fragment touches any of these fields.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * T is bounded by InvestFragment, so the same binder also serves subclasses; the direct field
 * writes rely on the fragment's fields being package-private.
 */
public class InvestFragment$$ViewBinder<T extends com.dortavia.invest.ui.Invest.InvestFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, here the fragment's root view; the quoted description
   * string only feeds the error message ButterKnife raises when an id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_invest_moren, "field 'iv_invest_moren'");
    target.iv_invest_moren = finder.castView(view, R.id.iv_invest_moren, "field 'iv_invest_moren'");
    view = finder.findRequiredView(source, R.id.iv_invest_qixian, "field 'iv_invest_qixian'");
    target.iv_invest_qixian = finder.castView(view, R.id.iv_invest_qixian, "field 'iv_invest_qixian'");
    view = finder.findRequiredView(source, R.id.iv_invest_shouyilv, "field 'iv_invest_shouyilv'");
    target.iv_invest_shouyilv = finder.castView(view, R.id.iv_invest_shouyilv, "field 'iv_invest_shouyilv'");
    view = finder.findRequiredView(source, R.id.iv_invest_jindu, "field 'iv_invest_jindu'");
    target.iv_invest_jindu = finder.castView(view, R.id.iv_invest_jindu, "field 'iv_invest_jindu'");
    // The list view serves both a field and an item-click method, so its lookup description names
    // both.
    view = finder.findRequiredView(source, R.id.listview, "field 'invest_listview' and method 'invest_listviewOnItemClick'");
    target.invest_listview = finder.castView(view, R.id.listview, "field 'invest_listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.invest_listviewOnItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.invest_iv_nodata, "field 'invest_iv_nodata'");
    target.invest_iv_nodata = finder.castView(view, R.id.invest_iv_nodata, "field 'invest_iv_nodata'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'");
    target.myRefreshListView = finder.castView(view, R.id.swipe_layout, "field 'myRefreshListView'");
    view = finder.findRequiredView(source, R.id.iv_invest_moren_line, "field 'iv_invest_moren_line'");
    // The four underline fields are declared as plain View, so no cast step is needed before
    // assigning them.
    target.iv_invest_moren_line = view;
    view = finder.findRequiredView(source, R.id.iv_invest_shouyilv_line, "field 'iv_invest_shouyilv_line'");
    target.iv_invest_shouyilv_line = view;
    view = finder.findRequiredView(source, R.id.iv_invest_qixian_line, "field 'iv_invest_qixian_line'");
    target.iv_invest_qixian_line = view;
    view = finder.findRequiredView(source, R.id.iv_invest_jindu_line, "field 'iv_invest_jindu_line'");
    target.iv_invest_jindu_line = view;
    view = finder.findRequiredView(source, R.id.iv_invest_jindu_02b, "field 'iv_invest_jindu_02b'");
    target.iv_invest_jindu_02b = finder.castView(view, R.id.iv_invest_jindu_02b, "field 'iv_invest_jindu_02b'");
    view = finder.findRequiredView(source, R.id.iv_invest_jindu_01a, "field 'iv_invest_jindu_01a'");
    target.iv_invest_jindu_01a = finder.castView(view, R.id.iv_invest_jindu_01a, "field 'iv_invest_jindu_01a'");
    view = finder.findRequiredView(source, R.id.iv_invest_qixian_02b, "field 'iv_invest_qixian_02b'");
    target.iv_invest_qixian_02b = finder.castView(view, R.id.iv_invest_qixian_02b, "field 'iv_invest_qixian_02b'");
    view = finder.findRequiredView(source, R.id.iv_invest_qixian_01a, "field 'iv_invest_qixian_01a'");
    target.iv_invest_qixian_01a = finder.castView(view, R.id.iv_invest_qixian_01a, "field 'iv_invest_qixian_01a'");
    view = finder.findRequiredView(source, R.id.iv_invest_shouyilv_02b, "field 'iv_invest_shouyilv_02b'");
    target.iv_invest_shouyilv_02b = finder.castView(view, R.id.iv_invest_shouyilv_02b, "field 'iv_invest_shouyilv_02b'");
    view = finder.findRequiredView(source, R.id.iv_invest_shouyilv_01a, "field 'iv_invest_shouyilv_01a'");
    target.iv_invest_shouyilv_01a = finder.castView(view, R.id.iv_invest_shouyilv_01a, "field 'iv_invest_shouyilv_01a'");
    // The four header containers are looked up only to receive click listeners; no field keeps
    // them, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_invest_moren_ll, "method 'iv_invest_morenClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.iv_invest_morenClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_invest_shouyilv_ll, "method 'iv_invest_shouyilvClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.iv_invest_shouyilvClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_invest_qixian_ll, "method 'iv_invest_qixianClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.iv_invest_qixianClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_invest_jindu_ll, "method 'iv_invest_jinduClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.iv_invest_jinduClick();
        }
      });
  }

  /**
   * Clears the 17 fields set in bind, so the fragment keeps no references to views from a layout
   * that is gone; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.iv_invest_moren = null;
    target.iv_invest_qixian = null;
    target.iv_invest_shouyilv = null;
    target.iv_invest_jindu = null;
    target.invest_listview = null;
    target.invest_iv_nodata = null;
    target.myRefreshListView = null;
    target.iv_invest_moren_line = null;
    target.iv_invest_shouyilv_line = null;
    target.iv_invest_qixian_line = null;
    target.iv_invest_jindu_line = null;
    target.iv_invest_jindu_02b = null;
    target.iv_invest_jindu_01a = null;
    target.iv_invest_qixian_02b = null;
    target.iv_invest_qixian_01a = null;
    target.iv_invest_shouyilv_02b = null;
    target.iv_invest_shouyilv_01a = null;
  }
}
