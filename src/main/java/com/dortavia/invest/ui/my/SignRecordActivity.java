/*
 * Shows the user's check-in history as a paged list under a header that summarises today's
 * check-in status. initData creates the shared record list, adds the header to the list view, sets
 * the adapter, then requests the status and the first page. Pull-to-refresh reloads page 0 and the
 * status, and load-more fetches the next page; both go through getCheckInRecords, which shares
 * mPageIndex with its callbacks. Scrolling fades the title bar's background in as the header moves
 * away. Tapping the header fetches the rules text and shows it in a dialog.
 */
package com.dortavia.invest.ui.my;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.CheckInRecordsItem;
import com.dortavia.invest.beans.CheckInRecordsList;
import com.dortavia.invest.beans.CheckInStatusItem;
import com.dortavia.invest.ui.component.CheckInRegulationDialog;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录
 */
public class SignRecordActivity extends BaseActivity {

    /**
     * Title bar whose background alpha follows the scroll position; initData makes it fully
     * transparent at first.
     */
    @Bind(R.id.sign_record_title)
    RelativeLayout sign_record_title;

    @Bind(R.id.sign_record_lv)
    ListView sign_record_lv;
    /**
     * The same instance is handed to the adapter, so changes made here show up after a notify
     * call.
     */
    List<CheckInRecordsItem> list;
    @Bind(R.id.sign_record_swipe_layout)
    RefreshLayout myRefreshListView;
    SignRecordAdapter adapter;
    CheckInRegulationDialog checkInRegulationDialog;
    /**
     * Set to the activity in initData and used to show API errors from the callbacks.
     */
    private Context context;
    ViewInject viewInject = ViewInject.create();
    private String userId;
    /**
     * Only values from a successful status response ever reach the header.
     */
    CheckInStatusItem checkInStatusItem;
    /**
     * Inflated once; each status response binds a new SignRecordHeader onto this same view.
     */
    View headerView;
    /**
     * Zero-based page number of the last page requested. Reloads reset it to 0 and load-more
     * increments it before sending the request.
     */
    private int mPageIndex = 0;
    /**
     * Half of the header's height, recomputed on every scroll event while the header is the first
     * child.
     */
    private int headerHeight;

    @OnClick(R.id.sign_record_back)
    void sign_record_backClick() {
        backPressed();
    }

    /**
     * 签到记录
     */
    private void getCheckInRecords(final boolean isResh, boolean isRefreshData) {
        // With no cached user id, nothing is requested and the refresh indicators are left as they
        // are.
        if(fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null){
            // For example, after the first page and two load-mores the index is 2; a
            // pull-to-refresh sets it back to 0.
            if (isResh) {
                mPageIndex++;
            } else {
                mPageIndex = 0;
            }
            // True only for the first load from initData, which shows the spinner. On a user pull
            // the gesture already shows it, so it is only reset here.
            if (isRefreshData) {
                if(myRefreshListView != null){
                    myRefreshListView.setAutoRefresh();
                }
            }else {
                if(myRefreshListView !=null){
                    myRefreshListView.setRefreshing(false);
                }
            }

            // The index is copied so onError can tell whether a later reload or load-more has
            // already changed it. For example, if a load-more for page 3 fails after a refresh has
            // reset the index to 0, the index stays 0 instead of dropping to -1.
            final int requestedPage = mPageIndex;
            InvestApi.getCheckInRecords(fileCacheData.getUser().getId(), mPageIndex, new ApiCallback<CheckInRecordsList>() {
                @Override
                public void onError(ExceptionMapper.ApiException exception) {
                    // A failed next page is requested again on the following load-more.
                    if (isResh && mPageIndex == requestedPage) {
                        mPageIndex--;
                    }
                    MessageHelper.showApiError(context, exception);

                }

                @Override
                public void onFinish() {
                    // Clears both the pull spinner and the load-more indicator when the request
                    // ends, independent of the branches in onSuccess.
                    super.onFinish();
                    if(myRefreshListView != null){
                        myRefreshListView.setRefreshing(false);
                        myRefreshListView.setLoading(false);
                    }
                }

                @Override
                public void onSuccess(CheckInRecordsList checkInRecordsList) {
                    if (checkInRecordsList == null || currentState == ActivityState.DESTROY)
                        return;

                    // A reload replaces the whole list with the first page, then resets the
                    // refresh layout's footer and load-more state.
                    if (!isResh) {
                        list.clear();
                        adapter.notifyDataSetInvalidated();
                        list.addAll(checkInRecordsList.getDatas());
                        //重置刷新
                        myRefreshListView.resetFooterAndLoadMore();
                    } else {
                        // An empty next page turns the footer off. mPageIndex keeps that page's
                        // number, so a later load-more asks for the page after it.
                        if (checkInRecordsList.getDatas().size() == 0) {
                            myRefreshListView.setHasMoreFooter(false);
                        } else {
                            list.addAll(checkInRecordsList.getDatas());
                        }
                    }
                    // Runs in every branch, including the empty-page one.
                    adapter.notifyDataSetChanged();

                }
            });

        }
    }

    /**
     * 获取签到状态信息
     */
    private void getCheckInStatus() {
        if(fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null){
            InvestApi.getCheckInStatus(fileCacheData.getUser().getId(), new ApiCallback<CheckInStatusItem>() {
                @Override
                public void onError(ExceptionMapper.ApiException exception) {
                    MessageHelper.showApiError(context, exception);
                }

                @Override
                public void onSuccess(CheckInStatusItem checkInStatusItem) {
                    if (checkInStatusItem == null || currentState == ActivityState.DESTROY)
                        return;
                    // Kept in the field; a fresh holder is bound to the shared headerView for each
                    // response.
                    SignRecordActivity.this.checkInStatusItem = checkInStatusItem;
                    SignRecordHeader holder = new SignRecordHeader(headerView);

                    if (SignRecordActivity.this.checkInStatusItem != null) {
                        setHeadData(holder, SignRecordActivity.this.checkInStatusItem);
                    }
                }
            });

        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.sign_record);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Fades the title bar's background in as the header scrolls away, and makes it opaque once
        // the header is gone.
        myRefreshListView.seOnCustomScrollListener(new RefreshLayout.OnCustomScrollListener() {
            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem,
                                 final int visibleItemCount, final int totalItemCount) {
                if (firstVisibleItem == 0) {
                    // While firstVisibleItem is 0, child 0 is the header, because the header
                    // occupies list position 0.
                    View headerView = sign_record_lv.getChildAt(0);
                    if (headerView != null) {
                        int top = headerView.getTop();
                        int headerBottom = -top;
                        headerHeight = headerView.getHeight() / 2;
                        int alpha;
                        // headerBottom is how far the header's top has scrolled above the list.
                        // For example, with a 400px header, headerHeight is 200; a top of -100
                        // gives headerBottom 100 and alpha (100/200)*255 = 127. Past 200 the alpha
                        // is 255.
                        if ((headerBottom > headerHeight) || (headerBottom < 0)) {
                            alpha = 255;
                            // mutate() gives this view its own drawable state, so changing the
                            // alpha does not affect other views that share the background.
                            sign_record_title
                                    .getBackground().mutate().setAlpha(alpha);
                        } else {
                            alpha = (int) (((float) headerBottom / (float) headerHeight) * 255);
                            sign_record_title
                                    .getBackground().mutate().setAlpha(alpha);
                        }
                        sign_record_title.invalidate();
                    }
                } else if (firstVisibleItem > 0) {
                    // The header has scrolled off screen, so the bar is fully opaque.
                    sign_record_title.getBackground().mutate().setAlpha(255);

                } else {
                    sign_record_title.getBackground().mutate().setAlpha(0);
                }
            }

            @Override
            public void onScrollStateChanged(final AbsListView arg0, final int arg1) {
            }
        });
        intRefreshMethod();
    }

    @Override
    protected void initData() {
        super.initData();

        context = this;
        // Starts transparent to match the initial state, where the header is at the top.
        sign_record_title.getBackground().mutate().setAlpha(0);
        checkInStatusItem = new CheckInStatusItem();
        list = new ArrayList<>();
        headerView = LayoutInflater.from(this).inflate(R.layout.sign_record_header, null);
        // The header is added before setAdapter, which older Android versions require for header
        // views.
        sign_record_lv.addHeaderView(headerView);
        adapter = new SignRecordAdapter(this, list);
        sign_record_lv.setAdapter(adapter);
        // Both requests are sent at once. The records call passes isRefreshData true so the
        // spinner shows during the first load.
        getCheckInStatus();
        getCheckInRecords(false, true);

    }

    /**
     * 刷新
     */
    private void intRefreshMethod() {
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the first page without forcing the spinner again, then refreshes
                // the header status.
                getCheckInRecords(false, false);
                getCheckInStatus();
            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Fetches the page after mPageIndex and appends it to the list.
                getCheckInRecords(true, false);
            }
        });
    }

    /**
     * 设置头部数据
     */
    private void setHeadData(SignRecordHeader holder, CheckInStatusItem checkInStatusItem) {
        if (holder == null)
            return;
        // Both texts append the reward for the next check-in, for example "…明天可获得10积分" when the
        // future reward is 10.
        if (checkInStatusItem.isCheckIn()) {

            holder.sign_record_already_qd.setText("已签到");
            holder.sign_record_header_tv.setText("今日已签到，明天可获得" + checkInStatusItem.getFutureRewardIntegral() + "积分");
        } else {
            holder.sign_record_already_qd.setText("未签到");
            holder.sign_record_header_tv.setText("今日未签到，签到可获得" + checkInStatusItem.getFutureRewardIntegral() + "积分");
        }

        holder.sign_record_already_date.setText("连续" + checkInStatusItem.getContinueDays() + "天");
        holder.sign_record_already_jf.setText(checkInStatusItem.getTotalIntegral());
        holder.sign_record_already_jftv.setText("签到总积分");

        // Each status update replaces the listener on the same layout, so only one listener is
        // ever attached.
        holder.sign_record_header_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // If no user is cached at click time, the previous userId is sent, which is null
                // before any successful click.
                if (fileCacheData.getUser() != null) {
                    userId = fileCacheData.getUser().getId();
                }
                InvestApi.getCheckInRules(userId, new ApiCallback<String>() {
                    @Override
                    public void onError(final ExceptionMapper.ApiException exception) {
                        if (currentState == ActivityState.DESTROY)
                            return;
                        MessageHelper.showApiError(context, exception);
                    }

                    @Override
                    public void onSuccess(final String rules) {
                        if (currentState == ActivityState.DESTROY)
                            return;
                        // Stored in a field so the dialog's firstEvent callback can dismiss it.
                        // dismissAllowingStateLoss does not throw if the activity's state has
                        // already been saved.
                        checkInRegulationDialog = viewInject.showCheckInRegulationDialog(
                                SignRecordActivity.this, new ViewInjectCallBack() {
                                    @Override
                                    public void firstEvent() {
                                        super.firstEvent();
                                        checkInRegulationDialog.dismissAllowingStateLoss();
                                    }
                                }, rules);
                    }
                });
            }
        });
    }

    /**
     * Holder for the header's views; each construction binds the fields to the given header view.
     */
    static class SignRecordHeader {
        @Bind(R.id.sign_record_header_tv)
        TextView sign_record_header_tv;

        @Bind(R.id.sign_record_already_qd)
        TextView sign_record_already_qd;

        @Bind(R.id.sign_record_already_date)
        TextView sign_record_already_date;

        @Bind(R.id.sign_record_already_jf)
        TextView sign_record_already_jf;

        @Bind(R.id.sign_record_header_ll)
        LinearLayout sign_record_header_ll;

        @Bind(R.id.sign_record_already_jftv)
        TextView sign_record_already_jftv;

        SignRecordHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Renders the shared record list, one row per item. Header rows are added by the ListView
     * itself, so positions here start at the first record.
     */
    public class SignRecordAdapter extends BaseAdapter {
        private Context mContext;
        private List<CheckInRecordsItem> list;
        private LayoutInflater inflater;

        public SignRecordAdapter(Context context, List<CheckInRecordsItem> list) {
            this.mContext = context;
            this.inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CheckInRecordsItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated once and keep their holder in the tag; recycled rows reuse
            // that holder instead of looking the views up again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sign_record_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CheckInRecordsItem item = getItem(position);
            // The gain is shown with a plus sign, for example 5 becomes "+5".
            viewHolder.sign_record_gainIntegral.setText("+" + item.getGainIntegral());
            // Formats the record date with minute precision, for example "2020-01-02 08:30" for
            // that date and time.
            viewHolder.sign_record_data.setText(DateUtil.formatDateTime(item.getDate(),
                    "yyyy-MM-dd HH:mm"));
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.sign_record_data)
            TextView sign_record_data;

            @Bind(R.id.sign_record_gainIntegral)
            TextView sign_record_gainIntegral;

            /**
             * Binding happens once per inflated row, since recycled rows reuse the holder from the
             * tag.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
