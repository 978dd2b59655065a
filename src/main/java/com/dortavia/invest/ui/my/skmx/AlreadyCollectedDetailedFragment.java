/*
 * Shows a paged list of DsReceiveItem rows for one id and filter code, fetched through
 * InvestApi.getAlreadyReceiveDetail and drawn by the inner DsListAdapter. initData creates the
 * shared list, attaches the adapter and loads page 0. Pull-to-refresh and filter also reload page
 * 0, while the load listener asks for the next page, and getAlreadyReceiveDetail either replaces
 * or appends rows before notifying the adapter. Each accepted reply is also handed to the
 * CollectedTopListener set through setCollectedListener. Tapping a row fetches that item's details
 * and opens one of two detail screens, and the row's button opens JkProtocal.
 */
package com.dortavia.invest.ui.my.skmx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.DsReceiveItem;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.WaitReceiveList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class AlreadyCollectedDetailedFragment extends BaseFragment implements CollectedContent, CollectedFilterListener {

    /**
     * Receives every accepted list reply through onBindTop. It must be set before the first reply
     * succeeds, because it is called without a null check.
     */
    private CollectedTopListener collectedTopListener;
    @Bind(R.id.collected_listview)
    ListView listView;
    @Bind(R.id.collected_swipe_layout)
    RefreshLayout myRefreshListView;
    @Bind(R.id.collected_detailed_iv_nodata)
    ImageView collected_detailed_iv_nodata;
    Context context;
    List<DsReceiveItem> dsListData;
    DsListAdapter adapter;
    /**
     * Id sent as the request argument. It stays null until filter is called, so the first load
     * from initData sends whatever it holds then.
     */
    String requesParam;
    private ViewInject viewInject = ViewInject.create();
    private LoadingAnim loadingDialog;
    /**
     * Zero-based index of the page most recently requested: a refresh resets it to 0 and each
     * load-more adds one.
     */
    private int mPageIndex = 0;
    /**
     * Filter code sent with every request as its decimal string, for example 2 is sent as "2".
     */
    private int filter = 0;

    public AlreadyCollectedDetailedFragment() {

    }

    /**
     * isUploadmore chooses between appending the next page and replacing the list with page 0.
     * hasdialogue starts the spinner through setAutoRefresh; otherwise the spinner is stopped
     * here, and onFinish later stops both the refreshing and the loading indicators.
     */
    private void getAlreadyReceiveDetail(String request, boolean isUploadmore, boolean hasdialogue) {
        if (isUploadmore) {
            mPageIndex = mPageIndex + 1;
        } else {
            mPageIndex = 0;
        }
        if (hasdialogue) {
            if (myRefreshListView != null)
                myRefreshListView.setAutoRefresh();
        } else {
            if (myRefreshListView != null)
                myRefreshListView.setRefreshing(false);
        }

        // Captured so the callbacks can tell whether a newer call moved mPageIndex while this
        // request was in flight.
        final int requestedPage = mPageIndex;
        InvestApi.getAlreadyReceiveDetail(request, mPageIndex, String.valueOf(filter), new ApiCallback<WaitReceiveList>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                // A failed load-more gives its page back so the next attempt asks for the same
                // page: from index 2 a load-more sets 3, and an error sets it back to 2. If a
                // refresh has reset the index to 0 in the meantime, it is left alone.
                if (isUploadmore && mPageIndex == requestedPage)
                    mPageIndex = requestedPage - 1;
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
            public void onSuccess(WaitReceiveList data) {
                // Nothing is applied once the fragment is in the DESTROY state.
                if (data == null || currentState == FragmentState.DESTROY)
                    return;
                // A load-more answered after a refresh or new filter belongs to the old list.
                if (isUploadmore && mPageIndex != requestedPage)
                    return;
                // A page-0 reply replaces the rows. The list is cleared and invalidated before
                // refilling, and the footer and load-more state are reset so paging can start
                // over.
                if (!isUploadmore) {
                    dsListData.clear();
                    adapter.notifyDataSetInvalidated();
                    dsListData.addAll(data.getLstMReceive());
                    myRefreshListView.resetFooterAndLoadMore();
                } else {
                    // An empty page on load-more marks the end of the data by hiding the more
                    // footer; the rows already shown stay.
                    if (data.getLstMReceive().size() == 0) {
                        myRefreshListView.setHasMoreFooter(false);
                    } else {
                        dsListData.addAll(data.getLstMReceive());
                    }
                }
                // The empty-state image appears only when no rows remain after this reply, such as
                // when page 0 comes back empty.
                if (dsListData.size() == 0) {
                    collected_detailed_iv_nodata.setVisibility(View.VISIBLE);
                } else {
                    collected_detailed_iv_nodata.setVisibility(View.GONE);
                }
                // The top listener gets the full reply on every accepted success, for refreshes
                // and load-mores alike.
                collectedTopListener.onBindTop(data, 4);
                // The adapter reads dsListData directly, so this one call shows whatever rows were
                // added above.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows a loading dialog, fetches the full InvestItem for a row's jkid and opens a detail
     * screen with it. Any dialog still open from an earlier tap is dismissed first, so the field
     * tracks only one.
     */
    private void getInvestDetail(String id) {//到某个内页(将一些状态参数传过去)
        //dialogue
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
        InvestApi.getInvestByJkid(id, new ApiCallback<InvestItem>() {//获得某条数据的详情
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                MessageHelper.showApiError(getContext(), error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the field after dismissing, so the next tap starts with no dialog.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(InvestItem item) {
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("InvestItem", item);//选择传递序列化传值
                intent.putExtras(mBundle);
                // Items whose ms equals the literal 净值 open InvestNetValue. Any other value,
                // including null, opens InvestMoreActivity, because equals is called on the
                // literal.
                if ("净值".equals(item.getMs())) {
                    intent.setClass(context, InvestNetValue.class);
                } else {
                    intent.setClass(context, InvestMoreActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.collected_detailed, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        // The adapter keeps this same list instance, so later clear and addAll calls on dsListData
        // change what it shows without a new adapter.
        dsListData = new ArrayList<>();
        adapter = new DsListAdapter(context, dsListData);
        listView.setAdapter(adapter);
        // The first load asks for page 0 with the spinner, using whatever requesParam holds at
        // this point.
        getAlreadyReceiveDetail(requesParam, false, true);

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Pull-to-refresh reloads page 0 without setAutoRefresh, since the user's pull has already
        // started the refresh.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAlreadyReceiveDetail(requesParam, false, false);
            }
        });
        // Reaching the end of the list requests the next page, which is appended.
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getAlreadyReceiveDetail(requesParam, true, false);
            }
        });
    }

    @Override
    public void setCollectedListener(CollectedTopListener listener) {
        this.collectedTopListener = listener;
    }

    @Override
    public void filter(String jkrid, int filter) {
        this.requesParam = jkrid;
        this.filter = filter;
        getAlreadyReceiveDetail(requesParam, false, true);
    }

    /**
     * Adapter over the fragment's own dsListData list. It reads the list on each call, so it
     * reflects changes once notified.
     */
    class DsListAdapter extends BaseAdapter {
        private List<DsReceiveItem> dsList;
        private LayoutInflater inflater;

        public DsListAdapter(Context context, List<DsReceiveItem> list) {
            this.dsList = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dsList.size();
        }

        @Override
        public DsReceiveItem getItem(int position) {
            return dsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so an id does not follow its item when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled: a new view stores its ViewHolder as its tag and a reused view
            // hands back that same holder, so values set here overwrite those of the row the view
            // last showed.
            ViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.collected_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final DsReceiveItem item = getItem(position);
            if (item.getMs() != null && SubjectLookup.findByName(item.getMs()) != null)
                holder.collectedIcon.setSubjectType(SubjectLookup.findByName(item.getMs()));
            holder.collected_ysje_font.setText("已收总额:");
            holder.collected_sksj_font.setText("实收日期:");

            holder.collected_dsbj_label.setText("已收本金:");
            holder.collected_dslx_label.setText("已收利息:");

            // Row number shown with a leading #, for example nocode 15 shows as #15.
            holder.collectedNocode.setText("#" + item.getNocode());
            // Only valid amounts are written, as the formatted number plus "元". Invalid ones clear
            // the text.
            if (AmountFormatter.isValidAmount(item.getYsje())) {
                holder.collectedYsje.setText(AmountFormatter.format(AmountFormatter.parseDouble(item.getYsje())) + "元");
            } else {
                holder.collectedYsje.setText("");
            }
            if (AmountFormatter.isValidAmount(item.getBj())) {
                holder.collected_dsbj.setText(AmountFormatter.format(AmountFormatter.parseDouble(item.getBj())) + "元");
            } else {
                holder.collected_dsbj.setText("");
            }
            if (AmountFormatter.isValidAmount(item.getYqlx())) {
                holder.collected_yqlx.setText(AmountFormatter.format(AmountFormatter.parseDouble(item.getYqlx())) + "元");
            } else {
                holder.collected_yqlx.setText("");
            }
            if (AmountFormatter.isValidAmount(item.getLx())) {
                holder.collected_dslx.setText(AmountFormatter.format(AmountFormatter.parseDouble(item.getLx())) + "元");
            } else {
                holder.collected_dslx.setText("");
            }

            holder.collectedSksj.setText(item.getSksj());
            holder.collectedCurrentPeriod.setText(item.getCurrentPeriod());
            holder.collectedTotalPeriod.setText(item.getTotalPeriod());
            // Positive yqts is shown in red as days late. Negative yqts is shown as days early,
            // using its absolute value, so -3 gives "提前3天". Zero or an invalid value hides the
            // label.
            if (AmountFormatter.isValidAmount(item.getYqts())) {
                int limits = AmountFormatter.toInt((Object) item.getYqts());
                if (limits > 0) {
                    holder.collected_yq.setText("逾期" + limits + "天");
                    holder.collected_yq.setTextColor(getResources().getColor(R.color.red));
                    holder.collected_yq.setVisibility(View.VISIBLE);
                } else if (limits < 0) {
                    holder.collected_yq.setText("提前" + Math.abs(limits) + "天");
                    holder.collected_yq.setTextColor(getResources().getColor(R.color.invest_list_nll));
                    holder.collected_yq.setVisibility(View.VISIBLE);
                } else {
                    holder.collected_yq.setVisibility(View.GONE);
                }
            } else {
                holder.collected_yq.setVisibility(View.GONE);
            }
            holder.collected_jkr.setText("" + item.getJkusername());
            // A new listener is attached on every bind, replacing the one from the view's previous
            // row. The captured final item makes each click use this row's jkid.
            holder.check_protocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens JkProtocal with the row's jkid under the extra key jkid.
                    Intent intent = new Intent(getActivity(), JkProtocal.class);
                    intent.putExtra("jkid", item.getJkid());
                    startActivity(intent);
                }
            });
            holder.collected_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap goes through getInvestDetail, which shows a loading dialog until
                    // the detail screen opens.
                    getInvestDetail(item.getJkid());
                }
            });
            return view;
        }

        /**
         * Holds the row's views so a recycled row skips the id lookups; ButterKnife.bind fills the
         * fields in the constructor.
         */
        class ViewHolder {
            @Bind(R.id.collected_iv)
            SubjectIcon collectedIcon;
            @Bind(R.id.collected_nocode)
            TextView collectedNocode;
            @Bind(R.id.collected_ysje)
            TextView collectedYsje;
            @Bind(R.id.collected_sksj)
            TextView collectedSksj;
            @Bind(R.id.collected_currentPeriod)
            TextView collectedCurrentPeriod;
            @Bind(R.id.collected_totalPeriod)
            TextView collectedTotalPeriod;

            @Bind(R.id.collected_yq)
            TextView collected_yq;
            @Bind(R.id.collected_jkr)
            TextView collected_jkr;
            @Bind(R.id.check_protocal)
            Button check_protocal;

            @Bind(R.id.collected_item_ll)
            LinearLayout collected_item_ll;

            @Bind(R.id.collected_ysje_font)
            TextView collected_ysje_font;
            @Bind(R.id.collected_sksj_font)
            TextView collected_sksj_font;

            @Bind(R.id.collected_dsbj)
            TextView collected_dsbj;
            @Bind(R.id.collected_dsbj_label)
            TextView collected_dsbj_label;

            @Bind(R.id.collected_yqlx)
            TextView collected_yqlx;
            @Bind(R.id.collected_dslx)
            TextView collected_dslx;
            @Bind(R.id.collected_dslx_label)
            TextView collected_dslx_label;

            public ViewHolder(View contentView) {
                ButterKnife.bind(this, contentView);
            }
        }
    }
}
