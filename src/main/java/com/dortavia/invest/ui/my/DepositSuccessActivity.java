/*
 * Shows a deposit-success screen with a countdown, then opens ReviewLevelActivity for a result.
 * When that screen returns, user info is refreshed and the app either moves to the main screen or
 * just closes. The handler and runnable form a one-second loop that initData starts and onDestroy
 * stops. Pressing back stops the loop and opens the review screen at once.
 */
package com.dortavia.invest.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.index.MainActivity;

public class DepositSuccessActivity extends BaseActivity{

    @Bind(R.id.deposit_success_time)
    TextView deposit_success_time;

    ActivityHelper activityHelper = ActivityHelper.getInstance();
    /**
     * Counts the seconds left. Each tick subtracts one before showing it, so the screen shows 4,
     * 3, 2, 1, 0. The review screen opens on the sixth tick, about six seconds after the start.
     */
    long restTimeStamp = 5; //跳转前等待的时间
    private final int REQUEST_REVIEW_LV = 1; //审核评级
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            restTimeStamp -= 1;
            if(restTimeStamp >= 0) {
                // The text update is skipped when the view field is null, while the loop still
                // reposts itself.
                if(deposit_success_time != null)
                    deposit_success_time.setText(restTimeStamp+"");
                handler.postDelayed(this, 1000);
            } else {
                Intent intent = new Intent(DepositSuccessActivity.this, ReviewLevelActivity.class);
                startActivityForResult(intent, REQUEST_REVIEW_LV);
            }
        }
    };

    private void jump2Main() {
        // MainActivity is opened on tab 3 only when stupGesturePass returns false; this screen
        // finishes in both cases.
        if(!activityHelper.stupGesturePass()) {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", 3);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.deposit_success);
    }

    @Override
    protected void initData() {
        super.initData();

        //设立循环跳转
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REVIEW_LV:
                //更新用户信息
                activityHelper.updateUserInfo();
                jump2Main();
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            //返回
            case KeyEvent.KEYCODE_BACK:
                // Stops the countdown first, so the pending tick cannot open the review screen a
                // second time.
                handler.removeCallbacks(runnable);
                Intent intent = new Intent(this, ReviewLevelActivity.class);
                startActivityForResult(intent, REQUEST_REVIEW_LV);
                result = true;
                break;
            default:
                result = super.onKeyUp(keyCode, event);
                break;
        }
        return result;
    }
}
