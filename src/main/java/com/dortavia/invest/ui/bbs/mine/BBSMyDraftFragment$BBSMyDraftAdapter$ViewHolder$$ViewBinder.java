/*
 * Fills a draft row's holder with the nine title, author, time, section, count, icon and
 * draft-time views of the list item layout, and clears them all again on unbind. Each view is
 * required, so a layout lacking any of these ids makes bind fail with the field named in the
 * description instead of leaving a null field. The draft adapter's holder constructor triggers
 * this binding through ButterKnife.bind.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class BBSMyDraftFragment$BBSMyDraftAdapter$ViewHolder$$ViewBinder<T extends BBSMyDraftFragment.BBSMyDraftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.bbs_index_item_postTitle = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_postTitle, "field 'bbs_index_item_postTitle'"), R.id.bbs_index_item_postTitle, "field 'bbs_index_item_postTitle'");
        target.bbs_index_item_postFrom = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_postFrom, "field 'bbs_index_item_postFrom'"), R.id.bbs_index_item_postFrom, "field 'bbs_index_item_postFrom'");
        target.bbs_index_item_postTime = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_postTime, "field 'bbs_index_item_postTime'"), R.id.bbs_index_item_postTime, "field 'bbs_index_item_postTime'");
        target.bbs_index_item_belongSection = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_belongSection, "field 'bbs_index_item_belongSection'"), R.id.bbs_index_item_belongSection, "field 'bbs_index_item_belongSection'");
        target.bbs_index_item_commentCount = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_commentCount, "field 'bbs_index_item_commentCount'"), R.id.bbs_index_item_commentCount, "field 'bbs_index_item_commentCount'");
        target.bbs_index_item_viewCount = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_viewCount, "field 'bbs_index_item_viewCount'"), R.id.bbs_index_item_viewCount, "field 'bbs_index_item_viewCount'");
        target.bbs_index_item_hf = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_hf, "field 'bbs_index_item_hf'"), R.id.bbs_index_item_hf, "field 'bbs_index_item_hf'");
        target.bbs_index_item_yj = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_yj, "field 'bbs_index_item_yj'"), R.id.bbs_index_item_yj, "field 'bbs_index_item_yj'");
        target.bbs_index_item_cgTime = finder.castView(finder.findRequiredView(source, R.id.bbs_index_item_cgTime, "field 'bbs_index_item_cgTime'"), R.id.bbs_index_item_cgTime, "field 'bbs_index_item_cgTime'");
    }

    @Override
    public void unbind(T target) {
        target.bbs_index_item_postTitle = null;
        target.bbs_index_item_postFrom = null;
        target.bbs_index_item_postTime = null;
        target.bbs_index_item_belongSection = null;
        target.bbs_index_item_commentCount = null;
        target.bbs_index_item_viewCount = null;
        target.bbs_index_item_hf = null;
        target.bbs_index_item_yj = null;
        target.bbs_index_item_cgTime = null;
    }
}
