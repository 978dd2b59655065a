/*
 * Shows a paged, pull-to-refresh list of the current user's TenderCreditorItem records fetched
 * through InvestApi, with a placeholder image when the list is empty. initData builds the adapter
 * over the shared dsListData list and starts the first load. Swipe refresh reloads page 0 and the
 * load listener requests the next page; a filter change or an OK result from the detail screen
 * also restarts at page 0. Every load goes through getTenderCreditor, which keeps mPageIndex and
 * the refresh widget's state in step with the callback's outcome. Tapping a row opens
 * AssignmentMoreActivity with the item id unless the item is flagged.
 */
package com.dortavia.invest.ui.my.zqzr;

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
import butterknife.OnItemClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.TenderCreditorItem;
import com.dortavia.invest.beans.TenderCreditorList;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.Invest.FilterListener;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 可转让债权
 *
 */
public class MayCreditorFragment extends BaseFragment implements FilterListener {
    /**
     * Bound views; the load code checks myRefreshListView for null before touching it.
     */
    @Bind(R.id.may_creditor_listview)
    ListView listview;
    @Bind(R.id.may_creditor_listview_swipe_layout)
    RefreshLayout myRefreshListView;
    @Bind(R.id.may_creditor_iv_nodata)
    ImageView may_creditor_iv_nodata;
    /**
     * Id of the last row opened, kept as a string for the intent extra.
     */
    String tbid;
    /**
     * Backing list shared by reference with the adapter, so clearing or adding here changes what
     * the adapter shows once it is notified.
     */
    List<TenderCreditorItem> dsListData;
    DsListAdapter adapter;
    private Context context;
    /**
     * Request code that ties onActivityResult to the detail screen started from a row tap.
     */
    private final int FROM_CREDITOR = 1;
    /**
     * Zero-based page of the latest request. It is advanced before a load-more request and stepped
     * back if that request fails.
     */
    private int mPageIndex = 0;
    /**
     * Value from filter(int), sent to the API as a string; it stays 0 until a filter is chosen.
     */
    private int filter = 0;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.may_creditor, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter's getView reads this outer context field for resources, so it must be set
        // before any row is drawn.
        context = getActivity();
        dsListData = new ArrayList<>();
        // The adapter receives this same list object, so later changes to dsListData reach it.
        adapter = new DsListAdapter(getActivity(), dsListData);
        listview.setAdapter(adapter);
        // First load: page 0 with the auto-refresh spinner shown.
        requestCreditorList();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Pull-down refresh restarts at page 0. With autoRefresh false, getTenderCreditor calls
        // setRefreshing(false) instead of setAutoRefresh.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getTenderCreditor(false, false);
            }
        });

        // Reaching the footer asks for the next page, which is appended to the current rows.
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                getTenderCreditor(true, false);
            }
        });
    }

    @OnItemClick(R.id.may_creditor_listview)
    void invest_listviewOnItemClick(int position) {
        Intent intent = new Intent(getActivity(), AssignmentMoreActivity.class);
        if (dsListData != null && dsListData.size() > position) {
            TenderCreditorItem tenderCreditorItem = dsListData.get(position);
            // An item whose repayment flag equals "1", ignoring case, shows a prompt instead of
            // opening the detail screen.
            if (tenderCreditorItem.getIsSubmitRepayment().equalsIgnoreCase("1")) {
                MessageHelper.showMessage(context, getResources().getString(R.string.creditor_assign_prompt));
            } else {
                if (dsListData.size() > position) {
                    // Example: an id of 42 becomes the extra "42" under the key tbid.
                    tbid = dsListData.get(position).getId() + "";
                    intent.putExtra("tbid", tbid);
                }
                // Started for a result so that onActivityResult can reload the list when the
                // detail screen returns RESULT_OK.
                startActivityForResult(intent, FROM_CREDITOR);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FROM_CREDITOR:
                // Any other result code leaves the list unchanged.
                if (resultCode == getActivity().RESULT_OK) {
                    requestCreditorList();
                }
                break;
        }
    }


    /**
     * Public entry for a full reload from page 0 with the spinner shown.
     */
    public void requestCreditorList() {
        getTenderCreditor(false, true);
    }

    /**
     * loadMore chooses between the next page, which is appended, and page 0, which replaces all
     * rows. autoRefresh chooses between showing the spinner and clearing it before the call.
     */
    private void getTenderCreditor(final boolean loadMore, boolean autoRefresh) {
        // Without a user and a user id, no request is made, and mPageIndex and the spinner keep
        // their current state.
        if (fileCacheData.getUser() == null) {
            return;
        }
        if (fileCacheData.getUser().getId() == null) {
            return;
        }
        // The index changes before the call, so the callbacks see the page that was requested.
        // Example: after pages 0 and 1, a load-more requests page 2.
        if (loadMore) {
            mPageIndex++;
        } else {
            mPageIndex = 0;
        }
        if (autoRefresh) {
            if (myRefreshListView != null) {
                myRefreshListView.setAutoRefresh();
            }
        } else {
            if (myRefreshListView != null) {
                myRefreshListView.setRefreshing(false);
            }
        }
        // filter is sent as its decimal string; 7 becomes "7".
        InvestApi.getTenderCreditors(fileCacheData.getUser().getId(), mPageIndex, String.valueOf(filter), new ApiCallback<TenderCreditorList>() {
            @Override
            public void onError(ExceptionMapper.ApiException e) {
                // A failed load-more steps back one page, so the next attempt asks for the same
                // page again. The mPageIndex > 0 guard keeps the index from dropping below zero.
                if (loadMore && mPageIndex > 0) {
                    mPageIndex--;
                }
                if (currentState != FragmentState.DESTROY) {
                    MessageHelper.showApiError(context, e);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears both the refresh and the load-more indicators when the callback finishes,
                // unless the fragment is destroyed or the view is unbound.
                if (currentState != FragmentState.DESTROY && myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }
            }

            @Override
            public void onSuccess(TenderCreditorList tenderCreditorList) {
                // A null result is ignored, so the rows and the placeholder keep their previous
                // state.
                if (tenderCreditorList != null) {
                    if (currentState != FragmentState.DESTROY) {
                        // Replacing: the rows are cleared and the adapter is told the old data is
                        // invalid before the new page is added. Then the footer and load-more
                        // state are reset for the fresh list.
                        if (!loadMore) {
                            dsListData.clear();
                            adapter.notifyDataSetInvalidated();
                            dsListData.addAll(tenderCreditorList.getDatas());
                            myRefreshListView.resetFooterAndLoadMore();
                        } else {
                            // An empty extra page turns the more-footer off and adds nothing,
                            // while mPageIndex keeps its advanced value.
                            if (tenderCreditorList.getDatas().size() == 0) {
                                myRefreshListView.setHasMoreFooter(false);
                            } else {
                                dsListData.addAll(tenderCreditorList.getDatas());
                            }
                        }
                        // The placeholder follows the combined list size. An empty first page
                        // shows it, but an empty extra page after existing rows does not.
                        if (dsListData.size() == 0) {
                            may_creditor_iv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            may_creditor_iv_nodata.setVisibility(View.GONE);
                        }
                        // One notification covers both the replace and the append paths above.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void filter(int day) {
        this.filter = day;
        getTenderCreditor(false, true);
    }

    /**
     * Adapter over the fragment's dsListData. Each row is inflated once and reused through the
     * ViewHolder kept in the view's tag.
     */
    class DsListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<TenderCreditorItem> dsList;

        public DsListAdapter(Context context, List<TenderCreditorItem> dsList) {
            this.dsList = dsList;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {

            return dsList.size();
        }

        @Override
        public TenderCreditorItem getItem(int position) {

            return dsList.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The row position doubles as the id; the fragment's click handler uses the position,
            // not this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // A new row is inflated without a parent, and its holder binds all views once here
                // so recycled rows skip the lookups.
                convertView = inflater.inflate(
                        R.layout.creditor_assignment_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TenderCreditorItem sourcePeriod = getItem(position);
            // The icon is set only when the name resolves. Otherwise the icon is hidden so a
            // recycled row shows no earlier icon.
            holder.creditor_assignment_item_iv.setVisibility(View.INVISIBLE);
            if (sourcePeriod.getMs() != null) {
                if (SubjectLookup.findByName(sourcePeriod.getMs()) != null) {
                    holder.creditor_assignment_item_iv.setSubjectType(SubjectLookup.findByName(sourcePeriod.getMs()));
                    holder.creditor_assignment_item_iv.setVisibility(View.VISIBLE);
                }
            }

            // Example: a nocode of 1005 shows as "#1005".
            holder.creditor_assignment_item_code.setText("#"
                    + sourcePeriod.getNocode());
            // Prefixing an empty string turns the formatted amount into text for setText.
            holder.creditor_assignment_item_wsje.setText(""
                    + AmountFormatter.formatAmount(sourcePeriod.getWsje()));
            holder.creditor_assignment_item_zjsk.setText(DateUtil.formatDate(sourcePeriod.getSksj(), "yyyy-MM-dd"));

            // The remaining count is followed by a fixed suffix character; 12 gives "12期".
            holder.creditor_assignment_item_qs.setText(sourcePeriod.getSyqs()+"期");
            // Rounded to two decimals; 8.456 shows as "8.46".
            holder.creditor_assignment_item_nll.setText(""
                    +String.format("%.2f", sourcePeriod.getNll()));
            // Caption and value are shown or hidden together, and both branches set visibility, so
            // a recycled row never keeps the previous item's state.
            if (sourcePeriod.getNickname() != null) {
                holder.creditor_assignment_item_zrr_font.setText("借款人：");
                holder.creditor_assignment_item_zrr_font.setVisibility(View.VISIBLE);
                holder.creditor_assignment_item_zrr
                        .setText(sourcePeriod
                                .getNickname());
                holder.creditor_assignment_item_zrr.setVisibility(View.VISIBLE);
            } else {
                holder.creditor_assignment_item_zrr_font.setVisibility(View.GONE);
                holder.creditor_assignment_item_zrr.setVisibility(View.GONE);
            }
            // Every row of this list gets the arrow shown and the button hidden.
            holder.right_arrow.setVisibility(View.VISIBLE);
            holder.check_protocal.setVisibility(View.GONE);
            // A flag of "0" gets one background and any other value gets the other. The click
            // handler treats only "1" as not openable.
            if (sourcePeriod.getIsSubmitRepayment().equalsIgnoreCase("0")) {
                holder.creditor_assignment_item_ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_set));
            } else {
                holder.creditor_assignment_item_ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bbs_top_bg));
            }
            return convertView;
        }

        /**
         * Holds the row's views, filled by ButterKnife in the constructor and stored in the row
         * view's tag.
         */
        class ViewHolder {
            @Bind(R.id.creditor_assignment_item_iv)
            SubjectIcon creditor_assignment_item_iv;
            @Bind(R.id.creditor_assignment_item_code)
            TextView creditor_assignment_item_code;
            @Bind(R.id.creditor_assignment_item_wsje)
            TextView creditor_assignment_item_wsje;
            @Bind(R.id.creditor_assignment_item_zjsk)
            TextView creditor_assignment_item_zjsk;
            @Bind(R.id.creditor_assignment_item_qs)
            TextView creditor_assignment_item_qs;
            @Bind(R.id.creditor_assignment_item_nll)
            TextView creditor_assignment_item_nll;
            @Bind(R.id.creditor_assignment_item_zrr)
            TextView creditor_assignment_item_zrr;

            @Bind(R.id.creditor_assignment_item_zrr_font)
            TextView creditor_assignment_item_zrr_font;

            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            @Bind(R.id.check_protocal)
            Button check_protocal;
            @Bind(R.id.creditor_assignment_item_ll)
            LinearLayout creditor_assignment_item_ll;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
