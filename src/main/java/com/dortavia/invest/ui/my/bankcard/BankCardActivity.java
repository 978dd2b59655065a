/*
 * Lists the signed-in user's bank cards, shows the first one, and lets the user unbind it or start
 * binding a new one. initData triggers getBankList, whose success switches between the card panel
 * and the no-card panel. The unbind dialog calls setParam, whose success reloads the list, and
 * addBankCard fetches a bind URL and hands it to AddBankCardActivity. Every request shares
 * loadingDialog: each call replaces it, and callbacks drop their result once the activity is
 * destroyed or that dialog has stopped showing. bankCardNum, taken from the displayed card, is
 * what an unbind sends.
 */
package com.dortavia.invest.ui.my.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.request.GetBankCardItemList;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.beans.request.UnbundlingBankCardBody;
import com.dortavia.invest.beans.request.UserIdBody;
import com.dortavia.invest.beans.response.AddBankURLItem;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.events.bank.AddBankSuccessEvent;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换银行卡
 */

public class BankCardActivity extends BaseActivity {

    @Bind(R.id.bank_card_item_iv)
    CircleImageView bankIcon;          //银行卡图标
    @Bind(R.id.bank_card_item_name)
    TextView bankName;                 //银行卡类型
    @Bind(R.id.bank_card_item_user_name)
    TextView bankOwnerName;            //银行卡用户名
    @Bind(R.id.bank_card_item_code)
    TextView bankNo;                   //银行卡号
    /**
     * Shown when at least one card loads; no_bank_card is its opposite and appears when the list
     * is empty.
     */
    @Bind(R.id.select_recharge_bank)
    LinearLayout select_recharge_bank;
    @Bind(R.id.no_bank_card)
    LinearLayout no_bank_card;

    @Bind(R.id.bank_card_activate)
    Button activate;                   //激活按钮

    @Bind(R.id.bank_card_title)
    CommonTitle commonTitle;
    /**
     * getBankList appends to this list, so every reload first swaps in a new empty one.
     */
    private List<GetBankCardItem> bankList;              //银行卡列表

    private static final int ADD_BANK = 0x01;
    private static final int MODIFY_BANK = 0x02;
    /**
     * Tracks the loading dialog on screen; whether it is still showing also decides if a
     * callback's result is used.
     */
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    private Context context;
    /**
     * Full, unmasked number of the displayed card, set in initSelectedBankCard and sent by
     * setParam.
     */
    String bankCardNum;
    /**
     * Kept so the dialog's own callback and the unbind success handler can close it.
     */
    MyAlertDialog alertDialog;

    @Override
    protected void setRootView() {
        setContentView(R.layout.bank_card);
    }

    @Override
    protected void initData() {
        super.initData();
        // Saved so the anonymous callbacks, where this refers to the callback, can reach the
        // activity.
        context=this;
        bankList = new ArrayList<>();
        getBankList();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    /**
     * 获取银行卡列表
     */
    private void getBankList() {
        // Without a signed-in user id, nothing is requested and no loading dialog appears.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }

        RequestParam<RequestParamBody> param;
        param = new RequestParam<>();
        // Each request header gets a fresh random string from AesCrypto.randomString as its
        // private key.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        RequestParamBody requestParamBody = new RequestParamBody();
        requestParamBody.setUserid(fileCacheData.getUser().getId());
        param.setBody(requestParamBody);

        // Dismissing any earlier dialog first keeps the field pointing at a single dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);
        InvestApi.getBanksByUserid(param, new ApiCallback<GetBankCardItemList>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                // A dialog that is no longer showing marks the request as abandoned, so its error
                // is not shown.
                if (currentState == ActivityState.DESTROY || (loadingDialog != null && !loadingDialog.isShowing())) {
                    return;
                }

                MessageHelper.showApiError(context, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the loading dialog whether the call failed or succeeded, unless the
                // activity is already destroyed.
                if (currentState == ActivityState.DESTROY) {
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onSuccess(GetBankCardItemList getBankCardItemList) {
                if (currentState == ActivityState.DESTROY || (loadingDialog != null && !loadingDialog.isShowing())) {
                    return;
                }

                // A null response or null data list adds nothing, so the screen falls to the
                // no-card branch. Example: two cards returned gives size 2, so the card panel
                // shows the first card and the right title text reads 解绑. Zero cards hides the
                // card panel and the right text.
                if (getBankCardItemList != null && getBankCardItemList.getDatas() != null) {
                    bankList.addAll(getBankCardItemList.getDatas());
                }
                if (bankList.size() == 0) {
                    select_recharge_bank.setVisibility(View.GONE);
                    no_bank_card.setVisibility(View.VISIBLE);
                    commonTitle.setRightTextVisible(View.GONE);
                } else {
                    select_recharge_bank.setVisibility(View.VISIBLE);
                    no_bank_card.setVisibility(View.GONE);
                    // Only the first card is shown, and it becomes the one an unbind acts on.
                    initSelectedBankCard(bankList.get(0));
                    commonTitle.setRightText("解绑");
                    commonTitle.setRightTextVisible(View.VISIBLE);
                }

            }
        });
    }

    //解绑弹窗
    @OnClick(R.id.right_txt)
    public void rightOnClick() {

        // firstEvent only closes the dialog; secondEvent starts the unbind and leaves the dialog
        // open until the unbind succeeds.
        alertDialog = viewInject.showMyAlertDialog(this, new ViewInjectCallBack() {
            @Override
            public void firstEvent() {
                super.firstEvent();
                alertDialog.dismissAllowingStateLoss();
            }

            @Override
            public void secondEvent() {
                super.secondEvent();
                setParam();
            }
        }, "提示", "是否确定解绑银行卡？", "确定", "取消", false);

    }

    public void setParam() {
        // Returns quietly when no user id exists or no card number has been loaded yet.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null || TextUtils.isEmpty(bankCardNum)) {
            return;
        }

        RequestParam<UnbundlingBankCardBody> param;
        param = new RequestParam<>();
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        UnbundlingBankCardBody body = new UnbundlingBankCardBody();
        body.setUserid(fileCacheData.getUser().getId());
        body.setBankCardID(bankCardNum);
        param.setBody(body);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);

        InvestApi.unbindBankCard(param, new ApiCallback<String>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                if (currentState == ActivityState.DESTROY || (loadingDialog != null && !loadingDialog.isShowing())) {
                    return;
                }

                MessageHelper.showApiError(context, error);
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

            @Override
            public void onSuccess(String s) {
                if (currentState == ActivityState.DESTROY) {
                    return;
                }

                // The confirmation dialog closes before the abandoned-request check, so it goes
                // away even when the loading dialog was dismissed.
                if (alertDialog != null) {
                    alertDialog.dismissAllowingStateLoss();
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    return;
                }

                // A fresh list lets the reload replace the old cards rather than add to them.
                bankList = new ArrayList<>();
                getBankList();
            }
        });
    }

    /**
     * Fills the card panel from one card; each text is set only when its value is present, so a
     * missing value leaves the view's previous text.
     */
    private void initSelectedBankCard(GetBankCardItem data) {

        if (data!=null && data.getCname() != null) {
            bankName.setText(data.getCname());
        }

        if (data!=null && data.getBankCardNo() != null) {
            // The view gets the masked form from AmountFormatter.maskBankCardNo, while bankCardNum
            // keeps the full number for the unbind request.
            String carId = data.getBankCardNo();
            bankNo.setText(AmountFormatter.maskBankCardNo(carId));
            bankCardNum=data.getBankCardNo();

        }

        if (data!=null && data.getCkName() != null) {
            bankOwnerName.setText(AmountFormatter.maskName(data.getCkName()));
        }

        // Clearing the bitmap when there is no picture keeps an earlier card's icon from
        // lingering.
        if (data.getBankPic() != null) {
            Glide.with(this).load(data.getBankPic()).into(bankIcon);
        } else {
            bankIcon.setImageBitmap(null);
        }

        // The activate button appears only when the card is flagged as needing to be added again;
        // it runs the same bind flow as the add entry.
        if (data!=null && data.getIsneedAddAgain()) {
            activate.setVisibility(View.VISIBLE);
        } else {
            activate.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bank_card_activate)
    void activateClick() {
        addBankCard();
    }

    @OnClick(R.id.bank_card_add)
    void bank_card_addClick() {
        addBankCard();
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    //绑定银行卡链接
    private void addBankCard() {
        // Asks the server for a bind-page URL for this user; without a signed-in user id it does
        // nothing.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) {
            return;
        }
        RequestParam<UserIdBody> param;
        param = new RequestParam<>();
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
        UserIdBody body = new UserIdBody();
        body.setUserid(fileCacheData.getUser().getId());
        param.setBody(body);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);

        InvestApi.addBankCard(param, new ApiCallback<AddBankURLItem>() {
            @Override
            public void onError(ExceptionMapper.ApiException error) {
                if (currentState == ActivityState.DESTROY || (loadingDialog != null && !loadingDialog.isShowing())) {
                    return;
                }

                MessageHelper.showApiError(context, error
                );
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

            @Override
            public void onSuccess(AddBankURLItem addBankURLItem) {
                // A missing response or an empty URL is dropped like an abandoned request, leaving
                // the user on this screen.
                if (currentState == ActivityState.DESTROY || (loadingDialog != null && !loadingDialog.isShowing())
                        || addBankURLItem == null || TextUtils.isEmpty(addBankURLItem.getUrl())) {
                    return;
                }

                Intent intent = new Intent(context, AddBankCardActivity.class);
                intent.putExtra("bankCardBindURL", addBankURLItem.getUrl());
                startActivity(intent);
                // This screen closes once the bind page opens, so backing out of that page does
                // not return here.
                finish();
            }
        });
    }

    //绑定银行卡成功后刷新
    @Subscribe
    public void onAddBankSuccessEvent(AddBankSuccessEvent event) {
        // An added card reloads the list from scratch; the new list keeps the old entries from
        // being appended to.
        bankList = new ArrayList<>();
        getBankList();
    }


}
