/*
 * Copies the ten child views of a post row into the matching fields of a
 * BBSMyListAdapter.ViewHolder, and clears them again. ButterKnife finds this binder when
 * ButterKnife.bind is called on such a holder, as the holder's constructor does, and then calls
 * bind with the row view as the source. unbind releases the same fields so the holder no longer
 * references the row's views.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class BBSMyListAdapter$ViewHolder$$ViewBinder<T extends BBSMyListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is absent from the source layout, naming the quoted field
    // in the message. castView then casts to the field's declared type, so a layout widget of the
    // wrong type fails here at bind time rather than at first use.
    target.bbs_index_item_postTitle = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_postTitle, "field 'bbs_index_item_postTitle'"), R.id.bbs_index_item_postTitle, "field 'bbs_index_item_postTitle'");
    target.bbs_index_item_postFrom = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_postFrom, "field 'bbs_index_item_postFrom'"), R.id.bbs_index_item_postFrom, "field 'bbs_index_item_postFrom'");
    target.bbs_index_item_postTime = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_postTime, "field 'bbs_index_item_postTime'"), R.id.bbs_index_item_postTime, "field 'bbs_index_item_postTime'");
    target.bbs_index_item_belongSection = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_belongSection, "field 'bbs_index_item_belongSection'"), R.id.bbs_index_item_belongSection, "field 'bbs_index_item_belongSection'");
    target.bbs_index_item_commentCount = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_commentCount, "field 'bbs_index_item_commentCount'"), R.id.bbs_index_item_commentCount, "field 'bbs_index_item_commentCount'");
    target.bbs_index_item_viewCount = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_viewCount, "field 'bbs_index_item_viewCount'"), R.id.bbs_index_item_viewCount, "field 'bbs_index_item_viewCount'");
    // The cast target comes from the field's type, so hf and yj resolve as ImageView while the
    // other fields resolve as TextView.
    target.bbs_index_item_hf = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_hf, "field 'bbs_index_item_hf'"), R.id.bbs_index_item_hf, "field 'bbs_index_item_hf'");
    target.bbs_index_item_yj = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_yj, "field 'bbs_index_item_yj'"), R.id.bbs_index_item_yj, "field 'bbs_index_item_yj'");
    target.bbs_index_item_cgTime = finder.castView(
        finder.findRequiredView(source, R.id.bbs_index_item_cgTime, "field 'bbs_index_item_cgTime'"), R.id.bbs_index_item_cgTime, "field 'bbs_index_item_cgTime'");
    // examine_ing lacks the bbs_index_item prefix but is looked up in the same row view as the
    // others.
    target.examine_ing = finder.castView(
        finder.findRequiredView(source, R.id.examine_ing, "field 'examine_ing'"), R.id.examine_ing, "field 'examine_ing'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the ten fields that bind assigns. A field added to bind must also be cleared
    // here, or the holder keeps a reference to the old view.
    target.bbs_index_item_postTitle = null;
    target.bbs_index_item_postFrom = null;
    target.bbs_index_item_postTime = null;
    target.bbs_index_item_belongSection = null;
    target.bbs_index_item_commentCount = null;
    target.bbs_index_item_viewCount = null;
    target.bbs_index_item_hf = null;
    target.bbs_index_item_yj = null;
    target.bbs_index_item_cgTime = null;
    target.examine_ing = null;
  }
}
