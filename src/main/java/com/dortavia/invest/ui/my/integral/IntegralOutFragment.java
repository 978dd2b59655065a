/*
 * Lists the user's integral outcome records page by page in a RecyclerView wrapped by
 * HeaderAndFooterWrapper, whose footer acts as a loading indicator. initData builds the list,
 * adapter, wrapper and footer and starts the first request with a loading dialog. initWidget
 * attaches them and loads the next page whenever the list can no longer scroll down. All loads go
 * through getUserIntegralOutcome, which shares pageIndex, loading and noMoreData with the scroll
 * listener. The adapter reads integralOutList directly. The activity's pull-to-refresh reaches
 * refreshData through IntegralContent.
 */
package com.dortavia.invest.ui.my.integral;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.IntegralOutItem;
import com.dortavia.invest.beans.IntegralOutList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.recylerView.HeaderAndFooterWrapper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class IntegralOutFragment extends BaseFragment implements IntegralContent {

    private static final String TAG = IntegralOutFragment.class.getSimpleName();
    @Bind(R.id.integral_gv_main)
    RecyclerView integral_gv_main;
    @Bind(R.id.integral_manage_in_nodata)
    ImageView integral_manage_in_nodata;

    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    View mListViewFooter;
    private Context context;
    private RecylerViewAdapter adapter;
    private List<IntegralOutItem> integralOutList;
    private ViewInject viewInject = ViewInject.create();
    private LoadingAnim loadingDialog;
    /**
     * Zero-based index of the last page requested. It is reset to 0 on refresh and advanced by one
     * for each load-more.
     */
    private int pageIndex = 0;
    /**
     * Set while a request is in flight, so scroll events arriving meanwhile do not start another
     * request.
     */
    private boolean loading = false;
    /**
     * Set when a page comes back empty. It stops scroll-triggered loading until a later result is
     * non-empty.
     */
    private boolean noMoreData = false;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.integral_manage_in, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        integralOutList = new ArrayList<>();
        adapter = new RecylerViewAdapter();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
        getUserIntegralOutcome(false, true);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Relies on the wrapper and footer created in initData. The RecyclerView is attached to
        // the wrapper, not to the inner adapter.
        mHeaderAndFooterWrapper.addFootView(mListViewFooter);
        integral_gv_main.setAdapter(mHeaderAndFooterWrapper);
        mListViewFooter.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        integral_gv_main.setLayoutManager(layoutManager);
        integral_gv_main.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list is at its bottom. Combined with
                // the two flags, this means one request per arrival at the bottom.
                if (!loading && !noMoreData && !integral_gv_main.canScrollVertically(1)) {
                    loadMoreData();// 滚动到底部的时候才加载
                }
            }
        });
    }

    @Override
    public void loadMoreData() {
        // The footer is shown while the next page loads and hidden again in onSuccess.
        mListViewFooter.setVisibility(View.VISIBLE);
        getUserIntegralOutcome(true, false);
    }

    @Override
    public void refreshData() {
        // Reloads from page 0 without a dialog. The existing rows are replaced only when the
        // response arrives.
        getUserIntegralOutcome(false, false);
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the fragment's view.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    class RecylerViewAdapter extends RecyclerView.Adapter<RecylerViewAdapter.RecyclerViewHolder> {

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_list_item, parent, false);
            return new RecyclerViewHolder(normalView);
        }

        @Override
        public void onBindViewHolder(RecylerViewAdapter.RecyclerViewHolder holder, int position) {
            IntegralOutItem item = null;
            // Positions beyond the list leave the row unchanged. getItemCount normally keeps
            // positions in range.
            if (integralOutList.size() > position)
                item = integralOutList.get(position);
            if (item != null)
                holder.integralInType.setText(item.getType() != null ? item.getType() : "");
            if (item != null) {
                // The outcome is printed with two decimals, then formatted and shown negative in
                // red. For example 12.5 becomes "12.50" and then "-" plus its formatted form.
                holder.integralInValue.setText("-" + AmountFormatter.formatAmount(String.format("%.2f", item.getOutcomeIntegral())));
                holder.integralInValue.setTextColor(getResources().getColor(R.color.red));
            }
            if (item != null)
                holder.integralInTime.setText(item.getApplyOn() != null ? DateUtil.formatDateTime(item.getApplyOn(), "yyyy-MM-dd HH:mm:ss") : "");
        }

        @Override
        public int getItemCount() {
            // Counts only records. The footer row belongs to the wrapper.
            return integralOutList.size();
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
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 获取用户积分支出明细
     */
    private void getUserIntegralOutcome(final boolean loadMore, boolean showDialog) {
        // Without a cached user id nothing is requested and no flag or index changes.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            // Any dialog still open is closed first, so at most one is held.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (showDialog) {
                loadingDialog = viewInject.showLoading((BaseActivity) context);
            }
            // The page index is set before the request. Example: at page 2 a load-more asks for
            // page 3, and on error it drops back to 2, so the next scroll retries page 3.
            if (!loadMore) {
                pageIndex = 0;
            } else {
                pageIndex++;
            }
            loading = true;
            InvestApi.getIntegralOutcome(fileCacheData.getUser().getId(), pageIndex, new ApiCallback<IntegralOutList>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    loading = false;
                    // The dialog is dismissed here, after success or error, unless the fragment is
                    // already destroyed.
                    if (currentState != FragmentState.DESTROY && loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }

                @Override
                public void onSuccess(IntegralOutList result) {
                    if (result != null && currentState != FragmentState.DESTROY) {
                        mListViewFooter.setVisibility(View.GONE);
                        // A refresh replaces the whole list, while a load-more appends only a
                        // non-empty page. An empty refresh therefore shows no rows.
                        if (!loadMore) {
                            integralOutList.clear();
                            integralOutList.addAll(result.getDatas());
                        } else
                            if (result.getDatas().size() != 0)
                                integralOutList.addAll(result.getDatas());
                        // Every successful response resets this flag. A refresh that returns rows
                        // turns paging back on, and an empty page turns it off.
                        noMoreData = result.getDatas().size() == 0;
                        if (integralOutList.size() == 0)
                            integral_manage_in_nodata.setVisibility(View.VISIBLE);
                        else
                            integral_manage_in_nodata.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        // The RecyclerView observes the wrapper, so notifying the wrapper is what
                        // redraws the rows and the footer.
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(ExceptionMapper.ApiException e) {
                    // Only a failed load-more gives back its increment. The check keeps the index
                    // from going negative.
                    if (loadMore && pageIndex > 0)
                        pageIndex--;
                    MessageHelper.showApiError(context, e);
                }
            });
        }
    }
}
