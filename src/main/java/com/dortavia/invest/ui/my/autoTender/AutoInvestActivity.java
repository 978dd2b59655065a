/*
 * Shows the user's automatic tender rules together with their signing state, and drives adding,
 * editing, deleting and revoking them. initData creates one list that the adapter also holds.
 * getDepositAutoBid then fetches the rules and signing status, refills that list, and switches the
 * header layouts and the two buttons between signed, unsigned and other states. Row taps fetch a
 * rule's detail and open the edit screen, long presses confirm and delete, and the signing
 * button's current label chooses between opening the signing screen and confirming a revoke.
 * Results from the add, edit and signing screens come back through onActivityResult and reload the
 * list. Every request shares the single loadingDialog slot, and isAutoSign, set by the list load,
 * gates row taps.
 */
package com.dortavia.invest.ui.my.autoTender;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.AutoBidDetailed;
import com.dortavia.invest.beans.AutoBidItem;
import com.dortavia.invest.beans.AutoBidList;
import com.dortavia.invest.beans.request.AutoInvestBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.beans.request.UserIdBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.component.ListView.MyListView;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.RefreshLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

public class AutoInvestActivity extends BaseActivity {
    @Bind(R.id.auto_invest_listview)
    MyListView listView;

    @Bind(R.id.swipe_layout)
    RefreshLayout myRefreshListView;

    @Bind(R.id.auto_invest_iv_nodata)
    RelativeLayout auto_invest_iv_nodata;

    @Bind(R.id.signing_left_bt)
    Button signing_left_bt;

    @Bind(R.id.auto_invest_bt)
    Button auto_invest_bt;

    @Bind(R.id.not_signing_prompt)
    LinearLayout not_signing_prompt;
    /**
     * One instance creates every loading indicator and confirmation dialog on this screen.
     */
    private ViewInject viewInject = ViewInject.create();
    /**
     * 适配器
     */
    private AutoBidListAdapter adapter;
    /**
     * Single slot for the current loading indicator. Each request that shows one first dismisses
     * and clears whatever is here. The callbacks treat an indicator that is set but no longer
     * showing as an abandoned wait and drop the response.
     */
    private LoadingAnim loadingDialog;
    /**
     * Set to this activity in initData. The adapter's toasts, the error messages and
     * RevokeAutoBidApp's cast to BaseActivity all read it, so none of them may run before
     * initData.
     */
    private Context context;
    /**
     * The same list instance the adapter reads. getDepositAutoBid clears and refills it in place,
     * so replacing it would leave the adapter showing the old list.
     */
    private List<AutoBidItem> autoBidIdList;

    @Bind(R.id.sign_state_layout)
    RelativeLayout sign_state_layout;
    @Bind(R.id.sign_already_layout)
    LinearLayout sign_already_layout;
    @Bind(R.id.sign_already)
    TextView sign_already;
    @Bind(R.id.sign_amount_max)
    TextView sign_amount_max;
    @Bind(R.id.not_signing_remind)
    TextView not_signing_remind;
    @Bind(R.id.one_amount_max)
    TextView one_amount_max;
    @Bind(R.id.surplus_amount)
    TextView surplus_amount;
    @Bind(R.id.sign_start_date)
    TextView sign_start_date;
    @Bind(R.id.sign_end_date)
    TextView sign_end_date;
    @Bind(R.id.auto_invest_top_ll)
    RelativeLayout auto_invest_top_ll;
    @Bind(R.id.auto_invest_greatthan)
    TextView auto_invest_greatthan;
    @Bind(R.id.auto_invest_rank)
    TextView auto_invest_rank;


    /**
     * Request codes distinguished in onActivityResult: adding and editing a rule reload only on
     * RESULT_OK, while signing reloads whatever the result.
     */
    private static final int ADD_BID_REQ_CODE = 1;
    protected static final int UPDATE_BID_REQ_CODE = 2;
    private static final int REQUEST_AUTO_SIGNING_CODE = 3;
    /**
     * The last detail loaded by a row tap; it is kept here after being passed to the edit screen.
     */
    AutoBidDetailed autoBidDetailedItem;
    /**
     * Holds whichever confirmation dialog was opened last, whether for delete or revoke. The
     * dialog callbacks dismiss it through this field.
     */
    MyAlertDialog alertDialog;

    /**
     * Whether rule details may be opened. It is set only when a list load returns at least one
     * rule, so an empty list leaves the previous value in place.
     */
    private boolean isAutoSign = false;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Pull-to-refresh reloads with isShowWaitingDialog false, so only the refresh spinner
        // shows. onSuccess and onFinish turn that spinner off.
        myRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * 下拉刷新，重新加载自动投标列表
             */
            @Override
            public void onRefresh() {
                getDepositAutoBid(false);
            }
        });
        myRefreshListView.setDownEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // context and the list must exist before the adapter is built and before the first load,
        // which shows the loading dialog.
        context = this;
        autoBidIdList = new ArrayList<AutoBidItem>();
        adapter = new AutoBidListAdapter(this, autoBidIdList);
        listView.setAdapter(adapter);
        getDepositAutoBid(true);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.auto_invest);
    }

    /**
     * Adapter over the activity's autoBidIdList. It keeps the passed reference, so the activity's
     * clear and addAll change what it shows once the activity notifies it. As an inner class, its
     * handlers read isAutoSign and call the activity's request methods directly.
     */
    class AutoBidListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        private List<AutoBidItem> list;

        public AutoBidListAdapter(Context context, List<AutoBidItem> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public AutoBidItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new row is inflated and bound once with its holder stored as
            // the tag, and a reused convertView gets the holder back from the tag instead of
            // finding its views again.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.auto_invest_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // item is final so the listeners below capture this position's rule. The listeners are
            // set again on every call because a recycled row may now show a different rule.
            final AutoBidItem item = getItem(position);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening details requires isAutoSign from the last list load; otherwise a
                    // toast asks the user to finish signing.
                    if (isAutoSign) {
                        getDepositAutoBidDetailedById(item.getAutoTenderRuleId());
                    } else {
                        MessageHelper.showMessage(context, "请完成自动投标签约!");
                    }
                }
            });
            // Returning true consumes the long press, so the click listener above does not also
            // fire. The dialog's second button deletes the rule, and the first only closes the
            // dialog.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    alertDialog = viewInject.showMyAlertDialog(AutoInvestActivity.this, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            alertDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void secondEvent() {
                            super.secondEvent();
                            alertDialog.dismissAllowingStateLoss();
                            if (item != null) {
                                delDepositAutoTenderRule(item.getAutoTenderRuleId());
                            }
                        }
                    }, null, "确定要删除该自动投标吗?", "", "", false);

                    return true;
                }
            });

            // 只有月份期限
            if ((item.getLoanDayLimit() == null || "".equals(item.getLoanDayLimit()))
                    && item.getLoanTimeLimit() != null && item.getLoanTimeLimit().length() > 0) {
                // Periods arrive as comma-separated lists with the bounds at the ends. For
                // example, loanTimeLimit "3,6,12" with no day list shows 3月 to 12月, and a single
                // value such as "6" gives the same start and end.
                String[] mAutoMonth = item.getLoanTimeLimit().split(",");
                String startm = mAutoMonth[0];
                String endm = mAutoMonth[mAutoMonth.length - 1];
                holder.startOn.setText(startm + "月");
                holder.endOn.setText(endm + "月");
            } else if ((item.getLoanTimeLimit() == null || "".equals(item.getLoanTimeLimit()))
                    && item.getLoanDayLimit() != null && item.getLoanDayLimit().length() > 0) {
                // Day-only rules work the same way with 天; for example, "7,15" shows 7天 to 15天.
                String[] mAutoDay = item.getLoanDayLimit().split(",");
                String startd = mAutoDay[0];
                String endd = mAutoDay[mAutoDay.length - 1];
                holder.startOn.setText(startd + "天");
                holder.endOn.setText(endd + "天");
            } else if (item.getLoanDayLimit() != null && item.getLoanDayLimit().length() > 0 &&
                    item.getLoanTimeLimit() != null &&
                    item.getLoanTimeLimit().length() > 0) {
                // With both lists present, the range spans units: it starts at the first day value
                // and ends at the last month value. For example, days "15,30" and months "1,3"
                // show 15天 to 3月.
                String[] mAutoDay = item.getLoanDayLimit().split(",");
                String[] mAutoMonth = item.getLoanTimeLimit().split(",");
                String startd = mAutoDay[0];
                String endm = mAutoMonth[mAutoMonth.length - 1];
                holder.startOn.setText(startd + "天");
                holder.endOn.setText(endm + "月");
            }

            //<editor-fold desc="投标范围">
            if (item.getTenderLowest() != null && !"".equals(item.getTenderLowest())
                    && Double.parseDouble(item.getTenderLowest()) >= 0
                    && item.getTenderAmount() != null && !"".equals(item.getTenderAmount())
                    && Double.parseDouble(item.getTenderAmount()) > 0) {
                // Each null and empty check comes before its Double.parseDouble, so
                // short-circuiting keeps those values from being parsed; a non-numeric string
                // would throw NumberFormatException. When both bounds are set, a lowest of 50 or
                // less is shown as 50, so lowest "0" with amount "1000" shows 50 - 1000 after
                // formatting.
                double TenderLowest = Double.parseDouble(item.getTenderLowest());
                if (TenderLowest <= 50) {
                    TenderLowest = 50;
                }
                holder.auto_invest_tender_lowest.setText(AmountFormatter.formatAmount(TenderLowest) + " - " + AmountFormatter.formatAmount(Double.parseDouble(item.getTenderAmount())));
            } else if (item.getTenderLowest() != null && !"".equals(item.getTenderLowest())
                    && Double.parseDouble(item.getTenderLowest()) > 0
                    && (item.getTenderAmount() == null
                    || "".equals(item.getTenderAmount())
                    || Double.parseDouble(item.getTenderAmount()) <= 0)) {
                // Only a positive lowest with no usable upper amount (null, empty or not above
                // zero) shows the open range ≥ lowest.
                holder.auto_invest_tender_lowest.setText("≥ " + AmountFormatter.formatAmount(Double.parseDouble(item.getTenderLowest())));
            } else if ((item.getTenderLowest() == null ||
                    "".equals(item.getTenderLowest()) ||
                    Double.parseDouble(item.getTenderLowest()) > 0)
                    && item.getTenderAmount() != null &&
                    !"".equals(item.getTenderAmount()) &&
                    Double.parseDouble(item.getTenderAmount()) > 0) {
                // A positive lowest with a positive amount is already taken by the first branch,
                // so this branch runs only when lowest is null or empty and shows ≤ amount. A
                // lowest of 0 with no amount, or both values empty, matches no branch.
                holder.auto_invest_tender_lowest.setText("≤ " + AmountFormatter.formatAmount(Double.parseDouble(item.getTenderAmount())));
            }
            //</editor-fold>
            if ("是".equals(item.getEnabled())) {
                // Only the exact value 是 counts as enabled, which shows the open status, the
                // divider and the extra block. Any other value, null included, is treated as
                // closed and hides them.
                holder.auto_invest_status.setText("已开启");
                holder.auto_invest_view_line.setVisibility(View.VISIBLE);
                holder.auto_invest_ll_gone.setVisibility(View.VISIBLE);
            } else {
                holder.auto_invest_status.setText("已关闭");
                holder.auto_invest_view_line.setVisibility(View.GONE);
                holder.auto_invest_ll_gone.setVisibility(View.GONE);
            }
            //<editor-fold desc="借款标类型">
            if (item.getLoanType() != null && !"".equals(item.getLoanType())) {
                // The loan type and repayment rows are hidden whenever their value is null or
                // empty, so an empty value hides its whole row rather than a blank label.
                holder.auto_invest_item_tblx_ll.setVisibility(View.VISIBLE);
            } else {
                holder.auto_invest_item_tblx_ll.setVisibility(View.GONE);
            }
            //</editor-fold>
            //<editor-fold desc="还款方式">
            if (item.getRepaymentType() != null && !"".equals(item.getRepaymentType())) {
                holder.auto_invest_item_hkfs_ll.setVisibility(View.VISIBLE);
            } else {
                holder.auto_invest_item_hkfs_ll.setVisibility(View.GONE);
            }
            //</editor-fold>
            holder.incomeRate.setText(AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.parseAmount(item.getIncomeRate()))));
            // The income rate above and the remaining limit below both go through
            // AmountFormatter.parseAmount, then Double.valueOf, then formatAmount. Only the limit
            // gets the 元 suffix.
            holder.auto_invest_loantype.setText(item.getLoanType());
            holder.auto_invest_limit.setText(AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.parseAmount(item.getLimitRemainAmount()))) + "元");
            holder.auto_invest_repayment.setText(item.getRepaymentType());
            return convertView;
        }

        /**
         * Holds a row's views so recycled rows skip the lookups. The constructor binds all fields
         * at once through the holder's view binder, which fails if the row layout lacks any of the
         * ids.
         */
        class ViewHolder {
            @Bind(R.id.auto_invest_item_syl_font)
            TextView auto_invest_item_syl_font;

            @Bind(R.id.auto_invest_item_syl)
            TextView incomeRate;

            @Bind(R.id.auto_invest_item_startmonth)
            TextView startOn;

            @Bind(R.id.auto_invest_item_endmonth)
            TextView endOn;

            @Bind(R.id.auto_invest_loantype)
            TextView auto_invest_loantype;

            @Bind(R.id.auto_invest_limit)
            TextView auto_invest_limit;

            @Bind(R.id.auto_invest_repayment)
            TextView auto_invest_repayment;

            @Bind(R.id.auto_invest_tender_lowest)
            TextView auto_invest_tender_lowest;

            @Bind(R.id.auto_invest_status)
            TextView auto_invest_status;

            @Bind(R.id.auto_invest_view_line)
            View auto_invest_view_line;

            @Bind(R.id.auto_invest_ll_gone)
            LinearLayout auto_invest_ll_gone;

            @Bind(R.id.auto_invest_tv_fh)
            TextView auto_invest_tv_fh;

            @Bind(R.id.auto_invest_item_tblx_ll)
            LinearLayout auto_invest_item_tblx_ll;

            @Bind(R.id.auto_invest_item_hkfs_ll)
            LinearLayout auto_invest_item_hkfs_ll;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @OnClick({
            R.id.auto_invest_bt,
    })
    void auto_invest_btClick() {
        Intent intent = new Intent();
        intent.setClass(AutoInvestActivity.this, AutoInvestCompileActivity.class);
        // The add screen is opened for a result so that RESULT_OK triggers a reload with the
        // loading dialog.
        startActivityForResult(intent, ADD_BID_REQ_CODE);
    }

    @OnClick({
            R.id.left_res,
    })
    void left_resClick() {
        backPressed();
    }

    @OnClick({
            R.id.right_txt,
    })
    void right_txtClick() {
        // The rules screen is opened without a result, so coming back from it does not reload the
        // list.
        startActivity(new Intent(AutoInvestActivity.this, AutoTenderRegulationActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit reload with the loading dialog only on RESULT_OK, so backing out of the
        // edit screen leaves the list as it is. The signing screen reloads without a dialog on any
        // result code.
        switch (requestCode) {
            case ADD_BID_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    //刷新界面
                    getDepositAutoBid(true);
                }
                break;
            case UPDATE_BID_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    //刷新界面
                    getDepositAutoBid(true);
                }
                break;
            case REQUEST_AUTO_SIGNING_CODE:
                getDepositAutoBid(false);
                break;
            default:
                break;
        }
    }

    /**
     * 根据条件加载自动投标列表
     */
    private void getDepositAutoBid(boolean isShowWaitingDialog) {
        // Without a logged-in user id, nothing is requested and no dialog is shown.
        if (fileCacheData.getUser() == null ||
                fileCacheData.getUser().getId() == null) {
            return;
        }

        // Any dialog from an earlier request is closed first so that only one indicator exists.
        // With isShowWaitingDialog false the slot stays null, which lets the callbacks below pass
        // their dialog check.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (isShowWaitingDialog) {
            loadingDialog = viewInject.showLoading(this);
        }

        //请求参数
        RequestParam<UserIdBody> autoBidIdsParam = new RequestParam<>();
        // Each request gets a fresh random private key in its header from
        // AesCrypto.randomString().
        autoBidIdsParam.setHeader(autoBidIdsParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        UserIdBody body = new UserIdBody();
        body.setUserid(fileCacheData.getUser().getId());
        autoBidIdsParam.setBody(body);

        InvestApi.getDepositAutoBids(autoBidIdsParam, new ApiCallback<AutoBidList>() {

            @Override
            public void onSuccess(AutoBidList result) {
                // Responses are ignored once the activity is destroyed. A loading dialog that is
                // set but no longer showing means the wait was abandoned, so the response is
                // dropped as well.
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    return;
                }
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                }
                // The shared list is cleared and the adapter invalidated before refilling, so an
                // empty result leaves the list empty.
                autoBidIdList.clear();
                adapter.notifyDataSetInvalidated();

                // 渲染页面
                if (result != null) {
                    boolean isSwitchOn = false;
                    if (result.getLstMAutoBid() != null && result.getLstMAutoBid().size() > 0) {
                        not_signing_prompt.setVisibility(View.GONE);
                        autoBidIdList.addAll(result.getLstMAutoBid());

                        // Only the text false, in any letter case, turns isAutoSign off. Null or
                        // any other value turns it on: FALSE gives false, while true or null gives
                        // true.
                        if (result.getIsOpenQYInBf() != null && result.getIsOpenQYInBf().equalsIgnoreCase("false")) {
                            isAutoSign = false;
                        } else {
                            isAutoSign = true;
                        }

                        //检查是否存在开关开启的自动投标
                        for (int i = 0; i < autoBidIdList.size(); i++) {
                            // isSwitchOn becomes true at the first rule whose enabled flag is
                            // exactly 是. It later decides whether the top summary is shown in the
                            // signed state.
                            AutoBidItem autoBidItem = autoBidIdList.get(i);
                            if ("是".equals(autoBidItem.getEnabled())) {
                                isSwitchOn = true;
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no rules, the prompt shows and the reminder is hidden, though the
                        // status branches below may show the reminder again.
                        not_signing_prompt.setVisibility(View.VISIBLE);
                        not_signing_remind.setVisibility(View.GONE);
                    }
                    // Layouts are reset before the status branches: the sign state layout is shown
                    // and the top summary hidden, so only the signed branch can reveal the
                    // summary.
                    sign_state_layout.setVisibility(View.VISIBLE);
                    auto_invest_top_ll.setVisibility(View.GONE);
                    // The status string decides the state. An exact 已签约 means signed, 未签约 in any
                    // letter case means unsigned, and anything else, empty included, falls to the
                    // last branch.
                    if (!TextUtils.isEmpty(result.getQYstatus()) && result.getQYstatus().equals("已签约")) {
                        sign_already_layout.setVisibility(View.VISIBLE);
                        auto_invest_iv_nodata.setVisibility(View.VISIBLE);
                        sign_already.setVisibility(View.VISIBLE);
                        not_signing_remind.setVisibility(View.GONE);
                        // The label 解约 is what signing_left_btClick reads to choose the revoke
                        // path.
                        signing_left_bt.setText("解约");
                        signing_left_bt.setEnabled(true);
                        // At most three rules can be added: with 3 rules the add button is
                        // disabled, and with 2 it stays enabled.
                        if (autoBidIdList.size() >= 3) {
                            auto_invest_bt.setEnabled(false);
                        } else {
                            auto_invest_bt.setEnabled(true);
                        }
                        // Each summary field is filled only from a non-empty value; an empty value
                        // keeps the text already on screen.
                        if (!TextUtils.isEmpty(result.getQYAmount())) {
                            sign_amount_max.setText(result.getQYAmount());
                        }
                        if (!TextUtils.isEmpty(result.getGreatThan50())) {
                            auto_invest_greatthan.setText(result.getGreatThan50());
                        }
                        if (!TextUtils.isEmpty(result.getRank())) {
                            auto_invest_rank.setText(result.getRank());
                        }
                        if (!TextUtils.isEmpty(result.getContractExpirationTime())) {
                            sign_end_date.setText(result.getContractExpirationTime());
                        }
                        if (!TextUtils.isEmpty(result.getContractStartTime())) {
                            sign_start_date.setText(result.getContractStartTime());
                        }
                        if (!TextUtils.isEmpty(result.getQYUnitAmount())) {
                            one_amount_max.setText(result.getQYUnitAmount());
                        }
                        if (!TextUtils.isEmpty(result.getQYSurplusAmount())) {
                            surplus_amount.setText(result.getQYSurplusAmount());
                        }
                        if (isSwitchOn) {
                            auto_invest_top_ll.setVisibility(View.VISIBLE);
                        } else {
                            auto_invest_top_ll.setVisibility(View.GONE);
                        }
                        sign_state_layout.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(result.getQYstatus()) && result.getQYstatus().equalsIgnoreCase("未签约")) {
                        // The label 签约 makes the next tap open the signing screen, and adding
                        // rules stays blocked while unsigned.
                        sign_already_layout.setVisibility(View.GONE);
                        auto_invest_iv_nodata.setVisibility(View.VISIBLE);
                        sign_already.setVisibility(View.GONE);
                        not_signing_remind.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getQYstatus())) {
                            not_signing_remind.setText(result.getQYstatus());
                        }
                        signing_left_bt.setText("签约");
                        signing_left_bt.setEnabled(true);
                        auto_invest_bt.setEnabled(false);
                        sign_state_layout.setVisibility(View.VISIBLE);
                    } else {
                        // Any other status is shown as text on both the reminder and the button.
                        // Both buttons are disabled, so neither the signing path nor the revoke
                        // path can be reached from this state.
                        sign_state_layout.setVisibility(View.VISIBLE);
                        sign_already_layout.setVisibility(View.GONE);
                        auto_invest_iv_nodata.setVisibility(View.VISIBLE);
                        sign_already.setVisibility(View.GONE);
                        not_signing_remind.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getQYstatus())) {
                            not_signing_remind.setText(result.getQYstatus());
                        }
                        if (!TextUtils.isEmpty(result.getQYstatus())) {
                            signing_left_bt.setText(result.getQYstatus());
                        }
                        signing_left_bt.setEnabled(false);
                        auto_invest_bt.setEnabled(false);
                    }
                }
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                // The API error is shown only if the activity is alive and the loading dialog was
                // not dismissed in the meantime.
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    return;
                }
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner, then closes the dialog and clears the slot so the
                // next request starts from null.
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (myRefreshListView != null) {
                    myRefreshListView.setRefreshing(false);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    /**
     * 根据自动投资的id得到其详情
     */
    private void getDepositAutoBidDetailedById(String autoTenderRuleId) {
        // After the user check, this always shows the loading dialog. If that dialog is dismissed
        // before the reply, the detail is dropped and the edit screen does not open.
        if (fileCacheData.getUser() == null ||
                fileCacheData.getUser().getId() == null) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        //请求参数
        RequestParam<AutoInvestBody> autoBidIdsParam = new RequestParam<>();
        autoBidIdsParam.setHeader(autoBidIdsParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        AutoInvestBody body = new AutoInvestBody();
        body.setUserid(fileCacheData.getUser().getId());
        body.setAutoTenderRuleId(autoTenderRuleId);
        autoBidIdsParam.setBody(body);

        InvestApi.getDepositAutoBidDetailed(autoBidIdsParam, new ApiCallback<AutoBidDetailed>() {

            @Override
            public void onSuccess(AutoBidDetailed autoBidDetailedItem) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    return;
                }

                // The callback parameter shadows the field of the same name, hence the qualified
                // assignment. The detail is passed to UpdateAutoTenderActivity as the serializable
                // extra AutoBidDetailed, and a RESULT_OK from that screen reloads the list.
                AutoInvestActivity.this.autoBidDetailedItem = autoBidDetailedItem;

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("AutoBidDetailed", AutoInvestActivity.this.autoBidDetailedItem);
                intent.putExtras(bundle);
                intent.setClass(AutoInvestActivity.this,
                        UpdateAutoTenderActivity.class);
                startActivityForResult(intent, UPDATE_BID_REQ_CODE);
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    return;
                }
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });

    }

    /**
     * 删除自动投标规则
     */
    private void delDepositAutoTenderRule(String autoTenderRuleId) {

        // Deletion shows no loading dialog and has no onFinish, so it leaves the dialog slot
        // untouched. On success it reloads the list quietly, which is how the deleted row
        // disappears.
        if (fileCacheData.getUser() == null ||
                fileCacheData.getUser().getId() == null) {
            return;
        }
        //请求参数
        RequestParam<AutoInvestBody> autoTenderRuleIdParam = new RequestParam<>();
        autoTenderRuleIdParam.setHeader(autoTenderRuleIdParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        AutoInvestBody body = new AutoInvestBody();
        body.setUserid(fileCacheData.getUser().getId());
        body.setAutoTenderRuleId(autoTenderRuleId);
        autoTenderRuleIdParam.setBody(body);

        InvestApi.delDepositAutoTenderRule(autoTenderRuleIdParam, new ApiCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                //请求服务器刷新界面列表
                getDepositAutoBid(false);
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                MessageHelper.showApiError(context, e);
            }
        });
    }

    /**
     * 解除自动投标
     */
    private void RevokeAutoBidApp() {

        if (fileCacheData.getUser() == null ||
                fileCacheData.getUser().getId() == null) {
            return;
        }
        //请求参数
        RequestParam<RequestParamBody> autoTenderRuleIdParam = new RequestParam<>();
        autoTenderRuleIdParam.setHeader(autoTenderRuleIdParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        RequestParamBody body = new RequestParamBody();
        body.setUserid(fileCacheData.getUser().getId());
        autoTenderRuleIdParam.setBody(body);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The cast relies on context having been set to this activity in initData.
        loadingDialog = viewInject.showLoading((BaseActivity) context);

        InvestApi.revokeAutoBidApp(autoTenderRuleIdParam, new ApiCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                // As in the other requests, a dismissed dialog drops the result, so the list is
                // not reloaded after a revoke whose wait was abandoned.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    return;
                }
                //请求服务器刷新界面列表
                getDepositAutoBid(false);
            }

            @Override
            public void onError(ExceptionMapper.ApiException e) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    return;
                }
                // Even a failed revoke reloads the list before showing the error, so the signing
                // state on screen is taken from the server.
                getDepositAutoBid(false);
                MessageHelper.showApiError(context, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    @OnClick({
            R.id.signing_left_bt,
    })
    void signing_left_btClick() {
        // The button label set by getDepositAutoBid acts as the state: 签约 opens the signing screen
        // for a result, and any other label asks for confirmation before calling RevokeAutoBidApp.
        if (signing_left_bt.getText().toString().equals("签约")) {
            startActivityForResult(new Intent(AutoInvestActivity.this, SigningActivity.class), REQUEST_AUTO_SIGNING_CODE);
        } else {
            alertDialog = viewInject.showMyAlertDialog(this, new ViewInjectCallBack() {
                @Override
                public void firstEvent() {
                    super.firstEvent();
                    alertDialog.dismissAllowingStateLoss();
                }

                @Override
                public void secondEvent() {
                    super.secondEvent();
                    alertDialog.dismissAllowingStateLoss();
                    RevokeAutoBidApp();
                }
            }, "自动投标解约", "是否解除自动投标签约？解除后将无法使用自动投标功能，需要进行重新签约。", "确定", "取消", false);
        }
    }
}
