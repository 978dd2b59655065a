/*
 * Shows a breakdown of the user's withdrawable funds. The largest withdrawable amount comes from
 * the caller in the "maxFounds" extra, and four other amounts come from
 * InvestApi.getUserWithdrawFunds. initData stores the context, fills the max line from the intent,
 * then starts the request. The callback formats each amount with AmountFormatter, adds a 元 suffix,
 * and hides the whole Dbwh row when that amount is zero. The loadingDialog field is shared by the
 * request start and onFinish, so the screen holds at most one loading indicator.
 */
package com.dortavia.invest.ui.my.withdraw;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.UserWithdrawFunds;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;

public class FundsMoreActivity extends BaseActivity {

    @Bind(R.id.funds_more_kyye)
    TextView foundsMoreKyye;

    @Bind(R.id.funds_more_dbwhje)
    TextView foundsMoreDbwh;

    @Bind(R.id.funds_more_dqjzjkdjje)
    TextView foundsMoreNet;

    @Bind(R.id.funds_more_dqtxzdjje)
    TextView foundsMoreTxdj;

    @Bind(R.id.funds_more_max)
    TextView foundsMoreMax;

    @Bind(R.id.funds_more_db_rl)
    RelativeLayout funds_more_db_rl;


    /**
     * Holds the loading indicator from the moment the request starts until onFinish dismisses it
     * and resets the field to null.
     */
    private LoadingAnim loadingDialog;
    private ViewInject viewInject = ViewInject.create();
    /**
     * Set in initData before the request starts, because the error callback uses it to show API
     * errors.
     */
    private Context context;

    @Override
    protected void setRootView() {
        setContentView(R.layout.funds_more);


    }


    private void userWithdrawFunds() {
        // Without a logged-in user or user ID, no request is made and the amount views keep their
        // layout text.
        if (fileCacheData.getUser() == null || fileCacheData.getUser().getId() == null) return;
        // Dismisses any earlier indicator before showing a new one, so the field never loses track
        // of a dialog that is still visible.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = viewInject.showLoading(this);

        InvestApi.getUserWithdrawFunds(
                fileCacheData.getUser().getId(),
                new ApiCallback<UserWithdrawFunds>() {
                    @Override
                    public void onError(ExceptionMapper.ApiException ex) {
                        MessageHelper.showApiError(context, ex);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs on both the success path and the error path, so the
                        // indicator is cleared either way.
                        super.onFinish();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                    @Override
                    public void onSuccess(UserWithdrawFunds result) {
                        // Skips updating the views once the activity has been destroyed, because
                        // the bound views may already be cleared.
                        if (result == null || currentState == ActivityState.DESTROY)
                            return;
                        // A zero Dbwh amount hides its entire row instead of showing 0.00元. Any
                        // other value is formatted, for example 1234.5 through AmountFormatter
                        // with 元 appended.
                        if(result.getDecDbwh()==0){
                            funds_more_db_rl.setVisibility(View.GONE);
                        }else {
                            foundsMoreDbwh.setText(AmountFormatter.formatAmount(result.getDecDbwh()) + "元");
                        }

                        foundsMoreKyye.setText(AmountFormatter.formatAmount(result.getDecKyye()) + "元");

                        foundsMoreNet.setText(AmountFormatter.formatAmount(result.getDecNet()) + "元");

                        foundsMoreTxdj.setText(AmountFormatter.formatAmount(result.getDecTxdj()) + "元");
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;



        // The extra is optional; without it, foundsMoreMax keeps its layout text.
        if (getIntent() != null && getIntent().getStringExtra("maxFounds") != null) {
            String bundle_maxFounds = getIntent().getStringExtra("maxFounds");
            // Parses and re-formats the string, so the caller's raw value is shown in the same
            // amount format as the fetched figures.
            foundsMoreMax.setText(AmountFormatter.formatAmount(AmountFormatter.parseAmount(bundle_maxFounds)) + "元");

        }

        userWithdrawFunds();

    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }
}
