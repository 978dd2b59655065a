/*
 * Runs the login screen: a name and password form, a drop-down of stored accounts, and a QQ
 * sign-in path. The name field shows a formatted login name, while mRealLoginName holds the raw
 * name that is actually sent; the text watchers, the account picker and the stored latest login
 * keep the two in step. Password login and QQ login both end in a LoginSuccessEvent on the event
 * bus, which closes the screen based on mStartType and on the category stored on the shared
 * ApiRequest.LOGIN constant. For QQ, Tencent's activity result is forwarded to a listener, which
 * asks the server whether the openId is bound and then either posts that success event or opens QQ
 * registration.
 */
package com.dortavia.invest.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavia.invest.R;
import com.dortavia.invest.enums.ContactChannel;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.beans.request.IsOpenCodeExistedCGBody;
import com.dortavia.invest.beans.request.LoginBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.events.safety.IsOpenCodeExitFailureEvent;
import com.dortavia.invest.events.safety.IsOpenCodeExitSuccessEvent;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.storage.LoginInfoStore;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.adapter.MulitUserAdapter;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.util.GestureVerifyHelper;
import com.dortavia.invest.util.PasswordEncoder;
import com.squareup.otto.Subscribe;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import org.json.JSONObject;

/**
 * 登录界面
 */
@SuppressLint("NewApi")
public class LoginActivity extends BaseActivity implements MulitUserAdapter.XAdapterInterface {
    @Bind(R.id.button_login)
    Button button_login;
    @Bind(R.id.lg_editText_tel)
    EditText lg_editText_tel;
    @Bind(R.id.lg_editText_code)
    EditText lg_editText_code;
    @Bind(R.id.lg_remove_number)
    ImageButton lg_remove_number;
    @Bind(R.id.recycleView)
    RecyclerView recyclerView;

    @Bind(R.id.img_mult_user_flag)
    ImageButton img_mult_user_flag;


    @Bind(R.id.lg_remove_psw)
    ImageButton lg_remove_psw;

    @Bind(R.id.user_logo)
    CircleImageView user_logo;
    //界面管理类
    ActivityHelper activityHelper = ActivityHelper.getInstance();

    /**
     * Start angle in degrees for the next rotation of the account-list arrow. It grows by 180 on
     * each toggle and is reset to 0 once it reaches 360.
     */
    private int mRotationRadio;
    final LoginInfoStore loginInfoModel = new LoginInfoStoreImpl();
    /**
     * The raw login name sent on login; the tel field may show a formatted form of it. It stays
     * null until a stored login, a picked account or typing sets it.
     */
    private String mRealLoginName = null;
    /**
     * Taken from the START_TYPE extra, and 0 when the extra is absent. A value of REQUEST_LOGIN
     * changes how back and a successful login leave the screen.
     */
    private int mStartType;
    private Context context;
    private UserInfo mInfo;
    /**
     * This field is static, so the instance created in the latest initData is the one that the
     * static initOpenidAndToken writes the token to.
     */
    public static Tencent mTencent;                                   //qq登录

    public static final int REQUEST_LOGIN = 1000;

    /**
     * Starts false, so the first tap on the reveal button switches the password to visible text.
     */
    boolean flag ;//密码可见不可见标示

    @Override
    protected void setRootView() {
        setContentView(R.layout.login);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            mStartType = intent.getIntExtra("START_TYPE", 0);
        }
        context = this;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The button starts disabled; the two watchers attached next re-enable it as the fields
        // change.
        button_login.setEnabled(false);
        // The watchers are attached before the latest login is written into the field below, so
        // that setText also runs MyTextWatcher.
        lg_editText_tel.addTextChangedListener(new MyTextWatcher());
        lg_editText_code.addTextChangedListener(new MyPSWTextWatcher());
        lg_editText_tel.requestFocus();
        lg_editText_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves the name field, the avatar is refreshed for mRealLoginName
                // rather than for the displayed text. A stored non-empty head picture is shown if
                // there is one, otherwise the default male drawable.
                if (!hasFocus) {
                    if (((TextView) v).getText() == null) {
                        return;
                    }

                    LoginInfo login = null;

                    String loginName = mRealLoginName;
                    if (!TextUtils.isEmpty(loginName)) {
                        login = loginInfoModel.getLoginByLoginName(loginName);
                    }

                    if (login != null && login.getHeadPic() != null && (!"".equals(login.getHeadPic()))) {
                        Glide.with(context).load(login.getHeadPic()).crossFade().placeholder(R.drawable.male).into(user_logo);
                    } else {
                        user_logo.setImageResource(R.drawable.male);
                    }

                }
            }
        });
        // Prefills the form from the most recent stored login. Focus then moves to the password
        // field, because the name is already known.
        LoginInfo latestLogin = loginInfoModel.getLatestLogin();
        if (latestLogin != null) {
            mRealLoginName = latestLogin.getLoginName();
            lg_editText_tel.setText(AmountFormatter.formatLoginName(mRealLoginName));
            lg_editText_code.requestFocus();
            if (latestLogin.getHeadPic() != null && (!"".equals(latestLogin.getHeadPic()))) {
                Glide.with(context).load(latestLogin.getHeadPic()).dontAnimate().placeholder(R.drawable.male).into(user_logo);
            } else {
                user_logo.setImageResource(R.drawable.male);
            }

        }
        initMultiUserView();
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.button_login)
    void button_loginClick(Button button) {
        // The login uses mRealLoginName, not the field text. A null name becomes "" and is refused
        // just below.
        String loginName = mRealLoginName == null ? "" : mRealLoginName;
        // The password is encoded before the emptiness check, and a null encoding is treated as
        // "". The field text is read and encoded twice.
        String loginPwd = PasswordEncoder.encode(lg_editText_code.getText().toString()) == null ? "" : PasswordEncoder.encode(lg_editText_code.getText().toString());
        if ("".equals(loginName.trim())) {
            Toast.makeText(LoginActivity.this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if ("".equals(loginPwd.trim())) {
            Toast.makeText(LoginActivity.this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParam param = new RequestParam();
        // Each login request header gets a fresh random private key from AesCrypto.
        param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));

        LoginBody body = new LoginBody();
        body.setNickName(loginName);
        body.setPwd(loginPwd);
        param.setBody(body);

        // ApiRequest.LOGIN is an enum constant, so setCurrent stores the category on state shared
        // by every user of LOGIN, and onLoginSuccessEvent reads it back. For example, a START_TYPE
        // of 1000 stores CATEGORY_LOGIN_REQUESTED.
        ApiRequest apiRequest = ApiRequest.LOGIN;
        if (mStartType == REQUEST_LOGIN) {
            apiRequest.setCurrent(ApiRequest.CATEGORY_LOGIN_REQUESTED);
        } else {
            apiRequest.setCurrent(ApiRequest.CATEGORY_LOGIN_OTHER);
        }
        // The outcome of this request arrives later as a LoginSuccessEvent; the method does not
        // wait for it.
        AccountRequestHandler.create().requestWithLoginParam(ApiRequest.LOGIN,
                JsonUtil.toJson(param), loginName, true
        );
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        ApiRequest apiRequest = event.getType();
        // CATEGORY_LOGIN_OTHER always returns RESULT_OK and closes. CATEGORY_LOGIN_REQUESTED
        // closes only while the start type is still REQUEST_LOGIN. A QQ login
        // posts this event without setting a category and gets whatever LOGIN last held.
        switch (apiRequest) {
            case LOGIN:
                int requestType = apiRequest.getCurrent();
                if (requestType == ApiRequest.CATEGORY_LOGIN_OTHER) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (requestType == ApiRequest.CATEGORY_LOGIN_REQUESTED) {
                    if (mStartType == REQUEST_LOGIN) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * 点击注册
     */
    @OnClick(R.id.login_tv_register)
    void login_tv_registerClick(TextView textView) {
        startActivity(new Intent(this, com.dortavia.invest.ui.login.RegisterActivity.class));
    }

    /**
     * 密码可见按钮
     */
    @OnClick(R.id.lg_remove_psw)
    void lg_remove_pswClick(){
        // This toggles between the masked and the plain-text input types and swaps the button icon
        // to match; flag records which state is now showing.
        if(flag){
            //密码隐藏
            lg_editText_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            lg_remove_psw.setImageResource(R.drawable.close_pw);
            flag = false;
        }else{
            //密码明文
            lg_editText_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            lg_remove_psw.setImageResource(R.drawable.login_close_psw);
            flag = true;
        }
        Editable e = lg_editText_code.getText();
        // Puts the cursor at the end of the password after the input type has been swapped.
        lg_editText_code.setSelection(e.length());

    }


    /**
     * 忘记密码
     */
    @OnClick(R.id.forget_pwd_tv)
    void forget_pwd_tvClick(TextView textView) {
        startActivity(new Intent(this, ForgetEditPwdActivity.class));
    }

    /**
     * 清除手机号
     */
    @OnClick(R.id.lg_remove_number)
    void lg_remove_numberClick() {
        // Clearing the field runs MyTextWatcher, which hides this button. Unless formatLoginName
        // yields an empty string, the watcher also resets mRealLoginName to the now-empty text.
        lg_editText_tel.setText("");
    }

    /**
     * 点击去多用户界面
     */
    @OnClick(R.id.img_mult_user_flag)
    void showOtherUser() {
        // The list's current visibility picks the direction, so each tap on the arrow opens or
        // closes the account list.
        showMultiUserView(!recyclerView.isShown());

    }

    /**
     * 点空白区域
     */

    @OnClick(R.id.main)
    void multUserViewOutClick() {
        if (recyclerView.isShown()) {
            showMultiUserView(false);
        }

    }

    /**
     * 返回
     */
    @OnClick(R.id.login_back)
    void login_backClick() {
        loginBackPressed();
    }

    /**
     * Back works in this order: an open account list is only closed. Otherwise, a REQUEST_LOGIN
     * start finishes every other activity, opens MainActivity and closes this screen; any other
     * start falls back to BaseActivity's backPressed.
     */
    public void loginBackPressed() {

        if (recyclerView.isShown()) {
            showMultiUserView(false);
            return;
        }

        if (mStartType == REQUEST_LOGIN) {
            MyActivityManager.create().finishOthersActivity(LoginActivity.class);
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            this.backPressed();
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only a REQUEST_LOGIN start reroutes the back key here and consumes it; other
                // starts fall through to super.onKeyUp.
                if (mStartType == REQUEST_LOGIN) {
                    loginBackPressed();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts back the label that QQLoginClick changes to "登录中..." while a QQ login is pending.
        button_login.setText("登录");
        GestureVerifyHelper.disableGestureVerify();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GestureVerifyHelper.disableGestureVerify();
    }

    private void initMultiUserView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<LoginInfo> usersList = getUsers();
        // The arrow and the adapter appear only with two or more stored users. With zero or one
        // user the arrow is GONE and the list has no adapter.
        if (usersList==null || usersList.size() <= 1) {
            img_mult_user_flag.setVisibility(View.GONE);
        } else {
            img_mult_user_flag.setVisibility(View.VISIBLE);
            MulitUserAdapter adapter = new MulitUserAdapter(usersList, this);
            recyclerView.setAdapter(adapter);
        }
    }

    private List<LoginInfo> getUsers() {
        // Returns the stored logins, newest first.
        return new LoginInfoStoreImpl().listLoginsByTimeDesc();
    }

    @Override
    public void onDeleteHistoryUser(LoginInfo loginInfo, boolean mLoginUserIsRemoved) {
    }

    @Override
    public void onUserSelected(LoginInfo loginInfo, int itemCount, boolean hasUser) {
        if (hasUser) {
            // mRealLoginName is set before setText, so MyTextWatcher finds the field equal to the
            // formatted name and keeps the raw one. Reversing the two lines would overwrite it
            // with the formatted text.
            mRealLoginName = loginInfo.getLoginName();
            lg_editText_tel.setText(AmountFormatter.formatLoginName(loginInfo.getLoginName()));
            lg_editText_tel.requestFocus();
            lg_editText_tel.setSelection(loginInfo.getLoginName().length());
            if (loginInfo != null && loginInfo.getHeadPic() != null && (!"".equals(loginInfo.getHeadPic()))) {
                Glide.with(context).load(loginInfo.getHeadPic()).crossFade().placeholder(R.drawable.male).into(user_logo);
            } else {
                user_logo.setImageResource(R.drawable.male);
            }
        } else {
            // When hasUser is false, focus returns to an emptied name field.
            lg_editText_tel.requestFocus();
            lg_editText_tel.setText("");
        }
        showMultiUserView(false);
    }

    /**
     * Each call rotates the arrow by 180 degrees from mRotationRadio. For example, 0 rotates 0→180
     * and leaves 180; the next call rotates 180→360 and leaves 360; the call after that resets to
     * 0 and rotates 0→180.
     */
    private void showMultiUserView(boolean show) {
        img_mult_user_flag.clearAnimation();
        if (mRotationRadio >= 360) {
            mRotationRadio = 0;
        }

        // The pivot is the arrow's centre. setFillAfter keeps the end angle, so the arrow stays
        // flipped while the list is open.
        RotateAnimation tranAnimation = new RotateAnimation(mRotationRadio, mRotationRadio + 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        tranAnimation.setDuration(200);
        tranAnimation.setFillAfter(true);
        mRotationRadio += 180;
        Animation in = AnimationUtils.loadAnimation(this, R.anim.animal_slide_in_top);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.animal_slide_out_top);

        recyclerView.clearAnimation();
        if (show) {
            img_mult_user_flag.startAnimation(tranAnimation);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAnimation(in);
        } else {
            img_mult_user_flag.startAnimation(tranAnimation);
            recyclerView.setVisibility(View.GONE);
            recyclerView.setAnimation(out);
        }
    }

    /**
     * Watches the name field: it keeps mRealLoginName in step with what is typed, shows the clear
     * button only while the field is non-empty, and enables login only when both fields have text.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            button_login.setEnabled(checkInput());
            String inputPhone = lg_editText_tel.getText().toString().trim();
            // Example: a stored raw name R shown as format(R) leaves the text equal to format(R),
            // so R is kept. Editing any character makes the text differ, so the typed text becomes
            // the raw name.
            if (TextUtils.isEmpty(mRealLoginName)) {
                mRealLoginName = inputPhone;
            }
            if (!inputPhone.equals(AmountFormatter.formatLoginName(mRealLoginName))) {
                mRealLoginName = lg_editText_tel.getText().toString().trim();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            button_login.setEnabled(checkInput());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            button_login.setEnabled(checkInput());
        }

        /**
         * 验证输入
         */
        private boolean checkInput() {
            // Both fields are compared after trimming, so input made only of spaces counts as
            // empty. Hiding or showing the clear button is a side effect of each check.
            if ("".equals(lg_editText_tel.getText().toString().trim())) {
                lg_remove_number.setVisibility(View.GONE);
                return false;
            } else {
                lg_remove_number.setVisibility(View.VISIBLE);
            }

            return !"".equals(lg_editText_code.getText().toString().trim());
        }
    }


    /**
     * Like MyTextWatcher for the password field, but a password alone enables the login button,
     * whose click then refuses an empty name. The reveal button shows only while the password is
     * non-empty.
     */
    class MyPSWTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable arg0) {
            button_login.setEnabled(checkInput());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            button_login.setEnabled(checkInput());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            button_login.setEnabled(checkInput());
        }

        private boolean checkInput() {
            if ("".equals(lg_editText_code.getText().toString().trim())) {
                lg_remove_psw.setVisibility(View.GONE);
                return false;
            } else {
                lg_remove_psw.setVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            // Refreshes the start type when the activity is reused, so the back handling and the
            // login category follow the newest intent.
            mStartType = intent.getIntExtra("START_TYPE", 0);
        }
        super.onNewIntent(intent);
    }

    /**
     * QQ 登录
     */
    static String openId;
    @OnClick(R.id.QQLogin)
    void QQLoginClick() {
        // Clears the splash flag on the shared ActivityHelper before either branch runs.
        activityHelper.setStartSplashView(false);
        // Without a valid session, a QQ login starts with scope "all", and its result comes back
        // through onActivityResult to loginListener. With a valid session, the tap logs out
        // instead.
        if (!mTencent.isSessionValid()) {
            button_login.setText("登录中...");
            mTencent.login(LoginActivity.this, "all", loginListener);
            Toast.makeText(this, "正在请求QQ登录，请稍候！", Toast.LENGTH_SHORT).show();
        } else {
            button_login.setText("登录");
            mTencent.logout(this);
            Toast.makeText(this, "已退出QQ登录，请重新进行QQ登录操作！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The listener overrides doComplete with nothing; all the handling is in
     * BaseUiListener.onComplete.
     */
    IUiListener loginListener = new com.dortavia.invest.ui.login.LoginActivity.BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录回调的请求码
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object dataObject) {
            // A null result or an empty JSON object is treated as a failure and resets the button
            // label.
            if (dataObject == null) {
                button_login.setText("登录");
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
            } else {
                JSONObject jsonObject = (JSONObject) dataObject;
                if (jsonObject != null && jsonObject.length() == 0) {
                    button_login.setText("登录");
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                } else {
                    // This call must come first: it sets the static openId that the request body
                    // reads a few lines later.
                    initOpenidAndToken((JSONObject) dataObject);
                    MobileBindHandler requesterHandler = new MobileBindHandler();
                    RequestParam jsonConvert = new RequestParam();

                    jsonConvert.setHeader(jsonConvert.getHeader().setPrivateKey(AesCrypto.randomString()));

                    IsOpenCodeExistedCGBody body = new IsOpenCodeExistedCGBody();
                    body.setOpenCode(openId);
                    body.setType(ContactChannel.QQ.getLabel());
                    jsonConvert.setBody(body);
                    // The server's reply is handled in isOpenCodeExitSuccessEvent or
                    // isOpenCodeExitFailureEvent below.
                    requesterHandler.sendWithParam(ApiRequest.IS_OPEN_CODE_EXIT,
                            JsonUtil.toJson(jsonConvert), false
                    );
                    doComplete((JSONObject) dataObject);
                }
            }
        }

        protected void doComplete(JSONObject values) { /*Nothing*/
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(LoginActivity.this, e.errorMessage, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * getString throws when a key is missing, and the exception is swallowed. If access_token or
     * expires_in is absent, openid is never read and openId keeps its previous value.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            openId = jsonObject.getString("openid");
            // The token and openId are applied to mTencent only when all three values are
            // non-empty.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }


    @Subscribe
    public void isOpenCodeExitSuccessEvent(IsOpenCodeExitSuccessEvent event) {
        ApiRequest apiRequester = event.getType();
        switch (apiRequester) {
            case IS_OPEN_CODE_EXIT:
                User user = event.getData();
                // A non-null user means the openId is already linked to an account. It is treated
                // as a login by posting a LOGIN-typed success event, which is handled in
                // onLoginSuccessEvent.
                if (user != null) {
                    activityHelper.setIsFirstLogin(true);
                    LoginSuccessEvent successEvent = new LoginSuccessEvent();
                    successEvent.setType(ApiRequest.LOGIN);
                    successEvent.setData(user);
                    eventBus.post(successEvent);
                } else {
                    // An unbound openId leads to QQRegisterActivity, which receives the openId as
                    // an extra.
                    Toast.makeText(this, "请进行手机绑定操作！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.putExtra("openId",openId);
                    intent.setClass(this, QQRegisterActivity.class);
                    startActivity(intent);
                }
                return;
            default:
                return;
        }
    }

    @Subscribe
    public void isOpenCodeExitFailureEvent(IsOpenCodeExitFailureEvent event) {
        switch (event.getType()) {
            case IS_OPEN_CODE_EXIT:
                // The server message is shown only when both the code and the message are present;
                // otherwise the failure is silent.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
    }

}
