/*
 * Binds the three view fields of the host dialog from its layout, failing through the finder when
 * a required view is missing, and sends the OK button's clicks through a debouncing listener to
 * onViewClicked. unbind sets those same fields back to null.
 */
package com.dortavia.invest.ui.component;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class UpdateHostDialog$$ViewBinder<T extends UpdateHostDialog>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.edtUpdatingHost = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_updating_host, "field 'edtUpdatingHost'"), R.id.edt_updating_host, "field 'edtUpdatingHost'");
    target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    View view;
    // Looked up once into a local so the same view gets both the field and the click listener.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtUpdatingHost = null;
    target.listview = null;
    target.btnOk = null;
  }
}
