/*
 * Lets the logged-in user exchange a chosen quantity of one coupon denomination, passed in through
 * the intent, by calling InvestApi.exchangeEGoldCoupon. initData reads the denomination item and
 * starts getEGold, whose reply shows the usable balance and seeds the quantity field with 1 or 0.
 * initWidget fills placeholder tokens in the layout's texts from the item and installs
 * MyTextWatcher, so every quantity change runs checkInput to keep needEB, the plus and minus icons
 * and the exchange button in step. The exchange button only opens a confirmation dialog, and the
 * request is sent from its secondEvent callback. On success the activity returns RESULT_OK and
 * finishes.
 */
package com.dortavia.invest.ui.my.eMoney;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.EGoldItem;
import com.dortavia.invest.beans.ExchangeCouponDenominationItem;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.Arithmetic;
import com.dortavia.invest.util.MessageHelper;

/**
 * Description:易币管理-兑换易币
 */

public class EMoneyManageCouponActivity extends BaseActivity {


    @Bind(R.id.emoney_manage_coupon_bl)
    TextView emoney_manage_coupon_bl;

    @Bind(R.id.emoney_manage_coupon_money)
    TextView emoney_manage_coupon_money;
    @Bind(R.id.emoney_manage_coupon_ybhj)
    TextView emoney_manage_coupon_ybhj;
    @Bind(R.id.emoney_coupon_size_et)
    EditText emoney_coupon_size_et;
    @Bind(R.id.emoney_manage_coupon_bt)
    Button emoney_manage_coupon_bt;
    @Bind(R.id.emoney_manage_coupon_kyyb)
    TextView emoney_manage_coupon_kyyb;
    @Bind(R.id.emoney_coupon_remove_iv)
    ImageView emoney_coupon_remove_iv;
    @Bind(R.id.emoney_coupon_add_iv)
    ImageView emoney_coupon_add_iv;
    @Bind(R.id.coupon_description_02)
    TextView coupon_description_02;
    @Bind(R.id.coupon_description_03)
    TextView coupon_description_03;
    @Bind(R.id.coupon_description_04)
    TextView coupon_description_04;

    @Bind(R.id.coupon_bg)
    LinearLayout coupon_bg;


    /**
     * Holds the total cost as a decimal string: the denomination times the quantity. It is written
     * only in checkInput's positive-count branch and is read by the exchange click handler and its
     * confirmation text.
     */
    String needEB;
    MyAlertDialog alertDialog;
    private Context context;
    private ViewInject viewInject = ViewInject.create();
    /**
     * At most one loading indicator is kept. Each request dismisses the previous one before
     * showing its own, and onFinish clears it.
     */
    private LoadingAnim loadingDialog;
    EGoldItem eGoldItem;
    //兑换面值
    ExchangeCouponDenominationItem exchangeCouponDenominationItem;


    @Override
    protected void initData() {
        super.initData();
        context = this;
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If the extra is absent, the item stays null. initWidget then skips all placeholder
            // filling, and the exchange click handler returns at once.
            exchangeCouponDenominationItem = (ExchangeCouponDenominationItem) getIntent().getSerializableExtra("exchangeCouponDenominationItem");
        }
        // Placeholder object so that eGoldItem is non-null before getEGold's reply replaces it.
        eGoldItem = new EGoldItem();

        getEGold();

    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // From here on, every text change in the quantity field passes through checkInput,
        // including the value seeded by getEGold's reply.
        emoney_coupon_size_et.addTextChangedListener(new MyTextWatcher());

        if (exchangeCouponDenominationItem != null) {

            emoney_manage_coupon_money.setText(exchangeCouponDenominationItem.getDenomination());

            // Tokens in the layout strings are replaced in place, so each replacement only works
            // once per text. The whole proportion branch is skipped when formatNumber returns
            // null.
            if (AmountFormatter.formatNumber(exchangeCouponDenominationItem.getProportion()) != null) {
                String str_rate = emoney_manage_coupon_bl.getText().toString().replace("{Proportion}",
                        AmountFormatter.formatNumber(exchangeCouponDenominationItem.getProportion()) + "%").replace("{VM}", exchangeCouponDenominationItem.getMinJkqx());
                emoney_manage_coupon_bl.setText(str_rate);


                double proportion_rate = Arithmetic.divideDefaultScale(100.0, AmountFormatter.toDouble(AmountFormatter.formatNumber(exchangeCouponDenominationItem.getProportion())));

                // The int cast truncates the quotient: a result of 4.0 gives "4:1", while 3.5
                // would also show "3:1".
                String strProportionRate = (int) proportion_rate + ":1";
                String str_ggxshm = coupon_description_02.getText().toString().replace("{proportion}", strProportionRate);
                coupon_description_02.setText(str_ggxshm);
            }

            String str_ggxshm2 = coupon_description_03.getText().toString();
            if (exchangeCouponDenominationItem.getValidMonths() != null) {
                str_ggxshm2 = str_ggxshm2.replace("{ValidMonths}", exchangeCouponDenominationItem.getValidMonths());
                coupon_description_03.setText(str_ggxshm2);
            }


            String str_ggxshm3 = coupon_description_04.getText().toString();
            if (exchangeCouponDenominationItem.getDescription() != null) {
                str_ggxshm3 = str_ggxshm3.replace("{Description}", exchangeCouponDenominationItem.getDescription());

                coupon_description_04.setText(str_ggxshm3);
            }

            if (exchangeCouponDenominationItem.getBgColor() != null) {
                // The colour is stored without the leading hash, so for example "FF8800" becomes
                // "#FF8800". Color.parseColor throws IllegalArgumentException for text it can't
                // parse.
                coupon_bg.setBackgroundColor(Color.parseColor("#" + exchangeCouponDenominationItem.getBgColor()));
            }

        }

    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }


    @OnClick(R.id.emoney_coupon_add_iv)
    void emoney_coupon_add_ivClick() {
        // Reads the field, adds one and writes the result back. The write fires MyTextWatcher, so
        // the total and the button states are recomputed.
        int c = AmountFormatter.toInt((Object) emoney_coupon_size_et.getText().toString().trim()) + 1;
        emoney_coupon_size_et.setText(c + "");
    }

    @OnClick(R.id.emoney_coupon_remove_iv)
    void emoney_coupon_remove_ivClick() {
        // Mirrors the add handler. checkInput disables the minus icon when the field is empty or
        // 0, which stops this button from stepping below zero.
        int c = AmountFormatter.toInt((Object) emoney_coupon_size_et.getText().toString().trim()) - 1;
        emoney_coupon_size_et.setText(c + "");
    }


    @OnClick(R.id.emoney_manage_coupon_bt)
    void emoney_manage_coupon_btClick() {
        // Returns without action when the item is missing or no positive total was computed.
        // needEB comes from concatenating an int, so a zero total appears as "0".
        if (exchangeCouponDenominationItem == null || needEB == null || "".equals(needEB) || "0".equals(needEB)) {
            return;
        }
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
                // The quantity is read from the field again at confirmation time, not taken from
                // when the dialog opened.
                eGoldExchangeCoupon(exchangeCouponDenominationItem.getCouponId(), emoney_coupon_size_et.getText().toString().trim());
            }
        }, null, "使用易币" + needEB + "个，一旦兑换，不可撤销！", "确认", "取消", false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.emoney_manage_coupon);
    }

    @SuppressWarnings("ConstantConditions")
    class MyTextWatcher implements TextWatcher {
        /**
         * Decides whether the exchange button should be enabled. Empty text shows one denomination
         * as the total and disables both icons. A count of 0 shows a total of 0 and enables only
         * plus. Any other count enables both icons; for example, denomination "10" with quantity
         * "3" sets needEB to "30".
         */
        private boolean checkInput() {
            boolean isEnable = false;

            if ("".equals(emoney_coupon_size_et.getText().toString().trim())) {
                if (exchangeCouponDenominationItem != null)
                    emoney_manage_coupon_ybhj.setText(exchangeCouponDenominationItem.getDenomination());
                emoney_coupon_remove_iv.setEnabled(false);
                emoney_coupon_add_iv.setEnabled(false);
            } else if (AmountFormatter.toInt((Object) emoney_coupon_size_et.getText().toString().trim()) == 0) {
                emoney_manage_coupon_ybhj.setText("0");
                emoney_coupon_remove_iv.setEnabled(false);
                emoney_coupon_add_iv.setEnabled(true);
            } else {
                emoney_coupon_remove_iv.setEnabled(true);
                emoney_coupon_add_iv.setEnabled(true);

                if (exchangeCouponDenominationItem != null) {
                    needEB = (AmountFormatter.toInt((Object) exchangeCouponDenominationItem.getDenomination())
                            * AmountFormatter.toInt((Object) emoney_coupon_size_et.getText().toString().trim())) + "";
                    emoney_manage_coupon_ybhj.setText(needEB);
                }
                isEnable = true;
            }

            return isEnable;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // beforeTextChanged sees the text before the edit, so its result is soon overwritten.
            // The state that lasts is the one computed in afterTextChanged.
            emoney_manage_coupon_bt.setEnabled(checkInput());
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            emoney_manage_coupon_bt.setEnabled(checkInput());

        }

        @Override
        public void afterTextChanged(Editable editable) {
            emoney_manage_coupon_bt.setEnabled(checkInput());
        }
    }

    /**
     * 易币兑换优惠券
     */
    private void eGoldExchangeCoupon(String couponId, String quantity) {
        // Without a logged-in user id, the request is skipped and no message is shown.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null)
            return;

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        InvestApi.exchangeEGoldCoupon(fileCacheData.getUser().getId(), couponId, quantity, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {


                MessageHelper.showMessage(context, "兑换成功！");
                //兑换成功后更新新版账户资金
                ActivityHelper.getInstance().updateNewUserFunds();
                // RESULT_OK tells the calling screen that an exchange took place before this one
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(ApiException exception) {
                MessageHelper.showApiError(context, exception);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The state check keeps the loading dialog from being dismissed after the activity
                // has been destroyed.
                if (currentState != ActivityState.DESTROY) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }
        });

    }

    /**
     * 获取易币信息
     */
    private void getEGold() {
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null)
            return;

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        InvestApi.getEGold(fileCacheData.getUser().getId(), new ApiCallback<EGoldItem>() {
            @Override
            public void onSuccess(EGoldItem eGoldItem2) {
                if (currentState != ActivityState.DESTROY) {
                    eGoldItem = eGoldItem2;
                    // A usable balance under 1 seeds quantity 0, which makes checkInput disable
                    // the button and the minus icon. Otherwise, quantity 1 gives a total equal to
                    // one denomination.
                    if (AmountFormatter.toDouble(eGoldItem.getUsableGold()) < 1) {
                        emoney_manage_coupon_bt.setEnabled(false);
                        emoney_coupon_size_et.setText("0");
                    } else {
                        emoney_coupon_size_et.setText("1");
                        emoney_manage_coupon_bt.setEnabled(true);
                    }
                    // The balance is shown exactly as received, without formatting.
                    emoney_manage_coupon_kyyb.setText(eGoldItem.getUsableGold());
                }
            }

            @Override
            public void onError(ApiException exception) {
                MessageHelper.showApiError(context, exception);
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
        });

    }
}
