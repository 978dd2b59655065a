/*
 * Shows the final registration screen, which records a registration event with two analytics
 * services when its data initializes. Every exit first closes RegisterActivity,
 * RegisterTwoActivity and LoginActivity through MyActivityManager. The success button calls
 * activityHelper.stupGesturePass() and finishes. Back, by key or the left_res icon, also opens
 * MainActivity on tab 3 when stupGesturePass returns false. The deposit button opens
 * DepositHomeActivity.
 */
package com.dortavia.invest.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.analytics.agent.EventAgent;
import com.baidu.mobstat.StatService;
import com.dortavia.invest.R;
import com.dortavia.invest.refactor.ChannelUtils;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.my.DepositHomeActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;

public class RegisterThreeActivity extends BaseActivity {


    @Bind(R.id.Register_three_success)
    Button Register_three_success;
    @Bind(R.id.left_res)
    ImageView left_res;

    ViewInject viewInject = ViewInject.create();
    MyActivityManager myActivityManager = MyActivityManager.create();
    ActivityHelper activityHelper = ActivityHelper.getInstance();

    @Override
    protected void setRootView() {
        setContentView(R.layout.reguster_three);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    /**
     * Both services receive the channel value that ChannelUtils reads for "UMENG_CHANNEL", under
     * the event names "register_365" and "register365".
     */
    @Override
    protected void initData() {
        //注册成功
        EventAgent.onEvent(this, "register_365",
                ChannelUtils.getChannel(getBaseContext(), "UMENG_CHANNEL"));

        /***********统计百度注册365**********/
        StatService.onEvent(this, "register365", ChannelUtils.getChannel(getBaseContext(), "UMENG_CHANNEL"));

    }

    @OnClick(R.id.Register_three_success)
    void Register_three_successClick() {
        // The boolean returned here is ignored, unlike in registerFinish.
        activityHelper.stupGesturePass();
        finishActivity();
        finish();
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        registerFinish();
    }

    @OnClick(R.id.reguster_deposit_bt)
    void reguster_deposit_btClick() {
        Intent intent = new Intent(RegisterThreeActivity.this, DepositHomeActivity.class);
        // This screen itself is not finished here, so it stays below DepositHomeActivity.
        finishActivity();
        startActivity(intent);
    }

    /**
     * The back key is handled on key-up and returns true, so it is consumed. Any other key goes to
     * the default handling.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean rs = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                registerFinish();
                break;
            default:
                rs = super.onKeyUp(keyCode, event);
                break;
        }
        return rs;
    }

    public void registerFinish() {
        // MainActivity is opened only when stupGesturePass returns false, with tabId 3 passed as a
        // Serializable extra.
        if (!activityHelper.stupGesturePass()) {
            Intent intent = new Intent();
            intent.setClass(RegisterThreeActivity.this, MainActivity.class);
            Bundle mbundle = new Bundle();
            mbundle.putSerializable("tabId", 3);
            intent.putExtras(mbundle);
            startActivity(intent);

        }
        finishActivity();
        finish();
    }

    /**
     * Closes the earlier login and registration screens by class.
     */
    public void finishActivity() {
        myActivityManager.finishActivity(RegisterActivity.class);
        myActivityManager.finishActivity(RegisterTwoActivity.class);
        myActivityManager.finishActivity(LoginActivity.class);
    }


}
