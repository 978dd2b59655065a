/*
 * Shows the current user's credit transfers as a paged list and keeps it in step with the server.
 * The swipe listener reloads page 0, the load listener appends the next page, and filter(int)
 * stores a new filter and reloads; all three go through getAfterCreditor, which refills the one
 * list shared with the adapter. Tapping a row fetches that row's loan and opens one of two detail
 * screens depending on its ms value. Rows with status "待认购" show a button that asks for
 * confirmation, records the row position in indexPosition and then calls creditorUndo, which reads
 * that position, so the position must be stored before the call.
 */
package com.dortavia.invest.ui.my.zqzr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.AcceptCreditorItem;
import com.dortavia.invest.beans.AfterCreditorList;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.SubjectLookup;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.Invest.FilterListener;
import com.dortavia.invest.ui.Invest.InvestMoreActivity;
import com.dortavia.invest.ui.Invest.InvestNetValue;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.component.RotateTextView;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.DateUtil;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class AlreadyCreditorFragment extends BaseFragment implements FilterListener {
    @Bind(R.id.already_creditor_listview)
    ListView listview;
    @Bind(R.id.already_creditor_listview_swipe_layout)
    RefreshLayout myRefreshListView;
    @Bind(R.id.already_creditor_iv_nodata)
    ImageView already_creditor_iv_nodata;
    private Context context;
    /**
     * Zero-based page number of the most recent list request.
     */
    private int mPageIndex = 0;

    /**
     * At most one loading dialog is held; each request dismisses the old one before showing a new
     * one.
     */
    private LoadingAnim loadingDialog;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    MyAlertDialog alertDialog;
    private String creditorTransferID;
    private ViewInject viewInject = ViewInject.create();
    DsListAdapter adapter;
    List<AcceptCreditorItem> dsListData;
    /**
     * Row position chosen for an undo; written by the row button just before creditorUndo reads
     * it.
     */
    int indexPosition;
    /**
     * 筛选条件
     */
    private int filter = 0;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.already_creditor, container, false);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // A swipe reloads from page 0 without the automatic spinner; reaching the footer requests
        // the next page.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAfterCreditor(false, false);
            }
        });
        myRefreshListView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getAfterCreditor(true, false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list and adapter must exist before the first request, because its success callback
        // writes into both.
        context = getActivity();
        dsListData = new ArrayList();
        adapter = new DsListAdapter(context, dsListData);
        // The adapter keeps this same list, so later changes to dsListData appear once the adapter
        // is notified.
        listview.setAdapter(adapter);
        getAfterCreditor(false, true);
    }

    /**
     * 分页获取债权列表
     *
     * @param isLoadMore:上拉/下拉
     * @param isFromTL：是否显示自动刷新
     */
    private void getAfterCreditor(final boolean isLoadMore, boolean isFromTL) {
        // Nothing is requested unless a user with an id is cached. The page counter moves before
        // the call: after a refresh, three load-mores ask for pages 1, 2 and 3; a failed
        // load-more moves it back.
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (isLoadMore) {
                mPageIndex += 1;
            } else {
                mPageIndex = 0;
            }
            final int requestedPage = mPageIndex;
            // Only the initial load and a filter change pass isFromTL true; the swipe and load
            // listeners pass false, which clears the refreshing state here, and onFinish clears
            // both refreshing and loading whatever the outcome.
            if (isFromTL) {
                if (myRefreshListView != null) {
                    myRefreshListView.setAutoRefresh();
                }
            } else {
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                }
            }
            // The filter goes to the server as text, so a filter of 2 is sent as "2".
            InvestApi.getAfterCreditors(
                    fileCacheData.getUser().getId(), mPageIndex, String.valueOf(filter),
                    new ApiCallback<AfterCreditorList>() {
                        @Override
                        public void onError(ExceptionMapper.ApiException exception) {
                            // The check stops a late failure from undoing a newer change: if a
                            // refresh reset the counter to 0 while page 2 was loading, the failure
                            // leaves it at 0 instead of moving it to -1.
                            if (isLoadMore && mPageIndex == requestedPage) {
                                mPageIndex--;
                            }
                            MessageHelper.showApiError(context, exception);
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
                        public void onSuccess(AfterCreditorList result) {
                            // A load-more answered after a refresh or new filter belongs to the
                            // old list.
                            if (isLoadMore && mPageIndex != requestedPage) return;
                            // A null result, or a reply that arrives after the fragment is
                            // destroyed, changes nothing; onFinish still stops the indicators.
                            if (result != null && currentState != FragmentState.DESTROY) {
                                if (!isLoadMore) {
                                    dsListData.clear();
                                    // The adapter reads this same list, so it is told about the
                                    // clear before the list is refilled with the first page.
                                    adapter.notifyDataSetInvalidated();
                                    dsListData.addAll(result.getDatas());
                                    myRefreshListView.resetFooterAndLoadMore();
                                } else {
                                    // An empty page only turns off the more-footer; the counter
                                    // stays at that page number, so a later load-more asks for the
                                    // page after it.
                                    if (result.getDatas().size() == 0) {
                                        myRefreshListView.setHasMoreFooter(false);
                                    } else {
                                        dsListData.addAll(result.getDatas());
                                    }
                                }
                                // The placeholder image follows the merged list, so a refresh that
                                // returns no items shows it and any non-empty result hides it.
                                if (dsListData.size() == 0) {
                                    already_creditor_iv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    already_creditor_iv_nodata.setVisibility(View.GONE);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * Asks the server to withdraw a transfer. On success the row that was at indexPosition when
     * the request was sent is marked locally instead of reloading the list.
     */
    private void creditorUndo(String id) {
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            // The object is captured now, so a later change to indexPosition does not redirect the
            // mark; if the list is reloaded before the reply arrives, the marked object is no
            // longer displayed.
            final AcceptCreditorItem undoneItem = dsListData.get(indexPosition);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
            InvestApi.creditorUndo(
                    fileCacheData.getUser().getId(), id, new ApiCallback<String>() {
                        @Override
                        public void onError(ExceptionMapper.ApiException exception) {
                            MessageHelper.showApiError(getContext(), exception);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The dialog is dismissed only while the fragment is still alive.
                            if (currentState != FragmentState.DESTROY && loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                MessageHelper.showMessage(context, result);
                            }
                            // Any status other than "待认购" makes getView hide the undo button and
                            // show the status text, so the row loses its button without a reload.
                            undoneItem.setStatus("撤销中");
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Fetches the loan behind a row and opens its detail screen, passing the item as a
     * Serializable extra under the key "InvestItem".
     */
    private void getInvestDetail(String loanId) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading((BaseActivity) getActivity());
        InvestApi.getInvestByJkid(loanId, new ApiCallback<InvestItem>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(getContext(), exception);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (currentState != FragmentState.DESTROY && loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(InvestItem result) {
                // No screen is started once the fragment is destroyed.
                if (currentState == FragmentState.DESTROY) {
                    return;
                }
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("InvestItem", result);
                intent.putExtras(b);
                // An ms of exactly "净值" opens InvestNetValue; any other value, including null,
                // opens InvestMoreActivity.
                if ("净值".equals(result.getMs())) {
                    intent.setClass(context, InvestNetValue.class);
                } else {
                    intent.setClass(context, InvestMoreActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void filter(int filter) {
        this.filter = filter;
        getAfterCreditor(false, true);
    }

    /**
     * Reads straight from the list it is given, which is the fragment's dsListData, so it holds no
     * copy of the data.
     */
    class DsListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<AcceptCreditorItem> dsList;

        public DsListAdapter(Context context, List<AcceptCreditorItem> dsList) {
            this.dsList = dsList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.dsList.size();
        }

        @Override
        public AcceptCreditorItem getItem(int position) {
            return this.dsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when rows shift.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //初始化控件及其子控件tag(holder)
            final ViewHolder holder;
            // Views are recycled, which is why every branch below sets visibility both ways: a
            // reused row must not keep the state of the item it showed before.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.already_creditor_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final AcceptCreditorItem item = this.getItem(position);
            // The ratio is scaled to a percentage, so 0.015 becomes 1.5 and is shown as "奖1.50%".
            double creditorjl = item.getTransferRatio() * 100d;
            // 设置资产图标
            // A null or unrecognised ms hides the icon.
            holder.al_creditor_assignment_item_iv.setVisibility(View.INVISIBLE);
            if (item.getMs() != null) {
                // The icon gets the subject type that findByName returns for the ms name and
                // becomes visible only when that lookup is not null.
                if (SubjectLookup.findByName(item.getMs()) != null) {
                    holder.al_creditor_assignment_item_iv.setSubjectType(SubjectLookup.findByName(item.getMs()));
                    holder.al_creditor_assignment_item_iv.setVisibility(View.VISIBLE);
                }
            }
            holder.al_creditor_assignment_item_code.setText("#" + item.getNocode());
            holder.al_creditor_assignment_item_wsje.setText("" + AmountFormatter.format(Double.valueOf(item.getTransferTotal())));
            // The next date is formatted as yyyy-MM-dd.
            holder.al_creditor_assignment_item_zjsk.setText(DateUtil.formatDate(item.getNextSksj(), "yyyy-MM-dd"));
            // The remaining count is suffixed with "期", so 6 is shown as "6期".
            holder.al_creditor_assignment_item_qs.setText(item.getRemainderMonth() + "期");
            // Formatted to two decimals, so 12.5 is shown as "12.50".
            holder.al_creditor_assignment_item_nll.setText("" + String.format("%.2f", Double.valueOf(item.getNll())));
            holder.al_creditor_assignment_item_jl.setText("奖" + String.format("%.2f", creditorjl) + "%");
            holder.al_creditor_assignment_item_status.setText(item.getStatus());

            // 处理债权状态 ：当status为待认购时显示撤销按钮
            if (item.getStatus() != null && "待认购".equals(item.getStatus())) {
                holder.al_creditor_assignment_item_status_bt.setVisibility(View.VISIBLE);
                holder.al_creditor_assignment_item_status.setVisibility(View.GONE);
            } else {
                holder.al_creditor_assignment_item_status_bt.setVisibility(View.GONE);
                holder.al_creditor_assignment_item_status.setVisibility(View.VISIBLE);
            }
            // A zero percentage hides the whole reward frame; any other value shows it with the
            // text rotated 45 degrees.
            if (creditorjl == 0.00 || creditorjl == 0d || creditorjl == 0.0) {
                holder.al_creditor_assignment_item_jl_fl.setVisibility(View.GONE);
            } else {
                holder.al_creditor_assignment_item_jl_fl.setVisibility(View.VISIBLE);
                holder.al_creditor_assignment_item_jl.setDegrees(45);
            }

            // The label and the nickname are shown only when a nickname is present.
            if (item.getUndertakeNickname() != null) {
                holder.al_creditor_assignment_item_cjr_label.setVisibility(View.VISIBLE);
                holder.al_creditor_assignment_item_cjr.setVisibility(View.VISIBLE);
                holder.al_creditor_assignment_item_cjr.setText(item.getUndertakeNickname());
            } else {
                holder.al_creditor_assignment_item_cjr_label.setVisibility(View.GONE);
                holder.al_creditor_assignment_item_cjr.setVisibility(View.GONE);
            }

            // Listeners are set again on every getView call, so a recycled row captures its
            // current item instead of the previous one.
            holder.creditor_assignment_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getInvestDetail(item.getLoanId());
                }
            });

            holder.al_creditor_assignment_item_status_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog asks for confirmation; firstEvent only closes it, while
                    // secondEvent closes it and starts the undo.
                    alertDialog = viewInject.showMyAlertDialog((BaseActivity) getActivity(), new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            alertDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void secondEvent() {
                            super.secondEvent();
                            alertDialog.dismissAllowingStateLoss();
                            // creditorUndo reads indexPosition, so the position has to be stored
                            // before the call.
                            indexPosition = position;
                            creditorUndo(item.getCreditorTransferID());
                        }
                    }, null, "是否执行撤销债权转让操作？", "确定", "取消", false);
                }
            });

            return convertView;
        }

        /**
         * The constructor binds the row's views via ButterKnife; the fields below are filled by
         * that binding and are not assigned anywhere else in this class.
         */
        class ViewHolder {
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            @Bind(R.id.al_creditor_assignment_item_iv)
            SubjectIcon al_creditor_assignment_item_iv;
            @Bind(R.id.al_creditor_assignment_item_nll)
            TextView al_creditor_assignment_item_nll;
            @Bind(R.id.al_creditor_assignment_item_code)
            TextView al_creditor_assignment_item_code;
            @Bind(R.id.al_creditor_assignment_item_wsje)
            TextView al_creditor_assignment_item_wsje;
            @Bind(R.id.al_creditor_assignment_item_zjsk)
            TextView al_creditor_assignment_item_zjsk;
            @Bind(R.id.al_creditor_assignment_item_qs)
            TextView al_creditor_assignment_item_qs;
            @Bind(R.id.al_creditor_assignment_item_jl)
            RotateTextView al_creditor_assignment_item_jl;
            @Bind(R.id.al_creditor_assignment_item_status)
            TextView al_creditor_assignment_item_status;
            @Bind(R.id.al_creditor_assignment_item_jl_fl)
            FrameLayout al_creditor_assignment_item_jl_fl;
            @Bind(R.id.al_creditor_assignment_item_status_bt)
            Button al_creditor_assignment_item_status_bt;
            @Bind(R.id.creditor_assignment_item_ll)
            LinearLayout creditor_assignment_item_ll;
            @Bind(R.id.al_creditor_assignment_item_cjr_label)
            TextView al_creditor_assignment_item_cjr_label;
            @Bind(R.id.al_creditor_assignment_item_cjr)
            TextView al_creditor_assignment_item_cjr;
        }
    }
}
