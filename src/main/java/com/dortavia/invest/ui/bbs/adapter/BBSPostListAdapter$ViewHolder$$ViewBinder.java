/*
 * Binds the six text views of one forum post list row to a BBSPostListAdapter.ViewHolder, and
 * unbind clears them again. Each bind step finds the view by id in source, failing with the quoted
 * field name when the layout lacks that id. It then casts the view to the field's TextView type.
 * unbind sets the same six fields to null, so the holder drops its references to the row's views.
 */
package com.dortavia.invest.ui.bbs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class BBSPostListAdapter$ViewHolder$$ViewBinder<T extends BBSPostListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in the order written here, and findRequiredView throws on the first missing id,
    // so any later fields stay unset.
    view = finder.findRequiredView(source, R.id.bbs_index_item_postTitle, "field 'bbs_index_item_postTitle'");
    target.bbs_index_item_postTitle = finder.castView(view, R.id.bbs_index_item_postTitle, "field 'bbs_index_item_postTitle'");
    view = finder.findRequiredView(source, R.id.bbs_index_item_postFrom, "field 'bbs_index_item_postFrom'");
    target.bbs_index_item_postFrom = finder.castView(view, R.id.bbs_index_item_postFrom, "field 'bbs_index_item_postFrom'");
    view = finder.findRequiredView(source, R.id.bbs_index_item_postTime, "field 'bbs_index_item_postTime'");
    target.bbs_index_item_postTime = finder.castView(view, R.id.bbs_index_item_postTime, "field 'bbs_index_item_postTime'");
    view = finder.findRequiredView(source, R.id.bbs_index_item_belongSection, "field 'bbs_index_item_belongSection'");
    target.bbs_index_item_belongSection = finder.castView(view, R.id.bbs_index_item_belongSection, "field 'bbs_index_item_belongSection'");
    view = finder.findRequiredView(source, R.id.bbs_index_item_commentCount, "field 'bbs_index_item_commentCount'");
    target.bbs_index_item_commentCount = finder.castView(view, R.id.bbs_index_item_commentCount, "field 'bbs_index_item_commentCount'");
    view = finder.findRequiredView(source, R.id.bbs_index_item_viewCount, "field 'bbs_index_item_viewCount'");
    target.bbs_index_item_viewCount = finder.castView(view, R.id.bbs_index_item_viewCount, "field 'bbs_index_item_viewCount'");
  }

  /**
   * Only the holder's fields are cleared; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.bbs_index_item_postTitle = null;
    target.bbs_index_item_postFrom = null;
    target.bbs_index_item_postTime = null;
    target.bbs_index_item_belongSection = null;
    target.bbs_index_item_commentCount = null;
    target.bbs_index_item_viewCount = null;
  }
}
