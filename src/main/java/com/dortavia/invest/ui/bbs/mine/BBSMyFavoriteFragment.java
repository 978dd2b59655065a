/*
 * Shows the user's favorite forum posts in a pull-to-refresh list that can also page in more
 * items. Requests go out through PostRequestHandler with the current search keywords. Results come
 * back as Otto events that either replace or extend list_index, which the adapter shares. Before
 * each request, the code sets the enabled flag on the shared GET_USER_FAVORITE_POSTS request:
 * false means reload and true means load-more, and the success handler reads that flag back to
 * decide. Adding or removing a favorite triggers a full reload.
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
import com.dortavia.invest.events.bbs.AddFavoriteSuccessEvent;
import com.dortavia.invest.events.bbs.GetUserFavoritePostsFailureEvent;
import com.dortavia.invest.events.bbs.GetUserFavoritePostsSuccessEvent;
import com.dortavia.invest.events.bbs.RemoveFavoritePostSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.BBSHelper;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BBSMyFavoriteFragment extends BaseFragment implements BBSMySearchListener{

    @Bind(R.id.bbs_my_lv)
    ListView lv;

    @Bind(R.id.swipe_layout)
    RefreshLayout myRefreshListView;

    @Bind(R.id.bbs_my_nodata_ll)
    LinearLayout bbs_my_nodata_ll;

    BaseAdapter adapter;

    /**
     * This list is shared with the adapter and stays null until initData runs.
     */
    List<PostItem> list_index = null;

    Context mContext;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.bbs_my_list_fragment, container,false);
    }

    /**
     * Search keywords sent with every request; updata sets them.
     */
    String editextResult = "";

    private void getFavoriteList(){
        ApiRequest request = ApiRequest.GET_USER_FAVORITE_POSTS;
        // False marks this request as a reload, so the success handler clears the list before
        // adding the results.
        request.setEnabled(false);
        PostRequestHandler.create().requestWithKeywords(request, editextResult, true);
    }

    @Override
    protected void initData() {
        super.initData();

        mContext = getActivity();

        list_index = new ArrayList<>();

        getFavoriteList();
        // The adapter holds the same list object, so later addAll calls appear after
        // notifyDataSetChanged.
        adapter = new BBSMyListAdapter(mContext, list_index);
        lv.setAdapter(adapter);

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        intRefreshMethod();

    }
    private void intRefreshMethod() {

        final PostRequestHandler bbsRequestHandler = PostRequestHandler.create();
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ApiRequest request = ApiRequest.GET_USER_FAVORITE_POSTS;
                request.setEnabled(false);
                bbsRequestHandler.requestWithKeywords(request, editextResult, false);

            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {

                ApiRequest request = ApiRequest.GET_USER_FAVORITE_POSTS;
                // True marks this request as a page to append, so the success handler keeps the
                // existing items.
                request.setEnabled(true);
                bbsRequestHandler.requestWithKeywords(request, editextResult, false);
            }
        });
    }

    @Subscribe
    public void onGetUserFavoritePostsSuccessEvent(GetUserFavoritePostsSuccessEvent event) {

        if (ApiRequest.GET_USER_FAVORITE_POSTS.equals(event.getType())) {

            // a reload (not a load-more) replaces the current list
            if (!event.getType().isEnabled()) {
                list_index.clear();
                adapter.notifyDataSetInvalidated();

                // The empty view is updated only on reloads, so a load-more that returns nothing
                // leaves it as it was.
                if(event.getData().getDatas().size() == 0){
                    bbs_my_nodata_ll.setVisibility(View.VISIBLE);
                }else{
                    bbs_my_nodata_ll.setVisibility(View.GONE);
                }
            }
            myRefreshListView.setRefreshing(false);
            myRefreshListView.setLoading(false);

            // For example, with 10 items shown, a load-more returning 5 gives 15 items, while a
            // reload returning 5 gives 5.
            list_index.addAll(event.getData().getDatas());
            adapter.notifyDataSetChanged();

        }

    }

    @Subscribe
    public void onGetUserFavoritePostsFailureEvent(GetUserFavoritePostsFailureEvent event) {

        if (ApiRequest.GET_USER_FAVORITE_POSTS.equals(event.getType())) {

            myRefreshListView.setRefreshing(false);
            myRefreshListView.setLoading(false);

            // A toast appears only when both code and message are present; otherwise a failure
            // just stops the spinners.
            if (event.getCode() != null && event.getMessage() != null) {
                Toast.makeText(mContext, event.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }
    }

    @OnItemClick(R.id.bbs_my_lv)
    void bbs_my_lvClick(int position) {

        // Positions at or past the end are ignored, for example a tap at position 3 when there are
        // 3 items.
        if (list_index != null && list_index.size() > position) {

            // Raises the view count locally so the list reflects the visit without fetching again.
            list_index.get(position).setViewCount(list_index.get(position).getViewCount() + 1);
            adapter.notifyDataSetChanged();

            String hostId = list_index.get(position).getPostId();
            String postFromId = null;

            // postFromId stays null when the post has no author record.
            if (list_index.get(position).getPostFrom() != null)
                postFromId = list_index.get(position).getPostFrom().getUserId();

            BBSHelper.getInstance().viewPostRequest(hostId, postFromId);
        }

    }

    @Subscribe
    public void removeFavoritePostSuccessEvent(RemoveFavoritePostSuccessEvent event){
        getFavoriteList();
    }

    @Subscribe
    public void addFavoriteSuccessEvent(AddFavoriteSuccessEvent event){
        getFavoriteList();
    }

    @Override
    public void updata(String result) {

        editextResult=result;
        // No request is sent here; the new keywords take effect with the next refresh, load-more
        // or favorite change.
        intRefreshMethod();
    }
}
