/*
 * Lists the posts fetched with the GET_USER_POSTS request in a pull-to-refresh list, sending each
 * request through a post request handler with the current keyword and taking results from two
 * @Subscribe event methods. The enabled flag on the shared GET_USER_POSTS constant is set before
 * every request and read back in the success handler: false means a fresh load that replaces the
 * list, true means a load-more that appends. list_index backs the adapter, so it is changed in
 * place and the adapter notified.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.PostItem;
import com.dortavia.invest.events.bbs.GetUserPostsFailureEvent;
import com.dortavia.invest.events.bbs.GetUserPostsSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.BBSHelper;
import com.dortavia.invest.ui.bbs.index.BBSSendPostActivity;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BBSMyPostsFragment extends BaseFragment implements BBSMySearchListener {
	 @Bind(R.id.bbs_my_lv)
    ListView lv;
    
    Context mContext;
    
    /**
     * Request code for the send-post screen; onActivityResult reloads only for this code.
     */
    private final int MY_POSTS = 3;
    
    List<PostItem> list_index = null;
	BaseAdapter adapter;
    @Bind(R.id.swipe_layout)
	RefreshLayout myRefreshListView;
	
	/**
	 * Both listeners read editextResult when they fire, so a refresh uses whatever keyword is
	 * current at that moment rather than when the listener was set.
	 */
	private void intRefreshMethod() {
		final PostRequestHandler bbsRequestHandler = PostRequestHandler.create();
		// 下拉监听
		myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			public void onRefresh() {
				ApiRequest apiRequest = ApiRequest.GET_USER_POSTS;
				// false marks this as a full reload, so the success handler clears the list before
				// adding results.
				apiRequest.setEnabled(false);
				bbsRequestHandler.requestWithKeywords(apiRequest, editextResult, false);
			}
		});
		
		// 上拉监听
		myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				ApiRequest apiRequest = ApiRequest.GET_USER_POSTS;
				// true marks a page append; the success handler then keeps existing rows.
				apiRequest.setEnabled(true);
				bbsRequestHandler.requestWithKeywords(apiRequest, editextResult, false);
			}
		});
	}
	
	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bbs_my_list_fragment, container, false);
	}

	@Override
	protected void initData() {
		super.initData();
		mContext = getActivity();
		list_index = new ArrayList<PostItem>();
		requestMyPosts();
		adapter = new BBSMyListAdapter(mContext, list_index);
		lv.setAdapter(adapter);
	}
	
	@Override
	protected void initWidget(View root) {
		super.initWidget(root);
		intRefreshMethod();
	}
	
	public void requestMyPosts() {
		ApiRequest apiRequest = ApiRequest.GET_USER_POSTS;
		apiRequest.setEnabled(false);
		final PostRequestHandler bbsRequestHandler = PostRequestHandler.create();
		bbsRequestHandler.requestWithKeywords(apiRequest, editextResult, true);
	}
	
	//点击帖子：审核中或审核失败时提示，否则增加浏览数并请求查看帖子
    @OnItemClick(R.id.bbs_my_lv)
    void bbs_my_lvClick(final View v, int position) {
    	// Guards against a position past the list's end; an out-of-range tap does nothing.
    	if(list_index != null && list_index.size()>position){
    		TextView tv_isPass = (TextView) v.findViewById(R.id.examine_ing);
    		// Review state is taken from the row label itself: only a visible label with one of
    		// the two status texts blocks opening the post.
    		if(tv_isPass.getVisibility() == View.VISIBLE){
    			if(tv_isPass.getText().toString().equalsIgnoreCase("审核中")){
    				MessageHelper.showMessage(mContext, "您发布的帖子正在审核中，请稍后查看！");
    				return;
    			}else if(tv_isPass.getText().toString().equalsIgnoreCase("审核失败")){
    				MessageHelper.showMessage(mContext, "您发布的帖子审核不通过，请另行发布！");
    				return;
    			}
    		}
    		// The view count is bumped locally before the view request, so the row shows the new
    		// count as soon as the adapter redraws.
    		list_index.get(position).setViewCount(list_index.get(position).getViewCount()+1);
    		adapter.notifyDataSetChanged();
    		String postId = list_index.get(position).getPostId();
    		// userId stays null when the post has no author object, and is passed on as null.
    		String userId = null;
    		if(list_index.get(position).getPostFrom() != null){
	    		userId = list_index.get(position).getPostFrom().getUserId();
    		}
    		BBSHelper.getInstance().viewPostRequest(postId, userId);
    	}
    }
    
    //点击发新帖跳转页面
    @OnClick(R.id.bbs_my_wdtz_tv)
    void bbs_my_wdtz_tvClick() {
        Intent intent = new Intent(mContext, BBSSendPostActivity.class);
        startActivityForResult(intent, MY_POSTS);
    }
    
    String editextResult = "";
	@Override
	public void updata(String result) {
		// Only stores the keyword for later refresh and load requests and re-sets the listeners;
		// no request is sent here.
		editextResult = result;
		intRefreshMethod();
	}
	
	@Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
			case MY_POSTS:
				getActivity();
				// A new post triggers a fresh reload only when the send screen reports RESULT_OK;
				// other results leave the list as is.
				if(resultCode==Activity.RESULT_OK){
					requestMyPosts();
				}
				break;
			default:
				break;
		}
    }
	
	@Override
	public void onResume() {
		super.onResume();
	}
    
    
    
    @Subscribe
    public void getUserPostsSuccessEvent(GetUserPostsSuccessEvent e) {
        switch (e.getType()) {
			case GET_USER_POSTS:
				// Example: with 5 rows shown, a pull-down returning 3 posts leaves 3 rows, while a
				// load-more returning 3 leaves 8; the empty view is only updated on fresh loads.
				if(!e.getType().isEnabled()) {
					list_index.clear();
					adapter.notifyDataSetInvalidated();
					if(e.getData().getDatas().size()==0) {
						bbs_my_wdtz_nodata.setVisibility(View.VISIBLE);
					} else {
						bbs_my_wdtz_nodata.setVisibility(View.GONE);
					}
				}
				myRefreshListView.setRefreshing(false);	
				myRefreshListView.setLoading(false);
				List<PostItem> myPostList = e.getData().getDatas();
				list_index.addAll(myPostList);
				// 发通知更新
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}
    
    @Subscribe
    public void getUserPostsFailureEvent(GetUserPostsFailureEvent e) {
        switch (e.getType()) {
			case GET_USER_POSTS:
				myRefreshListView.setRefreshing(false);	
				myRefreshListView.setLoading(false);
				//有code和message时才提示
				if(e.getCode()!=null && e.getMessage()!=null) {
					Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}
    @Bind(R.id.bbs_my_wdtz_nodata)
    LinearLayout bbs_my_wdtz_nodata;
}
