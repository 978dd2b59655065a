/*
 * Binds the three views of a message list row to a holder's fields. bind looks up each id under
 * the given source, which throws with the quoted field description if the view is missing, then
 * casts it to the field's type. unbind nulls the same three fields so the holder no longer
 * references that row's views.
 */
package com.dortavia.invest.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class MsgListAdapter$ViewHolder$$ViewBinder<T extends com.dortavia.invest.ui.my.MsgListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_item_iv, "field 'msgIsreadIcon'");
    target.msgIsreadIcon = finder.castView(view, R.id.message_item_iv, "field 'msgIsreadIcon'");
    view = finder.findRequiredView(source, R.id.message_item_headline, "field 'msgHead'");
    target.msgHead = finder.castView(view, R.id.message_item_headline, "field 'msgHead'");
    view = finder.findRequiredView(source, R.id.message_item_time, "field 'msgTime'");
    target.msgTime = finder.castView(view, R.id.message_item_time, "field 'msgTime'");
  }

  @Override public void unbind(T target) {
    target.msgIsreadIcon = null;
    target.msgHead = null;
    target.msgTime = null;
  }
}
