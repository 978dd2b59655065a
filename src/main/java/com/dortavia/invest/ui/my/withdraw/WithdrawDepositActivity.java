/*
 * Confirms a withdrawal. initData reads the amount, a free-times count and the chosen bank card
 * from the intent extras and shows them, then asks the server for the service fee and for the
 * user's usable 易币 balance. Each reply stores its number (sxf or EB) and reruns initAccountJE,
 * which uses those values and the switch state in flag to work out the fee shown and the actual
 * amount received. The withdraw button sends cgWithdraw with usedEGold "1" or "0". On success the
 * returned URL opens in WithdrawDepositSuccess, and when that screen returns, this one refreshes
 * user funds and closes itself along with WithdrawActivity.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.request.GetCGWithdrawServiceFeeBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.WithdrawBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.util.SoftKeyboardResizer;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDepositActivity extends BaseActivity {

    @Bind(R.id.withdraw_deposit_tv_bank)
    TextView bank;
    @Bind(R.id.withdraw_deposit_tv_username)
    TextView userName;
    @Bind(R.id.withdraw_deposit_tv_code)
    TextView bankCode;
    @Bind(R.id.withdraw_bank_card_item_iv)
    ImageView bankIcon;
    @Bind(R.id.withdraw_deposit_bt)
    Button txBtn;
    @Bind(R.id.withdraw_deposit_tv_tx)
    TextView withdraw_deposit_tv_tx;
    @Bind(R.id.withdraw_deposit_tv_txsxf)
    TextView withdraw_deposit_tv_txsxf;
    @Bind(R.id.kyEB_tv)
    TextView kyEB_tv;
    @Bind(R.id.withdraw_deposit_tv_kyeb)
    TextView withdraw_deposit_tv_kyeb;
    @Bind(R.id.withdraw_deposit_tv_dtje)
    TextView withdraw_deposit_tv_dtje;
    @Bind(R.id.withdraw_deposit_et_sjje)
    TextView withdraw_deposit_et_sjje;
    @Bind(R.id.withdraw_deposit_iv_cw)
    RelativeLayout withdraw_deposit_iv_cw;
    @Bind(R.id.withdraw_deposit_free_times)
    TextView withdraw_deposit_free_times;

    /**
     * Factory for the loading dialogs shown while requests run.
     */
    private ViewInject viewInject = ViewInject.create();
    //隐藏
    @Bind(R.id.config_hidden)
    TextView hiddenText;
    private Context context;

    /**
     * One dialog shared by the fee and withdraw requests. Each request dismisses whatever dialog
     * this holds before showing a new one, and its onFinish dismisses and clears it again.
     */
    private LoadingAnim loadingDialog;

    /**
     * Request code for the success screen, matched in onActivityResult.
     */
    private static final  int REQUEST_WITHDRAW_CODE = 7;
    private static final int SETTING_MANAGE_CAIWU_PASS = 0;
    ActivityHelper activityHelper = ActivityHelper.getInstance();

    //判断是否打开财务密码

    boolean password;
    //提现金额
    String tixianje;
    /**
     * Free-times count from the "monthMax" extra, substituted into the {FreeTimes} placeholder of
     * withdraw_deposit_free_times.
     */
    String monthMax;
    /**
     * Service fee as the server returned it, parsed in the fee callback; it stays 0.0 until that
     * reply arrives.
     */
    double sxf;
    //是否启用易币
    boolean flag;
    //易币金额
    double EB;
    //实际金额
    double sjje;
    //易币参数
    String usedEGold;

    //已选择的银行卡信息
    GetBankCardItem bankInfo;
    //使用易币开关
    @Bind(R.id.withdraw_eb)
    SwitchButton withdraw_eb;

    /**
     * Returns with no request and no dialog when no user or user id is cached. Otherwise builds
     * WithdrawBody from the cached user id, the amount, the 易币 flag and bankInfo's bank id.
     * bankInfo is read here without a null check, so it must have come from the intent. remark is
     * not put into the body.
     */
    private void cGWithdraw(String withdrawMoney, String remark, final String usedEGoldFlag) {
        if(fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        //显示loadingDialog
        if(loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);

        RequestParam<WithdrawBody> param = new RequestParam<>();
        // Each request gets a header whose private key is a fresh random string from
        // AesCrypto.randomString.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        WithdrawBody body = new WithdrawBody();
        body.setUserid(fileCacheData.getUser().getId());
        body.setWithdrawMoney(withdrawMoney);

        /**
         * 易币
         */
        body.setUsedEGold(usedEGoldFlag);

        body.setBankid(bankInfo.getBankId());
        body.setChannelFlag("0");

        /**
         * 备注  省市
         */
        body.setProvince("");
        body.setCity("");
        body.setLianhanghao("");

        param.setBody(body);
        InvestApi.cgWithdraw(param, new ApiCallback<String>() {
            @Override
            public void onError(ApiException exception) {
                // Callbacks skip any view or dialog work once the screen has reached DESTROY.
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
                if (currentState != ActivityState.DESTROY) {
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // optString returns "" when WithdrawRequestURL is missing, so the
                            // success screen then receives an empty URL.
                            String drawURL = json.optString("WithdrawRequestURL");
                            //数据刷新
                            ActivityHelper.getInstance().updateNewUserFunds();
                            Intent intent = new Intent(WithdrawDepositActivity.this,
                                    WithdrawDepositSuccess.class);
                            intent.putExtra("drawURL",drawURL);
                            // Started for a result so that onActivityResult can close this screen
                            // and WithdrawActivity when the web page returns.
                            startActivityForResult(intent,REQUEST_WITHDRAW_CODE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * The server computes the fee for withdrawMoney. On success the raw reply becomes sxf and
     * fills the fee label, then initAccountJE redraws everything and may replace that label with
     * the 易币-adjusted fee.
     */
    private void getCGWithdrawServiceFee(String withdrawMoney) {
        if(fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }

        //显示loadingDialog
        if(loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);

        RequestParam<GetCGWithdrawServiceFeeBody> param = new RequestParam<>();
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        final GetCGWithdrawServiceFeeBody requestBody = new GetCGWithdrawServiceFeeBody();
        if(fileCacheData.getUser() != null) {
            requestBody.setUserid(fileCacheData.getUser().getId());
        }
        requestBody.setWithdrawMoney(withdrawMoney);

        param.setBody(requestBody);
        InvestApi.getCgWithdrawServiceFee(param, new ApiCallback<String>() {
            @Override
            public void onError(ApiException exception) {
                MessageHelper.showApiError(context, exception);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (currentState != ActivityState.DESTROY && loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(String data) {
                if (data != null) {
                    if (currentState != ActivityState.DESTROY) {
                        // Double.valueOf throws on a non-numeric reply.
                        sxf = Double.valueOf(data);
                        if (requestBody != null) {
                        withdraw_deposit_tv_txsxf.setText(AmountFormatter.formatAmount(Double.valueOf(AmountFormatter.parseAmount(data))) + "元");
                        }
                        initAccountJE();
                    }
                }
            }
        });
    }

    private void getUserKyEGold() {
        if(fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        //显示loadingDialog
        final LoadingAnim eGoldDialog = viewInject.showLoading(this);

        InvestApi.getUserKyEGold(fileCacheData.getUser().getId(),
                new ApiCallback<String>() {
                    @Override
                    public void onError(ApiException exception) {
                        MessageHelper.showApiError(context, exception);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (currentState != ActivityState.DESTROY) {
                            if (eGoldDialog != null) {
                                eGoldDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        if(data == null) {
                            return;
                        }

                        if (currentState != ActivityState.DESTROY) {
                            EB = Double.valueOf(data);
                            kyEB_tv.setText("可用" + AmountFormatter.formatAmount(Double.valueOf(EB)) + "易币");
                            // With no 易币 the switch is unchecked and disabled, so the user cannot
                            // turn the exchange on.
                            if(EB == 0) {
                                //如果易币等于零 卡掉
                                withdraw_eb.setChecked(false);
                                withdraw_eb.setEnabled(false);
                            }
                            initAccountJE();
                        }
                    }
                });
    }

    /**
     * Fills in the bank name, masked holder name, masked card number and bank logo. Each item is
     * skipped when its value is null, but cardInfo itself must not be null.
     */
    private void initSelectedBankCard(GetBankCardItem cardInfo) {
          if(cardInfo.getCname() != null) {
              bank.setText(cardInfo.getCname());
          }
          if(cardInfo.getCkName() != null) {
              //用户姓名
              userName.setText(AmountFormatter.maskName(cardInfo.getCkName()));
          }
          if(cardInfo.getBankCardNo() != null) {
              //银行卡卡号
              String bankCardNo = cardInfo.getBankCardNo();
              bankCode.setText(AmountFormatter.maskBankCard(bankCardNo));
          }
          if(cardInfo.getBankPic() != null) {
              //银行 图片
              Glide.with(this).load(cardInfo.getBankPic()).into(bankIcon);
          }
      }


    @Override
    protected void initData() {
        super.initData();

        context = this;
        // The extras are "txje" (amount string), "monthMax" (free-times count) and "bankInfo" (a
        // serializable card).
        if(getIntent() != null && getIntent().getExtras() != null) {
            //当前提现金额
            tixianje = getIntent().getExtras().getString("txje");
            monthMax = getIntent().getExtras().getString("monthMax");
            bankInfo = (GetBankCardItem) getIntent().getExtras().getSerializable("bankInfo");
        }
        if (monthMax != null) {
            String content_str = withdraw_deposit_free_times.getText().toString().replace("{FreeTimes}", monthMax);
            SpannableStringBuilder sb = new SpannableStringBuilder(content_str);
            ForegroundColorSpan red = new ForegroundColorSpan(getResources()
                    .getColor(R.color.red));
            // Colours monthMax.length() characters starting at index 4, which covers the number
            // only while {FreeTimes} starts at index 4 of the layout text. For example, monthMax
            // "3" colours index 4 alone.
            sb.setSpan(red, 4, monthMax.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            withdraw_deposit_free_times.setText(sb);
            withdraw_deposit_free_times.setVisibility(View.VISIBLE);
        }
        // tixianje must be a numeric string; Double.valueOf throws on null or non-numeric text.
        withdraw_deposit_tv_tx.setText(AmountFormatter.formatAmount(Double.valueOf(tixianje))+"元" );
        initSelectedBankCard(bankInfo);
        // Both requests start together and may finish in either order. Each reply calls
        // initAccountJE, so the totals use whichever values have arrived, with 0.0 standing for
        // one that has not.
        getCGWithdrawServiceFee(tixianje);
        getUserKyEGold();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.withdraw_deposit);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The local sxf is the fee to display, while the field sxf is the server's fee. With flag off,
     * fee = sxf and actual = tixianje − sxf. With flag on, 易币 pay the fee up to EB. For example,
     * with tixianje "100" and sxf 2: EB 5 gives "使用2易币兑换", fee 0 and actual 100; EB 1 gives fee 1
     * and actual 99; with the switch off both give actual 98.
     */
    public void initAccountJE() {

        double sxf = WithdrawDepositActivity.this.sxf;
        sjje = Double.valueOf(tixianje) - WithdrawDepositActivity.this.sxf ;

        // With EB at zero, the flag branch subtracts and adds zero, so the results match the
        // switch-off case.
        if (EB == 0.0) {
            withdraw_deposit_tv_kyeb.setText("使用" + AmountFormatter.formatAmount(Double.valueOf(EB))
                    + "易币兑换");
            withdraw_deposit_tv_dtje.setText(AmountFormatter.formatAmount(Double.valueOf(EB)) + "元");
            if (flag) {
                sxf = WithdrawDepositActivity.this.sxf - EB;
                sjje =  Double.valueOf(tixianje) - WithdrawDepositActivity.this.sxf + EB;
            }
        } else {
            if (EB > WithdrawDepositActivity.this.sxf) {
                withdraw_deposit_tv_kyeb.setText("使用"
                        + AmountFormatter.formatAmount(Double.valueOf(WithdrawDepositActivity.this.sxf)) + "易币兑换");
                withdraw_deposit_tv_dtje.setText(AmountFormatter.formatAmount(Double.valueOf(WithdrawDepositActivity.this.sxf)) + "元");
                if (flag) {
                    sxf = 0;
                    sjje =  Double.valueOf(tixianje) - WithdrawDepositActivity.this.sxf + WithdrawDepositActivity.this.sxf;
                }
            } else {
                if (EB <= WithdrawDepositActivity.this.sxf) {
                    withdraw_deposit_tv_kyeb.setText("使用"
                            + AmountFormatter.formatAmount(Double.valueOf(EB)) + "易币兑换");
                    withdraw_deposit_tv_dtje.setText(AmountFormatter.formatAmount(Double.valueOf(EB)) + "元");
                    if (flag) {
                        sxf = WithdrawDepositActivity.this.sxf - EB;
                        sjje =  Double.valueOf(tixianje) - WithdrawDepositActivity.this.sxf + EB;
                    }
                }
            }

        }

        // The labels are written on every path, so any change in sxf, EB or flag is reflected only
        // once this method runs again.
        withdraw_deposit_tv_txsxf.setText(AmountFormatter.formatAmount(sxf) + "元");
        withdraw_deposit_et_sjje.setText(AmountFormatter.formatAmount(Double.valueOf(sjje)) + "元");
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //隐藏虚拟键盘
        SoftKeyboardResizer.assistActivity(this);
        // Takes focus on the hidden view as the screen opens.
        hiddenText.requestFocus();
        if(flag) {
            withdraw_eb.setChecked(true);
        } else {
            withdraw_eb.setChecked(false);
        }
        initAccountJE();
        //易币是否开启 flag 为true 是打开的 否则为关闭
        withdraw_eb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (flag) {
                    WithdrawDepositActivity.this.flag = false;
                    withdraw_eb.setChecked(false);
                    initAccountJE();
                } else {
                    WithdrawDepositActivity.this.flag = true;
                    withdraw_eb.setChecked(true);
                    initAccountJE();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_WITHDRAW_CODE:
                activityHelper.updateNewUserFunds();
                MyActivityManager.create().finishActivity(WithdrawActivity.class);
                finish();
                break;
        }
    }

    @OnClick(R.id.right_txt)
    void right_txtClick() {
        startActivity(new Intent(this,WithdrawalRecordActivity.class));
    }

    @OnClick(R.id.withdraw_deposit_bt)
    void withdraw_deposit_btClick() {
        if(flag) {
            usedEGold = "1";
        } else {
            usedEGold = "0";
        }
        cGWithdraw(tixianje,"",usedEGold);
    }



}
