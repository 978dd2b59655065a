/*
 * Shows a paged list of amounts still to be received, loading pages from InvestApi into a list
 * that the row adapter shares. A filter call, initData and pull-to-refresh reload from page 0,
 * while reaching the bottom appends the next page; a generation counter lets late load-more
 * replies from before a reload be ignored. Each applied reply also goes to the
 * CollectedTopListener, and the empty-state image follows the list size. Tapping a row fetches its
 * investment record and opens a screen chosen by type, while the protocol button opens JkProtocal
 * with the row's jkid.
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

/**
 * 待收明细
 */
public class CollectedDetailedFragment extends BaseFragment implements CollectedContent,CollectedFilterListener {

    @Bind(R.id.collected_listview)
    ListView listView;

    @Bind(R.id.collected_swipe_layout)
    RefreshLayout myRefreshListView;

    @Bind(R.id.collected_detailed_iv_nodata)
    ImageView collected_detailed_iv_nodata;

    /**
     * adapter and dsListData share one list instance, so every change to dsListData needs a notify
     * call on adapter before the ListView redraws.
     */
    DsListAdapter adapter;

    List<DsReceiveItem> dsListData;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.collected_detailed, container, false);
    }

    Context context;
    /**
     * requesParam stays null until filter is first called, so a load made before that passes null
     * as the request string.
     */
    String requesParam;

    /**
     * Stores the request string and status, then reloads from page 0 with auto-refresh; later
     * pulls and load-mores reuse both stored values.
     */
    @Override
    public void filter(String params, int status) {
       this.requesParam=params;
        this.filter = status;
        getWaitReceiveDetail(requesParam, false, true);
    }

    @Override
    protected void initData() {
        super.initData();
        context = getActivity();

        dsListData = new ArrayList<>();
        adapter = new DsListAdapter(context, dsListData);
        listView.setAdapter(adapter);

        getWaitReceiveDetail(requesParam, false, true);
    }

    /**
     * Zero-based page of the latest request; a reload resets it to 0 and each load-more raises it
     * by one.
     */
    private int mPageIndex = 0;

    /**
     * Raised on every reload from page 0, so responses to load-more requests sent before it are
     * dropped.
     */
    private int mRequestGeneration = 0;


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // A pull reloads from page 0 without auto-refresh, and a reach-bottom load asks for the
        // next page; both reuse the last stored filter.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWaitReceiveDetail(requesParam, false, false);
            }
        });

        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getWaitReceiveDetail(requesParam, true, false);
            }
        });


    }

    /**
     * Status from the last filter call, sent as decimal text with each request; 0 until filter is
     * called.
     */
    private int filter = 0;

    /**
     * 获取待收详情
     *
     * @param pageIndex   请求参数
     * @param reachBottom 为 true 时加载下一页，否则从第一页重新加载
     * @param isFirst     为 true 时显示自动刷新
     */
    private void getWaitReceiveDetail(String pageIndex, final boolean reachBottom,boolean isFirst) {

        // The page moves before the request is sent and a failed load-more moves it back, so the
        // next load-more asks for the same page again.
        if (reachBottom) {
            mPageIndex++;
        } else {
            mPageIndex = 0;
            // Example: with pages 0 to 2 shown and generation 1, a pull sets mPageIndex to 0 and
            // generation to 2, so a late page 3 reply tagged 1 is neither appended nor allowed to
            // roll the page back.
            mRequestGeneration++;
        }
        // Captured per request so the callbacks can compare it with the counter when their reply
        // arrives.
        final int generation = mRequestGeneration;

        if(isFirst){
            if(myRefreshListView!=null){
                myRefreshListView.setAutoRefresh();
            }
        }else {
            if(myRefreshListView!=null){
                myRefreshListView.setRefreshing(false);
            }
        }

        // The first argument carries the stored request string, not a page number; the page
        // travels as mPageIndex.
        InvestApi.getWaitReceiveDetailNotYinhe(pageIndex, mPageIndex, filter + "",new ApiCallback<WaitReceiveList>() {

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                // The generation check keeps a stale load-more failure from lowering the page that
                // a newer reload has already reset to 0.
                if (reachBottom && generation == mRequestGeneration) {
                    mPageIndex--;
                }
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears both the pull and the load-more indicators; the null check covers a
                // layout reference already cleared by unbind.
                if(myRefreshListView!=null){
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }
            }

            @Override
            public void onSuccess(WaitReceiveList in) {
                // A null reply changes nothing: the list, the empty image and the top listener are
                // all left as they were.
                if (in != null) {
                    if (currentState == FragmentState.DESTROY) {
                        //被销毁了，不在继续任何操作
                        return;
                    }
                    // Only load-more replies are checked against the generation; a reload reply is
                    // applied whenever it arrives.
                    if (reachBottom && generation != mRequestGeneration) {
                        return;
                    }
                    // A reload replaces the whole list and re-enables the load-more footer that an
                    // earlier empty page may have turned off.
                    if (!reachBottom) {
                        dsListData.clear();
                        adapter.notifyDataSetInvalidated();
                        dsListData.addAll(in.getLstMReceive());
                        myRefreshListView.resetFooterAndLoadMore();
                    } else {
                        // An empty page ends paging by hiding the more footer; only a later reload
                        // turns it back on.
                        if (in.getLstMReceive().size() == 0) {
                            myRefreshListView.setHasMoreFooter(false);
                        } else {
                            dsListData.addAll(in.getLstMReceive());
                        }
                    }
                    // The image reflects the merged list, so a reload returning nothing shows it
                    // while an empty extra page after existing rows does not.
                    if (dsListData.size() == 0) {
                        collected_detailed_iv_nodata.setVisibility(View.VISIBLE);
                    } else {

                        collected_detailed_iv_nodata.setVisibility(View.GONE);
                    }

                    // Every applied reply, first or appended, goes to the top listener with the
                    // constant 1; setCollectedListener must run before any reply, as the field has
                    // no null check.
                    collectedTopListener.onBindTop(in, 1);

                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    private CollectedTopListener collectedTopListener;

    @Override
    public void setCollectedListener(CollectedTopListener listener) {
        this.collectedTopListener = listener;
    }

    /**
     * Row adapter over the fragment's own dsListData, so it shows exactly what the load callbacks
     * put there.
     */
    class DsListAdapter extends BaseAdapter {
        private List<DsReceiveItem> dsList;
        private LayoutInflater inflater;

        public DsListAdapter(Context context, List<DsReceiveItem> subjectList) {
            super();
            this.dsList = subjectList;
            this.inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return this.dsList.size();
        }

        @Override
        public DsReceiveItem getItem(int position) {
            return this.dsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row brings its holder in the tag; a new row is inflated without a parent
            // and tagged with a freshly bound holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.collected_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            final DsReceiveItem item = this.getItem(position);
            // Recycled rows keep the icon of an earlier item whenever these checks fail for the
            // current one; amounts and the overdue label are reset.
            if (item.getMs() != null) {
                if (SubjectLookup.findByName(item.getMs()) != null) {
                    holder.collectedIcon.setSubjectType(SubjectLookup.findByName(item.getMs()));
                }
            }

            holder.collectedNocode.setText("#" + item.getNocode());
            // An amount that AmountFormatter accepts is parsed, reformatted and suffixed with 元;
            // anything else blanks the field.
            if (AmountFormatter.isValidAmount(item.getYsje())) {
                holder.collectedYsje.setText(AmountFormatter.format(AmountFormatter.parseAmount(item.getYsje())) + "元");
            } else {
                holder.collectedYsje.setText("");
            }
            if (AmountFormatter.isValidAmount(item.getBj())) {
                holder.collected_dsbj.setText(AmountFormatter.format(AmountFormatter.parseAmount(item.getBj())) + "元");
            } else {
                holder.collected_dsbj.setText("");
            }
            if (AmountFormatter.isValidAmount(item.getYqlx())) {
                holder.collected_yqlx.setText(AmountFormatter.format(AmountFormatter.parseAmount(item.getYqlx())) + "元");
            } else {
                holder.collected_yqlx.setText("");
            }

            if (AmountFormatter.isValidAmount(item.getLx())) {
                holder.collected_dslx.setText(AmountFormatter.format(AmountFormatter.parseAmount(item.getLx())) + "元");
            } else {
                holder.collected_dslx.setText("");
            }

            holder.collectedSksj.setText(item.getSksj());
            holder.collectedCurrentPeriod.setText(item.getCurrentPeriod());
            holder.collectedTotalPeriod.setText(item.getTotalPeriod());
            // The label shows in red only for a valid, positive count, e.g. a value converting to
            // 3 gives 逾期3天; zero, negative or invalid values hide it.
            if (AmountFormatter.isValidAmount(item.getYqts())) {
                int yqts = AmountFormatter.toInt(item.getYqts());
                if (yqts > 0) {
                    holder.collected_yq.setText("逾期" + yqts + "天");
                    holder.collected_yq.setTextColor(getResources().getColor(R.color.red));
                    holder.collected_yq.setVisibility(View.VISIBLE);
                } else {
                    holder.collected_yq.setVisibility(View.GONE);
                }
            } else {
                holder.collected_yq.setVisibility(View.GONE);
            }

            // Concatenating with an empty string yields a String; a null name appears as the text
            // null.
            holder.collected_jkr.setText("" + item.getJkusername());

            // Listeners are replaced on every bind so a recycled row acts on its current item,
            // which each listener captures as the final item.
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
         * One row's views, looked up once when the row is inflated and reused through the view
         * tag.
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
            TextView collected_yq;//逾期天数

            @Bind(R.id.collected_jkr)
            TextView collected_jkr;//借款人

            @Bind(R.id.collected_dsbj)
            TextView collected_dsbj;//待收本金

            @Bind(R.id.collected_yqlx)
            TextView collected_yqlx;//逾期利息
            @Bind(R.id.collected_dslx)
            TextView collected_dslx;//待收利息

            @Bind(R.id.check_protocal)
            Button check_protocal;
            @Bind(R.id.collected_item_ll)
            LinearLayout collected_item_ll;

            public ViewHolder(View root) {

                ButterKnife.bind(this, root);
            }


        }


    }

    /**
     * loadingDialog holds the indicator currently shown by getInvestDetail, or null when none is
     * shown.
     */
    private ViewInject viewInject=ViewInject.create();
    private LoadingAnim loadingDialog;


    /**
     * 获取投标详情
     *
     * @param jkid
     */
    private void getInvestDetail(String jkid) {

        // The indicator from an earlier tap is dismissed first, so repeated taps keep a single
        // indicator on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading((BaseActivity) getActivity());

        InvestApi.getInvestByJkid(jkid, new ApiCallback<InvestItem>() {
            @Override
            public void onError(ExceptionMapper.ApiException e) {
                MessageHelper.showApiError(getContext(), e);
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
            public void onSuccess(InvestItem record) {
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                // The record travels as a Serializable extra under InvestItem; ms equal to 净值
                // opens InvestNetValue, and any other value opens InvestMoreActivity.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("InvestItem", record);
                intent.putExtras(bundle);
                if ("净值".equals(record.getMs())) {
                    intent.setClass(context, InvestNetValue.class);
                } else {
                    intent.setClass(context, InvestMoreActivity.class);
                }

                startActivity(intent);

            }
        });
    }

}
