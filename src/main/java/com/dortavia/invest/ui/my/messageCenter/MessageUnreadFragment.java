package com.dortavia.invest.ui.my.messageCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.beans.SitemailItem;
import com.dortavia.invest.beans.SitemailList;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.events.edai.ReadMsgEvent;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.my.MsgListAdapter;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读消息：同 MessageAllFragment，只查询未读的站内信，读过的从列表中移除
 */
public class MessageUnreadFragment extends BaseFragment {

    private Intent intent;
    private MsgListAdapter adapter;
    @Bind(R.id.swipe_layout)
    RefreshLayout myRefreshListView;
    private List<SitemailItem> msgList;
    @Bind(R.id.listview)
    ListView msgListView;
    @Bind(R.id.message_all_iv_nodata)
    ImageView message_all_iv_nodata;
    private Context context;
    private LoadingAnim loadingDialog;
    /**
     * 只查未读
     */
    private String isUnRead = "true";
    private ViewInject viewInject = ViewInject.create();
    private int pageIndex = 0;

    private void getSitemail(final boolean isLoadMore, boolean showLoading) {
        if (fileCacheData.getUser() != null
                && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (showLoading) {
                loadingDialog = viewInject.showLoading((BaseActivity) context);
            }
            if (!isLoadMore) {
                this.pageIndex = 0;
            } else {
                this.pageIndex = this.pageIndex + 1;
            }
            InvestApi.getSitemails(fileCacheData.getUser().getId(), pageIndex, isUnRead,
                    new ApiCallback<SitemailList>() {
                        @Override
                        public void onError(ExceptionMapper.ApiException e) {
                            if (isLoadMore) {
                                MessageUnreadFragment.this.pageIndex = MessageUnreadFragment.this.pageIndex - 1;
                            }
                            if (currentState != FragmentState.DESTROY) {
                                MessageHelper.showApiError(context, e);
                            }
                        }

                        @Override
                        public void onSuccess(SitemailList sitemailItems) {
                            if (sitemailItems != null && currentState != FragmentState.DESTROY) {
                                if (!isLoadMore) {
                                    msgList.clear();
                                    adapter.notifyDataSetInvalidated();
                                    msgList.addAll(sitemailItems.getDatas());
                                    myRefreshListView.resetFooterAndLoadMore();
                                } else {
                                    // 空页表示没有更多
                                    if (sitemailItems.getDatas().size() == 0) {
                                        myRefreshListView.setHasMoreFooter(false);
                                    } else {
                                        msgList.addAll(sitemailItems.getDatas());
                                    }
                                }
                                showNoData();
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (currentState == FragmentState.DESTROY) {
                                return;
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            myRefreshListView.setRefreshing(false);
                            myRefreshListView.setLoading(false);
                        }
                    });
        }

    }

    private void showNoData() {
        if (msgList.size() == 0) {
            message_all_iv_nodata.setVisibility(View.VISIBLE);
        } else {
            message_all_iv_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_all, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        this.context = this.getActivity();
        intent = new Intent();
        intent.setClass(this.getActivity(), MessageInfoActivity.class);
        msgList = new ArrayList<>();
        adapter = new MsgListAdapter(this.getActivity(), msgList);
        msgListView.setAdapter(adapter);
        getSitemail(false, true);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSitemail(false, false);
            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getSitemail(true, false);
            }
        });
    }

    @OnItemClick(R.id.listview)
    void onItemClick(int position) {
        if (msgList != null && msgList.size() > position) {
            SitemailItem model = msgList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("SitemailId", model.getId());
            bundle.putBoolean("unread", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onReadMsgEvent(ReadMsgEvent e) {
        // 只处理从未读列表打开的消息，读过后移出未读列表
        if (!e.isUnread()) {
            return;
        }
        String id = e.getEmailId();
        for (int i = 0; i < msgList.size(); i++) {
            if (msgList.get(i).getId().equals(id)) {
                msgList.remove(i);
                break;
            }
        }
        showNoData();
        adapter.notifyDataSetChanged();
    }


}
