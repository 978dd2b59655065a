/*
 * Shows the user's forum reply messages in an animated expandable list, where each group is one
 * message and its single child is the reply text. Requests go through PostRequestHandler with the
 * current filter (title, dates, read state). The enabled flag on GET_MY_REPLAY_LIST tells the
 * success handler whether to replace the list or append to it. Results arrive as Otto events in
 * the @Subscribe methods, which change list_message, the same list the adapter reads. Expanding an
 * unread group marks it read locally and on the server, and the filter button asks the server to
 * mark all messages read.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.MyMessageItem;
import com.dortavia.invest.beans.bbs.MyReplayItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.enums.LevelIcons;
import com.dortavia.invest.events.bbs.GetMyReplayListFailureEvent;
import com.dortavia.invest.events.bbs.GetMyReplayListSuccessEvent;
import com.dortavia.invest.events.bbs.SetMyReplaymsgreadFailureEvent;
import com.dortavia.invest.events.bbs.SetMymyReplaymsgAllreadFailureEvent;
import com.dortavia.invest.events.bbs.SetMymyReplaymsgAllreadSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.index.BBSIndexHomeListener;
import com.dortavia.invest.ui.bbs.index.BBSPostDetailActivity;
import com.dortavia.invest.ui.component.AnimatedExpandableListView;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.DateUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 ：我的消息
 */
public class BBSMyMessageFragment extends BaseFragment implements
		BBSIndexHomeListener {

	@Bind(R.id.bbs_my_message_lv)
	AnimatedExpandableListView lv;

	@Bind(R.id.bbs_my_message_swipe_layout)
	RefreshLayout myRefreshListView;

	@Bind(R.id.bbs_my_message_nodata)
	ImageView bbs_my_message_nodata;

	Context mContext;

	/**
	 * The adapter holds this same instance, so clearing or adding here changes the rows after a
	 * notify call. It is null until initData runs, and the click handler and
	 * expandablelistviewRefresh both read it without a null check.
	 */
	List<MyReplayItem> list_message = null;

	ExampleAdapter messageAdapter;

	AppPreferences fileCacheData = AppPreferences.getInstance();
	/**
	 * 主题
	 */
	private String title;

	/**
	 * 是否已读
	 */
	private String isRead;

	/**
	 * 开始时间
	 */
	private String startOn;

	/**
	 * 结束时间
	 */
	private String endOn;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bbs_my_message, container, false);
	}

	/**
	 * The first request is sent before list_message and messageAdapter are created below. Its
	 * success event uses both, so it must not be delivered before this method returns.
	 */
	@Override
	protected void initData() {
		super.initData();
		this.mContext = getActivity();

		requestDraftList();
		list_message = new ArrayList<MyReplayItem>();
		messageAdapter = new ExampleAdapter(mContext, list_message);
		lv.setAdapter(messageAdapter);
		// Returning true consumes the click, so the list's default expand or collapse does not run
		// on top of the animated one chosen here.
		lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				if (lv.isGroupExpanded(groupPosition)) {
					lv.collapseGroupWithAnimation(groupPosition);
				} else {
					lv.expandGroupWithAnimation(groupPosition);
				}
				return true;
			}
		});
	}

	@Override
	protected void initWidget(View root) {
		super.initWidget(root);

		intRefreshMethod();
	}

	/**
	 * 刷新页面加载更多方法
	 */
	private void intRefreshMethod() {
		// One handler instance serves both the pull-to-refresh and the load-more listener.
		final PostRequestHandler bbsRequestHandler = PostRequestHandler
				.create();
		myRefreshListView
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					// 刷新
					@Override
					public void onRefresh() {
						// Collapses open groups and scrolls to the top so the reloaded list starts
						// from a clean state.
						expandablelistviewRefresh();
						// Disabled marks this as a reload: the success handler clears list_message
						// before adding the returned page.
						ApiRequest.GET_MY_REPLAY_LIST.setEnabled(false);
						bbsRequestHandler.requestWithReplyFilter(
								ApiRequest.GET_MY_REPLAY_LIST, title, startOn,
								endOn, isRead,false);
					}
				});
		myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			// 加载更多
			@Override
			public void onLoad() {
				// Enabled marks this as a load-more: the success handler keeps the existing items
				// and appends the new page.
				ApiRequest.GET_MY_REPLAY_LIST.setEnabled(true);
				bbsRequestHandler.requestWithReplyFilter(
						ApiRequest.GET_MY_REPLAY_LIST, title, startOn, endOn,
						isRead,false);
			}
		});
	}

	/**
	 * Always a replace request (enabled false). It is used on first load and whenever onBindDate
	 * changes the filter. Its last argument is true, where refresh and load-more pass false.
	 */
	private void requestDraftList() {
		ApiRequest.GET_MY_REPLAY_LIST.setEnabled(false);

		PostRequestHandler.create().requestWithReplyFilter(
				ApiRequest.GET_MY_REPLAY_LIST, title, startOn, endOn, isRead,true);
	}

	@OnClick(R.id.bbs_index_home_filter_tv)
	void bbs_index_home_filter_tvClick() {
		// The mark-all request is sent only when messages are loaded. Its success event then flips
		// every loaded item to read.
		if(list_message.size()>0){
			PostRequestHandler.create().execute(
					ApiRequest.SET_MY_MYREPLAY_MSG_LLREAD,true);
		}
	}

	/**
	 * Uses list_message.size() as the group count, which holds because the adapter's groups are
	 * that list. Groups close without animation here.
	 */
	public void expandablelistviewRefresh() {
		for (int i = 0; i < list_message.size(); i++) {
			if (lv.isGroupExpanded(i)) {
				lv.collapseGroup(i);
			}
		}
		lv.requestFocusFromTouch();
		lv.setSelection(0);
	}

	/**
	 * 获取我的消息 成功
	 */
	@Subscribe
	public void getMyReplayListSuccessEvent(GetMyReplayListSuccessEvent event) {
		// The enum constant's enabled flag decides replace or append. Example: with 10 items
		// shown, a refresh returning 5 leaves 5 rows, while a load-more returning 5 leaves 15.
		switch (event.getType()) {
		case GET_MY_REPLAY_LIST:
			if (!event.getType().isEnabled()) {
				list_message.clear();
				// Invalidating right after the clear drops the old rows before the new page is
				// added below.
				messageAdapter.notifyDataSetInvalidated();
			}
			// Both spinners stop on every result, whichever of refresh or load-more started the
			// request.
			myRefreshListView.setRefreshing(false);
			myRefreshListView.setLoading(false);

			list_message.addAll(event.getData().getDatas());
			// The empty-state image shows only when the list is still empty after the new page is
			// added.
			if (list_message.size() == 0) {
				bbs_my_message_nodata.setVisibility(View.VISIBLE);
			} else {
				bbs_my_message_nodata.setVisibility(View.GONE);
			}

			messageAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

	}

	/**
	 * 获取我的消息 失败
	 */
	@Subscribe
	public void getMyReplayListFailureEvent(GetMyReplayListFailureEvent event) {
		// Stops both spinners so the user can pull again. A toast appears only when the event
		// carries both a code and a message.
		switch (event.getType()) {
		case GET_MY_REPLAY_LIST:
			myRefreshListView.setRefreshing(false);
			myRefreshListView.setLoading(false);
			if (event.getCode() != null && event.getMessage() != null) {
				Toast.makeText(mContext, event.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 单个消息已读 失败
	 */
	@Subscribe
	public void setMyReplaymsgreadFailureEvent(
			SetMyReplaymsgreadFailureEvent event) {
		// Only reports the failure. The item was already set read locally in getGroupView, so its
		// badge stays "read".
		switch (event.getType()) {
		case SET_MY_REPLAY_MSGREAD:
			if (event.getCode() != null && event.getMessage() != null) {
				Toast.makeText(mContext, event.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 全部已读 成功
	 */
	@Subscribe
	public void setMymyReplaymsgAllreadSuccessEvent(
			SetMymyReplaymsgAllreadSuccessEvent event) {
		// Marks the loaded items read in memory instead of reloading, then redraws so each badge
		// changes to read.
		switch (event.getType()) {
		case SET_MY_MYREPLAY_MSG_LLREAD:
			if (list_message != null && list_message.size() > 0) {
				for (MyReplayItem info : list_message) {
					info.setRead(true);
				}
				messageAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 全部已读 失败
	 */
	@Subscribe
	public void getMymyReplaymsgunreadcountFailureEvent(
			SetMymyReplaymsgAllreadFailureEvent event) {
		// The list is left unchanged, so items keep their current read state and only a toast
		// reports the failure.
		switch (event.getType()) {
		case SET_MY_MYREPLAY_MSG_LLREAD:
			if (event.getCode() != null && event.getMessage() != null) {
				Toast.makeText(mContext, event.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Called through BBSIndexHomeListener. The stored filter is also reused by every later refresh
	 * and load-more, and the list is reloaded from the first page.
	 */
	@Override
	public void onBindDate(String title, String startOn, String endOn,
			String isRead) {
		this.title = title;
		this.startOn = startOn;
		this.endOn = endOn;
		this.isRead = isRead;
		requestDraftList();
	}

	/**
	 * Each group is a MyReplayItem from the shared list, and each group has exactly one child, the
	 * MyMessageItem returned by getChild.
	 */
	private class ExampleAdapter extends
			AnimatedExpandableListView.AnimatedExpandableListAdapter {

		private LayoutInflater inflater;

		private List<MyReplayItem> items;

		public ExampleAdapter(Context context, List<MyReplayItem> replays) {
			inflater = LayoutInflater.from(context);
			this.items = replays;
		}

		@Override
		public MyMessageItem getChild(int groupPosition, int childPosition) {
			// childPosition is ignored because there is one child per group. The comment-topic
			// item is used when present, otherwise the item's own reply.
			return (items.get(groupPosition).getMycommenttopic() != null) ? items
					.get(groupPosition).getMycommenttopic() : items.get(
					groupPosition).getMyReply();
		}

		/**
		 * Ids are plain positions, both here and in getGroupId.
		 */
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public MyReplayItem getGroup(int groupPosition) {
			return items.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return items.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(final int groupPosition, final boolean isExpanded,
				View convertView, ViewGroup parent) {
			// The holder pattern inflates and looks up views once per recycled row. Every value
			// below is then set again on each call, so a reused view shows nothing left over from
			// its last group.
			final MyReplayItem replay = getGroup(groupPosition);
			MyReplayHolder myReplayHolder = null;
			if (convertView == null) {
				myReplayHolder = new MyReplayHolder();
				convertView = inflater.inflate(R.layout.bbs_my_message_item_title,
						parent, false);
				myReplayHolder.bbs_my_message_item_title_tv = (CircleImageView) convertView
						.findViewById(R.id.bbs_my_message_item_title_tv);
				myReplayHolder.bbs_my_message_item_title_level = (ImageView) convertView
						.findViewById(R.id.bbs_my_message_item_title_level);
				myReplayHolder.bbs_my_message_item_title_username = (TextView) convertView
						.findViewById(R.id.bbs_my_message_item_title_username);
				myReplayHolder.bbs_my_message_item_title_time = (TextView) convertView
						.findViewById(R.id.bbs_my_message_item_title_time);
				myReplayHolder.bbs_my_message_item_title_jiantou = (ImageView) convertView
						.findViewById(R.id.bbs_my_message_item_title_jiantou);
				
				myReplayHolder.my_message_foot_tv_title = (TextView) convertView
						.findViewById(R.id.my_message_foot_tv_title);

				myReplayHolder.my_message_foot_tv_biaoji = (TextView) convertView
						.findViewById(R.id.my_message_foot_tv_biaoji);
				
				convertView.setTag(myReplayHolder);
			} else {
				myReplayHolder = (MyReplayHolder) convertView.getTag();
			}
			
			// A new listener is set on each bind so it captures the current groupPosition, not the
			// position the recycled view was first built for.
			myReplayHolder.my_message_foot_tv_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							BBSPostDetailActivity.class);
					intent.putExtra("postId",
							items.get(groupPosition).getTopicId());
					intent.putExtra("fromUserId", fileCacheData.getUser().getId());
					startActivity(intent);
					
				}
			}
			);
			// A message with no sender shows an empty name instead of failing.
			myReplayHolder.bbs_my_message_item_title_username.setText(replay.getReplayFrom() == null
					? "" : replay.getReplayFrom().getUserName());
			myReplayHolder.my_message_foot_tv_title
					.setText(replay.getTitle());
			// Both the badge background and its text follow the item's read flag, which expanding
			// the group or a mark-all success can change.
			if(replay.isRead()){
				myReplayHolder.my_message_foot_tv_biaoji
					.setBackgroundResource(R.drawable.bbs_my_message_foot_txt_sz);
				myReplayHolder.my_message_foot_tv_biaoji.setText("已读");
			}else{
				myReplayHolder.my_message_foot_tv_biaoji
					.setBackgroundResource(R.drawable.bbs_my_message_foot_txt);
				myReplayHolder.my_message_foot_tv_biaoji.setText("未读");
			}


			// The item's own reply time is preferred when it is non-empty. Otherwise the
			// comment-topic time is used, and that branch expects getMycommenttopic() to be
			// non-null.
			if (replay.getMyReply() != null
					&& replay.getMyReply().getSendOn() != null
					&& !"".equals(replay.getMyReply().getSendOn())) {
				myReplayHolder.bbs_my_message_item_title_time.setText(DateUtil
						.formatDate(replay.getMyReply().getSendOn(),
								"MM-dd HH:mm"));
			} else {
				myReplayHolder.bbs_my_message_item_title_time.setText(DateUtil
						.formatDate(replay.getMycommenttopic().getSendOn(),
								"MM-dd HH:mm"));
			}

			// Loads only a non-empty avatar URL that is not ServiceUrls.baseUrl +
			// "/images/headpic.png". Otherwise the default avatar is shown.
			if ((replay.getReplayFrom() != null
					&& replay.getReplayFrom().getAvatar() != null
					&& replay.getReplayFrom().getAvatar().getImageUrl() != null
					&& !"".equals(replay.getReplayFrom().getAvatar()
							.getImageUrl()) && !replay.getReplayFrom()
					.getAvatar().getImageUrl()
					.equals(ServiceUrls.baseUrl + "/images/headpic.png"))) {
				// The male drawable shows while the image loads, and dontAnimate shows the result
				// without a fade.
				Glide.with(mContext)
						.load(replay.getReplayFrom().getAvatar().getImageUrl())
						.dontAnimate().placeholder(R.drawable.male)
						.into(myReplayHolder.bbs_my_message_item_title_tv);
			} else {
				// Clearing cancels any pending Glide load on this recycled view, so an earlier
				// request cannot overwrite the default avatar set next.
				Glide.clear(myReplayHolder.bbs_my_message_item_title_tv);
				myReplayHolder.bbs_my_message_item_title_tv
						.setImageResource(R.drawable.male);
			}
			// The level icon is set only for levels 1 to 10. Other levels clear the view.
			if (replay.getReplayFrom() != null
					&& replay.getReplayFrom().getLevel() > 0
					&& replay.getReplayFrom().getLevel() <= 10) {
				myReplayHolder.bbs_my_message_item_title_level
						.setImageDrawable(mContext.getResources().getDrawable(
								LevelIcons.getLevelIcon(replay.getReplayFrom()
										.getLevel())));
			} else {
				myReplayHolder.bbs_my_message_item_title_level
						.setImageDrawable(null);
			}
			// The arrow icon follows the expanded state. Because the read flag is set right after
			// the request is sent, redrawing an expanded group does not send it again.
			if (isExpanded) {
				myReplayHolder.bbs_my_message_item_title_jiantou
						.setBackgroundResource(R.drawable.ex_jiantou_la);
				// 调用已读接口
				if(!replay.isRead()){
					PostRequestHandler.create().requestWithMessageId(
							ApiRequest.SET_MY_REPLAY_MSGREAD,
							items.get(groupPosition).getId(),false);
					replay.setRead(true);
				}
			} else {
				myReplayHolder.bbs_my_message_item_title_jiantou
						.setBackgroundResource(R.drawable.ex_jiantou_shou);
			}

			return convertView;
		}
		
		/**
		 * Cached in the group row's tag by getGroupView.
		 */
		class MyReplayHolder{
			CircleImageView bbs_my_message_item_title_tv;
			ImageView bbs_my_message_item_title_level;
			TextView bbs_my_message_item_title_username;
			TextView bbs_my_message_item_title_time;
			ImageView bbs_my_message_item_title_jiantou;
			TextView my_message_foot_tv_title;//我的消息主题
			TextView my_message_foot_tv_biaoji;//已读 未读
		}

		/**
		 * Builds the single child row. When relReplayId is non-empty, the quoted section shows
		 * relContent and its time above the content. Otherwise that section is hidden and only the
		 * content is shown.
		 */
		@Override
		public View getRealChildView(int groupPosition, final int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			final MyMessageItem replay = getChild(groupPosition, childPosition);

			ViewHolder viewHolder = null;

			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.bbs_my_message_item,
						parent, false);
				//我回复的内容
				viewHolder.bbs_my_message_item_top_content = (TextView) convertView
						.findViewById(R.id.bbs_my_message_item_top_content);
				//我回复的时间
				viewHolder.bbs_my_message_item_top_time = (TextView) convertView
						.findViewById(R.id.bbs_my_message_item_top_time);
				//被回复的内容
				viewHolder.bbs_my_message_item_content = (TextView) convertView
						.findViewById(R.id.bbs_my_message_item_content);
				//包括被回复人和回复人（判断是否有被回复的人）
				viewHolder.bbs_my_message_item_ll = (LinearLayout) convertView
						.findViewById(R.id.bbs_my_message_item_ll);
				//回复区域
				viewHolder.bbs_my_message_item_more = (LinearLayout) convertView
						.findViewById(R.id.bbs_my_message_item_more);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if(replay.getRelReplayId() != null && !"".equals(replay.getRelReplayId())){
				viewHolder.bbs_my_message_item_ll.setVisibility(View.VISIBLE);
				//我回复的内容
				viewHolder.bbs_my_message_item_top_content.setText(replay
						.getRelContent());
				viewHolder.bbs_my_message_item_top_time.setText(DateUtil
						.formatDate(replay.getRelCreatedOn(), "MM-dd HH:mm"));
				viewHolder.bbs_my_message_item_content.setText(replay
						.getContent());
			}else{
				// The quoted section is hidden for every child without a relReplayId, so a
				// recycled row never keeps a quote from another message.
				viewHolder.bbs_my_message_item_ll.setVisibility(View.GONE);
				//被回复的内容
				viewHolder.bbs_my_message_item_content.setText(replay
						.getContent());
			}

			
			
			// Opens the post detail for the group's topic. The listener is set again on each bind
			// so it uses the current group.
			viewHolder.bbs_my_message_item_more
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,
									BBSPostDetailActivity.class);
							intent.putExtra("postId",
									items.get(groupPosition).getTopicId());
							intent.putExtra("fromUserId", fileCacheData.getUser().getId());
							//判断跳到哪个回复
							if(AmountFormatter.isValid(items.get(groupPosition).getPageindex())){
								intent.putExtra("pageIndex", AmountFormatter.format((Object) items.get(groupPosition).getPageindex()));
							}
							
							startActivity(intent);
						}
					});
			return convertView;
		}

		@Override
		public int getRealChildrenCount(int groupPosition) {
			// Fixed at one, which matches getChild ignoring childPosition.
			return 1;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}
	}

	// 回复区域
	class ViewHolder {
		/**
		 * Caches the child row's views in its tag for getRealChildView. It is declared on the
		 * fragment rather than inside the adapter.
		 */
		TextView bbs_my_message_item_top_content;
		TextView bbs_my_message_item_top_time;

		TextView bbs_my_message_item_content;

		LinearLayout bbs_my_message_item_ll;
		LinearLayout bbs_my_message_item_more;
	}
}
