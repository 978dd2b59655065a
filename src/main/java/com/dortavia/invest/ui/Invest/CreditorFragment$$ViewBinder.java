/*
 * Connects a CreditorFragment's view fields and tap handlers to the views of its inflated layout.
 * bind looks up each id through the finder, casts it to the field's declared type and stores it on
 * the target. It then attaches listeners that forward taps on the default tab, the three sort
 * containers and the list rows into the fragment's methods. unbind clears the same seventeen
 * fields, so bind must have run before the fragment reads any of them.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class CreditorFragment$$ViewBinder<T extends CreditorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it, and source is the root the
   * finder searches. Each findRequiredView fails with its quoted description rather than returning
   * null, so a layout lacking any of these ids breaks binding at once.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The default tab is both stored in a field and made clickable, so the lookup result is kept
    // in view and reused for the listener.
    view = finder.findRequiredView(source, R.id.iv_investcr_moren, "field 'iv_investcr_moren' and method 'morenClick'");
    target.iv_investcr_moren = finder.castView(view, R.id.iv_investcr_moren, "field 'iv_investcr_moren'");
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a fast
    // double tap on a tab starts one reload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.morenClick();
      }
    });
    target.iv_investcr_qixian = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_qixian, "field 'iv_investcr_qixian'"), R.id.iv_investcr_qixian, "field 'iv_investcr_qixian'");
    target.iv_investcr_zd = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_zd, "field 'iv_investcr_zd'"), R.id.iv_investcr_zd, "field 'iv_investcr_zd'");
    target.iv_investcr_shouyi = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_shouyi, "field 'iv_investcr_shouyi'"), R.id.iv_investcr_shouyi, "field 'iv_investcr_shouyi'");
    // R.id.listview fills the field investcr_listview, and the view is cast to AdapterView because
    // row taps need setOnItemClickListener.
    view = finder.findRequiredView(source, R.id.listview, "field 'investcr_listview' and method 'investcr_listviewOnItemClick'");
    target.investcr_listview = finder.castView(view, R.id.listview, "field 'investcr_listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the row position reaches the fragment, which checks it against its own list
          // before using it.
          target.investcr_listviewOnItemClick(position);
        }
      });
    target.creditor_iv_nodata = finder.castView(finder.findRequiredView(source, R.id.creditor_iv_nodata, "field 'creditor_iv_nodata'"), R.id.creditor_iv_nodata, "field 'creditor_iv_nodata'");
    target.myRefreshListView = finder.castView(finder.findRequiredView(source, R.id.swipe_layout, "field 'myRefreshListView'"), R.id.swipe_layout, "field 'myRefreshListView'");
    // The four underline views are stored as plain View, so these lookups need no cast.
    target.iv_investcr_moren_line = finder.findRequiredView(source, R.id.iv_investcr_moren_line, "field 'iv_investcr_moren_line'");
    target.iv_investcr_qixian_line = finder.findRequiredView(source, R.id.iv_investcr_qixian_line, "field 'iv_investcr_qixian_line'");
    target.iv_investcr_zd_line = finder.findRequiredView(source, R.id.iv_investcr_zd_line, "field 'iv_investcr_zd_line'");
    target.iv_investcr_shouyi_line = finder.findRequiredView(source, R.id.iv_investcr_shouyi_line, "field 'iv_investcr_shouyi_line'");
    target.iv_investcr_zd_02b = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_zd_02b, "field 'iv_investcr_zd_02b'"), R.id.iv_investcr_zd_02b, "field 'iv_investcr_zd_02b'");
    target.iv_investcr_zd_01a = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_zd_01a, "field 'iv_investcr_zd_01a'"), R.id.iv_investcr_zd_01a, "field 'iv_investcr_zd_01a'");
    target.iv_investcr_qixian_02b = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_qixian_02b, "field 'iv_investcr_qixian_02b'"), R.id.iv_investcr_qixian_02b, "field 'iv_investcr_qixian_02b'");
    target.iv_investcr_qixian_01a = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_qixian_01a, "field 'iv_investcr_qixian_01a'"), R.id.iv_investcr_qixian_01a, "field 'iv_investcr_qixian_01a'");
    target.iv_investcr_shouyi_02b = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_shouyi_02b, "field 'iv_investcr_shouyi_02b'"), R.id.iv_investcr_shouyi_02b, "field 'iv_investcr_shouyi_02b'");
    target.iv_investcr_shouyi_01a = finder.castView(finder.findRequiredView(source, R.id.iv_investcr_shouyi_01a, "field 'iv_investcr_shouyi_01a'"), R.id.iv_investcr_shouyi_01a, "field 'iv_investcr_shouyi_01a'");
    // The three sort containers get tap handlers only and are not kept in fields; each forwards to
    // its tab's toggle method.
    view = finder.findRequiredView(source, R.id.iv_investcr_shouyi_container, "method 'shouyiClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shouyiClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_investcr_qixian_ll, "method 'qixianClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.qixianClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_investcr_zd_ll, "method 'zjskClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.zjskClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulls each field that bind assigned, all seventeen, so any field added to bind must also be
    // cleared here.
    target.iv_investcr_moren = null;
    target.iv_investcr_qixian = null;
    target.iv_investcr_zd = null;
    target.iv_investcr_shouyi = null;
    target.investcr_listview = null;
    target.creditor_iv_nodata = null;
    target.myRefreshListView = null;
    target.iv_investcr_moren_line = null;
    target.iv_investcr_qixian_line = null;
    target.iv_investcr_zd_line = null;
    target.iv_investcr_shouyi_line = null;
    target.iv_investcr_zd_02b = null;
    target.iv_investcr_zd_01a = null;
    target.iv_investcr_qixian_02b = null;
    target.iv_investcr_qixian_01a = null;
    target.iv_investcr_shouyi_02b = null;
    target.iv_investcr_shouyi_01a = null;
  }
}
