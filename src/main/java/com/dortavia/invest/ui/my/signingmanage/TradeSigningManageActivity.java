/*
 * Lets the user view, create, change or cancel a debt-transfer signing agreement. initData starts
 * tradeSigningCheck, which queries the server and switches between a signed layout showing the
 * amount and date range and an unsigned layout with an add button. The add and modify buttons
 * switch to a third layout, the entry form. Submitting the form calls tradeSigningAddModify, which
 * opens TradeSigningAddModifyActivity with a web URL from the server, and returning from it
 * triggers a fresh query. Cancelling asks for confirmation, calls releaseTradeSign and then
 * re-queries. The three requests share one loadingDialog field, and their success and error
 * callbacks do nothing once the activity is destroyed or that dialog exists but is no longer
 * showing.
 */
package com.dortavia.invest.ui.my.signingmanage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.response.AddModifyTradeSignItem;
import com.dortavia.invest.beans.response.Datas;
import com.dortavia.invest.beans.response.TradeSignItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.datepicker.DatePickerDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.MessageHelper;

import java.util.Calendar;

/**
 * 个人中心--签约管理
 */
public class TradeSigningManageActivity extends BaseActivity {
    /**
     * Fragment tag under which the date picker dialog is shown.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * Request code for TradeSigningAddModifyActivity; onActivityResult re-queries on it whatever
     * the result code.
     */
    private static final int REQUEST_AUTO_SIGNING_CODE = 1;
    protected AppPreferences fileCacheData = AppPreferences.getInstance(); // 缓存
    /**
     * Set when the cancel confirmation opens; the dialog's own button callbacks dismiss it through
     * this field.
     */
    MyAlertDialog alertDialog;
    @Bind(R.id.trade_signing_amount_input)
    EditText trade_signing_amount_input;// 签约金额
    @Bind(R.id.trade_signing_date_input)
    TextView trade_signing_date_input;// 签约截止日期
    @Bind(R.id.trade_sign_amount_get)
    TextView trade_sign_amount_get;// 转让签约金额
    @Bind(R.id.trade_sign_date_get)
    TextView trade_sign_date_get;// 转让签约日期
    @Bind(R.id.trade_fee_already_layout)
    LinearLayout trade_fee_already_layout;// 已签约（展示）
    @Bind(R.id.trade_fee_no_layout)
    LinearLayout trade_fee_no_layout;// 未签约
    @Bind(R.id.trade_fee_ing_layout)
    LinearLayout trade_fee_ing_layout;// 正在签约
    @Bind(R.id.right_txt)
    TextView addTradeSigning;// 签约文本
    @Bind(R.id.trade_sign_modify)
    TextView trade_sign_modify;// 签约修改
    @Bind(R.id.trade_sign_delete)
    TextView trade_sign_delete;// 签约解除
    /**
     * First entry of the query response, assigned only in the signed case and read by
     * tradeFeeAlready and tradeSignDelete.
     */
    Datas tradeSignData;
    DatePickerDialog datePickerDialog;
    private Context context;
    /**
     * Shared by all three requests. Each request dismisses the previous dialog before showing its
     * own, and each onFinish clears the field.
     */
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    /**
     * Chosen deadline as year-month-day text. Empty means no date is chosen, and signingClick then
     * refuses to submit.
     */
    private String dateOn = "";
    /**
     * Captured when the activity is constructed, so the picker always opens on that day.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * Agreement name used in the cancel prompt. It is replaced by the sign type from tradeSignData
     * when that is non-empty, and otherwise keeps its last value.
     */
    String promptSign = "转让手续费";

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_manage_signing_trade);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        // context must be set before tradeSigningCheck, which casts it to BaseActivity to show the
        // loading dialog.
        tradeSigningCheck();
    }

    // 签约查询
    private void tradeSigningCheck() {
        // Dismisses any dialog left from an earlier request so only one shows at a time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(((BaseActivity) this.context));
        InvestApi.getTransferSignList(fileCacheData.getUser().getId(), new ApiCallback<TradeSignItem>() {
            @Override
            public void onSuccess(TradeSignItem response) {
                // Acts only while the activity is alive and the dialog is either null or still
                // showing, so a result that arrives after the dialog was dismissed elsewhere is
                // dropped.
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    if (null != response) {
                        // The agreement counts as signed only when the flag is set and the list
                        // has an entry, and only the first entry is used. A null response leaves
                        // the layouts as they were.
                        if (response.getTranSign() && response.getDatas().size() > 0) {// 已签约
                            tradeSignData = response.getDatas().get(0);
                            tradeFeeAlready();
                        } else {// 未签约
                            tradeFeeNo();
                        }
                    }
                }
            }

            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    MessageHelper.showApiError(context, exception);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error and releases the dialog so the next request starts
                // without one.
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    // 已签约模式
    private void tradeFeeAlready() {
        // Clearing the hint also removes the minimum check: signingClick reads the minimum from
        // this hint, and an empty hint leaves it at "0".
        trade_signing_amount_input.setHint("");
        trade_fee_already_layout.setVisibility(View.VISIBLE);
        trade_fee_ing_layout.setVisibility(View.GONE);
        trade_fee_no_layout.setVisibility(View.GONE);
        addTradeSigning.setVisibility(View.GONE);
        // Each value is shown only when present, and the date range needs both ends, which are
        // joined with a double dash.
        if (!TextUtils.isEmpty(tradeSignData.getAmount())) {
            trade_sign_amount_get.setText(tradeSignData.getAmount());
        }
        if (!TextUtils.isEmpty(tradeSignData.getStartTime()) && !TextUtils.isEmpty(tradeSignData.getEndTime())) {
            trade_sign_date_get.setText(tradeSignData.getStartTime() + "——" + tradeSignData.getEndTime());
        }
    }

    private void tradeFeeNo() {
        // The hint doubles as the minimum amount: signingClick strips "最小" and the comma to get
        // 200000, which turns on the 200,000 check.
        trade_signing_amount_input.setHint("最小200,000");
        trade_fee_already_layout.setVisibility(View.GONE);
        trade_fee_ing_layout.setVisibility(View.GONE);
        trade_fee_no_layout.setVisibility(View.VISIBLE);
        addTradeSigning.setVisibility(View.VISIBLE);
    }

    // 新增或修改签约
    private void tradeSigningAddModify(String amout, String dateOn) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(((BaseActivity) this.context));
        InvestApi.setTradeSign(fileCacheData.getUser().getId(), amout, dateOn, new ApiCallback<AddModifyTradeSignItem>() {

            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    MessageHelper.showApiError(context, exception);
                }
            }

            @Override
            public void onSuccess(AddModifyTradeSignItem response) {
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    // Only a response carrying a web URL proceeds. The screen is reset to the
                    // unsigned layout before the page opens, and the page's return re-queries
                    // through onActivityResult.
                    if (!(response == null || TextUtils.isEmpty(response.getWebViewUrl()))) {
                        tradeFeeNo();
                        Intent intent = new Intent(context, TradeSigningAddModifyActivity.class);
                        intent.putExtra("tradeSignURL", response.getWebViewUrl());
                        startActivityForResult(intent, REQUEST_AUTO_SIGNING_CODE);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

        });
    }

    // 解除签约
    private void tradeSignTerminate() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(((BaseActivity) this.context));
        // Remembers this request's dialog so that onFinish dismisses only that one. If
        // tradeSigningCheck, started from onSuccess, has already installed a newer dialog, that
        // dialog is left showing.
        final LoadingAnim terminateLoading = loadingDialog;
        InvestApi.releaseTradeSign(fileCacheData.getUser().getId(), new ApiCallback<String>() {

            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    MessageHelper.showApiError(context, exception);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && (loadingDialog == null || loadingDialog.isShowing())) {
                    // A non-empty reply is shown to the user and followed by a re-query that
                    // switches the layout; an empty reply leaves the screen unchanged.
                    if (!(response == null || TextUtils.isEmpty(response))) {
                        MessageHelper.showMessage(context, response);
                        tradeSigningCheck();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (TradeSigningManageActivity.this.currentState != ActivityState.DESTROY && loadingDialog != null && loadingDialog == terminateLoading) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

        });
    }

    // 添加签约（展示）
    @OnClick(R.id.right_txt)
    void addTradeSign() {
        tradeFeeAdd();
    }

    // 修改展示
    @OnClick(R.id.trade_sign_modify)
    void tradeSignModify() {
        tradeFeeAdd();
    }

    /**
     * Shows only the entry form. The hint set by the last query stays in place, so editing a
     * signed agreement skips the minimum check while a new agreement keeps it.
     */
    private void tradeFeeAdd() {
        trade_fee_already_layout.setVisibility(View.GONE);
        trade_fee_ing_layout.setVisibility(View.VISIBLE);
        trade_fee_no_layout.setVisibility(View.GONE);
        addTradeSigning.setVisibility(View.GONE);
    }

    // 解除签约
    @OnClick(R.id.trade_sign_delete)
    void tradeSignDelete() {
        // promptSign keeps its earlier value when the sign type is empty.
        if (!TextUtils.isEmpty(tradeSignData.getSignType())) {
            promptSign = tradeSignData.getSignType();
        }
        // One button event only dismisses the dialog. The other dismisses it and then starts the
        // cancellation. dismissAllowingStateLoss avoids an exception if the activity state has
        // already been saved.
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
                tradeSignTerminate();
            }
        }, "解约", "是否解除" + promptSign +
                "签约？解除后将无法使用债权转让功能，需要进行重新签约。", "确定", "取消", false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-queries whenever the add/modify page returns, so the layout matches the server
        // whether or not the user finished signing.
        switch (requestCode) {
            case REQUEST_AUTO_SIGNING_CODE:
                tradeSigningCheck();
                break;
        }
    }

    // 提交签约
    @OnClick(R.id.signing_btn)
    public void signingClick() {
        String signAmount = trade_signing_amount_input.getText().toString().trim();
        String signMinAmount = "0";
        // The minimum comes from the hint: "最小200,000" becomes "200000", and an empty hint leaves
        // "0".
        if (!TextUtils.isEmpty(trade_signing_amount_input.getHint().toString())) {
            signMinAmount = trade_signing_amount_input.getHint().toString().trim().replace("最小", "").replace(",", "");
        }
        if (TextUtils.isEmpty(signAmount)) {
            MessageHelper.showMessage(context, "请输入签约金额！");
        } else {
            // The 200,000 check applies only when the hint gave exactly 200000. For example, an
            // input of 150000 is rejected under the unsigned hint but passes after the signed
            // layout has cleared the hint. A date is still required in both cases.
            double inputMoney = AmountFormatter.parse(signAmount);
            int signMoney = Integer.parseInt(signMinAmount);
            if (inputMoney < 200000 && signMoney == 200000) {
                MessageHelper.showMessage(context, "签约金额不小于200,000");
            } else if (TextUtils.isEmpty(dateOn)) {
                MessageHelper.showMessage(context, "请选择截止日期！");
            } else {
                tradeSigningAddModify(signAmount, dateOn);
            }
        }
    }

    // 签约日期选择
    @OnClick(R.id.trade_signing_date_input)
    public void chooseSigningDateClick() {
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int state) {
                // State 0 clears the choice and restores the placeholder text; any other state
                // stores the picked date.
                if (state == 0) {
                    trade_signing_date_input.setText("年--月--日");
                    dateOn = "";
                } else {
                    // The date is written as unpadded numbers joined by dashes, and the same text
                    // is kept in dateOn for submission.
                    trade_signing_date_input.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    dateOn = year + "-" + monthOfYear + "-" + dayOfMonth;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Limits the selectable years to this fixed range.
        datePickerDialog.setYearRange(1985, 2048);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    /**
     * Toolbar back button; hands off to the base class's backPressed.
     */
    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }
}
