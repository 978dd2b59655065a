/*
 * Lists the posts of one forum section, with pull-to-refresh, load-more and a sort filter.
 * initData builds the list and adapter and sends the first request. The refresh layout's listeners
 * and requestFilter send the later ones, all for the same section with the current filter. Results
 * arrive on the event bus, where loadingMore decides whether the list is replaced or extended, and
 * the empty-state image is set to match. Tapping a row bumps its view count and hands the post to
 * BBSHelper.viewPostRequest.
 */
package com.dortavia.invest.ui.bbs.index;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.enums.PostSortType;
import com.dortavia.invest.beans.bbs.PostItem;
import com.dortavia.invest.beans.bbs.PostList;
import com.dortavia.invest.beans.bbs.SectionsItem;
import com.dortavia.invest.events.bbs.GetPostsBySectionFailureEvent;
import com.dortavia.invest.events.bbs.GetPostsBySectionSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.BBSHelper;
import com.dortavia.invest.ui.bbs.adapter.BBSPostListAdapter;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BBSIndexSectionsFragment extends BaseFragment implements
		BBSFilterListener {

	@Bind(R.id.bbs_index_lv)
	ListView lv;
	/**
	 * The adapter holds this list; it is cleared and refilled in place, so the adapter keeps
	 * seeing the same object.
	 */
	List<PostItem> list_index = null;
	@Bind(R.id.bbs_index_nodata)
	ImageView bbs_index_nodata;

	BBSPostListAdapter adapter;
	@Bind(R.id.swipe_layout)
	RefreshLayout myRefreshListView;
	Context mContext;
	PostItem postItem;
	
	private  SectionsItem section;
	/**
	 * Sort value sent with every request. It starts at NEW_POST, may be replaced by the parent's
	 * choice in initData, and onFilter changes it.
	 */
	int filter = PostSortType.NEW_POST.getValue();
	private int pageIndex = 0;
	private boolean loadingMore = false;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bbs_index_sections_fragment,
				container, false);
	}
	@Override
	protected void initData() {
		super.initData();
		mContext=getActivity();
		Bundle bundle = getArguments();
		// A missing bundle or key leaves section null, yet every request calls
		// section.getSectionId(), so the fragment needs a "section" argument.
		if(bundle!=null&&bundle.containsKey("section")){
			section= (SectionsItem)getArguments().getSerializable("section");
		}

		// A parent BBSIndexFragment with a chosen sort type overrides the NEW_POST default.
		Fragment f = getParentFragment();
		
		if (f != null) {
			if (f instanceof BBSIndexFragment) {
				PostSortType type = ((BBSIndexFragment) f)
						.getCurrentBBSFilterType();
				if (type != null) {
					filter = type.getValue();
				}
			}
		}

		list_index = new ArrayList<PostItem>();
		adapter = new BBSPostListAdapter(mContext, list_index);
		
		lv.setAdapter(adapter);
		ApiRequest apiRequest = ApiRequest.GET_POSTS_BY_SECTION;
		// The enabled flag on the shared request constant holds whatever value the most recent
		// request set. The success handler reads loadingMore instead: false replaces the list and
		// true appends to it.
		apiRequest.setEnabled(false);
		// The first load leaves loadingMore at its false default, so its result replaces the empty
		// list.
		PostRequestHandler.create()
				.requestWithFilter(apiRequest,section.getSectionId(),filter,true);


	}
	

	
	@Override
	protected void initWidget(View parentView) {

		super.initWidget(parentView);
      intRefreshMethod();
	}

	  private void intRefreshMethod(){
		  // One handler instance serves both listeners below.
		  final PostRequestHandler bbsRequestHandler=PostRequestHandler.create();;
		  
		  myRefreshListView
			.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

				/**
				 * 在此加载新数据
				 */
				@Override
				public void onRefresh() {

					// Pull-to-refresh refetches with the current filter and clears loadingMore, so
					// the result replaces the list.
					ApiRequest apiRequest = ApiRequest.GET_POSTS_BY_SECTION;
					apiRequest.setEnabled(false);
					loadingMore = false;
					bbsRequestHandler.requestWithFilter(apiRequest,section.getSectionId(),filter,false);

				}
			});
	myRefreshListView.setOnLoadListener(new com.dortavia.invest.ui.component.RefreshLayout.OnLoadListener() {

		/**
		 * 在此加载数据
		 */
		public void onLoad() {

			// Load-more sets loadingMore so that the success handler appends the result.
			ApiRequest apiRequest = ApiRequest.GET_POSTS_BY_SECTION;
			apiRequest.setEnabled(true);
			loadingMore = true;
			bbsRequestHandler.requestWithFilter(apiRequest,section.getSectionId(),filter,false);

		}
	});
	}
	

	@OnItemClick(R.id.bbs_index_lv)
	void getInDetail(int postion) {
			// Taps at or past the adapter's count are ignored. The view count is raised locally
			// and the list redrawn before the request goes out, so the new count shows without a
			// reload. The author's user id is sent when the post has an author, otherwise null.
			if (adapter != null) {
				if(adapter.getCount()>postion){
			adapter.getItem(postion)//刷新点击数
			.setViewCount(adapter.getItem(postion).getViewCount() + 1);
			adapter.notifyDataSetChanged();
			String postId = adapter.getItem(postion).getPostId();
			String fromUserId = null;
			 if(adapter.getItem(postion).getPostFrom()!=null){
					fromUserId=adapter.getItem(postion).getPostFrom().getUserId();
				}
			BBSHelper.getInstance().viewPostRequest(postId,fromUserId);
				}
			}
	}
	

	/**
	 * 过滤
	 * @param filterValue 排序字段
	 */
	public void requestFilter(int filterValue){
		// Empties the list and resets the footer, reattaches the refresh listeners, then requests
		// with filterValue. Callers set the filter field first, because the listeners read the
		// field and not this argument.
		list_index.clear();
		adapter.notifyDataSetInvalidated();
		myRefreshListView.resetFooterAndLoadMore();
		intRefreshMethod();
		ApiRequest apiRequest = ApiRequest.GET_POSTS_BY_SECTION;
		apiRequest.setEnabled(false);
		loadingMore = false;
		PostRequestHandler.create()
				.requestWithFilter(apiRequest,section.getSectionId(),filterValue,true);
	}
	@Override
	public void onFilter(PostSortType type) {
		// A filter change is ignored until some posts have loaded, and also when the type equals
		// the current one, so a repeated tap does not refetch.
		if (list_index == null || list_index.size() == 0) {
			return;
		}
		if (list_index == null || list_index.size() < 0) {
			return;
		}

		if (type.getValue() == filter) {
			return;
		}

		// 0 最新帖子 1 最新回复 2 精华帖
		switch (type.getValue()) {

		// Values outside 0 to 2 match no case and change nothing.
		case 0:
			filter = PostSortType.NEW_POST.getValue();
		    requestFilter(filter);
			break;
		case 1:
			filter = PostSortType.LATEST_COMMENT.getValue();
		    requestFilter(filter);
			break;
		case 2:
			filter = PostSortType.ESSENCE.getValue();
		    requestFilter(filter);
			break;
		}

	}
	@Override
	public void onRefresh() {
		requestFilter(filter);
	}

	@Subscribe
	public void getPostsBySectionSuccessEvent(
			GetPostsBySectionSuccessEvent event) {
		switch (event.getType()) {

		case GET_POSTS_BY_SECTION:
			// Both spinners stop before the section check, so a result for another section still
			// ends this fragment's loading indicators.
			myRefreshListView.setRefreshing(false);
			myRefreshListView.setLoading(false);
			// Results for another section are dropped. When this section's id is null the check is
			// skipped and every result is taken.
			if(section.getSectionId()!=null&&!section.getSectionId().equals(event.getSectionId())){
				break;
			}

			 PostList list = event
					.getData();
			// Not loading more means a refresh or a new filter, so the page contents are replaced and
			// load-more is re-armed.
			if (!loadingMore) {
				list_index.clear();
				adapter.notifyDataSetInvalidated();
				list_index.addAll(list.getDatas());
				myRefreshListView.resetFooterAndLoadMore();

			} else {
				// An empty extra page ends paging, because the footer stops offering more.
				if(list.getDatas().size()==0){
					bbs_index_nodata.setVisibility(View.GONE);
					myRefreshListView.setHasMoreFooter(false);
				}else{
					list_index.addAll(list.getDatas());
				}
			
			}


			// The empty-state image follows the final list size, so it shows after a replace that
			// brought no posts.
			if (list_index.size() == 0) {
				bbs_index_nodata.setVisibility(View.VISIBLE);

			} else {

				bbs_index_nodata.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged();
			break;

		}
	}

	@Subscribe
	public void getPostsBySectionFailureEvent(
			GetPostsBySectionFailureEvent event) {
		switch (event.getType()) {

		case GET_POSTS_BY_SECTION:
			myRefreshListView.setRefreshing(false);
			myRefreshListView.setLoading(false);
			// Unlike the success path, a failure whose event has no section id is not filtered out
			// and is reported here.
			if(section.getSectionId()!=null&&event.getSectionId()!=null&&!section.getSectionId().equals(event.getSectionId())){
				break;
			}

			// A toast appears only when the event carries both a code and a message.
			if (event.getCode() != null && event.getMessage() != null) {

					Toast.makeText(mContext, event.getMessage(),
						Toast.LENGTH_SHORT).show();
			}

			break;

		}
	}


}
