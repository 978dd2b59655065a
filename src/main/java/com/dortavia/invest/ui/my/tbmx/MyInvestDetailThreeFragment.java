/*
 * Shows the user's tender records as a paged list that supports pull-to-refresh and load-more, and
 * shows a no-data image when the list is empty. initData creates InvestAdapter over list_invest
 * and starts the first load. Refresh, load-more and filter() all go through getTenderFail, which
 * moves mPageIndex and merges each page into the shared list. Tapping a row fetches the full
 * InvestItem by its jkid. It then opens InvestNetValue or InvestMoreActivity depending on the
 * item's Ms value.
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
import com.dortavia.invest.api.ExceptionMapper.ApiException;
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
 * 我的投资--投资明细
 */
public class MyInvestDetailThreeFragment extends BaseFragment implements FilterListener {

    @Bind(R.id.listview_my_invest_detail_3)
    ListView listview;

    @Bind(R.id.my_invest_detail_3_swipe_layout)
    RefreshLayout myRefreshListView;
    @Bind(R.id.my_invest_detail_3_iv_nodata) //没有数据图片
            ImageView my_invest_detail_3_iv_nodata;

    /**
     * Used only to show the loading spinner for the detail request.
     */
    private ViewInject viewInject = ViewInject.create();
    /**
     * Holds at most one spinner. getInvestDetail dismisses any earlier one before it shows a new
     * one, and onFinish dismisses and clears it.
     */
    private LoadingAnim loadingDialog;

    private Context context;
    /**
     * Zero-based page sent to the API. Refresh and filter reset it to 0, each load-more adds 1,
     * and a failed load-more takes it back.
     */
    private int mPageIndex = 0; //第x页数
    /**
     * Sent to the API as its decimal string, for example 2 becomes "2". Only filter() changes it.
     */
    private int filter = 0;

    /**
     * The same instance the adapter reads, so rows change by editing this list and then notifying
     * the adapter.
     */
    List<TenderIngItem> list_invest; //项目列表
    BaseAdapter adapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_invest_detail_3, container, false);
    }


    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        list_invest = new ArrayList<>();
        adapter = new InvestAdapter(context, list_invest);
        listview.setAdapter(adapter);
        list_invest.clear();
        adapter.notifyDataSetInvalidated();
        // auto=true makes the first load show the refresh indicator through setAutoRefresh.
        getTenderFail(false, true);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 0 and replaces the list.
                getTenderFail(false, false);
            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Scrolling to the end asks for the next page and appends it.
                getTenderFail(true, false);
            }
        });
    }

    @OnItemClick(R.id.listview_my_invest_detail_3)
    void listview_my_invest_detail_2Click(int position) {
        // A position beyond the current list, for example after a refresh emptied it, is ignored.
        if (list_invest != null && list_invest.size() > position) {
            String jkid = list_invest.get(position).getJkid() + "";
            // Sets the static nextMode before the fetch. It is state shared outside this fragment.
            MyInvestDetailActivity.nextMode = list_invest.get(position).getMode();
            getInvestDetail(jkid);
        }
    }

    /********************************
     * Services
     *******************************/
    private void getInvestDetail(String id) {

        // Dismisses a spinner left from an earlier tap, so two spinners never stack.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        loadingDialog = viewInject.showLoading((BaseActivity) getActivity());

        InvestApi.getInvestByJkid(id, new ApiCallback<InvestItem>() {
            @Override
            public void onError(ApiException error) {
                MessageHelper.showApiError(getContext(), error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after error, so the spinner always goes away.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(InvestItem item) {
                // The request can return after the fragment is destroyed. In that case no activity
                // is started.
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("InvestItem", item);
                intent.putExtras(bundle);
                // Putting the constant first means a null Ms goes to InvestMoreActivity without
                // throwing. Only exactly "净值" opens InvestNetValue.
                if ("净值".equals(item.getMs()))
                    intent.setClass(context, InvestNetValue.class);
                else
                    intent.setClass(context, InvestMoreActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getTenderFail(final boolean isLoadMore, boolean auto) {
        // Without a user id it returns before touching the page index or the indicators.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null)
            return;

        if (isLoadMore) {
            mPageIndex++;
        } else {
            mPageIndex = 0;
        }
        // Snapshot of the page this request is for. Example: a load-more moves the page from 2 to
        // 3, then a refresh resets it to 0. When the page-3 reply arrives, 0 != 3, so the reply is
        // dropped and its error path won't decrement.
        final int requestedPage = mPageIndex;

        if (auto) {
            if (myRefreshListView != null) {
                myRefreshListView.setAutoRefresh();
            }
        } else {
            if (myRefreshListView != null) {
                myRefreshListView.setRefreshing(false);
            }
        }


        InvestApi.getTenderFail(fileCacheData.getUser().getId(), mPageIndex, String.valueOf(filter), new ApiCallback<TenderIngList>() {
            @Override
            public void onError(ApiException error) {
                // Rolls back only when no later request has moved the index, so a failed page 3
                // returns the index to 2.
                if (isLoadMore && mPageIndex == requestedPage) {
                    mPageIndex--;
                }
                MessageHelper.showApiError(context, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears both indicators after success or error.
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }
            }

            @Override
            public void onSuccess(TenderIngList tenderIngList) {
                if (tenderIngList == null || currentState == FragmentState.DESTROY)
                    return;
                // A load-more answered after a refresh or new filter belongs to the old list.
                if (isLoadMore && mPageIndex != requestedPage)
                    return;

                // A refresh or filter replaces the whole list and resets the footer so that
                // load-more works again.
                if (!isLoadMore) {
                    list_invest.clear();
                    adapter.notifyDataSetInvalidated();
                    list_invest.addAll(tenderIngList.getDatas());
                    myRefreshListView.resetFooterAndLoadMore();
                } else {
                    // An empty page marks the end by hiding the footer. The page index stays
                    // advanced.
                    if (tenderIngList.getDatas().size() == 0) {
                        myRefreshListView.setHasMoreFooter(false);
                    } else {
                        list_invest.addAll(tenderIngList.getDatas());
                    }
                }

                // The no-data image follows the merged list, not the latest page.
                if (list_invest.size() == 0) {
                    my_invest_detail_3_iv_nodata.setVisibility(View.VISIBLE);
                } else {
                    my_invest_detail_3_iv_nodata.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /********************************
     * Business
     *******************************/

    @Override
    public void filter(int filter) {
        // Stores the filter and reloads from page 0 with the indicator shown.
        this.filter = filter;
        getTenderFail(false, true);
    }

    public class InvestAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<TenderIngItem> list;

        public InvestAdapter(Context context, List<TenderIngItem> list) {
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public TenderIngItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they shift when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means a new row, so it is inflated and bound once. Otherwise the
            // holder stored in the tag is reused.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.my_invest_detail_2_item, null);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TenderIngItem item = getItem(position);

            // The icon is updated only when Ms resolves through SubjectLookup.
            if (item.getMs() != null && SubjectLookup.findByName(item.getMs()) != null) {
                holder.my_invest_detail_2_iv.setSubjectType(SubjectLookup.findByName(item.getMs()));
            }
            holder.my_invest_detail_2_code.setText("#" + item.getNocode());
            // Shows the tbdt date as month-day and hour:minute, for example "03-07 14:05".
            holder.my_invest_detail_2_time.setText(DateUtil.formatDate(item.getTbdt(), "MM-dd HH:mm"));
            // Only amounts that pass isValidAmount are parsed and formatted. Otherwise the text is
            // cleared.
            if (AmountFormatter.isValidAmount(item.getYxje())) {
                // Converts the yxje string to an amount and back to display text.
                holder.my_invest_detail_2_jine.setText(AmountFormatter.formatAmount(AmountFormatter.parseAmount(item.getYxje())));
            } else {
                holder.my_invest_detail_2_jine.setText("");
            }
            holder.my_invest_detail_2_ycg.setText(item.getZt());
            holder.my_invest_detail_2_code_jkr.setText(item.getNickname());
            // nll is parsed as a double and shown with two decimals in the default locale, so
            // "8.5" becomes "8.50".
            holder.my_invest_detail_2_nll.setText(String.format("%.2f", Double.parseDouble(item.getNll())) + "");
            // With the unit "月", "个" is inserted, so 3 becomes "3个月". Other units are appended
            // directly.
            if (item.getJkqxdw().equals("月")) {
                holder.my_invest_detail_2_qs.setText(item.getJkqx() + "个" + item.getJkqxdw());
            } else
                holder.my_invest_detail_2_qs.setText(item.getJkqx() + item.getJkqxdw());

            // The hkfs value is wrapped in parentheses.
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

            public ViewHolder(View view) {
                // Finds the ViewHolder$$ViewBinder for this class and fills the nine fields from
                // the row view.
                ButterKnife.bind(this, view);
            }

        }

    }
}
