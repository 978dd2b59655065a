/*
 * Binds the four views of one login-user row into a MulitUserAdapter.MulitUserHolder, and unbind
 * clears them again. bind looks up each id in source and fails with the quoted field name if the
 * id is missing. unbind sets the same four fields to null, so the holder no longer holds the row's
 * views.
 */
package com.dortavia.invest.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class MulitUserAdapter$MulitUserHolder$$ViewBinder<T extends MulitUserAdapter.MulitUserHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_main, "field 'itemMain'");
    target.itemMain = finder.castView(view, R.id.item_main, "field 'itemMain'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // splitView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.splitView, "field 'splitView'");
    target.splitView = view;
  }

  @Override public void unbind(T target) {
    target.itemMain = null;
    target.imgDelete = null;
    target.tvName = null;
    target.splitView = null;
  }
}
