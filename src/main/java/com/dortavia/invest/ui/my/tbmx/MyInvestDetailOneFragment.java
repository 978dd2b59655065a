/*
 * Shows the signed-in user's tender list in a paged, pull-to-refresh list with an optional numeric
 * filter. getTenderIng asks InvestApi for one page and either replaces list_invest (refresh) or
 * appends to it (load more). The fragment and InvestAdapter share that single list, so rows change
 * only through in-place edits followed by notify calls. Tapping a row fetches the full InvestItem
 * by its jkid and opens one of two detail screens, showing a loading dialog until the request
 * ends.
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
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.TenderIngItem;
import com.dortavia.invest.beans.TenderIngList;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.ui.Invest.FilterListener;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.Progressbar.RoundProgressBar;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资列表的fragment
 *
 */
public class MyInvestDetailOneFragment extends BaseFragment implements FilterListener {

    @Bind(R.id.listview_my_invest_detail_1)
    ListView listview;
    /**
     * Set from getActivity in initData and used for error messages and for building intents.
     */
    private Context context;
    /**
     * At most one loading dialog exists; getInvestDetail dismisses any earlier one before it shows
     * a new one.
     */
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    InvestAdapter adapter;
    @Bind(R.id.my_invest_detail_1_swipe_layout)
    RefreshLayout myRefreshListView;
    /**
     * Zero-based page of the latest list request; a refresh sets it to 0 and each load more raises
     * it by one.
     */
    private int mPageIndex = 0;
    /**
     * The same list object is handed to InvestAdapter, so it must be cleared and filled in place,
     * never reassigned.
     */
    List<TenderIngItem> list_invest;
    /**
     * Filter tag last received through filter(); it starts at 0 and is sent as text with every
     * page request.
     */
    private int filter = 0;
    @Bind(R.id.my_invest_detail_1_iv_nodata)
    ImageView my_invest_detail_1_iv_nodata;


    /**
     * loadMore chooses between appending the next page and reloading page 0; autoRefresh chooses
     * how the refresh indicator is set before the request.
     */
    private void getTenderIng(final boolean loadMore, boolean autoRefresh) {
        // Without a user or user id no request is made and mPageIndex stays as it was.
        if (fileCacheData.getUser() == null) return;
        if (fileCacheData.getUser().getId() == null) return;
        // The index moves before the request, and a failed load-more moves it back.
        if (loadMore) {
            mPageIndex++;
        } else {
            mPageIndex = 0;
        }
        // Records the page this call asked for. For example, after a load more sends page 3, a
        // pull-to-refresh resets the index to 0, so the page 3 reply no longer matches and is
        // ignored.
        final int requestedPage = mPageIndex;
        // The initial load and filter changes ask the layout for its auto-refresh display;
        // pull-to-refresh and load more call setRefreshing(false) instead.
        if (autoRefresh) {
            if (myRefreshListView != null) {
                myRefreshListView.setAutoRefresh();
            }
        } else {
            if (myRefreshListView != null)
                myRefreshListView.setRefreshing(false);
        }

        // The filter goes as a string, so tag 2 is sent as "2".
        InvestApi.getTenderIng(fileCacheData.getUser().getId(), mPageIndex, "" + filter, new ApiCallback<TenderIngList>() {

            @Override
            public void onError(ExceptionMapper.ApiException error) {
                // A failed load more lowers the index only if no refresh or later load has moved
                // it since, so a stale error cannot undo a newer page.
                if (loadMore && mPageIndex == requestedPage) {
                    mPageIndex--;
                }
                MessageHelper.showApiError(context, error);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }

            }

            @Override
            public void onSuccess(TenderIngList result) {
                if (result == null)
                    return;
                // No views are touched once the fragment's currentState reports DESTROY.
                if (currentState == FragmentState.DESTROY)
                    return;
                // A load-more answered after a refresh or new filter belongs to the old list.
                if (loadMore && mPageIndex != requestedPage)
                    return;
                // On a refresh the old rows are cleared, the new page is added and the footer's
                // load-more state is reset.
                if (!loadMore) {
                    list_invest.clear();
                    adapter.notifyDataSetInvalidated();
                    list_invest.addAll(result.getDatas());
                    myRefreshListView.resetFooterAndLoadMore();
                } else {
                    // An empty load-more page hides the "has more" footer and adds nothing.
                    if (result.getDatas().size() == 0) {
                        myRefreshListView.setHasMoreFooter(false);
                    } else {
                        list_invest.addAll(result.getDatas());
                    }
                }

                // The no-data image shows only when the list is empty after this reply is applied.
                if (list_invest.size() == 0) {
                    my_invest_detail_1_iv_nodata.setVisibility(View.VISIBLE);
                } else {
                    my_invest_detail_1_iv_nodata.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * FilterListener callback: stores the tag and reloads from page 0 with the auto-refresh
     * indicator.
     */
    @Override
    public void filter(int tag) {
        filter = tag;
        getTenderIng(false, true);
    }

    /**
     * Row adapter that reads straight from the list passed in, so changes made by the fragment
     * appear after notifyDataSetChanged.
     */
    public class InvestAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<TenderIngItem> list;

        public InvestAdapter(Context context, List<TenderIngItem> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Created once per inflated row and kept as the row's tag; its fields are filled by the
         * generated ViewHolder binder.
         */
        class ViewHolder {
            @Bind(R.id.my_invest_detail_1_iv)
            SubjectIcon my_invest_detail_1_iv;
            @Bind(R.id.my_invest_detail_1_code)
            TextView my_invest_detail_1_code;
            @Bind(R.id.my_invest_detail_1_time)
            TextView my_invest_detail_1_time;
            @Bind(R.id.my_invest_detail_1_roundProgressBar)
            RoundProgressBar my_invest_detail_1_roundProgressBar;
            @Bind(R.id.my_invest_detail_1_jine)
            TextView my_invest_detail_1_jine;
            @Bind(R.id.my_invest_detail_1_code_jkr)
            TextView my_invest_detail_1_code_jkr;
            @Bind(R.id.my_invest_detail_1_nll)
            TextView my_invest_detail_1_nll;
            @Bind(R.id.my_invest_detail_1_qs)
            TextView my_invest_detail_1_qs;
            @Bind(R.id.my_invest_detail_1_hkfs)
            TextView my_invest_detail_1_hkfs;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }


        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public TenderIngItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position itself as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // A new row is inflated only when there is no recycled view; a recycled view already
            // carries its holder as its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.my_invest_detail_1_item, null);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            TenderIngItem invest_item = getItem(position);
            invest_item.getMode();
            // The subject icon is set only when ms is non-null and SubjectLookup.findByName maps
            // it to a known subject.
            if (invest_item.getMs() != null && SubjectLookup.findByName(invest_item.getMs()) != null)
                mHolder.my_invest_detail_1_iv.setSubjectType(SubjectLookup.findByName(invest_item.getMs()));
            mHolder.my_invest_detail_1_code.setText("#" + invest_item.getNocode());
            // tbdt is formatted as month-day and hour:minute.
            mHolder.my_invest_detail_1_time.setText(DateUtil.formatDate(invest_item.getTbdt(), "MM-dd HH:mm"));
            // A non-numeric yxje leaves the amount blank rather than formatting it.
            if (AmountFormatter.isNumeric(invest_item.getYxje())) {
                mHolder.my_invest_detail_1_jine.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(invest_item.getYxje())));
            } else {
                mHolder.my_invest_detail_1_jine.setText("");
            }
            // wcl is scaled by 100 and truncated, so 0.456 gives a progress of 45.
            int progress = (int) (invest_item.getWcl() * 100.0);
            mHolder.my_invest_detail_1_roundProgressBar.setProgress(progress);
            mHolder.my_invest_detail_1_code_jkr.setText(invest_item.getNickname());
            // nll is parsed and shown with two decimals, so "12.5" becomes "12.50" in a locale
            // that uses a dot.
            mHolder.my_invest_detail_1_nll.setText("" + String.format("%.2f", Double.parseDouble(invest_item.getNll())));
            // When the term unit is "月", "个" is inserted, so 3 and "月" give "3个月"; any other unit
            // is appended directly to the term.
            if (invest_item.getJkqxdw().equals("月")) {
                mHolder.my_invest_detail_1_qs.setText(invest_item.getJkqx() + "个" + invest_item.getJkqxdw());
            } else {
                mHolder.my_invest_detail_1_qs.setText(invest_item.getJkqx() + invest_item.getJkqxdw());
            }
            // The repayment method is shown in parentheses.
            mHolder.my_invest_detail_1_hkfs.setText("(" + invest_item.getHkfs() + ")");

            return convertView;
        }


    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // attachToRoot is false, so the caller decides where the returned view is attached.
        return inflater.inflate(R.layout.my_invest_detail_1, container, false);

    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        list_invest = new ArrayList<>();
        adapter = new InvestAdapter(getActivity(), list_invest);
        listview.setAdapter(adapter);
        getTenderIng(false, true);


    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // A pull reloads page 0 without the auto-refresh display, and reaching the footer requests
        // the next page.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTenderIng(false, false);
            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getTenderIng(true, false);
            }
        });

    }

    @OnItemClick(R.id.listview_my_invest_detail_1)
    void listview_my_invest_detail_2Click(int pos) {
        if (list_invest == null)
            return;
        if (list_invest.size() <= pos)
            return;
        String tbid = "" + list_invest.get(pos).getJkid();
        // The row's mode is stored in the static MyInvestDetailActivity.nextMode before the detail
        // request starts.
        MyInvestDetailActivity.nextMode = list_invest.get(pos).getMode();
        getInvestDetail(tbid);
    }

    /**
     * Fetches one InvestItem by jkid and opens its detail screen; the loading dialog covers the
     * request and is cleared in onFinish.
     */
    private void getInvestDetail(String tbid) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
        InvestApi.getInvestByJkid(tbid, new ApiCallback<InvestItem>() {
            @Override
            public void onSuccess(InvestItem result) {
                // If the fragment's currentState reports DESTROY, no screen is opened.
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The detail screen receives the whole InvestItem under the key "InvestItem".
                bundle.putSerializable("InvestItem", result);
                intent.putExtras(bundle);
                // Items whose ms equals "净值" open InvestNetValue; all others open
                // InvestMoreActivity.
                if ("净值".equals(result.getMs()))
                    intent.setClass(context, InvestNetValue.class);
                else
                    intent.setClass(context, InvestMoreActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(ExceptionMapper.ApiException error) {
                MessageHelper.showApiError(getContext(), error);
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed after both success and failure, so it never outlives the
                // request.
                super.onFinish();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }


}
