/*
 * Lets the user enter and submit a tender amount for a single loan item passed in through the
 * intent. initData reads the InvestItem and derives the remaining amount, rate, term, limit and
 * password rule. initWidget relies on those values: it installs a TextWatcher that updates the
 * expected earnings, the coupon selector and the confirm button on every edit. onResume fetches
 * the deposit balance and the server's maximum tender amount, which feed maxJe and the input hint.
 * Confirming runs startToInvest's validation chain, then a confirmation dialog, then
 * depositTenderWithCoupon. That sends the request and opens InvestSuccessActivity, whose return
 * finishes this screen.
 */
package com.dortavia.invest.ui.Invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.dortavia.invest.beans.CurrValidReward;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.request.DepositTenderWithCouponBody;
import com.dortavia.invest.beans.request.HasCurrValidXiaoYaoRewardBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.events.bank.InvestCreditorEvent;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.module.ActiveInBFModule;
import com.dortavia.invest.ui.module.CheckInfoModule;
import com.dortavia.invest.ui.my.ReviewLevelActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.ui.webview.ProtocalActitivy;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.LoanCalculator;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AffirmInvestActivity extends BaseActivity {

    /**
     * Request code for InvestCouponActivity, matched in onActivityResult to read the chosen
     * coupon.
     */
    private static final int SELECT_COUPON_CODE = 1;//选择优惠券的返回值标识

    @Bind(R.id.tv_affirm_deposit)
    TextView tv_affirm_deposit;//可用余额

    @Bind(R.id.tv_affirm_need)
    TextView tv_affirm_need;//还需投标金额

    @Bind(R.id.et_affirm_invest)
    EditText et_affirm_invest;//输入投标金额

    @Bind(R.id.tv_affirm_cast)
    TextView tv_affirm_cast;//投，入点击投此标

    @Bind(R.id.tv_affirm_earnings)
    TextView tv_affirm_earnings;//预计收益

    @Bind(R.id.bt_affirm_confirm)
    Button bt_affirm_confirm;//确认投标

    @Bind(R.id.affirm_check_in)
    ImageView affirm_check_in;//同意协议按钮

    @Bind(R.id.et_affirm_pass)
    EditText et_affirm_pass;//标密码

    @Bind(R.id.tv_affirm_deal)
    TextView tv_affirm_deal;//投标协议

    @Bind(R.id.select_djq)
    TextView select_djq;//选择代金券/加息券

    @Bind(R.id.et_affirm_pass_rl)
    RelativeLayout et_affirm_pass_rl;//标密码布局

    String hkfs;
    String jkid;
    private LoadingAnim loadingDialog;
    /**
     * Stays "0" when the item has a blank rate; it is parsed again on every earnings calculation
     * in checkInput.
     */
    String nll = "0";
    String pass;
    String password;
    String need;
    String result;
    String tbje;
    /**
     * Defaults to "0" when the item's bili is blank, and is passed to the repayment calculation as
     * a double.
     */
    String tbjl = "0";
    String maxTenderJe;
    /**
     * Parsed by AmountFormatter.parseNumber for both the repayment calculation and the reward
     * formula, so "0" yields no term-based reward.
     */
    String jkqx = "0";
    String Xtjine = null; //限投金额

    /**
     * Set from the coupon screen's result and reset to "" by checkReturnInput whenever the amount
     * text changes to a positive value.
     */
    String coupon = ""; //优惠券
    /**
     * Sent as couponId in the tender body; it is empty when no coupon is chosen or after the
     * amount was edited.
     */
    String couponID = "";

    /**
     * Result of ReviewLevelActivity, started when the tender fails with error code 8; it only
     * triggers a user info refresh.
     */
    private final int REQUEST_REVIEW_LV = 2;//去测评
    private final int REQUEST_INVEST_CODE = 3;//去投资
    /**
     * Zero means no limit: maxJe then leaves it out of the minimum, and startToInvest compares the
     * amount with the remaining need instead.
     */
    double xt = 0;//限投金额
    /**
     * Filled by getMaxTenderJe from the server response; it is always one of the values maxJe
     * takes the minimum of.
     */
    double investKtje = 0;//可投金额
    String zhye;//存管余额
    double investKyye = 0;//可用余额
    double investCbhx = 0;//还需
    double investTbje = 0;//投标金额
    boolean isReward = false;//当前标是否有小遥奖励
    double validReward = 0;//有效奖励利率

    InvestItem item;

    /**
     * Whether the agreement box is ticked. It starts true, is toggled by affirm_check_inClick, and
     * is required by bttounSet before the confirm button enables.
     */
    Boolean flag = true;
    /**
     * Read from the intent; it selects the agreement text in initWidget and is forwarded to
     * InvestProtocal.
     */
    Boolean isRong = false;

    MyDialog myDialog;
    MyAlertDialog alertDialog;

    private Context context;
    private CheckInfoModule checkInfoModule;

    private ViewInject viewInject = ViewInject.create();
    private ActivityHelper activityHelper = ActivityHelper.getInstance();

    private List<GetBankCardItem> bankList = new ArrayList<>();

    /**
     * Handled in onActivityResult only by refreshing user info.
     */
    private final int SET_TANS_PWD_CODE = 4;

    private ActiveInBFModule activeInBFModule;

    /**
     * 确定
     */
    @OnClick(R.id.bt_affirm_confirm)
    void bt_affirm_confirm() {
        // Without a cached user nothing happens. A user without a transaction password is sent
        // through checkInfoModule.execute(3), the same step taken when the server returns error
        // code 2, instead of submitting.
        if (fileCacheData.getUser() != null) {
            if (!fileCacheData.getUser().isHasTranPwd()) {
                checkInfoModule.execute(3);
            } else {
                startToInvest();
            }
        }
    }

    @OnClick(R.id.tv_affirm_deal_risk)
    void checkDealRisk(View view) {
        Intent intent = new Intent(AffirmInvestActivity.this, ProtocalActitivy.class);
        intent.putExtra("title", this.getResources().getString(R.string.jiekuan_xy_risk_protal_title));
        // Opens the fixed risk notice page under ServiceUrls.baseUrl in ProtocalActitivy.
        intent.putExtra("protocal", ServiceUrls.baseUrl + "/Mobile/Http/PromptBook.aspx");
        startActivity(intent);
    }

    /**
     * Sends the tender using the tbje and password values that startToInvest captured, plus the
     * couponID chosen earlier. It is reached only from the confirmation dialog's second button.
     */
    private void depositTenderWithCoupon() {
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {

            // Any earlier loading dialog is closed first, so loadingDialog always refers to the
            // one belonging to this request.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            loadingDialog = viewInject.showLoading(AffirmInvestActivity.this);

            RequestParam<DepositTenderWithCouponBody> requestParam = new RequestParam<>();
            // Each request header gets a fresh random private key from AesCrypto.randomString.
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));

            DepositTenderWithCouponBody body = new DepositTenderWithCouponBody();
            body.setJkid(jkid);
            body.setUserid(fileCacheData.getUser().getId());
            body.setTbje(tbje);
            body.setPassword(password);
            body.setCouponId(couponID);
            requestParam.setBody(body);

            InvestApi.depositTenderWithCoupon(requestParam, new ApiCallback<String>() {
                @Override
                public void onError(ExceptionMapper.ApiException error) {
                    // Results are dropped once the activity is destroyed. A loading dialog that
                    // exists but is no longer showing counts as cancelled, so no message or
                    // navigation follows.
                    if (currentState == ActivityState.DESTROY
                            || (AffirmInvestActivity.this.loadingDialog != null && !AffirmInvestActivity.this.loadingDialog.isShowing())) {
                    } else {
                        // Error code 8 offers a dialog leading to the review screen, code 2
                        // repeats the transaction password step, and every other code shows the
                        // generic API error.
                        if (error.code == 8) {
                            // 去测评
                            alertDialog = viewInject.showMyAlertDialog(AffirmInvestActivity.this, new ViewInjectCallBack() {
                                @Override
                                public void firstEvent() {
                                    super.firstEvent();
                                    alertDialog.dismissAllowingStateLoss();
                                }

                                @Override
                                public void secondEvent() {
                                    super.secondEvent();
                                    alertDialog.dismissAllowingStateLoss();
                                    Intent intent = new Intent(AffirmInvestActivity.this, ReviewLevelActivity.class);
                                    startActivityForResult(intent, REQUEST_REVIEW_LV);
                                }
                            }, null, error.message, "前往测评", "取消", true);
                        } else if (error.code == 2) {
                            checkInfoModule.execute(3);
                        } else {
                            MessageHelper.showApiError(context, error);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The loading dialog is closed and cleared here so that the next request
                    // starts with no dialog.
                    if (currentState == ActivityState.DESTROY) {
                    } else {
                        if (AffirmInvestActivity.this.loadingDialog != null) {
                            AffirmInvestActivity.this.loadingDialog.dismiss();
                            AffirmInvestActivity.this.loadingDialog = null;
                        }
                    }
                }

                @Override
                public void onSuccess(String s) {
                    if (currentState == ActivityState.DESTROY
                            || (AffirmInvestActivity.this.loadingDialog != null && !AffirmInvestActivity.this.loadingDialog.isShowing())) {
                    } else {
                        if (s != null) {
                            try {
                                // optString yields an empty string when WebViewUrl is absent, so
                                // the success page still opens. A body that is not JSON is only
                                // logged, and the user stays on this screen.
                                JSONObject jsonObject = new JSONObject(s);
                                String url = jsonObject.optString("WebViewUrl");
                                Intent intent = new Intent(AffirmInvestActivity.this, InvestSuccessActivity.class);
                                intent.putExtra("investURL", url);
                                // Started for a result so that onActivityResult can refresh user
                                // info and finish this screen on return.
                                startActivityForResult(intent, REQUEST_INVEST_CODE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the deposit balance. The raw string goes to zhye, and investKyye is updated only
     * when that string is non-empty. The label and the hint are then refreshed.
     */
    private void getDepositYe() {

        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            RequestParam<RequestParamBody> requestParam = new RequestParam<>();
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));

            RequestParamBody requestParamBody = new RequestParamBody();
            requestParamBody.setUserid(fileCacheData.getUser().getId());
            requestParam.setBody(requestParamBody);

            InvestApi.getDepositYe(requestParam, new ApiCallback<String>() {
                @Override
                public void onError(ExceptionMapper.ApiException error) {
                    MessageHelper.showApiError(context, error);
                }

                @Override
                public void onSuccess(String s) {

                    // Stored even if the activity is already destroyed; tv_affirm_castClick and
                    // startToInvest parse zhye again themselves.
                    AffirmInvestActivity.this.zhye = s;

                    if (currentState == ActivityState.DESTROY) {
                    } else {
                        if (!"".equals(AffirmInvestActivity.this.zhye) && AffirmInvestActivity.this.zhye != null) {
                            investKyye = AmountFormatter.toDouble(AffirmInvestActivity.this.zhye);
                        }
                        //这里设置的是手机上的金额，可用余额
                        tv_affirm_deposit.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(zhye)) + "元");
                        // The hint depends on investKyye through maxJe, so it is recomputed as
                        // soon as the balance arrives.
                        setEditHint();

                    }
                }
            });
        }
    }

    //得到投标最大金额
    private void getMaxTenderJe() {
        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            // The result arrives independently of the balance request, and each callback refreshes
            // the hint with whatever values are known at that moment.
            InvestApi.getMaxTenderJe(fileCacheData.getUser().getId(), jkid, new ApiCallback<String>() {
                @Override
                public void onError(ExceptionMapper.ApiException error) {
                    MessageHelper.showApiError(context, error);
                }

                @Override
                public void onSuccess(String s) {
                    maxTenderJe = s;

                    if (currentState == ActivityState.DESTROY) {
                    } else {
                        if (maxTenderJe != null) {
                            investKtje = AmountFormatter.toDouble(maxTenderJe);
                            setEditHint();
                        }
                    }
                }
            });
        }
    }

    /**
     * 得到所传的两个参数中较小的一个
     *
     * @return 最小值
     */
    private double getMin(double i, double j) {
        double min = 0;
        if (i >= j) {
            min = j;
        } else {
            min = i;
        }
        return min;
    }

    /**
     * Asks whether this loan carries a reward for the user and stores the answer in isReward and
     * validReward, which checkInput reads when computing earnings.
     */
    private void hasCurrValidXiaoYaoReward(final String loanJkid) {

        if (fileCacheData.getUser() != null && fileCacheData.getUser().getId() != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = viewInject.showLoading(AffirmInvestActivity.this);

            RequestParam<HasCurrValidXiaoYaoRewardBody> requestParam = new RequestParam<>();
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));

            HasCurrValidXiaoYaoRewardBody body = new HasCurrValidXiaoYaoRewardBody();
            body.setUserid(fileCacheData.getUser().getId());
            body.setJkid(loanJkid);
            requestParam.setBody(body);

            InvestApi.hasCurrValidReward(requestParam, new ApiCallback<CurrValidReward>() {
                @Override
                public void onError(ExceptionMapper.ApiException error) {
                    if (currentState == ActivityState.DESTROY
                            || (AffirmInvestActivity.this.loadingDialog != null && !AffirmInvestActivity.this.loadingDialog.isShowing())) {
                    } else {
                        MessageHelper.showApiError(context, error);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (currentState == ActivityState.DESTROY) {
                    } else {
                        if (AffirmInvestActivity.this.loadingDialog != null) {
                            AffirmInvestActivity.this.loadingDialog.dismiss();
                            AffirmInvestActivity.this.loadingDialog = null;
                        }
                    }
                }

                @Override
                public void onSuccess(CurrValidReward currValidReward) {
                    if (currentState == ActivityState.DESTROY
                            || (AffirmInvestActivity.this.loadingDialog != null && !AffirmInvestActivity.this.loadingDialog.isShowing())) {
                    } else {
                        if (currValidReward.isHasXYReward()) {
                            isReward = true;
                            // The reward rate is fixed at 0.01 whenever the response reports a
                            // reward; no rate value is read from the response.
                            validReward = Double.parseDouble("0.01");
                        } else {
                            isReward = false;
                            validReward = 0;
                        }
                    }
                }
            });
        }
    }

    /**
     * 同意
     */
    @OnClick(R.id.affirm_check_in)
    @SuppressLint("ResourceAsColor")
    void affirm_check_inClick() {
        // Unticking disables the confirm button. Ticking re-enables it directly, without the
        // amount checks of bttounSet; those apply again on the next edit, and startToInvest
        // validates the amount anyway.
        if (flag) {
            affirm_check_in.setBackgroundResource(R.drawable.check_out);
            bt_affirm_confirm.setEnabled(false);

            flag = false;
        } else {
            affirm_check_in.setBackgroundResource(R.drawable.check_in);
            bt_affirm_confirm.setEnabled(true);

            flag = true;
        }
    }

    //监听投标事件
    @Subscribe
    public void getInvestEvent(InvestCreditorEvent event) {
        // Bus event handler: when the event reports an invest request, the same validation as
        // tapping confirm runs.
        if (event.isInvest()) {
            startToInvest();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        this.context = AffirmInvestActivity.this;

        activeInBFModule = new ActiveInBFModule(this);
        checkInfoModule = new CheckInfoModule(AffirmInvestActivity.this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // item is used unguarded below, so this screen requires an InvestItem extra.
            item = (InvestItem) getIntent().getExtras().getSerializable("InvestItem");
        }

        //默认为禁用点亮状态
        bt_affirm_confirm.setEnabled(false);
        //得到还需金额
        need = "" + Arithmetic.subtract(item.getJkje(), item.getJd());
        jkid = item.getJkid();
        hkfs = item.getHkfs();

        // The nll, jkqx and bili fields keep their "0" defaults when the item's value is null or
        // blank.
        if (item.getNll() != null && !"".equals(item.getNll())) {
            nll = item.getNll();
        }

        if (item.getJkqx() != null && !"".equals(item.getJkqx())) {
            jkqx = item.getJkqx();
        }

        if (item.getBili() != null && !"".equals(item.getBili())) {
            tbjl = item.getBili();
        }

        pass = item.getPassword();
        Xtjine = item.getXtjine();
        // xt stays 0 when the item has no limit, which maxJe and startToInvest treat as unlimited.
        if (item.getXtjine() != null && !"".equals(item.getXtjine())) {
            xt = AmountFormatter.toDouble(item.getXtjine());
        }
        investCbhx = AmountFormatter.toDouble(need);
        isRong = getIntent().getExtras().getBoolean("isRong");

        // The coupon selector appears only when the item allows coupons and its term unit is not
        // "天".
        if (item.isUseCoupon() && !"天".equals(item.getJkqxdw())) {
            select_djq.setVisibility(View.VISIBLE);
        } else {
            select_djq.setVisibility(View.GONE);
        }

        // Starts the reward lookup, which shows a loading dialog until it finishes.
        hasCurrValidXiaoYaoReward(jkid);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The selector stays disabled until checkReturnInput sees a positive amount.
        select_djq.setEnabled(false);

        et_affirm_invest.addTextChangedListener(new TextWatcher() {
            /**
             * 输入了大于0的投标金额时，bt_affirm_confirm才可点击
             */
            private boolean bttounSet() {
                // True only while the agreement is ticked and the text is non-blank and parses
                // above 0, so "0" or "-5" keep the button off.
                return flag && !"".equals(et_affirm_invest.getText().toString().trim()) && !(AmountFormatter.toDouble(et_affirm_invest.getText().toString().trim()) <= 0);
            }

            // Returns false and greys the selector for a blank or non-positive amount. Otherwise
            // it resets the selector label and clears coupon and couponID, because a coupon was
            // chosen for the previous amount, which select_djqClick passed to the coupon screen.
            private boolean checkReturnInput() {

                boolean result = true;
                if ("".equals(et_affirm_invest.getText().toString().trim()) || AmountFormatter.toDouble(et_affirm_invest.getText().toString().trim()) <= 0) {
                    select_djq.setTextColor(AffirmInvestActivity.this.getResources().getColor(R.color.font_qian));
                    result = false;
                } else {
                    select_djq.setText(AffirmInvestActivity.this.getResources().getString(R.string.str_select_yhq));
                    select_djq.setTextColor(AffirmInvestActivity.this.getResources().getColor(R.color.affirm_invest_font_color));
                    coupon = "";
                    couponID = "";
                }

                return result;
            }

            // Recomputes the expected earnings label. Empty or non-numeric text blanks it, and a
            // null hkfs leaves it unchanged.
            private void checkInput() {
                if ("".equals(et_affirm_invest.getText().toString())) {
                    //没有投标金额，显示预期收益==空
                    tv_affirm_earnings.setText("");
                } else {
                    if (AmountFormatter.isNumber(et_affirm_invest.getText().toString())) {
                        //收益
                        double earnings = 0;
                        String trim = et_affirm_invest.getText().toString().trim();
                        //投标金额
                        double tbje = AmountFormatter.toDouble(trim);

                        if (hkfs != null) {
                            // With a reward, the extra amount is tbje × validReward × jkqx ÷ 12.
                            // For example, 10000 × 0.01 × 6 ÷ 12 = 50, which is passed to
                            // calculateRepaymentWithFee as its last argument.
                            if (isReward && validReward > 0) {
                                double reward = Arithmetic.divide(Arithmetic.multiply(Arithmetic.multiply(tbje, validReward), AmountFormatter.parseNumber(jkqx)), 12, 2);

                                earnings = AmountFormatter.toDouble(LoanCalculator.calculateRepaymentWithFee(hkfs, AmountFormatter.toDouble(nll), AmountFormatter.parseNumber(jkqx), AmountFormatter.toDouble(tbjl), tbje, reward));
                            } else {
                                earnings = AmountFormatter.toDouble(LoanCalculator.calculateRepayment(hkfs, AmountFormatter.toDouble(nll), AmountFormatter.parseNumber(jkqx), AmountFormatter.toDouble(tbjl), tbje));
                            }
                            // A negative calculated result is shown as 0.
                            if (earnings < 0) {
                                earnings = 0;
                            }
                            tv_affirm_earnings.setText(earnings + "元");
                        }
                    } else {
                        tv_affirm_earnings.setText("");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // All three watcher callbacks run the same refresh, so the selector, the button
                // and the earnings label follow each edit. In beforeTextChanged the field still
                // holds the text from before the edit.
                select_djq.setEnabled(checkReturnInput());
                bt_affirm_confirm.setEnabled(bttounSet());
                checkInput();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                select_djq.setEnabled(checkReturnInput());
                bt_affirm_confirm.setEnabled(bttounSet());
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                select_djq.setEnabled(checkReturnInput());
                bt_affirm_confirm.setEnabled(bttounSet());
                checkInput();
            }


        });

        // An item without a password hides the password row, and startToInvest then skips the
        // password check.
        if (pass.equals("")) {
            et_affirm_pass_rl.setVisibility(View.GONE);
        } else {
            et_affirm_pass_rl.setVisibility(View.VISIBLE);
        }

        // This first hint uses only the limit, the need and the initial zeros; it is refreshed
        // when the balance and maximum arrive.
        setEditHint();

        if (need != null) {
            // The remaining amount label shows need without a currency suffix.
            tv_affirm_need.setText(AmountFormatter.formatAmount(AmountFormatter.toDouble(need)) + "");
        }

        if (isRong) {
            tv_affirm_deal.setText(getResources().getString(R.string.rzzl_xy));
        } else {
            tv_affirm_deal.setText(getResources().getString(R.string.jiekuan_xy));
        }
    }

    @OnClick(R.id.affirm_invest_back)
    void left_resClick() {
        backPressed();
    }

    /**
     * The largest amount the user can tender: the minimum of the balance, the remaining need, the
     * server maximum and, when it is non-zero, xt. For example, with a balance of 3000, a need of
     * 7500 and a maximum of 5000 the result is 3000; with xt 2000 as well it is 2000.
     */
    public double maxJe() {
        double maxJe = 0;

        if (xt != 0) {
            //投金额 = XT，EKY，KZ，KTJE四个金额求最小值
            maxJe = getMin(getMin(getMin(xt, investKyye), investCbhx), investKtje);
        } else {
            maxJe = getMin(getMin(investKyye, investCbhx), investKtje);
        }

        return maxJe;
    }

    /**
     * 处理选择优惠券、测评、投资等界面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_COUPON_CODE:
                //如果是用户点击返回键也会返回,需要判断
                if (resultCode == RESULT_OK) {
                    //获取所选优惠券的数据
                    coupon = data.getExtras().getString("coupon");//所携带的数据，这块是String类型的数据
                    couponID = data.getExtras().getString("couponID");
                    // An empty coupon value means no coupon was chosen, so the default prompt is
                    // restored.
                    if (coupon.equals("")) {
                        select_djq.setText(this.getResources().getString(R.string.str_select_yhq));
                    } else {
                        select_djq.setText("使用" + coupon + "元优惠券");
                    }
                }
                break;
            case REQUEST_REVIEW_LV:
                // Returning from the review screen only refreshes user info; the user must confirm
                // again to submit.
                activityHelper.updateUserInfo();
                break;
            case REQUEST_INVEST_CODE:
                activityHelper.updateUserInfo();
                // After the success page returns, this screen finishes whatever the result code
                // is.
                finish();
                break;
            case SET_TANS_PWD_CODE:
                activityHelper.updateUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper modules follow this activity's lifecycle through pause, resume and finish
        // calls.
        activeInBFModule.finish();
        checkInfoModule.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activeInBFModule.pause();
        checkInfoModule.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance and maximum are fetched again on every resume, so figures changed elsewhere,
        // such as after a recharge, are reflected here.
        getDepositYe();
        getMaxTenderJe();
        activeInBFModule.resume();
        checkInfoModule.resume();
    }

    @OnClick(R.id.select_djq)
    void select_djqClick() {
        Intent intent = new Intent();
        intent.setClass(AffirmInvestActivity.this, InvestCouponActivity.class);
        // The coupon screen receives the current amount text and, for month-based items only, the
        // term.
        intent.putExtra("affirm_jine", et_affirm_invest.getText().toString());
        if (item != null) {
            if ("月".equals(item.getJkqxdw())) {
                intent.putExtra("jkqx", item.getJkqx());
            }
        }
        AffirmInvestActivity.this.startActivityForResult(intent, SELECT_COUPON_CODE);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.affirm_invest_activity);
    }

    /**
     * Does nothing without a limit, so the layout's own hint stays. With Xtjine "2000": maxJe 1500
     * shows the 可投 text with 1500.0, while maxJe 2000 or 0 shows the 限投 text with 2000.
     */
    public void setEditHint() {
        if (Xtjine != null && !Xtjine.equals("")) {
            if (maxJe() != AmountFormatter.toDouble(Xtjine) && maxJe() > 0) {
                et_affirm_invest.setHint("此标可投:" + maxJe() + "元");
            } else {
                et_affirm_invest.setHint("此标限投:" + Xtjine + "元");
            }
        }
    }

    /**
     * 投标协议书
     */
    @OnClick(R.id.tv_affirm_deal)
    void checkInvestProtocal(View view) {
        Intent intent = new Intent();
        // The agreement screen receives the loan id and the isRong flag.
        intent.putExtra("loanid", jkid);
        intent.putExtra("isRong", isRong);
        intent.setClass(AffirmInvestActivity.this, InvestProtocal.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_affirm_cast)
    void tv_affirm_castClick() {

        // Each value is parsed again only when its string is numeric; otherwise the previously
        // parsed value stays in use.
        if (Xtjine != null && AmountFormatter.isNumber(Xtjine)){
            xt = AmountFormatter.toDouble(Xtjine);
        }
        if (zhye != null && AmountFormatter.isNumber(zhye)) {
            investKyye = AmountFormatter.toDouble(zhye);
        }
        if (need != null && AmountFormatter.isNumber(need)) {
            investCbhx = AmountFormatter.toDouble(need);
        }
        if (maxTenderJe != null && AmountFormatter.isNumber(maxTenderJe)) {
            investKtje = AmountFormatter.toDouble(maxTenderJe);
        }

        // Fills in the maximum with two decimals, for example 3000 becomes "3000.00". Setting the
        // text runs the watcher, which updates the earnings and clears any chosen coupon.
        et_affirm_invest.setText(String.format("%.2f", maxJe()));
        //以便获取光标之后使用
        Editable etext = et_affirm_invest.getText();
        //设置光标默认在输入框位置
        Selection.setSelection(etext, etext.length());
    }

    /**
     * 可充值
     */
    @OnClick(R.id.affirm_invest_right_txt)
    void tv_affirm_rechargeableClick() {
        if (fileCacheData.getUser() != null) {
            //未开通授权
            if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT.getValue()) {
                viewInject.authorized(getResources().getString(R.string.no_openauthorised),
                        getResources().getString(R.string.deposit_confirmTxt_kt),
                        getResources().getString(R.string.deposit_cancelTxt_kt));
            } else if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WJH.getValue()) {
                activeInBFModule.execute();
            } else {
                activeInBFModule.pause();
                checkInfoModule.execute(true);
            }
        }
    }

    /**
     * Validates the entered amount and password, then shows a confirmation dialog whose second
     * button submits. Checks run in order and the first failure shows its message and stops.
     * password and tbje are saved here for depositTenderWithCoupon.
     */
    private void startToInvest() {
        password = et_affirm_pass.getText().toString();
        tbje = et_affirm_invest.getText().toString();

        if (tbje.trim().equals("")) {
            Toast.makeText(this, "投标金额不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!AmountFormatter.isNumber(tbje.trim())) {
            Toast.makeText(this, "投标金额输入格式不正确！", Toast.LENGTH_SHORT).show();
        } else if (AmountFormatter.toDouble(need) <= 50 && AmountFormatter.toDouble(tbje) != AmountFormatter.toDouble(need) && AmountFormatter.toDouble(et_affirm_invest.getText().toString().trim()) < AmountFormatter.toDouble(need)) {
            myDialog = viewInject.showMyDialog(AffirmInvestActivity.this, new ViewInjectCallBack() {
                @Override
                public void firstEvent() {
                    super.firstEvent();
                    myDialog.dismissAllowingStateLoss();
                }
            }, "提示", "投标金额不能小于此标还需金额", true);
        } else if (AmountFormatter.toDouble(need) >= 50 && AmountFormatter.toDouble(tbje) < 50) {
            myDialog = viewInject.showMyDialog(AffirmInvestActivity.this, new ViewInjectCallBack() {
                @Override
                public void firstEvent() {
                    super.firstEvent();
                    myDialog.dismissAllowingStateLoss();
                }
            }, "提示", "投标金额不能少于50元！", true);
        } else if (AmountFormatter.toDouble(tbje) > AmountFormatter.toDouble(need)) {
            myDialog = viewInject.showMyDialog(AffirmInvestActivity.this, new ViewInjectCallBack() {
                @Override
                public void firstEvent() {
                    super.firstEvent();
                    myDialog.dismissAllowingStateLoss();
                }
            }, "提示", "投标金额不能大于此标还需金额", true);
        } else {

            // The values are parsed again from their latest strings, because the asynchronous
            // balance and limit responses may have changed them since the last parse.
            if (Xtjine != null)
                xt = AmountFormatter.toDouble(Xtjine);
            if (zhye != null)
                investKyye = AmountFormatter.toDouble(zhye);
            if (need != null)
                investCbhx = AmountFormatter.toDouble(need);
            if (tbje != null)
                investTbje = AmountFormatter.toDouble(tbje);

            // An amount above the balance opens a dialog whose second button starts
            // checkInfoModule.execute(true); nothing is submitted.
            if (investTbje > investKyye) {
                if (fileCacheData.getUser() != null) {
                    alertDialog = viewInject.showMyAlertDialog(AffirmInvestActivity.this, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            alertDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void secondEvent() {
                            super.secondEvent();
                            alertDialog.dismissAllowingStateLoss();
                            checkInfoModule.execute(true);
                        }
                    }, null, "可用余额不足！是否前往充值？", "前往", "取消", true);
                }
            } else {
                // With no limit the amount is checked against the remaining need; otherwise it is
                // checked against xt.
                if (xt == 0 && investTbje > investCbhx) {
                    Toast.makeText(AffirmInvestActivity.this, "投标金额超过该标还需金额！", Toast.LENGTH_SHORT).show();
                } else if (xt != 0 && investTbje > xt) {
                    Toast.makeText(AffirmInvestActivity.this, "投标金额超过该标限投金额！", Toast.LENGTH_SHORT).show();
                } else if (!pass.equals("") && password.equals("")) {
                    Toast.makeText(AffirmInvestActivity.this, "请输入投标密码！", Toast.LENGTH_SHORT).show();
                } else {
                    // Builds the confirmation text from coloured spans: a rate label and value, a
                    // term label and value, then a closing line, separated by newlines.
                    ForegroundColorSpan nllFocore = new ForegroundColorSpan(this.getResources().getColor(R.color.invest_list_nll));
                    ForegroundColorSpan foreZhnll = new ForegroundColorSpan(this.getResources().getColor(R.color.invest_title_sx_font));
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    String title_zhnllString = "综合年化率:  ";
                    SpannableString sstitle_zhnllString = new SpannableString(title_zhnllString);
                    sstitle_zhnllString.setSpan(foreZhnll, 0, title_zhnllString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    String zhnllString = item.getZhnll() + "%";
                    SpannableString sZhnllString = new SpannableString(zhnllString);
                    sZhnllString.setSpan(nllFocore, 0, zhnllString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan jkqxFocore = new ForegroundColorSpan(this.getResources().getColor(R.color.invest_list_nll));
                    ForegroundColorSpan foretitleJkqx = new ForegroundColorSpan(this.getResources().getColor(R.color.invest_title_sx_font));
                    String jkqxString = item.getJkqx();
                    String newJkqxTxtStr;
                    if (item.getJkqxdw().equals("月")) {
                        newJkqxTxtStr = jkqxString + "个" + item.getJkqxdw();//期限5个月
                    } else {
                        newJkqxTxtStr = jkqxString + item.getJkqxdw();//期限356天
                    }
                    String title_jkqxString = "期限:  ";
                    SpannableString sstitle_jkqxString = new SpannableString(title_jkqxString);
                    sstitle_jkqxString.setSpan(foretitleJkqx, 0, title_jkqxString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableString sjkqxString = new SpannableString(newJkqxTxtStr);
                    sjkqxString.setSpan(jkqxFocore, 0, newJkqxTxtStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan foretitle_Load = new ForegroundColorSpan(this.getResources().getColor(R.color.invest_title_sx_font));
                    String titleLoadString = "投标需谨慎，点击确定继续投标";
                    SpannableString sstitle_load = new SpannableString(titleLoadString);
                    sstitle_load.setSpan(foretitle_Load, 0, titleLoadString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    builder.append(sstitle_zhnllString).append(sZhnllString).append("\n").append(sstitle_jkqxString).append(sjkqxString).append("\n").append(sstitle_load);

                    //Dialog
                    alertDialog = viewInject.showMyAlertDialog(AffirmInvestActivity.this, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            alertDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void secondEvent() {
                            super.secondEvent();
                            alertDialog.dismissAllowingStateLoss();
                            // Only this confirmation button sends the tender request.
                            depositTenderWithCoupon();
                        }
                    }, "友情提醒", builder, "", "", true);
                }
            }
        }
    }
}
