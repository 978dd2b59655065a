/*
 * Shows a paged list of `DsReceiveItem` records loaded through
 * `InvestApi.getYinheWaitReceiveDetail`. `initData` creates the shared list and adapter and starts
 * the first load. Pull-to-refresh reloads page 0, load-more asks for the next page, and `filter`
 * stores a new type and day flag before reloading. Each successful load replaces or extends the
 * list, shows the no-data image when it is empty, and passes the result with the value 2 to
 * `collectedTopListener`, so `setCollectedListener` must be called before any load succeeds.
 * Tapping a row fetches its `InvestItem` and opens one of two detail screens; the row's button
 * opens `JkProtocal` with the row's jkid.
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
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.beans.DsReceiveItem;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.WaitReceiveList;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class GalaxyCollectedFrament extends BaseFragment implements CollectedFilterListener,CollectedContent{
    @Bind(R.id.collected_listview)
    ListView listView;
    private CollectedTopListener collectedTopListener;
    @Bind(R.id.collected_swipe_layout)
    RefreshLayout myRefreshListView;
    @Bind(R.id.collected_detailed_iv_nodata)
    ImageView collected_detailed_iv_nodata;
    DsListAdapter adapter;
    /**
     * Sent as `dsStatus` on every load. Only `filter` sets it, so refresh and load-more reuse the
     * last chosen type.
     */
    String requesParam;
    List<DsReceiveItem> dsListData;
    Context context;
    /**
     * Zero-based number of the most recently requested page.
     */
    private int mPageIndex = 0;
    /**
     * Sent as its decimal string on every load; for example, 1 becomes "1".
     */
    private int filter = 0;

    private ViewInject viewInject = ViewInject.create();
    /**
     * Holds at most one loading indicator for the detail request; each new request dismisses the
     * previous one before showing its own.
     */
    private LoadingAnim loadingDialog;

    private void getInvestDetail(String jkid) {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // The cast requires the host activity to be a `BaseActivity`.
        loadingDialog = viewInject.showLoading(((BaseActivity) getActivity()));

        InvestApi.getInvestByJkid(jkid, new ApiCallback<InvestItem>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                MessageHelper.showApiError(getContext(), error);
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
            public void onSuccess(InvestItem result) {
                // A reply that arrives after the fragment is destroyed opens no screen.
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("InvestItem",result );
                intent.putExtras(bundle);
                if ("净值".equals(result.getMs())) {//借款类型为“净值”的跳详情
                    intent.setClass(context, InvestNetValue.class);
                } else {//借款类型除“净值”外的跳详情
                    intent.setClass(context, InvestMoreActivity.class);
                }

                startActivity(intent);
            }
        });
    }
    /**
     * Worked example: after pages 0–2, a load-more sets `mPageIndex` to 3. If it fails and nothing
     * reset the index meanwhile, it drops back to 2, so the next load-more asks for page 3 again.
     * If a refresh had set it to 0 in between, the check in `onError` sees 0 ≠ 3 and leaves it
     * alone.
     */
    private void getGalaxyReceiveDetail(String dsStatus, final boolean loadmore, boolean refreshWidget) {
        // The index changes before the request is sent, and a failed load-more steps it back.
        if (loadmore) {
            mPageIndex++;
        } else {
            mPageIndex = 0;
        }
        // Records the page this call asked for, so the callbacks can tell whether a later refresh
        // or filter change has moved the index since.
        final int requestedPage = mPageIndex;
        // The first load and filter changes pass true and show the refresh indicator
        // programmatically. Swipe and load-more pass false, and the swipe indicator is switched
        // off instead.
        if (refreshWidget) {
            if (myRefreshListView != null) {
                myRefreshListView.setAutoRefresh();
            }
        } else {
            if (myRefreshListView != null) {
                myRefreshListView.setRefreshing(false);
            }
        }

        InvestApi.getYinheWaitReceiveDetail(dsStatus, mPageIndex,String.valueOf(filter),new ApiCallback<WaitReceiveList>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                if (loadmore && mPageIndex == requestedPage) {
                    mPageIndex--;
                }
                MessageHelper.showApiError(context, error);
            }

            @Override
            public void onFinish() {
                // Both indicators are cleared because either kind of load may have turned one on.
                super.onFinish();
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }
            }

            @Override
            public void onSuccess(WaitReceiveList result) {
                if (result == null || currentState == FragmentState.DESTROY) return;
                // A load-more answered after a refresh or new filter belongs to the old list.
                if (loadmore && mPageIndex != requestedPage) return;
                // A refresh replaces the whole list. `resetFooterAndLoadMore` pairs with the
                // `setHasMoreFooter(false)` below: an empty load-more page marks the end, and a
                // new list starts over.
                if (!loadmore) {
                    dsListData.clear();
                    adapter.notifyDataSetInvalidated();
                    dsListData.addAll(result.getLstMReceive());
                    myRefreshListView.resetFooterAndLoadMore();
                } else {
                    // An empty page appends nothing and turns the footer off; `mPageIndex` stays
                    // at the empty page's number, e.g. 3 after full pages 0–2.
                    if (result.getLstMReceive().size() == 0) {
                        myRefreshListView.setHasMoreFooter(false);
                    } else{
                        dsListData.addAll(result.getLstMReceive());
                    }
                }

                // The image depends on the whole accumulated list, not on the last page; a full
                // list followed by an empty page still hides it.
                if (dsListData.size() == 0) {
                    collected_detailed_iv_nodata.setVisibility(View.VISIBLE);
                } else {
                    collected_detailed_iv_nodata.setVisibility(View.GONE);
                }
                // The top listener receives every successful result, including an empty load-more
                // page.
                collectedTopListener.onBindTop(result, 2);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.collected_detailed, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();
        dsListData = new ArrayList<DsReceiveItem>();
        adapter = new DsListAdapter(context,dsListData);
        listView.setAdapter(adapter);
        getGalaxyReceiveDetail(requesParam, false, true);

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // A swipe restarts from page 0, and reaching the bottom requests the next page, both with
        // the stored type.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getGalaxyReceiveDetail(requesParam, false, false);
            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getGalaxyReceiveDetail(requesParam, true, false);
            }
        });

    }

    @Override
    public void filter(String type, int isday) {
        requesParam = type;
        filter = isday;
        getGalaxyReceiveDetail(type, false, true);
    }
    @Override
        public void setCollectedListener(CollectedTopListener collectedTopListener) {
        this.collectedTopListener = collectedTopListener;
    }
    /**
     * Reads directly from the list it was given, which is the fragment's `dsListData`, so it
     * reflects every replace or append made by the loader.
     */
    class DsListAdapter extends BaseAdapter {
        private List<DsReceiveItem> dsList;
        private LayoutInflater inflater;

        public DsListAdapter(Context context,List<DsReceiveItem> dsList) {
            this.dsList = dsList;
            inflater = LayoutInflater.from(context);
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
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates the layout and stores its holder in the tag; a recycled row
            // reuses that holder instead of looking views up again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.collected_galaxy_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final DsReceiveItem item = getItem(position);
            if (item.getMs() != null && SubjectLookup.findByName(item.getMs()) != null)
                holder.collectedIcon.setSubjectType(SubjectLookup.findByName(item.getMs()));
            holder.collectedNocode.setText("#" + item.getNocode());
            // An amount is shown formatted with the "元" suffix only when it is valid; otherwise
            // the text is emptied so a recycled row shows no earlier amount.
            if (AmountFormatter.isValidAmount(item.getBj())) {
                holder.collected_dsbj.setText(AmountFormatter.format(AmountFormatter.parseAmount(item.getBj())) + "元");
            } else {
                holder.collected_dsbj.setText("");
            }
            if (AmountFormatter.isValidAmount(item.getLx())) {
                holder.collected_dslx.setText(AmountFormatter.format(AmountFormatter.parseAmount(item.getLx())) + "元");
            } else {
                holder.collected_dslx.setText("");
            }
            holder.collectedSksj.setText(item.getSksj());
            holder.collectedCurrentPeriod.setText(item.getCurrentPeriod());
            holder.collectedTotalPeriod.setText(item.getTotalPeriod());
            holder.collected_jkr.setText(""+item.getJkusername());

            // Listeners are set again on every bind so they capture the current row's item, not
            // the item the recycled view showed before.
            holder.check_protocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), JkProtocal.class);
                    intent.putExtra("jkid", item.getJkid());
                    startActivity(intent);
                }
            });

            holder.collected_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getInvestDetail(item.getJkid());
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views. Its constructor binds them through ButterKnife, which fills the
         * fields listed by the row binder.
         */
        class ViewHolder {
            @Bind(R.id.collected_iv)
            SubjectIcon collectedIcon;
            @Bind(R.id.collected_nocode)
            TextView collectedNocode;
            @Bind(R.id.collected_currentPeriod)
            TextView collectedCurrentPeriod;
            @Bind(R.id.collected_sksj)
            TextView collectedSksj;
            @Bind(R.id.collected_totalPeriod)
            TextView collectedTotalPeriod;

            @Bind(R.id.collected_jkr)
            TextView collected_jkr;
            @Bind(R.id.collected_dsbj)
            TextView collected_dsbj;
            @Bind(R.id.collected_dslx)
            TextView collected_dslx;
            @Bind(R.id.check_protocal)
            Button check_protocal;
            @Bind(R.id.collected_item_ll)
            LinearLayout collected_item_ll;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }



}
