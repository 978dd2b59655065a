/*
 * Fills a list row's holder from its inflated row view. The text view and the image view are found
 * by id, cast and stored in the holder, and unbind sets both to null. The activity's adapter
 * reaches this through ButterKnife.bind in the holder's constructor, once per newly inflated row.
 */
package com.dortavia.invest.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class SelectLoginUserActivity$SelectLoginUserAdapter$ViewHolder$$ViewBinder<T extends SelectLoginUserActivity.SelectLoginUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tv, "field 'item_tv'");
    target.item_tv = finder.castView(view, R.id.item_tv, "field 'item_tv'");
    view = finder.findRequiredView(source, R.id.item_cb, "field 'item_cb'");
    target.item_cb = finder.castView(view, R.id.item_cb, "field 'item_cb'");
  }

  @Override public void unbind(T target) {
    target.item_tv = null;
    target.item_cb = null;
  }
}
