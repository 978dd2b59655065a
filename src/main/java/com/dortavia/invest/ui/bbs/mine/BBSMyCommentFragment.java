/*
 * Shows the current user's commented posts in a swipe-to-refresh list with load-more paging.
 * Requests go out through PostRequestHandler with the current keyword, and results come back as
 * Otto bus events. The enabled flag on the shared GET_USER_COMMENT_POSTS request is set before
 * each request and read when its event arrives: false means replace the list, true means append.
 * Tapping a row bumps its view count locally and reports the view through BBSHelper.
 */
package com.dortavia.invest.ui.bbs.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.PostItem;
import com.dortavia.invest.events.bbs.GetUserCommentPostsFailureEvent;
import com.dortavia.invest.events.bbs.GetUserCommentPostsSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.BBSHelper;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BBSMyCommentFragment extends BaseFragment implements BBSMySearchListener {

  @Bind(R.id.swipe_layout)
  RefreshLayout myRefreshListView;

  @Bind(R.id.bbs_my_lv)
  ListView lv;
  BaseAdapter adapter;
  /**
   * Stays null until initData; the click handler checks for that.
   */
  List<PostItem> list_index = null;
  /**
   * Search keyword sent with every request; empty until updata supplies one.
   */
  String editextResult = "";
  Context mContext;
  @Bind(R.id.bbs_my_nodata_ll)
  LinearLayout bbs_my_nodata_ll;

  @Override
  protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.bbs_my_list_fragment, container, false);
  }

  @Override
  protected void initData() {
    super.initData();
    mContext = getActivity();
    list_index = new ArrayList<PostItem>();
    // False marks this as a first-page load, so the success handler clears the list and sets the
    // empty-state view.
    ApiRequest.GET_USER_COMMENT_POSTS.setEnabled(false);
    PostRequestHandler.create().requestWithKeywords(ApiRequest.GET_USER_COMMENT_POSTS, editextResult, true);

    adapter = new BBSMyListAdapter(mContext, list_index);
    lv.setAdapter(adapter);

  }

  private void intRefreshMethod() {
    final PostRequestHandler bbsRequestHandler = PostRequestHandler.create();
    myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        ApiRequest.GET_USER_COMMENT_POSTS.setEnabled(false);
        bbsRequestHandler.requestWithKeywords(ApiRequest.GET_USER_COMMENT_POSTS, editextResult, false);
      }
    });

    myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
      @Override
      public void onLoad() {
        // True marks a next-page load, so results are appended and the empty-state view is left as
        // it is.
        ApiRequest.GET_USER_COMMENT_POSTS.setEnabled(true);
        bbsRequestHandler.requestWithKeywords(ApiRequest.GET_USER_COMMENT_POSTS, editextResult, false);
      }
    });
  }

  @Override
  protected void initWidget(View root) {
    super.initWidget(root);
    intRefreshMethod();
  }

  @Override
  public void updata(String data) {
    // Only stores the keyword; nothing is fetched until the next pull or load, whose listeners
    // read this field at call time.
    editextResult = data;
    intRefreshMethod();
  }

  @OnItemClick(R.id.bbs_my_lv)
  void bbs_my_lvClick(int pos) {
    // Positions at or past the list size are ignored, e.g. pos 3 with three items.
    if (list_index != null && list_index.size() > pos) {
      // Bumps the count in memory so the row shows the new value at once.
      list_index.get(pos).setViewCount(list_index.get(pos).getViewCount() + 1);
      adapter.notifyDataSetChanged();

      String postId = list_index.get(pos).getPostId();
      // Stays null when the post has no author object.
      String userId = null;
      if (list_index.get(pos).getPostFrom() != null) {
        userId = list_index.get(pos).getPostFrom().getUserId();
      }
      BBSHelper.getInstance().viewPostRequest(postId, userId);
    }
  }

  @Subscribe
  public void getUserCommentPostsSuccessEvent(GetUserCommentPostsSuccessEvent event) {
    switch (event.getType()) {
      case GET_USER_COMMENT_POSTS:
        // Example: a pull-to-refresh returning zero posts clears the list and shows the empty
        // view, while a load-more returning zero appends nothing and leaves the view unchanged.
        if (!event.getType().isEnabled()) {
          list_index.clear();
          adapter.notifyDataSetInvalidated();
          if (event.getData().getDatas().size() == 0) {//第一次请求的数据为空时
            bbs_my_nodata_ll.setVisibility(View.VISIBLE);
          } else {
            bbs_my_nodata_ll.setVisibility(View.GONE);
          }
        }
        myRefreshListView.setRefreshing(false);
        myRefreshListView.setLoading(false);

        list_index.addAll(event.getData().getDatas());//添加新获取的数据
        adapter.notifyDataSetChanged();
        break;
    }
  }

  @Subscribe
  public void getUserCommentPostsFailureEvent(GetUserCommentPostsFailureEvent event) {
    switch (event.getType()) {
      case GET_USER_COMMENT_POSTS:
        // Spinners are stopped before the early return, so they stop even when no message is
        // shown.
        myRefreshListView.setRefreshing(false);
        myRefreshListView.setLoading(false);
        if (event.getCode() == null || event.getMessage() == null) {
          return;
        }
        Toast.makeText(mContext, event.getMessage(), Toast.LENGTH_SHORT).show();
        break;
    }
  }


}
