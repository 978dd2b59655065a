/*
 * Starts a withdrawal along the same path as the top-up module but without an amount: it checks
 * that the user has opened authorisation, requests the user's bound payment bank cards and reacts
 * to the result event on the Otto bus. A card in the result opens WithdrawActivity; an empty
 * result offers a dialog that leads to BankCardActivity, and an AddBankSuccessEvent reruns
 * execute. The constructor calls init, which registers on the bus and marks the module active.
 * pause makes every handler return early until resume, and finish unregisters.
 */
package com.dortavia.invest.ui.module;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.baofupay.events.GetBFInpourBanksFailureEvent;
import com.dortavia.invest.baofupay.events.GetBFInpourBanksSuccessEvent;
import com.dortavia.invest.baofupay.request.BaofuPayRequestHandler;
import com.dortavia.invest.beans.InpourBankItem;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.events.bank.AddBankSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.my.bankcard.BankCardActivity;
import com.dortavia.invest.ui.my.withdraw.WithdrawActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class WithDrawModule extends BaseModule {

    private Bus eventBus;
    private Context context;
    private ViewInject viewInject;
    private MyAlertDialog alertDialog;
    private AppPreferences fileCacheData;

    public WithDrawModule(Context context) {
        this.context = context;
        init();
    }

    @Override
    public void execute() {
        // The authorisation prompt replaces the bank request when the user's state equals the WKT
        // value; otherwise the request is sent and its result handled below.
        if (fileCacheData.getUser().getIsOpenedAuthorised() == ApplyStatus.WKT.getValue()) {
            viewInject.authorized(EdaiApplication.getInstance().getResources().getString(R.string.no_openauthorised),
                    context.getResources().getString(R.string.deposit_confirmTxt_kt),context.getResources().getString(R.string.deposit_cancelTxt_kt));
        } else {
            /**获取用户绑定的宝付银行卡*/
            BaofuPayRequestHandler.create().prepareRequest(ApiRequest.GET_BF_INPOUR_BANKS_BY_USER_ID, true);
        }
    }


    @Override
    public void finish() {
        eventBus.unregister(this);
    }

    @Override
    public void init() {
        fileCacheData = AppPreferences.getInstance();
        viewInject = ViewInject.create();
        eventBus = BusProvider.getBus();
        eventBus.register(this);
        resume();
    }

    @Subscribe
    public void onAddBankSuccessEvent(AddBankSuccessEvent event) {
        // A card added while the module is paused does not restart the flow.
        if (moduleStatus == ModuleStatus.UNACTIVE) {
            return;
        }
        // Repeats the check and the request, so the card list is fetched again.
        execute();
    }

    @Subscribe
    public void onGetBFInpourBanksFailureEvent(GetBFInpourBanksFailureEvent event) {
        if (moduleStatus == ModuleStatus.UNACTIVE) {
            return;
        }
        switch (event.getType()) {
            case GET_BF_INPOUR_BANKS_BY_USER_ID:
                // Shows the server message only when both code and message are present; otherwise
                // the failure passes silently.
                if (event.getCode() != null && event.getMessage() != null) {
                    if (event.getMessage() != null) {
                        Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }
    @Subscribe
    public void onGetBFInpourBanksSuccessEvent(GetBFInpourBanksSuccessEvent event) {
        if (moduleStatus == ModuleStatus.UNACTIVE) {
            return;
        }
        switch (event.getType()) {
            case GET_BF_INPOUR_BANKS_BY_USER_ID:
                // Several cards may come back; the first one is always the one passed under
                // "bankInfo".
                if (event.getData() != null && event.getData().getDatas().size() > 0) {
                    InpourBankItem bankItem = event.getData().getDatas().get(0);
                    Intent intent = new Intent();
                    intent.setClass(context, WithdrawActivity.class);
                    intent.putExtra("bankInfo", bankItem);
                    context.startActivity(intent);
                } else {
                    String str = context.getResources().getString(R.string.no_bank_for_withdraw);
                    // context must be a BaseActivity for this cast. The returned dialog is stored
                    // in alertDialog, which both callbacks use to dismiss it.
                    this.alertDialog = viewInject.showMyAlertDialog((BaseActivity) context, new ViewInjectCallBack() {
                        @Override
                        public void firstEvent() {
                            super.firstEvent();
                            // Only dismisses; the user stays on the current screen.
                            alertDialog.dismissAllowingStateLoss();
                        }
                        @Override
                        public void secondEvent() {
                            super.secondEvent();
                            // Dismisses first, then opens BankCardActivity to add a card.
                            alertDialog.dismissAllowingStateLoss();
                            Intent intent = new Intent(context,BankCardActivity.class);
                            context.startActivity(intent);
                        }
                    }, null, str, "前往绑定", "暂不绑定", true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void pause() {
        // While UNACTIVE, results from requests started earlier are ignored, so they have no
        // effect once the module resumes.
        moduleStatus = ModuleStatus.UNACTIVE;

    }

    @Override
    public void resume() {
        moduleStatus = ModuleStatus.ACTIVE;
    }

}
