/*
 * Shows the signed-in user's acquired creditor items in a paged, pull-to-refresh list. Every load
 * path goes through getAcceptCreditor: first display, a pull, reaching the end of the list and a
 * filter change. It tracks the page in mPageIndex and merges each result into dsListData, the same
 * list object DsListAdapter renders. Each row's protocol button opens AssignmentProtocalActivity
 * with the item's transfer id. Tapping the row fetches the loan's detail through getInvestDetail
 * and opens one of two detail screens, and the success handlers check that the fragment is not
 * destroyed before acting.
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

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.AcceptCreditorItem;
import com.dortavia.invest.beans.AcceptCreditorList;
import com.dortavia.invest.beans.InvestItem;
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

/*债权收购*/
public class AlreadyPurchaseFragment extends BaseFragment implements FilterListener {

    /**
     * The three fields are filled by the generated binder, and initData and initWidget use them
     * directly, so binding must happen first.
     */
    @Bind(R.id.already_purchase_listview)
    ListView listview;
    @Bind(R.id.already_purchase_listview_swipe_layout)
    RefreshLayout myRefreshListView;
    @Bind(R.id.already_purchase_iv_nodata)
    ImageView already_purchase_iv_nodata;

    /**
     * Zero-based number of the last requested page; it is reset to 0 on every non-append load and
     * rolled back by one when an append request fails.
     */
    private int mPageIndex = 0;
    private Context context;
    /**
     * Shared by reference with the adapter, so the fragment changes rows by editing this list and
     * then notifying the adapter.
     */
    List<AcceptCreditorItem> dsListData;
    DsListAdapter adapter;
    /**
     * At most one loading dialog is held here; getInvestDetail dismisses any earlier one before
     * showing a new one.
     */
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    /**
     * Last position reported through filter, sent to the API as its decimal string, so position 2
     * is sent as "2".
     */
    private int filter = 0;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.already_purchase, container, false);
    }

    @Override
    protected void initData() {
        // Kept for the adapter, error messages and detail intents, which all run after this method
        // has returned.
        context = getActivity();
        dsListData = new ArrayList<>();
        adapter = new DsListAdapter(context, dsListData);
        listview.setAdapter(adapter);
        // The first load asks for page 0 and starts the refresh indicator, since refresh is true.
        getAcceptCreditor(false, true);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // A pull restarts from page 0 and replaces the list, while the load listener appends the
        // next page.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAcceptCreditor(false, false);
            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getAcceptCreditor(true, false);
            }
        });
    }

    class DsListAdapter extends BaseAdapter {
        private List<AcceptCreditorItem> dsList;
        private LayoutInflater mInflater;

        /**
         * Keeps the caller's list without copying, which is what lets the fragment's edits to
         * dsListData show up here.
         */
        public DsListAdapter(Context context, List<AcceptCreditorItem> list) {
            this.dsList = list;
            mInflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return this.dsList.size();
        }

        @Override
        public AcceptCreditorItem getItem(int arg0) {
            return dsList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Row ids are just positions, so they do not stay with an item across reloads.
            return arg0;
        }

        @Override
        public View getView(int arg0, View convertView, ViewGroup arg2) {
            ViewHolder holder = null;
            // A row view is inflated and given a holder only when there is none to reuse; a
            // recycled view gets its holder back from the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.creditor_assignment_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final AcceptCreditorItem item = getItem(arg0);
            double BoughtTotal = item.getTransferRatio() * 100;

            // Every branch below sets visibility both ways, so a recycled row never keeps state
            // from its previous item. The icon shows only when ms is non-null and SubjectLookup
            // resolves it; INVISIBLE still takes up its space in the row.
            if (item.getMs() != null && SubjectLookup.findByName(item.getMs()) != null) {
                holder.creditor_assignment_item_iv.setVisibility(View.VISIBLE);
                holder.creditor_assignment_item_iv.setSubjectType(SubjectLookup.findByName(item.getMs()));
            } else {
                holder.creditor_assignment_item_iv.setVisibility(View.INVISIBLE);
            }
            // The labels of the shared row layout are overwritten with this screen's own text on
            // every bind.
            holder.creditor_assignment_item_zjsk_font.setText("收购时间:");
            holder.creditor_assignment_item_wsje_font.setText("收购总额:");

            holder.creditor_assignment_item_code.setText("#" + item.getNocode());
            holder.creditor_assignment_item_wsje.setText(AmountFormatter.format(item.getTransferTotal()) + "");
            holder.creditor_assignment_item_zjsk.setText(DateUtil.formatDate(item.getOperatedOn(), "yyyy-MM-dd"));
            holder.creditor_assignment_item_qs.setText(item.getRemainderMonth() + "期");
            // Formats with two decimals in the default locale, so an nll of 8.5 becomes "8.50".
            holder.creditor_assignment_item_nll.setText(String.format("%.2f", item.getNll()) + "");

            // With no transfer nickname, both the label and the value are removed from the layout
            // with GONE.
            if (item.getTransferNickname() != null) {
                holder.creditor_assignment_item_zrr_font.setVisibility(View.VISIBLE);
                holder.creditor_assignment_item_zrr.setVisibility(View.VISIBLE);
                holder.creditor_assignment_item_zrr.setText(item.getTransferNickname());
            } else {
                holder.creditor_assignment_item_zrr_font.setVisibility(View.GONE);
                holder.creditor_assignment_item_zrr.setVisibility(View.GONE);
            }

            // For every row the arrow is hidden and the protocol button is shown.
            holder.right_arrow.setVisibility(View.GONE);
            holder.check_protocal.setVisibility(View.VISIBLE);
            // Listeners are replaced on each bind and capture the final item, so a tap on a
            // recycled row acts on the item it currently shows.
            holder.check_protocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), AssignmentProtocalActivity.class);
                    intent.putExtra("creditorTransferID", item.getCreditorTransferID());
                    startActivity(intent);
                }
            });
            holder.creditor_assignment_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getInvestDetail(item.getLoanId());
                }
            });
            return convertView;
        }

        class ViewHolder {
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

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
            @Bind(R.id.creditor_assignment_item_zjsk_font)
            TextView creditor_assignment_item_zjsk_font;
            @Bind(R.id.creditor_assignment_item_wsje_font)
            TextView creditor_assignment_item_wsje_font;
            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            @Bind(R.id.check_protocal)
            Button check_protocal;
            @Bind(R.id.creditor_assignment_item_ll)
            LinearLayout creditor_assignment_item_ll;
        }

    }

    // 债权收购接口
    private void getAcceptCreditor(final boolean isMore, boolean refresh) {
        // Loads one page of the user's acquired items: isMore true appends the next page, false
        // restarts at page 0 and replaces the list. refresh only chooses whether the indicator is
        // started or stopped before the request. Without a signed-in user that has an id, it
        // returns before the page index or the indicator changes.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null)
            return;

        // For example, after pages 0 and 1 have loaded, a load-more asks for page 2; if that
        // fails, onError sets the index back to 1, so the next attempt asks for page 2 again.
        if (isMore)
            mPageIndex++;
        else
            mPageIndex = 0;

        // 刷新中
        if (refresh) {
            // The initial load and filter changes pass refresh true; pull and load-more pass
            // false.
            if (myRefreshListView != null)
                myRefreshListView.setAutoRefresh();
        } else {
            if (myRefreshListView != null)
                myRefreshListView.setRefreshing(false);
        }

        // The user id, page and filter string go to the server, and the callback runs later, so
        // isMore is captured as final to choose how to merge.
        InvestApi.getAcceptCreditors(fileCacheData.getUser().getId(), mPageIndex, String.valueOf(filter), new ApiCallback<AcceptCreditorList>() {
            @Override
            public void onError(ExceptionMapper.ApiException e) {
                if (isMore)
                    mPageIndex--;
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                // Both the pull indicator and the footer loading state are cleared here, whichever
                // kind of request this was.
                super.onFinish();
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                    myRefreshListView.setLoading(false);
                }
            }

            @Override
            public void onSuccess(AcceptCreditorList acceptCreditorList) {
                // A null body or a destroyed fragment leaves the list and the page index as they
                // were.
                if (acceptCreditorList == null || currentState == FragmentState.DESTROY)
                    return;

                // A fresh load clears and invalidates first, then refills the list and resets the
                // footer, so loading more works again after an earlier end of list.
                if (!isMore) {
                    dsListData.clear();
                    adapter.notifyDataSetInvalidated();
                    dsListData.addAll(acceptCreditorList.getDatas());
                    myRefreshListView.resetFooterAndLoadMore();
                } else {
                    // An empty appended page marks the end by removing the footer, and mPageIndex
                    // keeps its incremented value.
                    if (acceptCreditorList.getDatas().size() == 0) {
                        myRefreshListView.setHasMoreFooter(false);
                    } else {
                        dsListData.addAll(acceptCreditorList.getDatas());
                    }
                }
                // The empty-state image follows the merged list, so it appears only when no rows
                // remain after this response.
                if (dsListData.size() == 0)
                    already_purchase_iv_nodata.setVisibility(View.VISIBLE);
                else
                    already_purchase_iv_nodata.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getInvestDetail(String loadId) {
        // Dismissing the previous dialog first keeps only one on screen when rows are tapped in
        // quick succession.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The host activity must be a BaseActivity for this cast to succeed.
        loadingDialog = viewInject.showLoading((BaseActivity)getActivity());
        InvestApi.getInvestByJkid(loadId, new ApiCallback<InvestItem>() {
            @Override
            public void onError(ExceptionMapper.ApiException e) {
                MessageHelper.showApiError(getContext(), e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is left alone once the fragment is destroyed or after it has already
                // been cleared.
                if (currentState == FragmentState.DESTROY || loadingDialog == null)
                    return;
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            @Override
            public void onSuccess(InvestItem investItem) {
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("InvestItem", investItem);
                intent.putExtras(bundle);

                // Items whose ms equals the compared literal open InvestNetValue and all others
                // open InvestMoreActivity; both receive the item under the "InvestItem" key.
                if ("净值".equals(investItem.getMs())) {
                    intent.setClass(context, InvestNetValue.class);
                } else {
                    intent.setClass(context, InvestMoreActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void filter(int position) {
        // A filter change always reloads from page 0 with the indicator, replacing the current
        // rows.
        filter = position;
        getAcceptCreditor(false, true);
    }
}
