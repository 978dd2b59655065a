/*
 * Shows the cached user's site messages in a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. Every server request goes through getSitemail. A
 * first load or refresh resets to page 0 and replaces the list, a load-more requests the next page
 * and appends it, and a failed load-more steps the page number back. msgList is shared with the
 * adapter, so each change is followed by a notify call. When the event bus reports a message as
 * read, the matching row is marked read in place.
 */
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

public class MessageAllFragment extends BaseFragment {

    /**
     * Built once in initData and reused for every detail launch; only its extras change per tap.
     */
    private Intent intent;
    private MsgListAdapter adapter;
    @Bind(R.id.swipe_layout)
    RefreshLayout myRefreshListView;
    /**
     * Owned by this fragment and handed to the adapter in initData. It is edited in place and
     * never replaced, so the adapter keeps seeing the current rows.
     */
    private List<SitemailItem> msgList;
    @Bind(R.id.listview)
    ListView msgListView;
    @Bind(R.id.message_all_iv_nodata)
    ImageView message_all_iv_nodata;
    private Context context;
    /**
     * At most one loading indicator is kept; each new request dismisses any previous one first.
     */
    private LoadingAnim loadingDialog;
    /**
     * Stays null throughout this class, and null is the only filter value for which getSitemail
     * shows results and errors.
     */
    private String isRead = null;
    private ViewInject viewInject = ViewInject.create();
    /**
     * Page number of the last request. For example, the first load sends 0 and two load-mores send
     * 1 and 2; if the next load-more for 3 fails, the value drops back to 2.
     */
    private int pageIndex = 0;

    /**
     * Does nothing at all, not even showing a loading indicator, when no user or user id is
     * cached.
     */
    private void getSitemail(final String iSread, final boolean isLoadMore,
                             boolean showLoading) {
        if (fileCacheData.getUser() != null
                && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // Only the initial load from initData asks for the dialog; refresh and load-more rely
            // on the refresh layout's own indicators.
            if (showLoading) {
                loadingDialog = viewInject.showLoading((BaseActivity) context);
            }
            // The page number is set before the request is sent; the callback undoes a load-more
            // increment on error.
            if (!isLoadMore) {
                this.pageIndex = 0;
            } else {
                this.pageIndex = this.pageIndex + 1;
            }
            InvestApi.getSitemails(fileCacheData.getUser().getId(),pageIndex, iSread,
                    new ApiCallback<SitemailList>() {
                        @Override
                        public void onError(ExceptionMapper.ApiException e) {
                            if (isLoadMore) {
                                // Undoing the increment makes the next load-more ask for the same
                                // page again.
                                MessageAllFragment.this.pageIndex = MessageAllFragment.this.pageIndex - 1;
                            }
                            // Errors are reported only for the unfiltered list, which is the case
                            // in this class.
                            if (iSread == null) {
                                MessageHelper.showApiError(context, e);
                            }
                        }

                        @Override
                        public void onSuccess(SitemailList sitemailItems) {
                            // Results that arrive after the fragment is destroyed are dropped
                            // because the views they would update may be gone.
                            if (sitemailItems != null && currentState != FragmentState.DESTROY) {
                                if (iSread == null) {
                                    // A first page replaces the whole list and resets the footer,
                                    // so load-more works again after an earlier end of data.
                                    if (!isLoadMore) {
                                        msgList.clear();
                                        adapter.notifyDataSetInvalidated();
                                        msgList.addAll(sitemailItems.getDatas());
                                        myRefreshListView.resetFooterAndLoadMore();
                                    } else {
                                        // An empty extra page means there is no more data, so the
                                        // footer is turned off and the rows are left unchanged.
                                        if (sitemailItems.getDatas().size() == 0) {
                                            myRefreshListView.setHasMoreFooter(false);
                                        } else {
                                            msgList.addAll(sitemailItems.getDatas());
                                        }
                                    }
                                    // The empty-state image is shown only when the list holds no
                                    // rows after the update.
                                    if(msgList.size() == 0){
                                        message_all_iv_nodata.setVisibility(View.VISIBLE);
                                    }else{
                                        message_all_iv_nodata.setVisibility(View.GONE);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Runs on both success and error; after destruction the views are not
                            // touched.
                            if (currentState == FragmentState.DESTROY) {
                                return;
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                            // Both the pull and load-more indicators are stopped whichever one
                            // started this request.
                            myRefreshListView.setRefreshing(false);
                            myRefreshListView.setLoading(false);
                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        // Dismisses a loading dialog that is still open before the view hierarchy is torn down.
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
        // Kept for the loading dialog and error messages; getSitemail casts it to BaseActivity, so
        // the host must be one.
        this.context = this.getActivity();
        intent = new Intent();
        intent.setClass(this.getActivity(), MessageInfoActivity.class);
        msgList = new ArrayList<>();
        adapter = new MsgListAdapter(this.getActivity(), msgList);
        msgListView.setAdapter(adapter);
        // The initial load shows the loading dialog.
        getSitemail(isRead, false, true);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // A pull reloads from the first page without the dialog.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSitemail(isRead, false, false);
            }
        });
        // Reaching the end of the list requests the next page and appends it.
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getSitemail(isRead, true, false);
            }
        });
    }

    @OnItemClick(R.id.listview)
    void onItemClick(int position) {
        // The detail is opened only for a position inside the list, with unread set to false.
        if (msgList != null && msgList.size() > position) {
            SitemailItem model = msgList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("SitemailId", model.getId());
            bundle.putBoolean("unread", false);
            // The same keys are written on every tap, so the shared intent carries only the latest
            // message's values.
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onReadMsgEvent(ReadMsgEvent e) {
        // Rows opened from this list send unread as false, so their events pass this check.
        if (e.isUnread()) {
            return;
        }
        String id = e.getEmailId();
        // Only the first row whose id matches is marked read. If none matches, the adapter is
        // still refreshed.
        for (int i = 0; i < msgList.size(); i++) {
            if (msgList.get(i).getId().equals(id)) {
                msgList.get(i).setIsread("yes");
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


}
