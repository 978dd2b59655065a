/*
 * Locks the app behind a fingerprint check. initData reads the start mode, gets the fingerprint
 * and keyguard services, starts listening, and shows the cached user's nickname and avatar. The
 * authentication callback drives the outcome: success finishes this screen, while lockout or an
 * unsupported device logs the user out or closes the screen. In re-login mode, back exits the app,
 * and a re-login button logs out, after which the logout event leads to LoginActivity. In onStop,
 * isVerified and mStartType together decide whether gesture verification is turned on or off.
 */
package com.dortavia.invest.ui.my;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.service.GestureVerifyAlarm;
import com.dortavia.invest.util.GestureVerifyHelper;
import com.dortavia.invest.events.account.LoginOutFailureEvent;
import com.dortavia.invest.events.account.LoginOutSuccessEvent;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.login.LoginActivity;
import com.squareup.otto.Subscribe;

@TargetApi(23)
public class FingerprintPasswordActivity extends BaseActivity {

    private static final String TAG = "finger_log";
    /**
     * These are the start-mode values read from the START_TYPE extra. START_DEFAULT hides the
     * re-login button and lets back behave normally. LOGIN_OUT_TO_RELOGIN shows the button, turns
     * back into an app exit, and on lockout or an unsupported device logs out instead of closing.
     */
    public static final int LOGIN_OUT_TO_RELOGIN = 1000;
    public static final int START_DEFAULT = 0;
    public static final String START_TYPE = "START_TYPE";
    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 0;
    @Bind(R.id.finger_print_cv)
    CircleImageView finger_print_cv;
    @Bind(R.id.fingerprint_username)
    TextView fingerprint_username;
    @Bind(R.id.finger_print_login)
    TextView fingerprint_login;
    KeyguardManager mKeyManager;
    /**
     * Holds the signal for the running authenticate call. onDestroy and a successful match cancel
     * it and null it, together with the callback.
     */
    CancellationSignal mCancellationSignal;
    FingerprintManager manager;
    MyActivityManager activityManager = MyActivityManager.create();
    private long firstTime = 0;
    private int mStartType;
    /**
     * Set once the user has matched a fingerprint or has logged out; onStop then turns gesture
     * verification off instead of on.
     */
    private boolean isVerified = false;

    private void Log(String tag, String str) {
        Log.d(tag, str);
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.finger_print_left_tv) void finger_print_left_tvClick(){
        onBackPressed();
    }

    /**
     * 重新登录
     */
    @OnClick(R.id.finger_print_login) void finger_print_loginClick(){
        // Only sends the logout request; this screen acts on the result in the LOGIN_OUT cases of
        // the two logout event handlers.
        AccountRequestHandler.create().requestWithUser(ApiRequest.LOGIN_OUT, true);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.fingerprint_password);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before startListening, because startListening's failure branch depends on the mode.
        mStartType = getIntent().getIntExtra(START_TYPE, START_DEFAULT);
        manager = (FingerprintManager) this.getSystemService(Context.FINGERPRINT_SERVICE);
        mKeyManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        startListening(null);
        if(fileCacheData.getUser() != null) {
            //写入用户昵称
            String nickname = fileCacheData.getUser().getNickname();
            fingerprint_username.setText(nickname);
            //写入用户头像
            String headUrl = fileCacheData.getUser().getHeadPicUrl();
            if(headUrl != null && !"".equals(headUrl)) {
                // Glide shows the male placeholder until the image arrives; a null or empty
                // address skips loading altogether.
                Glide.with(this)
                        .load(headUrl)
                        .dontAnimate()
                        .placeholder(R.drawable.male)
                        .into(finger_print_cv);
            }

        }
    }

    /**
     * 决定是否显示重新登录按钮
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        if(mStartType == START_DEFAULT) {
            //隐藏重新登陆按钮
            fingerprint_login.setVisibility(View.GONE);
        } else {
            //显示重新登陆按钮
            fingerprint_login.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void loginOutFailureEvent(LoginOutFailureEvent event) {
        switch (event.getType()) {
            case LOGIN_OUT:
                // A toast appears only when the failure carries both a code and a message; in
                // either case the user stays on this screen.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(FingerprintPasswordActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Subscribe
    public void loginOutSuccessEvent(LoginOutSuccessEvent event) {
        switch (event.getType()) {
            case LOGIN_OUT:
                //关闭其他Activity界面,只留下FingerprintPasswordActivity
                MyActivityManager.create().finishOthersActivity(FingerprintPasswordActivity.class);
                //进入登录界面
                Intent i = new Intent(FingerprintPasswordActivity.this, LoginActivity.class);
                i.putExtra(START_TYPE, LOGIN_OUT_TO_RELOGIN);
                startActivity(i);
                finish();
                // Marked verified so the coming onStop turns gesture verification off rather than
                // back on for re-login mode.
                isVerified = true;

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onBackPressed() {
        // In re-login mode, back turns gesture verification back on and exits the app instead of
        // returning to the previous screen.
        if(mStartType == LOGIN_OUT_TO_RELOGIN) {
            GestureVerifyHelper.enableGestureVerify();
            AppUtils.exitApp(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
            mSelfCancelled = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            //返回键仅在重新登录模式下被拦截,否则交给默认处理
            case KeyEvent.KEYCODE_BACK:
                // Only re-login mode consumes back. In default mode the case falls through to
                // default, and super handles the key.
                if(mStartType == LOGIN_OUT_TO_RELOGIN) {
                    onBackPressed();
                    result = true;
                    break;
                }
            default:
                result = super.onKeyUp(keyCode, event);
                break;
        }
        return result;
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        ApiRequest type = event.getType();
        switch (type) {
            case LOGIN:
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if(intent != null) {
            mStartType = intent.getIntExtra(START_TYPE, START_DEFAULT);
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        ActivityHelper.getInstance().setStartSplashView(false);
        super.onResume();
        // In re-login mode, gesture verification is turned back on each time this screen comes to
        // the front.
        if(mStartType == LOGIN_OUT_TO_RELOGIN) {
            GestureVerifyHelper.enableGestureVerify();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pending gesture-verify alarm is cancelled on every stop. Default mode without a
        // match leaves gesture verification as it was; re-login mode without a match turns it on;
        // a match or a logout turns it off.
        GestureVerifyAlarm.cancelGestureVerify(EdaiApplication.getInstance());
        if(mStartType == LOGIN_OUT_TO_RELOGIN && !isVerified) {
            GestureVerifyHelper.enableGestureVerify();
        } else if(isVerified){
            GestureVerifyHelper.disableGestureVerify();
        }
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject){
        try{
            // Without the USE_FINGERPRINT permission, only a toast is shown and no matching
            // starts; the screen stays open.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "没有指纹识别权限", Toast.LENGTH_SHORT).show();
                return;
            }
            mCancellationSignal=new CancellationSignal();
            manager.authenticate(cryptoObject,mCancellationSignal,0,mSelfCancelled,null);

        }catch (NullPointerException e){
            Toast.makeText(this, "此设备不支持指纹识别", Toast.LENGTH_SHORT).show();
            if (mStartType == LOGIN_OUT_TO_RELOGIN) {
                AccountRequestHandler.create().requestWithUser(ApiRequest.LOGIN_OUT, true);
            } else {
                finish();
            }
        }
    }

    FingerprintManager.AuthenticationCallback mSelfCancelled=new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            //识别被取消
            if(errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED){
                //5次识别失败
            }else if(errMsgId==FingerprintManager.FINGERPRINT_ERROR_LOCKOUT){
                Toast.makeText(getApplicationContext(),errString,Toast.LENGTH_SHORT).show();
                // After a lockout the sensor refuses matches for a while, so re-login mode logs
                // out and default mode closes the screen.
                if (mStartType == LOGIN_OUT_TO_RELOGIN) {
                    AccountRequestHandler.create().requestWithUser(ApiRequest.LOGIN_OUT, true);
                } else {

                    finish();
                }
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            Toast.makeText(getApplicationContext(),"指纹识别成功",Toast.LENGTH_SHORT).show();

            if(mCancellationSignal!=null && !mCancellationSignal.isCanceled()){
                mCancellationSignal.cancel();
                mCancellationSignal=null;
                mSelfCancelled=null;
            }
            // When the activity manager counts at most one activity, MainActivity is opened on tab
            // 1 before this screen finishes. With more than one, finishing this screen reveals the
            // one beneath.
            if(activityManager.getCount() <= 1) {
                Intent intent = new Intent();
                intent.setClass(FingerprintPasswordActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("tabId", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            ActivityHelper.getInstance().setGestureVerify(false);
            isVerified = true;
            GestureVerifyHelper.disableGestureVerify();
            // RESULT_OK tells a caller that started this screen for a result that the check
            // passed; the activity manager then finishes the screen.
            setResult(RESULT_OK);
            activityManager.finishActivity(FingerprintPasswordActivity.class);
        }

        @Override
        public void onAuthenticationFailed() {
            // A single mismatch only shows a toast; the sensor keeps matching until a success or
            // an error such as lockout.
            Toast.makeText(getApplicationContext(),"指纹识别失败",Toast.LENGTH_SHORT).show();
        }
    };

}
