/*
 * Shows a creditor transfer before the user subscribes to it and carries the subscription through
 * to a result page. On each resume it fetches the creditor record and the custody balance. Once
 * the record arrives, its amounts are shown and the balance is fetched again so the screen can
 * choose between the subscribe button and a recharge prompt. Subscribing passes through a
 * transaction-password check, an optional purchase password and a confirmation dialog before
 * creditorUndertake posts the request. A successful response opens CreditorSuccessActivity, and
 * the return from it finishes this screen. Every success callback returns early once currentState
 * is DESTROY.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.request.CreditorUndertakeBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.events.bank.InvestCreditorEvent;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.module.CheckInfoModule;
import com.dortavia.invest.ui.my.ReviewLevelActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 债权确认详情
 */
public class AffirmCreditorActivity extends BaseActivity {

    /**
     * Holds the confirmation dialog shown last, so its button callbacks can dismiss it; both
     * sureUndertake and the error path of creditorUndertake overwrite it.
     */
    MyAlertDialog alertDialog;
    @Bind(R.id.et_affirm_invest_creditor)
    EditText et_affirm_invest_creditor;
    @Bind(R.id.affirm_rl_creditor)
    RelativeLayout affirm_rl_creditor;//债权转让密码区域
    @Bind(R.id.affirm_check_in_creditor)
    ImageView affirm_check_in_creditor;//协议
    @Bind(R.id.bt_affirm_confirm_creditor)
    Button bt_affirm_confirm_creditor;//认购
    @Bind(R.id.tv_affirm_need_creditor)
    TextView tv_affirm_need_creditor;//待收总额
    @Bind(R.id.tv_affirm_need_creditor2)
    TextView tv_affirm_need_creditor2;//待收总额
    @Bind(R.id.tv_affirm_deposit_creditor)
    TextView tv_affirm_deposit_creditor;//存管余额
    @Bind(R.id.tv_affirm_earnings_creditor)
    TextView tv_affirm_earnings_creditor;//利润
    @Bind(R.id.tv_affirm_earnings_creditor2)
    TextView tv_affirm_earnings_creditor2;//利润
    @Bind(R.id.bt_affirm_confirm_creditor_cz)
    Button bt_affirm_confirm_creditor_cz;//去充值
    @Bind(R.id.affirm_creditor_top_1)
    View affirm_creditor_top_1;
    @Bind(R.id.affirm_creditor_top_2)
    View affirm_creditor_top_2;
    @Bind(R.id.affirm_creditor_top_hxcz)
    TextView affirm_creditor_top_hxcz;

    /**
     * Creditor record from the last getCreditorById success. It is null until then, and
     * checkCreditorProtocal does nothing while it is null.
     */
    CreditorDao item = null;

    CheckInfoModule checkInfoModule;

    /**
     * Agreement checkbox state, starting true; affirm_check_inClick flips it and enables the
     * subscribe button only while it is true.
     */
    Boolean flag = true;

    /**
     * Set by getTransferTotal once item is loaded. getDepositYe compares the balance with the
     * transfer total only while this is true, which keeps it from reading item before the record
     * exists.
     */
    boolean transferTotalFlag = false;//标记

    /**
     * Loading indicator for creditorUndertake. It is replaced on each call and cleared in
     * onFinish, and the callbacks use it to decide whether to react.
     */
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();

    private List<GetBankCardItem> bankList = new ArrayList<>();

    /**
     * Request codes for startActivityForResult and checkInfoModule.execute; onActivityResult
     * dispatches on them, so the three values must stay distinct.
     */
    private final int SET_TANS_PWD_CODE = 4;
    private final int REQUEST_REVIEW_LV = 2;

    private final int REQUEST_CREDITOR_SURE = 3;// 认购成功
    //债权编号
    String creditorID;

    /**
     * Purchase password passed in as the "pass" extra. When it is non-empty, the password area is
     * shown and an empty input is refused before confirming.
     */
    String password;

    private Context context;

    //待收总额
    double transferTotal;

    ActivityHelper activityHelper = ActivityHelper.getInstance();

    /**
     * Last balance string returned by getDepositYe, stored before the destroy check;
     * AmountFormatter parses it each time it is used.
     */
    String zhye;//存管余额
    //债权认购
    private void creditorUndertake() {
        // Needs a cached user with an id, since the id goes into the request body; otherwise
        // nothing happens, not even the loading indicator.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        // Dismissing any leftover indicator first keeps repeated requests from stacking dialogs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(AffirmCreditorActivity.this);

        RequestParam<CreditorUndertakeBody> param = new RequestParam<>();
        // Each request header gets a fresh random string from AesCrypto as its private key.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));

        CreditorUndertakeBody body = new CreditorUndertakeBody();
        body.setUserid(fileCacheData.getUser().getId());
        body.setCreditorID(creditorID);
        // The typed purchase password is sent even when the password area is hidden; in that case
        // it is whatever the field holds.
        body.setPassword(et_affirm_invest_creditor.getText().toString());
        param.setBody(body);

        InvestApi.creditorUndertake(param, new ApiCallback<String>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                // The error handler acts only when the indicator is null or still showing.
                if (loadingDialog == null || loadingDialog.isShowing()) {

                    // Error code 8 shows the server's message with a button that opens
                    // ReviewLevelActivity, whose result refreshes user info through
                    // REQUEST_REVIEW_LV. Code 2 hands over to checkInfoModule with
                    // SET_TANS_PWD_CODE, and every other code goes to MessageHelper.
                    if (exception.code == 8) {

                        alertDialog = viewInject.showMyAlertDialog(AffirmCreditorActivity.this, new ViewInjectCallBack() {
                            @Override
                            public void firstEvent() {
                                super.firstEvent();
                                alertDialog.dismissAllowingStateLoss();
                            }

                            @Override
                            public void secondEvent() {
                                super.secondEvent();
                                alertDialog.dismissAllowingStateLoss();
                                Intent intent = new Intent(AffirmCreditorActivity.this, ReviewLevelActivity.class);
                                startActivityForResult(intent, REQUEST_REVIEW_LV);
                            }
                        }, null, exception.message, "前往测评", "取消", true);

                    } else if (exception.code == 2) {
                        checkInfoModule.execute(SET_TANS_PWD_CODE);
                    } else {
                        MessageHelper.showApiError(context, exception);
                    }
                }
            }

            @Override
            public void onFinish() {
                // onFinish clears the indicator; onError and onSuccess leave it alone.
                super.onFinish();
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(String response) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog == null || loadingDialog.isShowing()) {
                    if (response != null) {
                        //认购成功，打开结果页
                        try {
                            // The response is a JSON object whose WebViewUrl is handed to the
                            // result page. optString yields an empty string when the key is
                            // absent, and unparseable JSON only prints a stack trace, leaving the
                            // user on this screen.
                            JSONObject object = new JSONObject(response);
                            String creditorURL = object.optString("WebViewUrl");
                            Intent intent = new Intent(AffirmCreditorActivity.this, CreditorSuccessActivity.class);
                            intent.putExtra("creditorURL", creditorURL);
                            startActivityForResult(intent, REQUEST_CREDITOR_SURE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    //根据ID获取债权
    private void getCreditorByCreditorId(String creditorId) {

        // On success the record replaces item, its amounts are displayed, and getTransferTotal
        // triggers the second balance fetch that drives the subscribe-or-recharge choice.
        InvestApi.getCreditorById(creditorId, new ApiCallback<CreditorDao>() {

            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(context, exception);
            }

            @Override
            public void onSuccess(CreditorDao response) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                item = response;
                //展示债权信息
                getItemData();
                //判断充值
                getTransferTotal();
            }
        });
    }

    // 获得存管余额
    private void getDepositYe() {
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }

        RequestParam<RequestParamBody> param = new RequestParam<>();
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));

        RequestParamBody body = new RequestParamBody();
        body.setUserid(fileCacheData.getUser().getId());
        param.setBody(body);

        // The request has the same header and user id as creditorUndertake's, without the creditor
        // id and password.
        InvestApi.getDepositYe(param, new ApiCallback<String>() {

            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                MessageHelper.showApiError(context, exception);
            }

            @Override
            public void onSuccess(String response) {
                zhye = response;
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                // The balance is shown even before the record has loaded; only the comparison
                // below waits for transferTotalFlag.
                tv_affirm_deposit_creditor.setText(AmountFormatter.formatAmount(AmountFormatter.parseAmount(zhye)) + "元");

                //判断余额是否充足，充足显示认购，不足显示去充值
                if (transferTotalFlag) {
                    // Example: a balance of 300 against a transfer total of 1000 gives 300 - 1000
                    // = -700, so the subscribe row and button are hidden and the recharge row and
                    // button are shown. With a balance of 1000 the difference is 0, and
                    // subscribing stays available.
                    if (AmountFormatter.parseAmount(zhye) - item.getTransferTotal() < 0) {
                        affirm_creditor_top_1.setVisibility(View.GONE);
                        bt_affirm_confirm_creditor.setVisibility(View.GONE);

                        affirm_creditor_top_2.setVisibility(View.VISIBLE);
                        bt_affirm_confirm_creditor_cz.setVisibility(View.VISIBLE);

                        // Shows the shortfall from Arithmetic.subtract as a string.
                        affirm_creditor_top_hxcz.setText(Arithmetic.subtract(item.getTransferTotal(), AmountFormatter.parseAmount(zhye)) + "");
                    } else {
                        affirm_creditor_top_2.setVisibility(View.GONE);
                        bt_affirm_confirm_creditor_cz.setVisibility(View.GONE);

                        affirm_creditor_top_1.setVisibility(View.VISIBLE);
                        bt_affirm_confirm_creditor.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //确认收购提示
    private void sureUndertake() {
        // The password check applies only when a non-empty "pass" extra was supplied; without it
        // the confirmation dialog opens directly. Its second button dismisses the dialog and calls
        // creditorUndertake.
        if (password != null && !password.equals("") && et_affirm_invest_creditor.getText().toString().equals("")) {
            Toast.makeText(this, "请输入收购密码！", Toast.LENGTH_SHORT).show();
        } else {
            alertDialog = viewInject.showMyAlertDialog(AffirmCreditorActivity.this, new ViewInjectCallBack() {
                @Override
                public void firstEvent() {
                    super.firstEvent();
                    alertDialog.dismissAllowingStateLoss();
                }

                @Override
                public void secondEvent() {
                    super.secondEvent();
                    alertDialog.dismissAllowingStateLoss();
                    creditorUndertake();
                }
            }, null, "一旦收购，不可撤销！", "确定收购", "我再看看", true);
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.affirm_creditor_activity);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        checkInfoModule = new CheckInfoModule(this);

        Intent intent = getIntent();
        creditorID = intent.getStringExtra("creditorID");
        password = intent.getStringExtra("pass");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The password area's visibility is fixed here from the intent extra and is not changed
        // later.
        if (password != null && !password.equalsIgnoreCase("")) {
            affirm_rl_creditor.setVisibility(View.VISIBLE);
        } else {
            affirm_rl_creditor.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.affirm_creditor_back)
    void left_resClick() {
        backPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined, so any return from the result page refreshes user info and
        // closes this screen. The other two codes only refresh user info, and onResume then
        // refetches the data.
        switch (requestCode) {
            case REQUEST_CREDITOR_SURE:// 购买成功
                activityHelper.updateUserInfo();
                finish();
                break;
            case REQUEST_REVIEW_LV:
                activityHelper.updateUserInfo();
                break;
            case SET_TANS_PWD_CODE:
                activityHelper.updateUserInfo();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        checkInfoModule.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // checkInfoModule follows the activity lifecycle through pause, resume and finish in
        // onDestroy.
        checkInfoModule.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches everything, so the data reloads after the review, password or recharge flows
        // as well as on first start. On the first resume transferTotalFlag is still false, so the
        // direct getDepositYe call only fills in the balance; the comparison comes from the second
        // call made after the record arrives.
        checkInfoModule.resume();
        //获取债权详情
        getCreditorByCreditorId(creditorID);
        getDepositYe();
    }

    /**
     * Otto delivers InvestCreditorEvent here; only an event whose isInvest is false leads to
     * sureUndertake.
     */
    @Subscribe
    public void getCreditor(InvestCreditorEvent event) {
        if (!event.isInvest()) {
            sureUndertake();
        }
    }

    //勾选协议
    @SuppressLint("ResourceAsColor")
    @OnClick(R.id.affirm_check_in_creditor)
    void affirm_check_inClick() {
        // Unchecking disables the subscribe button, so the confirmation flow can start only while
        // the agreement is checked.
        if (flag) {
            affirm_check_in_creditor.setBackgroundResource(R.drawable.check_out);
            bt_affirm_confirm_creditor.setEnabled(false);
            flag = false;
        } else {
            affirm_check_in_creditor.setBackgroundResource(R.drawable.check_in);
            bt_affirm_confirm_creditor.setEnabled(true);
            flag = true;
        }
    }

    //展示债权信息
    public void getItemData() {
        // Both total views show the same formatted transfer total, without the unit suffix that
        // the profit views get.
        tv_affirm_need_creditor.setText("" + AmountFormatter.formatAmount(item.getTransferTotal()));
        tv_affirm_need_creditor2.setText("" + AmountFormatter.formatAmount(item.getTransferTotal()));

        double originalTotal = item.getOriginalTotal();//待收总额
        // Also cached in the transferTotal field.
        transferTotal = item.getTransferTotal();
        double transferJl = item.getTransferJl();
        // 待收利润
        double d = originalTotal - transferTotal + transferJl;
        // Profit is the original total minus the transfer total plus transferJl: 1100, 1000 and 20
        // give 1100 - 1000 + 20 = 120.
        tv_affirm_earnings_creditor.setText(AmountFormatter.formatAmount(d) + "元");
        tv_affirm_earnings_creditor2.setText(AmountFormatter.formatAmount(d) + "元");

    }

    /**
     * Called after item is assigned, so the null branch only resets the flag and skips the balance
     * fetch.
     */
    public void getTransferTotal() {
        if (item != null) {
            transferTotalFlag = true;
            getDepositYe();
        } else {
            transferTotalFlag = false;
        }
    }

    //债权转让协议
    @OnClick(R.id.tv_affirm_deal_creditor)
    void checkCreditorProtocal(View v) {
        // Opens the agreement page only when the record and its transfer id are both present;
        // earlier taps are ignored.
        if (item != null && item.getCreditorTransferID() != null) {
            Intent intent = new Intent(AffirmCreditorActivity.this, CreditorProtocal.class);
            intent.putExtra("creditorTransferID", item.getCreditorTransferID());
            startActivity(intent);
        }
    }

    //确认认购
    @OnClick(R.id.bt_affirm_confirm_creditor)
    void bt_affirm_confirm_creditorClick() {
        // Does nothing without a cached user. A user without a transaction password is sent to
        // checkInfoModule with SET_TANS_PWD_CODE, and the result of that flow refreshes user info
        // in onActivityResult.
        if (fileCacheData.getUser() != null) {
            if (!fileCacheData.getUser().isHasTranPwd()) {
                checkInfoModule.execute(SET_TANS_PWD_CODE);
            } else {
                sureUndertake();
            }
        }
    }

    //去充值
    @OnClick(R.id.bt_affirm_confirm_creditor_cz)
    void bt_affirm_confirm_creditor_czClick() {
        // Delegates to checkInfoModule.execute(true); when this screen resumes afterwards,
        // onResume refetches the balance and redoes the shortfall check.
        checkInfoModule.execute(true);
    }
}
