/*
 * Shows the result of a successful bid. initData puts the text from the "tbje" extra, or a default
 * congratulation, into the message view. initWidget hides the select button, relabels the main
 * button, sets the label text and asks MyActivityManager to finish ExperienceScaleActivity.
 * Confirming opens MainActivity with tabId 2 and closes this screen; the back view only calls
 * backPressed.
 */
package com.dortavia.invest.ui.Invest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.index.MainActivity;

/**
 * 投资成功
 */
public class ExperienceScaleSuccessActivity extends BaseActivity {
    //提示内容
    @Bind(R.id.invest_success_tv)
    TextView invest_success_tv;
    @Bind(R.id.select_success_bt)
    Button select_success_bt;
    @Bind(R.id.invest_success_bt)
    Button invest_success_bt;
    @Bind(R.id.invest_success_tv_label)
    TextView invest_success_tv_label;
    String tbje;
    MyActivityManager activityManager = MyActivityManager.create();

    @Override
    protected void initData() {
        super.initData();
        ActivityHelper.getInstance().updateNewUserFunds();
        // Each level is checked, so a missing intent, bundle or key falls back to the default text
        // instead of throwing.
        if (this.getIntent() != null && this.getIntent().getExtras() != null
                && this.getIntent().getExtras().getString("tbje") != null) {
            tbje = this.getIntent().getExtras().getString("tbje");
            invest_success_tv.setText(tbje);
        } else {
            invest_success_tv.setText("恭喜您,投标成功!");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        select_success_bt.setVisibility(View.GONE);
        invest_success_bt.setText("确认");
        activityManager.finishActivity(ExperienceScaleActivity.class);
        invest_success_tv_label.setText("元体验金");
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
       backPressed();

    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.invest_success);
    }


    @OnClick(R.id.invest_success_bt)
    void invest_success_btClick(){
        Intent inte = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        // tabId is stored in the bundle as a Serializable Integer with the value 2, and the bundle
        // is attached to the intent.
        bundle.putSerializable("tabId",2);
        inte.putExtras(bundle);
        startActivity(inte);
        // Finishing here keeps this screen off the back stack once MainActivity opens.
        this.finish();
    }
}
