/*
 * Lets the user set a new password with a verification code for the phone number passed in the
 * Intent. initWidget starts the code button's countdown and attaches one text watcher to both
 * inputs, so the confirm button is enabled only when both are filled. The code button sends a
 * step-one request, and a successful reply replaces userid. The confirm button checks the password
 * length, encodes it, and sends a step-two request with the code and userid. On success the login
 * and forget-password screens are closed, viewInject.login() is called, and this screen finishes.
 */
package com.dortavia.invest.ui.login;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.request.ForgetPasswordStepTwoModifyBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SendActiveMobileCodeBody;
import com.dortavia.invest.events.account.ForgetPasswordStepOneSendCodeFailureEvent;
import com.dortavia.invest.events.account.ForgetPasswordStepOneSendCodeSuccessEvent;
import com.dortavia.invest.events.account.ForgetPasswordStepTwoModifyFailureEvent;
import com.dortavia.invest.events.account.ForgetPasswordStepTwoModifySuccessEvent;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.PasswordEncoder;
import com.squareup.otto.Subscribe;

public class SettingPwdActivity extends BaseActivity{
    @Bind(R.id.tw_btn_yzm) ImageButton setting_pwd_btn_yzm;
    @Bind(R.id.setting_pwd_editText_code) EditText setting_pwd_editText_code;
    @Bind(R.id.button_setting_pwd) Button button_setting_pwd;
    @Bind(R.id.setting_pwd_top_phone) TextView setting_pwd_top_phone;
    @Bind(R.id.foredit_btn_yzm) TimeButton foredit_btn_yzm;
    @Bind(R.id.register_two_editText_code) EditText editText_code;


    ViewInject viewInject = ViewInject.create();
    MyActivityManager myActivityManager = MyActivityManager.create();
    /**
     * True means the next tap on the eye button makes the password readable, and
     * setting_pwd_btn_yzmClick flips it on each tap.
     */
    Boolean isCheckedPwd = true;


    /**
     * Set from the Intent's userId extra in initData, then replaced by each successful code
     * request. It is sent with the step-two request and may still be null there.
     */
    String userid;
    String code;
    String pwd;


    String phoneNumber;//手机号码

    @OnClick(R.id.foredit_btn_yzm)
    void btn_yzmClick(){
        RequestParam<SendActiveMobileCodeBody> requestParam = new RequestParam<>();

        requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));

        SendActiveMobileCodeBody body = new SendActiveMobileCodeBody();
        body.setPhoneNo(phoneNumber);

        requestParam.setBody(body);

        MobileBindHandler.create().sendWithParam(ApiRequest.FORGET_PASSWORD_STEP_ONE_SEND_CODE, JsonUtil.toJson(requestParam),true);

    }

    @Subscribe
    public void forgetPasswordStepTwoModifySuccessEvent(ForgetPasswordStepOneSendCodeSuccessEvent event){
        switch (event.getType()){
            case FORGET_PASSWORD_STEP_ONE_SEND_CODE:
                userid = event.getData().getUserid();
                Toast.makeText(SettingPwdActivity.this,getResources().getString(R.string.yzm_successed),Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Subscribe
    public void forgetPasswordStepTwoModifyFailureEvent(ForgetPasswordStepOneSendCodeFailureEvent event){
        switch (event.getType()){
            case FORGET_PASSWORD_STEP_ONE_SEND_CODE:
                // Stops the countdown that initWidget or a button tap started.
                foredit_btn_yzm.cancelTimer();
                if(null != event.getCode() && null != event.getMessage()){
                    Toast.makeText(this,event.getMessage(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @OnClick(R.id.button_setting_pwd)
    void button_setting_pwdClick(){
        // The password is encoded without trimming, but the length check below trims it first. For
        // example, "1234567 " is rejected because its trimmed length is 7, even though eight
        // characters were typed.
        pwd = PasswordEncoder.encode(setting_pwd_editText_code.getText().toString());
        code = editText_code.getText().toString().trim();
        if (setting_pwd_editText_code.getText().toString().trim().length() < 8) {
            Toast.makeText(SettingPwdActivity.this, "密码长度不能少于8位字符！", Toast.LENGTH_SHORT).show();
        } else {
            RequestParam<ForgetPasswordStepTwoModifyBody> requestParam = new RequestParam<>();

            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));

            ForgetPasswordStepTwoModifyBody body = new ForgetPasswordStepTwoModifyBody();
            body.setNewPassword(pwd);
            body.setVerificationCode(code);
            // userid may be null here if neither the Intent nor a code request supplied it.
            body.setUserId(userid);

            requestParam.setBody(body);

            MobileBindHandler.create().sendWithParam(ApiRequest.FORGET_PASSWORD_STEP_TWO_MODIFY, JsonUtil.toJson(requestParam), true);
        }
    }

    @Subscribe
    public void onChangePasswordSuccessEvent(ForgetPasswordStepTwoModifySuccessEvent event){
        switch (event.getType()){
            case FORGET_PASSWORD_STEP_TWO_MODIFY:
                // Closes the login and forget-password screens kept by the activity manager, calls
                // viewInject.login(), and then finishes this screen. The toast is still shown
                // after finish because it uses this context.
                myActivityManager.finishActivity(LoginActivity.class);
                myActivityManager.finishActivity(ForgetEditPwdActivity.class);
                viewInject.login();
                finish();
                Toast.makeText(this, "设置密码成功！", Toast.LENGTH_SHORT).show();
                break;
        }
    }



    @Subscribe
    public void onChangePasswordFailureEvent(ForgetPasswordStepTwoModifyFailureEvent event) {
        switch (event.getType()) {
            case FORGET_PASSWORD_STEP_TWO_MODIFY :
                if (null != event.getCode() && null != event.getMessage()) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }




    //验证开始
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            button_setting_pwd.setEnabled(checkInput());
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            button_setting_pwd.setEnabled(checkInput());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            button_setting_pwd.setEnabled(checkInput());
        }
    };

    /**
     * 验证输入框是否都已填写
     * @return  是否通过验证
     */
    private boolean checkInput(){
        boolean flag = true;

        // An empty password field hides the eye toggle and fails the check. The toggle reappears
        // as soon as any non-blank text is typed.
        if("".equals(setting_pwd_editText_code.getText().toString().trim())){
            setting_pwd_btn_yzm.setVisibility(View.GONE);
            flag = false;
        }else{
            setting_pwd_btn_yzm.setVisibility(View.VISIBLE);
        }
        // The verification code must also be non-blank, so the button is enabled only when both
        // fields have text after trimming.
        if("".equals(editText_code.getText().toString().trim())){
            flag = false;
        }
        return flag;
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.setting_pwd);
    }

    @Override
    protected void initData() {
        super.initData();

        //设置登陆手机号码
        if(null != getIntent() && null != getIntent().getStringExtra("phoneNumber")){
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            setting_pwd_top_phone.setText(phoneNumber);
        }

        // userId is optional. Without it, userid stays null until a code request succeeds.
        if(null != getIntent() && null != getIntent().getStringExtra("userId")){
            userid = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The button stays disabled until the text watcher finds both fields filled.
        button_setting_pwd.setEnabled(false);
        // The countdown starts as soon as the screen opens, before any tap on the code button.
        foredit_btn_yzm.startTimer();
        // One watcher serves both fields, so typing in either one re-evaluates both.
        setting_pwd_editText_code.addTextChangedListener(textWatcher);
        editText_code.addTextChangedListener(textWatcher);
    }

    @SuppressLint("NewApi")
    @OnClick(R.id.left_res)
    void left_resClick(View view){
        backPressed();
    }

    @OnClick(R.id.tw_btn_yzm)
    void setting_pwd_btn_yzmClick(View view){
        // Each tap swaps the icon and switches the input type between a visible-password variant
        // and a masked one, then flips the flag so the next tap does the opposite.
        if(isCheckedPwd){
            setting_pwd_btn_yzm.setBackgroundResource(R.drawable.visible_not);
            setting_pwd_editText_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isCheckedPwd = false;
        }else {
            setting_pwd_btn_yzm.setBackgroundResource(R.drawable.visible);
            setting_pwd_editText_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isCheckedPwd = true;
        }
    }
}
