/*
 * Shows the signed-in user's tender records as a paged, refreshable list and opens a detail screen
 * for a tapped record. initData builds the adapter over list_invest and asks for the first page.
 * Pull-to-refresh, pull-up load and filter() all go through getTenderSuccess, which shares
 * mPageIndex and the current filter: it replaces the list on a fresh load and appends on a
 * load-more. Tapping a row fetches the full investment by its jkid and starts one of two screens
 * depending on its ms value.
 */
package com.dortavia.invest.ui.my.tbmx;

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
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.TenderIngItem;
import com.dortavia.invest.beans.TenderIngList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.ui.Invest.FilterListener;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投资-投标明细
 */
public class MyInvestDetailTwoFragment extends BaseFragment implements FilterListener {

    /**
     * The new value is stored before the request because getTenderSuccess reads the field when
     * building it; the list restarts at page 0 with the auto-refresh indicator shown.
     */
    @Override
    public void filter(int filter) {
        MyInvestDetailTwoFragment.this.filter = filter;
        getTenderSuccess(false, true);
    }

    @Bind(R.id.listview_my_invest_detail_2)
    ListView listview;
    BaseAdapter adapter;
    @Bind(R.id.my_invest_detail_2_swipe_layout)
    RefreshLayout myRefreshListView;
    /**
     * Shared by reference with the adapter, so clearing or adding here changes what the list shows
     * once the adapter is notified.
     */
    List<TenderIngItem> list_invest;
    @Bind(R.id.my_invest_detail_2_iv_nodata)
    ImageView my_invest_detail_2_iv_nodata;

    /**
     * Held so a second tap can dismiss the earlier dialog before showing a new one, and so
     * onFinish can close it.
     */
    private LoadingAnim loadingDialog;
    private Context context;
    private ViewInject viewInject = ViewInject.create();
    /**
     * Zero-based page last requested: refresh sets it to 0 and each load-more adds 1, so after a
     * refresh and two loads it is 2.
     */
    private int mPageIndex = 0;
    /**
     * Sent as a string with every tender request; stays 0 until filter() is called.
     */
    private int filter = 0;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_invest_detail_2, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Kept for the adapter's inflater and for the intents and error messages built later in
        // callbacks.
        context = getActivity();
        list_invest = new ArrayList<>();
        adapter = new InvestAdapter(context, list_invest);
        listview.setAdapter(adapter);
        list_invest.clear();
        adapter.notifyDataSetInvalidated();
        //请求数据
        getTenderSuccess(false, true);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        //下拉刷新
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 0 and replaces the list; with manualFresh false the refresh
                // indicator is switched off at once instead of being set to auto-refresh.
                getTenderSuccess(false, false);
            }
        });
        //上拉加载
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Asks for the next page and appends it; the footer's loading state is cleared in
                // onFinish.
                getTenderSuccess(true, false);
            }
        });
    }

    @OnItemClick(R.id.listview_my_invest_detail_2)
    void listview_my_invest_detail_2Click(int position) {
        //点击进入投标项目详情
        if (list_invest != null && list_invest.size() > position) {
            // The size check guards against a position past the end of the list. The record's mode
            // goes into a static on MyInvestDetailActivity before the request, so it is set even
            // if the request then fails.
            String jkid = "" + list_invest.get(position).getJkid();
            MyInvestDetailActivity.nextMode = list_invest.get(position).getMode();
            getInvestDetail(jkid);////获取我的投资详情
        }
    }

    /**
     * 获取我的投资详情
     */
    private void getInvestDetail(String jkid) {
        // Closes any dialog left from an earlier tap so only one is shown and its reference is not
        // lost.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
        InvestApi.getInvestByJkid(jkid, new ApiCallback<InvestItem>() {
            @Override
            public void onError(ExceptionMapper.ApiException ex) {
                // An error only shows a message; no screen is opened.
                MessageHelper.showApiError(getContext(), ex);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(InvestItem data) {
                // A reply that arrives after the fragment is destroyed is dropped, so no activity
                // is started from it.
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("InvestItem", data);
                intent.putExtras(bundle);
                // The record goes into the extras under "InvestItem"; a record whose ms equals
                // "净值" opens InvestNetValue, and any other opens InvestMoreActivity.
                if ("净值".equals(data.getMs())) {
                    intent.setClass(context, InvestNetValue.class);
                } else {
                    intent.setClass(context, InvestMoreActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 获取已经投标积成功的接口
     *
     * @param isLoad      是否是上拉加载更多，false直接设置，true就往list里面add
     * @param manualFresh 是否显示自动刷新，false则结束刷新状态
     */
    private void getTenderSuccess(final boolean isLoad, boolean manualFresh) {
        // Without a signed-in user id no request is sent, and neither the page index nor the
        // indicators are touched.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        if (isLoad) {
            mPageIndex++;
        } else {
            mPageIndex = 0;
        }
        // Records which page this call asked for, so its callbacks can tell if a later call moved
        // mPageIndex. Example: a load-more asks for page 3, then a refresh resets the index to 0,
        // and the load's reply no longer matches.
        final int requestedPage = mPageIndex;
        //开启下拉刷新
        if (manualFresh) {
            if (null != myRefreshListView) {
                myRefreshListView.setAutoRefresh();
            }
        } else {
            if (null != myRefreshListView) {
                myRefreshListView.setRefreshing(false);
            }
        }
        // The request uses mPageIndex as it is now, which equals requestedPage.
        InvestApi.getTenderSuccess(fileCacheData.getUser().getId(), mPageIndex, String.valueOf(filter), new ApiCallback<TenderIngList>() {
            @Override
            public void onError(ExceptionMapper.ApiException ex) {
                // A failed load-more undoes its own increment, but only if no later call has
                // changed the index. For example, page 2 fails while the index is still 2, so it
                // drops to 1 and the next load asks for 2 again.
                if (isLoad && mPageIndex == requestedPage) {
                    mPageIndex--;
                }
                MessageHelper.showApiError(context, ex);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                //结束下拉刷新或者上拉加载
                if (null != myRefreshListView) {
                    // Both indicators are cleared, whichever kind of request this was.
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }
            }

            @Override
            public void onSuccess(TenderIngList data) {
                // A load-more answered after a refresh or new filter belongs to the old list.
                if (isLoad && mPageIndex != requestedPage) return;
                // A null body or a destroyed fragment leaves the list and the no-data image
                // unchanged.
                if (data != null && currentState != FragmentState.DESTROY) {
                    // A refresh or filter replaces the rows with page 0 and restores load-more. A
                    // load-more appends, and an empty page instead hides the has-more footer.
                    if (!isLoad) {
                        //数据返回了刷新界面,才能有数据.
                        list_invest.clear();
                        adapter.notifyDataSetInvalidated();
                        //下拉刷新数据
                        list_invest.addAll(data.getDatas());
                        //下拉刷新后，恢复上拉加载功能
                        myRefreshListView.resetFooterAndLoadMore();
                    } else {
                        //上拉加载更多逻辑
                        if (data.getDatas().size() == 0) {
                            myRefreshListView.setHasMoreFooter(false);
                        } else {
                            //添加数据
                            list_invest.addAll(data.getDatas());
                        }
                    }
                    // Driven by the size after merging: an empty refresh shows the image, while an
                    // empty load-more on a non-empty list does not.
                    if (list_invest.size() == 0) {
                        my_invest_detail_2_iv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        my_invest_detail_2_iv_nodata.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //投标项目适配器
    public class InvestAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<TenderIngItem> list;

        /**
         * Keeps the list it is given, the fragment's list_invest, so the fragment's changes show
         * here after notifyDataSetChanged.
         */
        public InvestAdapter(Context context, List<TenderIngItem> list) {
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list != null ? list.size() : 0;
        }

        @Override
        public TenderIngItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position; the click handler also indexes list_invest by
            // position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered; the holder rides in the
            // view's tag so recycled rows reuse their bound views.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.my_invest_detail_2_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TenderIngItem item = getItem(position);
            item.getMode();
            // 设置图标
            if (item.getMs() != null && SubjectLookup.findByName(item.getMs()) != null) {
                holder.my_invest_detail_2_iv.setSubjectType(SubjectLookup.findByName(item.getMs()));
            }
            holder.my_invest_detail_2_code.setText("#" + item.getNocode());
            // Tender time is shown as month-day hour:minute.
            holder.my_invest_detail_2_time.setText(DateUtil.formatDate(item.getTbdt(), "MM-dd HH:mm"));
            // An invalid yxje writes an empty string so a recycled row does not keep the previous
            // record's amount.
            if (AmountFormatter.isValid(item.getYxje())) {
                holder.my_invest_detail_2_jine.setText(AmountFormatter.format(AmountFormatter.parseAmount(item.getYxje())));
            } else {
                holder.my_invest_detail_2_jine.setText("");
            }
            holder.my_invest_detail_2_ycg.setText(item.getZt());
            holder.my_invest_detail_2_code_jkr.setText(item.getNickname());
            // nll is parsed as a double and shown with two decimals, e.g. "8.5" becomes "8.50".
            holder.my_invest_detail_2_nll.setText("" + String.format("%.2f", Double.parseDouble(item.getNll())));
            // When jkqxdw equals "月", "个" is placed between count and unit, e.g. jkqx 3 gives
            // "3个月"; any other unit follows the number directly.
            if (item.getJkqxdw().equals("月")) {
                holder.my_invest_detail_2_qs.setText(item.getJkqx() + "个" + item.getJkqxdw());
            } else {
                holder.my_invest_detail_2_qs.setText("" + item.getJkqx() + item.getJkqxdw());
            }
            // hkfs is shown wrapped in parentheses.
            holder.my_invest_detail_2_hkfs.setText("(" + item.getHkfs() + ")");
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.my_invest_detail_2_iv)
            SubjectIcon my_invest_detail_2_iv;
            @Bind(R.id.my_invest_detail_2_code)
            TextView my_invest_detail_2_code;
            @Bind(R.id.my_invest_detail_2_time)
            TextView my_invest_detail_2_time;
            @Bind(R.id.my_invest_detail_2_ycg)
            TextView my_invest_detail_2_ycg;
            @Bind(R.id.my_invest_detail_2_jine)
            TextView my_invest_detail_2_jine;
            @Bind(R.id.my_invest_detail_2_code_jkr)
            TextView my_invest_detail_2_code_jkr;
            @Bind(R.id.my_invest_detail_2_nll)
            TextView my_invest_detail_2_nll;
            @Bind(R.id.my_invest_detail_2_qs)
            TextView my_invest_detail_2_qs;
            @Bind(R.id.my_invest_detail_2_hkfs)
            TextView my_invest_detail_2_hkfs;

            /**
             * Binding in the constructor fills every field before getView tags and uses the
             * holder.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
