/*
 * Supplies rows for a list of site mail items, each showing a read-state icon, the title and the
 * send time. getView inflates a row only when no recycled view is passed in, and stores a
 * ViewHolder in the view's tag so later reuse skips the view lookups. The list is stored by
 * reference, not copied, so the caller's list and this adapter share the same items.
 */
package com.dortavia.invest.ui.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.SitemailItem;
import com.dortavia.invest.util.DateUtil;

import java.util.List;

public class MsgListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	/** 我的消息----列表集合 */
	private List<SitemailItem> msgList;

	public MsgListAdapter(Context mContext, List<SitemailItem> msgList) {
		super();
		this.mContext = mContext;
		this.msgList = msgList;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return msgList.size();
	}

	@Override
	public SitemailItem getItem(int i) {
		return msgList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so an id follows the slot and not the item when the list
		// changes.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			// With a null parent, the row layout's own root layout parameters are not applied.
			view = inflater.inflate(R.layout.message_all_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		SitemailItem item = getItem(i);
		// Only the exact string "no" counts as unread, so "No" shows the other icon. Both branches
		// set the icon and the color because a recycled row still carries the previous item's
		// state.
		if (item.getIsread().equals("no")) {
			holder.msgIsreadIcon.setImageResource(R.drawable.email_wd);
			holder.msgHead.setTextColor(mContext.getResources().getColor(
					R.color.font_shen));
		} else {
			holder.msgIsreadIcon.setImageResource(R.drawable.email_yd);
			holder.msgHead.setTextColor(mContext.getResources().getColor(
					R.color.font_qian));
		}
		holder.msgHead.setText(item.getTitle());
		holder.msgTime.setText(DateUtil.formatDateTime(item.getSendtime(),
				"yyyy-MM-dd HH:mm"));
		return view;
	}

	/** 内部类-------ViewHolder */
	class ViewHolder {
		@Bind(R.id.message_item_iv)
		ImageView msgIsreadIcon;
		@Bind(R.id.message_item_headline)
		TextView msgHead;
		@Bind(R.id.message_item_time)
		TextView msgTime;

		public ViewHolder(View view) {
			// Fills the three annotated fields from the row view so getView can reach them without
			// further lookups.
			ButterKnife.bind(ViewHolder.this, view);
		}
	}

}
