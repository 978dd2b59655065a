/*
 * Shows the signed-in user's withdrawal records as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped row. initData builds the adapter over
 * withdrawList and requests page 0. The refresh listener reloads page 0 and the load listener asks
 * for the next page, both through getWithdrawByUserid. That method keeps mPageIndex and merges
 * each response into withdrawList, the same list object the adapter reads, then notifies the
 * adapter.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.WithdrawItem;
import com.dortavia.invest.beans.WithdrawList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordActivity extends BaseActivity {
    @Bind(R.id.withdrawal_record_iv_nodata)
    ImageView withdrawal_record_iv_nodata;

    @Bind(R.id.listview)
    ListView invest_listview;
    @Bind(R.id.swipe_layout)
    RefreshLayout myRefreshListView;

    /**
     * Zero-based page counter: refresh resets it to 0, load-more increments it, and a failed
     * load-more rolls it back.
     */
    private int mPageIndex = 0;

    private WithdrawListAdapter adapter;
    /**
     * The adapter is handed this exact list, so the activity changes rows here and the adapter
     * only reads them.
     */
    private List<WithdrawItem> withdrawList;
    private Context context;
    /**
     * Built once in initData with the detail screen as target, and reused for every row tap.
     */
    private Intent intent;

    @Override
    protected void setRootView() {
        setContentView(R.layout.withdrawal_record);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        intent = new Intent();

        intent.setClass(WithdrawalRecordActivity.this,
                WithdrawalRecordDetailActivity.class);

        withdrawList = new ArrayList<WithdrawItem>();
        adapter = new WithdrawListAdapter(this, withdrawList);
        invest_listview.setAdapter(adapter);
        // First load: page 0 without the auto-refresh indicator.
        getWithdrawByUserid(false, false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Pull-to-refresh restarts from page 0 and replaces the list.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getWithdrawByUserid(false, false);
            }
        });
        // The load callback requests the page after mPageIndex and appends it.
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                getWithdrawByUserid(true, false);
            }
        });
    }

    /**
     * isloadmore chooses the next page or page 0, and isshowLoading chooses between starting the
     * auto-refresh indicator and stopping any spinner. Without a user id, no request is made and
     * mPageIndex is left unchanged.
     */
    private void getWithdrawByUserid(final boolean isloadmore,
                                     boolean isshowLoading) {
        if (fileCacheData.getUser() == null
                || fileCacheData.getUser().getId() == null) {
            return;
        }
        // Example: with pages 0 and 1 loaded, mPageIndex is 1, so load-more requests page 2 and a
        // refresh goes back to 0.
        if (isloadmore) {
            mPageIndex++;
        } else {
            mPageIndex = 0;
        }
        // Captures the page this call asked for. onError undoes the increment only if the index
        // has not moved since: a failed load-more of page 2 puts it back to 1, so the next
        // load-more retries page 2. If a refresh reset it to 0 meanwhile, nothing is undone.
        final int requestedPage = mPageIndex;
        if (isshowLoading) {
            if (myRefreshListView != null) {
                myRefreshListView.setAutoRefresh();
            }
        } else {
            if (myRefreshListView != null) {
                myRefreshListView.setRefreshing(false);
            }
        }
        InvestApi
                .getWithdrawRecords(fileCacheData.getUser().getId(),
                        mPageIndex, new ApiCallback<WithdrawList>() {

                            @Override
                            public void onError(ApiException e) {
                                if (isloadmore && mPageIndex == requestedPage) {
                                    mPageIndex--;
                                }
                                MessageHelper.showApiError(context,e);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Both the refresh and the load-more indicators are cleared here,
                                // whatever the request mode.
                                if (myRefreshListView != null) {
                                    myRefreshListView.setRefreshing(false);
                                    myRefreshListView.setLoading(false);
                                }
                            }

                            @Override
                            public void onSuccess(WithdrawList withdrawListAll) {
                                // A null body is ignored, and so is a response arriving after the
                                // activity reached DESTROY, since its views may be gone.
                                if (withdrawListAll != null && currentState != ActivityState.DESTROY) {
                                    // Refresh: the list is emptied and refilled with page 0, and
                                    // the footer and load-more state are reset for a fresh paging
                                    // run.
                                    if (!isloadmore) {
                                        withdrawList.clear();
                                        adapter.notifyDataSetInvalidated();
                                        withdrawList.addAll(withdrawListAll.getDatas());
                                        myRefreshListView.resetFooterAndLoadMore();

                                    } else {
                                        // An empty load-more page hides the "more" footer and
                                        // leaves the list as it was.
                                        if (withdrawListAll.getDatas().size() == 0) {
                                            myRefreshListView.setHasMoreFooter(false);
                                        } else {
                                            withdrawList.addAll(withdrawListAll.getDatas());
                                        }
                                    }
                                    // The no-data image depends on the combined list, so it shows
                                    // only when there are no rows at all, e.g. a refresh returning
                                    // zero items.
                                    if (withdrawList.size() == 0) {
                                        withdrawal_record_iv_nodata.setVisibility(View.VISIBLE);
                                    } else {
                                        withdrawal_record_iv_nodata.setVisibility(View.GONE);
                                    }
                                    // One final notify redraws the merged list for both the
                                    // refresh and the load-more paths.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
    }

    @OnItemClick(R.id.listview)
    void itemClick(int position) {
        if (withdrawList != null && withdrawList.size() > position) {
            WithdrawItem withdrawEntity = withdrawList.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("withdrawItem", withdrawEntity);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        } else {
            startActivityForResult(intent, 0);
        }
    }

    @OnClick(R.id.left_res)
    void iv_zdlClick(View v) {
        // The back control defers to the base activity's backPressed.
        backPressed();
    }

    /**
     * Row adapter over the activity's withdrawList; the row id is simply the position.
     */
    class WithdrawListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private List<WithdrawItem> withdrawList;

        public WithdrawListAdapter(Context context, List<WithdrawItem> list) {
            this.withdrawList = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return withdrawList.size();
        }

        @Override
        public WithdrawItem getItem(int position) {
            return withdrawList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when none is recycled. Its holder is cached in the view tag,
            // so a recycled row reuses its bound TextViews.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.withdrawal_record_item,
                        null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WithdrawItem withdraw = getItem(position);
            // Status, bank and date are cleared when null; the amount is always written.
            if (withdraw.getZt() != null) {
                holder.recordStatus.setText(withdraw.getZt());
            } else {
                holder.recordStatus.setText("");
            }

            // The withdrawn amount goes through Double.valueOf and AmountFormatter.format, and "元"
            // is appended.
            holder.recordMoney.setText(AmountFormatter.format(Double.valueOf(withdraw.getWithdrawMoney()))
                    + "元");
            if (withdraw.getBankname() != null) {
                holder.recordBank.setText(withdraw.getBankname());
            } else {
                holder.recordBank.setText("");
            }
            if (withdraw.getSqdt() != null) {
                // The list shows the apply time through DateUtil.formatDate with the pattern
                // year-month-day hour:minute.
                holder.recordDate.setText(DateUtil.formatDate(withdraw.getSqdt(), "yyyy-MM-dd HH:mm"));
            } else {
                holder.recordDate.setText("");
            }
            return convertView;
        }

        /**
         * Binds the four row TextViews through ButterKnife as it is constructed.
         */
        class ViewHolder {
            @Bind(R.id.record_status)
            TextView recordStatus;
            @Bind(R.id.record_money)
            TextView recordMoney;
            @Bind(R.id.record_bank)
            TextView recordBank;
            @Bind(R.id.record_date)
            TextView recordDate;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
