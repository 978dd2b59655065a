/*
 * Turns a list of PostItem into list rows showing a user's own posts. getView inflates
 * bbs_index_item only when no recycled row is offered, and keeps the row's views in a ViewHolder
 * stored as the view tag. On each call it refills the title, picture icon, author, date, section,
 * counts and audit badge from the item at that position. The list passed to the constructor is
 * kept by reference, not copied, and a null list shows as zero rows.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.PostItem;
import com.dortavia.invest.util.DateUtil;

import java.util.List;

public class BBSMyListAdapter extends BaseAdapter {

    Context context;
    private List<PostItem> list;
    private LayoutInflater inflater;

    public BBSMyListAdapter(Context context , List<PostItem> myBbsInfo ) {
      this.list = myBbsInfo;
      this.context = context;
      this.inflater = LayoutInflater.from( context );
    }



    @Override
    public int getCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public PostItem getItem(int i) {
        // Indexes the list directly, so a position outside the list, or a null list, throws. The
        // widget only asks for positions below getCount.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow rows, not posts, when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.bbs_index_item, null);
            // 使用ViewHolder
            viewHolder = new ViewHolder(view);
            // 将ViewHolder绑定到view
            view.setTag(viewHolder);
        } else {
            // 获取ViewHolder
            viewHolder = (ViewHolder) view.getTag();
        }
        //设置内容
        PostItem vo = getItem(position);
        viewHolder.bbs_index_item_postTitle.setText(vo.getPostTitle());

        // Bounds of 28 by 28 pixels must be set because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing without bounds.
        Drawable drawable= context.getResources().getDrawable(R.drawable.bbs_index_pic);
        drawable.setBounds(0, 0, 28, 28);
        if( vo.isIncludePic() ){
            viewHolder.bbs_index_item_postTitle.setCompoundDrawables( null, null, drawable, null);
        }else{
            // The icon is cleared explicitly because a recycled row may still show it from the
            // previous item.
            viewHolder.bbs_index_item_postTitle.setCompoundDrawables( null, null, null, null);
        }

        viewHolder.bbs_index_item_postFrom.setText(vo.getPostFrom().getUserName());
        // The pattern keeps only year, month and day and drops the time of day.
        viewHolder.bbs_index_item_postTime.setText( DateUtil.formatDateTime(vo.getPostTime() , "yyyy-MM-dd") );
        viewHolder.bbs_index_item_belongSection.setText(vo.getBelongSection().getSectionName());
        // Appending "" passes a string, since setText with a bare int would treat it as a string
        // resource id.
        viewHolder.bbs_index_item_commentCount.setText(vo.getCommentCount() + "");
        viewHolder.bbs_index_item_viewCount.setText(vo.getViewCount() + "");

        // This column stays hidden for every row in this list.
        viewHolder.bbs_index_item_cgTime.setVisibility(View.GONE);

        // Visibility is set on every call so that a recycled row whose old item had a badge hides
        // it when the new item's state is empty or null.
        viewHolder.examine_ing.setVisibility(TextUtils.isEmpty(vo.getAuditState()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(vo.getAuditState())) {
          // "审核中" (under review) and "审核失败" (review failed) each get their own background; any
          // other non-empty state gets the third one.
          if (vo.getAuditState().equalsIgnoreCase("审核中")){
            viewHolder.examine_ing.setBackgroundResource(R.drawable.bbs_my_post_examine_bg);
          }else if (vo.getAuditState().equalsIgnoreCase("审核失败")){
            viewHolder.examine_ing.setBackgroundResource(R.drawable.bbs_my_message_foot_txt_sz);
          }else {
            viewHolder.examine_ing.setBackgroundResource(R.drawable.bbs_my_message_foot_txt);
          }
          // The badge shows the raw state string as received.
          viewHolder.examine_ing.setText( vo.getAuditState());
        }

        return view;
    }

    /**
     * Non-static inner holder whose fields are filled by the companion ViewBinder.
     */
    class ViewHolder {
        @Bind(R.id.bbs_index_item_postTitle) TextView bbs_index_item_postTitle;
        @Bind(R.id.bbs_index_item_postFrom) TextView bbs_index_item_postFrom;
        @Bind(R.id.bbs_index_item_postTime) TextView bbs_index_item_postTime;
        @Bind(R.id.bbs_index_item_belongSection) TextView bbs_index_item_belongSection;
        @Bind(R.id.bbs_index_item_commentCount) TextView bbs_index_item_commentCount;
        @Bind(R.id.bbs_index_item_viewCount) TextView bbs_index_item_viewCount;
        @Bind(R.id.bbs_index_item_hf) ImageView bbs_index_item_hf;
        @Bind(R.id.bbs_index_item_yj) ImageView bbs_index_item_yj;
        @Bind(R.id.bbs_index_item_cgTime) TextView bbs_index_item_cgTime;
        @Bind(R.id.examine_ing) TextView examine_ing;


        /**
         * Binding happens in the constructor, so every field is set before getView first touches
         * the holder.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
