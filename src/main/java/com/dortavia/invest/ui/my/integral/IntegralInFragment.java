/*
 * Lists the user's integral income records page by page in a RecyclerView that has a footer row.
 * initData builds the list, the adapter and the footer wrapper, then starts the first request with
 * a loading dialog. initWidget attaches the wrapper and a scroll listener that asks for the next
 * page at the bottom. Every request goes through getUserIntegralIncome, which shares pageIndex,
 * isLoadingMore and hasMorePages with loadMoreData and the callbacks: a refresh replaces the list
 * from page 0, and a load-more appends to it. The adapter reads rows straight from integralInList,
 * which changes only inside a success callback.
 */
package com.dortavia.invest.ui.my.integral;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.IntegralInItem;
import com.dortavia.invest.beans.IntegralInList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.recylerView.HeaderAndFooterWrapper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class IntegralInFragment extends BaseFragment implements IntegralContent {

    @Bind(R.id.integral_gv_main)
    RecyclerView integral_gv_main;
    @Bind(R.id.integral_manage_in_nodata)
    ImageView integral_manage_in_nodata;
    private static final String TAG = IntegralInFragment.class.getSimpleName();
    private Context context;
    /**
     * Backing list for the adapter: cleared and refilled on a first-page response, and appended to
     * on a load-more response.
     */
    private List<IntegralInItem> integralInList;
    private RecylerViewAdapter adapter;
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Footer row held by the wrapper; it is shown while a load-more request runs and hidden when a
     * response arrives.
     */
    View mListViewFooter;
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    /**
     * Number of the page last requested, where 0 is the first page.
     */
    private int pageIndex = 0;
    /**
     * True from the start of a load-more request until its onFinish, so further scroll events
     * don't send a second request.
     */
    private boolean isLoadingMore = false;
    /**
     * Set to false when a load-more page comes back empty, and reset to true by every first-page
     * request.
     */
    private boolean hasMorePages = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.integral_manage_in, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The hosting activity; it is cast to BaseActivity whenever a loading dialog is shown.
        context = getActivity();
        integralInList = new ArrayList<>();
        adapter = new RecylerViewAdapter();

        // Wraps the row adapter so a footer can follow the records; the footer view itself is
        // added to the wrapper in initWidget.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer,
                null,
                false);

        getUserIntegralIncome(false, true);
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        AppLog.logTagged(TAG, "initWidget");

        // The wrapper, not the row adapter, is set on the RecyclerView, so the footer shows after
        // the last record.
        mHeaderAndFooterWrapper.addFootView(mListViewFooter);
        integral_gv_main.setAdapter(mHeaderAndFooterWrapper);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        integral_gv_main.setLayoutManager(mLayoutManager);

        // 滑动到底部时加载更多
        integral_gv_main.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs on every scroll callback while the list cannot scroll further down.
                // loadMoreData skips it while a load-more request is pending or no pages remain.
                if (!integral_gv_main.canScrollVertically(1)) {
                    loadMoreData();
                }
            }
        });
    }

    @Override
    public void loadMoreData() {
        // For example, once page 3 returns no records, hasMorePages is false and later bottom
        // scrolls do nothing until a first-page request resets paging.
        if (isLoadingMore || !hasMorePages) {
            return;
        }
        // The footer stays visible until a response hides it again.
        mListViewFooter.setVisibility(View.VISIBLE);
        getUserIntegralIncome(true, false);
    }

    @Override
    public void refreshData() {
        // Reloads from page 0 without a dialog, which also turns load-more back on.
        getUserIntegralIncome(false, false);
    }

    /**
     * 查询用户积分收入
     *
     * @param loadMore 是否加载更多
     */
    private void getUserIntegralIncome(final boolean loadMore, boolean isShowLoading) {
        // Without a cached user id, no request is sent and no paging state changes.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {

            // A dialog left over from an earlier request is dismissed first, so this field holds
            // at most one dialog.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (isShowLoading) {
                loadingDialog = viewInject.showLoading((BaseActivity)context);
            }

            // For example, after pages 0 to 2 are loaded, a refresh sets pageIndex back to 0,
            // while a load-more raises it to 3 and requests that page.
            if (!loadMore) {
                pageIndex = 0;
                hasMorePages = true;
            } else {
                pageIndex++;
                isLoadingMore = true;
            }

            InvestApi.getIntegralIncome(fileCacheData.getUser().getId(), pageIndex, new ApiCallback<IntegralInList>() {
                @Override
                public void onSuccess(IntegralInList result) {
                    // A null result, or a fragment whose state is DESTROY, leaves the list and the
                    // views untouched.
                    if (result != null && currentState != FragmentState.DESTROY) {
                        mListViewFooter.setVisibility(View.GONE);
                        if (!loadMore) {
                            integralInList.clear();
                            integralInList.addAll(result.getDatas());
                        } else {
                            // An empty load-more page ends paging instead of changing the list.
                            if (result.getDatas().size() != 0) {
                                integralInList.addAll(result.getDatas());
                            } else {
                                hasMorePages = false;
                            }
                        }

                        // The no-data image depends on the whole list, so an empty first page
                        // shows it and any later record hides it.
                        if (integralInList.size() == 0) {
                            integral_manage_in_nodata.setVisibility(View.VISIBLE);
                        } else {
                            integral_manage_in_nodata.setVisibility(View.GONE);
                        }

                        // Both the row adapter and the wrapper that the RecyclerView holds are
                        // notified.
                        adapter.notifyDataSetChanged();
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(ApiException result) {
                    if (loadMore) {
                        // Undoes the increment so the failed page is requested again; for example,
                        // a failed request for page 2 puts pageIndex back to 1, and the next
                        // load-more asks for page 2.
                        pageIndex--;
                        if (currentState != FragmentState.DESTROY) {
                            mListViewFooter.setVisibility(View.GONE);
                        }
                    }
                    MessageHelper.showApiError(context, result);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Clearing the flag here lets the next bottom scroll send a new load-more
                    // request.
                    if (loadMore) {
                        isLoadingMore = false;
                    }
                    // This is skipped once the state is DESTROY; onDestroyView dismisses any
                    // dialog still held.
                    if (currentState != FragmentState.DESTROY && loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog that is still showing when the view goes away before a response
        // arrives.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * Row adapter over integralInList that inflates one item layout per record, showing its type,
     * signed value and time.
     */
    class RecylerViewAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View currentItem = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.integral_list_item,
                    parent,
                    false);
            return new RecyclerViewHolder(currentItem);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder s, int position) {
            RecyclerViewHolder p = (RecyclerViewHolder) s;
            IntegralInItem item = null;
            // A row past the end of the list keeps the text already on the reused row; an item
            // field that is null is shown empty.
            if (integralInList.size() > position) {
                item = integralInList.get(position);
            }
            if (item != null) {
                p.integralInType.setText(item.getType() != null ? item.getType() : "");
            }
            if (item != null) {
                // The income is formatted to two decimals, passed to AmountFormatter and prefixed
                // with a plus sign; for example, 5.0 becomes "+" followed by the formatted "5.00".
                p.integralInValue.setText("+" + AmountFormatter.formatAmount(String.format("%.2f", item.getIncomeIntegral())));
            }
            if (item != null) {

                // The time is formatted by DateUtil with the 24-hour pattern yyyy-MM-dd HH:mm:ss.
                p.integralInTime.setText(item.getOperatedOn() != null ? DateUtil.formatDateTime(item.getOperatedOn(), "yyyy-MM-dd HH:mm:ss") : "");
            }

        }


        @Override
        public int getItemCount() {
            // Counts only the records; the wrapper adds the footer row on top of this count.
            return integralInList.size();
        }

        class RecyclerViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.integral_in_type)
            TextView integralInType;
            @Bind(R.id.integral_in_value)
            TextView integralInValue;
            @Bind(R.id.integral_in_time)
            TextView integralInTime;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                // Binds the three row TextViews into this holder once for each inflated row.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
