/*
 * Shows the bank card passed in the intent, enables the recharge button only for a positive
 * amount, and on click sends an order with the user id, amount and card data through
 * InvestApi.cgInpour. The InpourRequestURL in the reply opens RechargeSureActivity for a result.
 * RESULT_OK for request code 8 refreshes the user's funds and opens RechargeSuccessActivity with
 * the amount. The money field carries a prefilled amount in and the submitted amount out, and each
 * order shows a loading dialog until onFinish.
 */
package com.dortavia.invest.ui.my.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.InpourBankItem;
import com.dortavia.invest.beans.request.GetTradeNoBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.my.RechargeSureActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值：输入金额，向存管下单后打开存管充值页
 */
public class RechargeIndexActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to recognise the return from RechargeSureActivity.
     */
    private static final int REQUEST_RECHARGE_CODE = 8;
    @Bind(R.id.recharge_index_bank_iv)
    ImageView bankIcon;
    @Bind(R.id.recharge_index_tv_bank)
    TextView bank;
    @Bind(R.id.recharge_index_tv_username)
    TextView userName;
    @Bind(R.id.recharge_index_tv_code)
    TextView bankCode;
    @Bind(R.id.recharge_index_et_money)
    EditText moneyEt;
    @Bind(R.id.recharge_index_bt)
    Button rechargeBtn;
    /**
     * Stays null when the intent carries neither card extra, and cgInpour then does nothing.
     */
    GetBankCardItem bankInfo;
    /**
     * 预填金额（RechargeModule 传入），下单后为提交的金额，充值成功页显示它
     */
    String money;
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    private Context context;

    @Override
    protected void setRootView() {
        setContentView(R.layout.recharge_index);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        if (getIntent() != null) {
            // CheckInfoModule 传 GetBankCardItem，RechargeModule 传 InpourBankItem
            bankInfo = (GetBankCardItem) getIntent().getSerializableExtra("Bank_Card_Item");
            // A GetBankCardItem extra wins, and the InpourBankItem is copied field by field only
            // when there is none.
            InpourBankItem inpourBank = (InpourBankItem) getIntent().getSerializableExtra("bankInfo");
            if (bankInfo == null && inpourBank != null) {
                bankInfo = new GetBankCardItem();
                bankInfo.setBankCardNo(inpourBank.getBankCardNo());
                bankInfo.setBankCode(inpourBank.getBankCode());
                bankInfo.setBankId(inpourBank.getBankId());
                bankInfo.setBankPic(inpourBank.getBankPic());
                bankInfo.setCkName(inpourBank.getCkName());
                bankInfo.setCname(inpourBank.getCname());
            }
            if (bankInfo != null)
                initSelectedBankCard(bankInfo);
            // Read here and put into the amount box by initWidget, so the prefill needs initData
            // to run first.
            money = getIntent().getStringExtra("money");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // 输入有效金额前不能提交
        rechargeBtn.setEnabled(false);
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit, so an amount edited to 0 disables the button again.
                rechargeBtn.setEnabled(checkInput());
            }
        });
        if (money != null) {
            // The watcher is added first, so this setText runs checkInput and a valid prefilled
            // amount enables the button at once.
            moneyEt.setText(money);
        }
    }

    private void initSelectedBankCard(GetBankCardItem bankInfo) {
        // Each label and the icon are set only when their value is present; otherwise the layout
        // default stays.
        if (bankInfo.getCname() != null)
            bank.setText(bankInfo.getCname());// 开户行
        if (bankInfo.getCkName() != null)
            //开户名
            userName.setText(AmountFormatter.formatName(bankInfo.getCkName()));
        if (bankInfo.getBankCardNo() != null)
            bankCode.setText(AmountFormatter.formatCardNo(bankInfo.getBankCardNo()));
        if (bankInfo.getBankPic() != null)
            Glide.with(this).load(bankInfo.getBankPic()).into(bankIcon);
    }

    /**
     * 金额为大于 0 的数字
     */
    private boolean checkInput() {
        String input = moneyEt.getText().toString().trim();
        // Both checks must pass, so an input that AmountFormatter accepts but that parses to 0
        // keeps the button disabled.
        return AmountFormatter.isValidAmount(input) && AmountFormatter.toDouble(input) > 0;
    }

    // 存管充值下单，返回存管充值页地址
    private void cgInpour(final String amount) {
        // Without a user id or a card the call returns silently, before any dialog is shown.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null || bankInfo == null) {
            return;
        }
        // Dismissing any earlier dialog keeps repeated orders from stacking dialogs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);

        RequestParam<GetTradeNoBody> param = new RequestParam<>();
        // Each order gets a new key from AesCrypto.randomString in its request header.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        GetTradeNoBody body = new GetTradeNoBody();
        body.setUserid(fileCacheData.getUser().getId());
        body.setAmount(amount);
        body.setBankCardNo(bankInfo.getBankCardNo());
        body.setBankMobile(bankInfo.getBindBankMobile());
        param.setBody(body);
        InvestApi.cgInpour(param, new ApiCallback<String>() {
            @Override
            public void onError(ExceptionMapper.ApiException exception) {
                if (currentState != ActivityState.DESTROY) {
                    MessageHelper.showApiError(context, exception);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (currentState != ActivityState.DESTROY) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                // After destroy, or with no reply body, nothing is opened.
                if (currentState == ActivityState.DESTROY || data == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    String rechargeURL = json.optString("InpourRequestURL");
                    // optString gives an empty string when the key is missing, so a reply without
                    // a URL ends quietly, with the dialog closed by onFinish.
                    if (TextUtils.isEmpty(rechargeURL)) {
                        return;
                    }
                    // Set only once a URL came back, so the success page shows the amount of the
                    // order that actually reached RechargeSureActivity.
                    money = amount;
                    Intent intent = new Intent(context, RechargeSureActivity.class);
                    intent.putExtra("rechargeURL", rechargeURL);
                    startActivityForResult(intent, REQUEST_RECHARGE_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 点击左边返回
    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @OnClick(R.id.recharge_index_bt)
    void rechargeClick() {
        // The button stays disabled until checkInput passes, and the same trimmed text is sent as
        // the amount.
        cgInpour(moneyEt.getText().toString().trim());
    }

    @OnClick(R.id.recharge_records)
    void recordsClick() {
        startActivity(new Intent(this, RechargeRecordsActivity.class));
    }

    @OnClick(R.id.recharge_index_limit)
    void limitClick() {
        startActivity(new Intent(this, LimitStateBaoFuActivity.class));
    }

    /**
     * 存管页回调成功（onJsCommonBack code 0）后刷新资金并打开充值成功页，成功页会关闭本页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the user on this screen with the typed amount
        // kept.
        if (requestCode == REQUEST_RECHARGE_CODE && resultCode == Activity.RESULT_OK) {
            ActivityHelper.getInstance().updateNewUserFunds();
            Intent intent = new Intent(this, RechargeSuccessActivity.class);
            // money holds the amount of the last order sent to RechargeSureActivity.
            intent.putExtra("moneyOrder", money);
            startActivity(intent);
        }
    }
}
