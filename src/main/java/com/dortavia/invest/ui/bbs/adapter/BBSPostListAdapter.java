/*
 * Fills a ListView with forum post rows from a list of PostItem. When getView is given a recycled
 * row, it reads that row's ViewHolder from the view's tag. Otherwise it inflates bbs_index_item
 * and stores a new holder as the tag. It then sets the picture marker, the pinned-post background,
 * the title, author name, date, section name, and the comment and view counts. Every row property
 * is set on each call, so a recycled row never keeps values from its previous post.
 */
package com.dortavia.invest.ui.bbs.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.PostItem;
import com.dortavia.invest.util.DateUtil;

import java.util.List;

public class BBSPostListAdapter extends BaseAdapter {
    private List<PostItem> list;
    private LayoutInflater inflater;
    Context context;

    public BBSPostListAdapter(Context context, List<PostItem> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public PostItem getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.bbs_index_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        PostItem postItem = getItem(i);

        // The marker drawable needs explicit bounds, here 28 by 28 pixels, because
        // setCompoundDrawables uses the drawable's bounds as given; it is fetched again for every
        // row.
        Drawable drawable = context.getResources().getDrawable(R.drawable.bbs_index_pic);
        drawable.setBounds(0, 0, 28, 28);
        if (postItem.isIncludePic()) {
            holder.bbs_index_item_postTitle.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.bbs_index_item_postTitle.setCompoundDrawables(null, null, null, null);
        }

        // Both branches set a background, so a reused row that was pinned is reset.
        if (postItem.isTop()) { //是否是置顶项
            convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bbs_top_bg));
        } else {
            convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_set));
        }

        holder.bbs_index_item_postTitle.setText(postItem.getPostTitle());

        holder.bbs_index_item_postFrom.setText(postItem.getPostFrom().getUserName());

        holder.bbs_index_item_postTime.setText(DateUtil.formatDateTime(postItem.getPostTime(), "yyyy-MM-dd"));

        holder.bbs_index_item_belongSection.setText(postItem.getBelongSection().getSectionName());

        // Appending "" converts each count to a String, so 12 becomes "12".
        holder.bbs_index_item_commentCount.setText(postItem.getCommentCount() + "");

        holder.bbs_index_item_viewCount.setText(postItem.getViewCount() + "");


        return convertView;
    }

    /**
     * Holds the six row text views, which ButterKnife fills from the inflated row when the holder
     * is constructed.
     */
    class ViewHolder {
        @Bind(R.id.bbs_index_item_postTitle)
        TextView bbs_index_item_postTitle;
        @Bind(R.id.bbs_index_item_postFrom)
        TextView bbs_index_item_postFrom;
        @Bind(R.id.bbs_index_item_postTime)
        TextView bbs_index_item_postTime;
        @Bind(R.id.bbs_index_item_belongSection)
        TextView bbs_index_item_belongSection;
        @Bind(R.id.bbs_index_item_commentCount)
        TextView bbs_index_item_commentCount;
        @Bind(R.id.bbs_index_item_viewCount)
        TextView bbs_index_item_viewCount;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
