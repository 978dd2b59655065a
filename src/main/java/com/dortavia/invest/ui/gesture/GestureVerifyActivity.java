/*
 * Checks a drawn gesture against a stored password and acts on the result. initData fills the
 * greeting and avatar from AppPreferences and reads the password and start type from the intent,
 * and initWidget then builds a checking GestureContentView that reports checkedSuccess or
 * checkedFail. Success resets the stored error count and leaves the screen. Failures count down
 * from MAX_TIMES and, once none are left, request logout, as the forget and other-account links
 * also do. Logout results arrive through Otto @Subscribe handlers, and the start type plus
 * isVerified decide how the lifecycle hooks toggle gesture verification.
 */
package com.dortavia.invest.ui.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.account.LoginOutFailureEvent;
import com.dortavia.invest.events.account.LoginOutSuccessEvent;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.service.GestureVerifyAlarm;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.gesture.widget.GestureContentView;
import com.dortavia.invest.ui.gesture.widget.GestureDrawline;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.login.LoginActivity;
import com.dortavia.invest.util.GestureVerifyHelper;
import com.squareup.otto.Subscribe;

public class GestureVerifyActivity extends BaseActivity {

    @Bind(R.id.text_tip)
    TextView mTextTip;

    @Bind(R.id.gesture_container)
    FrameLayout mGestureContainer;

    @Bind(R.id.text_phone_number)
    TextView mTextPhoneNumber;

    @Bind(R.id.user_logo)
    CircleImageView mImgUserLogo;

    private GestureContentView mGestureContentView;

    /**
     * Taken from the "gesturePass" extra; when it is null no gesture view is created.
     */
    private String gesturePass;

    /**
     * Attempts allowed before logout; the error count lives in AppPreferences rather than in this
     * activity, so it outlives this instance.
     */
    private static final int MAX_TIMES = 5;

    //app来源方面的常量
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final int TYPE_FROM_SETTING = 1;//来自设置界面
    public static final int TYPE_TO_VERIFY = 2;// 触发校验手势状态

    /**
     * Falls back to TYPE_FROM_SETTING; only TYPE_TO_VERIFY makes back exit the app and re-arm
     * verification.
     */
    private int mStartType = TYPE_FROM_SETTING;


    MyActivityManager activityManager = MyActivityManager.create();


    AppPreferences fileCacheData = AppPreferences.getInstance();
    ActivityHelper activityHelper = ActivityHelper.getInstance();

    private long firstTime = 0;

    /**
     * Set on a correct draw or a completed logout, so onStop disables verification instead of
     * re-enabling it.
     */
    private boolean isVerified = false;

    private String getProtectedMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return "";
        }

        return new StringBuilder(mobile.subSequence(0, 3)).append("****").append(mobile.subSequence(7, 11)).toString();
    }

    @OnClick(R.id.text_forget_gesture)
    void forget() {
        // Flags the forget-gesture case before logging out; the outcome comes back through
        // loginOutSuccessEvent or loginOutFailureEvent.
        activityHelper.setIsForgetGesture(true);
        AccountRequestHandler.create().execute(ApiRequest.LOGIN_OUT, true);
    }


    @Override
    protected void initData() {
        super.initData();
        if (fileCacheData.getUser() != null) {
            String protectPhoneNumber = fileCacheData.getUser().getNickname();
            mTextPhoneNumber.setText("您好！" + protectPhoneNumber);
            String imgUrl = fileCacheData.getUser().getHeadPicUrl();
            // Avatar loading is skipped for a null or empty URL; the placeholder covers the load
            // for a real one.
            if (imgUrl != null && !"".equals(imgUrl)) {
                Glide.with(this).load(imgUrl).dontAnimate().placeholder(R.drawable.male).into(mImgUserLogo);
            }
        }
        if (getIntent() != null) {
            gesturePass = getIntent().getStringExtra("gesturePass");
            // A missing KEY_TYPE extra means TYPE_FROM_SETTING.
            mStartType = getIntent().getIntExtra(KEY_TYPE, TYPE_FROM_SETTING);

        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // gesturePass comes from initData; if it is null the container stays empty and nothing can
        // be checked.
        if (gesturePass != null) {
            mGestureContentView = new GestureContentView(this, true, gesturePass, new GestureDrawline.GestureCallBack() {

                @Override
                public void checkedSuccess() {
                    // Resets the shared error count so the next check starts again with the full
                    // MAX_TIMES.
                    fileCacheData.setGestureInputErrorTimes(0);
                    mGestureContentView.clearDrawlineState(0);
                    // Closes any open LoginActivity; when the manager counts one or fewer
                    // activities, MainActivity is opened on tabId 1 so that finishing here still
                    // leaves a screen behind.
                    activityManager.finishActivity(LoginActivity.class);
                    if (activityManager.getCount() <= 1) {
                        Intent intent = new Intent();
                        intent.setClass(GestureVerifyActivity.this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("tabId", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                    // RESULT_OK reports success to a caller that started this for result; the
                    // flags below are set after finish() because onStop runs later.
                    setResult(RESULT_OK);
                    finish();
                    ActivityHelper.getInstance().setGestureVerify(false);
                    isVerified = true;
                    GestureVerifyHelper.disableGestureVerify();
                }

                @Override
                public void checkedFail() {
                    int inputTimes = fileCacheData.getGestureInputErrorTimes();
                    // restTimes uses the count before the increment: stored 0 gives 4 left and
                    // stores 1; stored 4 gives 0 left, stores 5 and triggers logout.
                    int restTimes = MAX_TIMES - (inputTimes + 1);
                    fileCacheData.setGestureInputErrorTimes(++inputTimes);
                    if (restTimes > 0) {
                        mGestureContentView.clearDrawlineState(1300L);
                        mTextTip.setVisibility(View.VISIBLE);
                        mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误,您还有" + restTimes + "次输入机会</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);

                    } else {
                        // No attempts left, so logout is requested instead of clearing the board;
                        // the raised count is not reset here.
                        AccountRequestHandler.create().execute(ApiRequest.LOGIN_OUT, true);
                    }
                }

                @Override
                public void onGestureCodeInput(String inputCode) {
                }
            });
            mGestureContentView.setParentView(mGestureContainer);
        }
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_gesture_verify);
    }

    @OnClick(R.id.text_other_account)
    void otherAccount() {
        // Switching account is a plain logout request; unlike forget it leaves the forget-gesture
        // flag untouched.
        AccountRequestHandler.create().execute(ApiRequest.LOGIN_OUT, true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // From a verification trigger, back cannot skip the check: verification is
                // re-armed and the app exits; from settings it just closes this screen.
                if (mStartType == TYPE_TO_VERIFY) {
                    GestureVerifyHelper.enableGestureVerify();
                    AppUtils.exitApp(this);
                } else {
                    finish();
                }
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        activityHelper.setStartSplashView(false);
        super.onResume();
        // While in TYPE_TO_VERIFY mode verification is re-armed on each resume, after the
        // splash-start flag is cleared.
        if (mStartType == TYPE_TO_VERIFY) {
            GestureVerifyHelper.enableGestureVerify();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The verification alarm is cancelled on every stop; from settings with no result, neither
        // branch runs and the verify state is left as it was.
        GestureVerifyAlarm.cancelGestureVerify(EdaiApplication.getContext());
        if (mStartType == TYPE_TO_VERIFY && !isVerified) {
            GestureVerifyHelper.enableGestureVerify();
        } else if (isVerified) {
            GestureVerifyHelper.disableGestureVerify();
        }
    }


    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        ApiRequest requestType = loginSuccessEvent.getType();
        // Only LOGIN events close this screen; other request types fall through the switch.
        switch (requestType) {
            case LOGIN:
                finish();
                break;
        }
    }

    @Subscribe
    public void loginOutSuccessEvent(LoginOutSuccessEvent loginOutSuccessEvent) {
        ApiRequest requestType = loginOutSuccessEvent.getType();
        switch (requestType) {
            case LOGIN_OUT:
                // isVerified is set so the onStop after finish disables verification; other
                // activities close first, leaving LoginActivity as the only new screen.
                isVerified = true;
                MyActivityManager.create().finishOthersActivity(GestureVerifyActivity.class);
                Intent intentLogin = new Intent(this, LoginActivity.class);
                intentLogin.putExtra("START_TYPE", LoginActivity.REQUEST_LOGIN);
                startActivity(intentLogin);
                finish();
                break;
        }

    }

    @Subscribe
    public void loginOutFailureEvent(LoginOutFailureEvent loginOutFailureEvent) {
        ApiRequest requestType = loginOutFailureEvent.getType();
        switch (requestType) {
            case LOGIN_OUT:
                // Shows a toast only when both code and message are present; otherwise the failure
                // is silent and the user stays on this screen.
                if (loginOutFailureEvent.getCode() != null && loginOutFailureEvent.getMessage() != null) {
                    Toast.makeText(this, loginOutFailureEvent.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
