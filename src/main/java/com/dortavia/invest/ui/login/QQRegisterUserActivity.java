/*
 * Second step of registering an account linked to a QQ login: the user picks a user name and
 * enters an SMS code sent to a phone number passed in by the launching intent. initData reads the
 * phone, openId and an optional suggested name from the intent extras. initWidget starts the code
 * button's countdown and watches the name field. The code and register clicks send requests
 * through MobileBindHandler, and their replies arrive as Otto events in the @Subscribe methods. A
 * successful registration is posted again as a RegisterSuccessEvent, and registerSuccessEvent in
 * this class then opens RegisterThreeActivity and finishes.
 */
package com.dortavia.invest.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.enums.ContactChannel;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.beans.request.QQRegisterBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SendActiveMobileCodeBody;
import com.dortavia.invest.events.safety.ExternalRegisterStateFailureEvent;
import com.dortavia.invest.events.safety.ExternalRegisterStateSuccessEvent;
import com.dortavia.invest.events.safety.RegisterExternalLoginCGVer2FailureEvent;
import com.dortavia.invest.events.safety.RegisterExternalLoginCGVer2SuccessEvent;
import com.dortavia.invest.events.safety.RegisterFailureEvent;
import com.dortavia.invest.events.safety.RegisterSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;
import com.dortavia.invest.ui.core.BaseActivity;
import com.squareup.otto.Subscribe;

/**
 * 注册
 * 输入用户名
 */
public class QQRegisterUserActivity extends BaseActivity {

    @Bind(R.id.qq_button_register_two)
    Button qq_button_register_two;
    @Bind(R.id.qq_editText_tel)
    EditText qq_editText_tel;
    @Bind(R.id.qq_remove_number)
    ImageButton qq_remove_number;

    @Bind(R.id.qq_register_two_editText_code)
    EditText qq_register_two_editText_code;
    @Bind(R.id.qq_register_two_btn_yzm)
    TimeButton qq_register_two_btn_yzm;

    @Bind(R.id.qq_register_top_phone)
    TextView qq_register_top_phone;

    @Bind(R.id.qq_register_top_txt)
    TextView qq_register_top_txt;


    /**
     * Filled from the "phoneNumber" extra in initData and stays null when the intent has no
     * extras; it is used both for the code request and for the register body.
     */
    String phone;
    //qq的唯一标识openID
    String openId;

    /**
     * Holds either the suggested name from the intent or, after a register click, the field's
     * current text.
     */
    String user;//用户名

    String code;//验证码

    @OnClick(R.id.qq_button_register_two)
    void button_register_twoClick() {
        // Both values are read fresh on every click, so edits made after initData are what gets
        // sent.
        user = qq_editText_tel.getText().toString();
        code = qq_register_two_editText_code.getText().toString();
        //获取用户名的首字母
        String user_one = user.isEmpty() ? "" : user.substring(0, 1);

        // Checks run in order and only the first failure is shown. For example, "1abcd" fails the
        // letter check, "ab c" starts with a letter but its trimmed length is 4 < 5, and "a1234"
        // passes. The first-letter test uses the untrimmed text, so " abcde" is rejected with the
        // starts-with-a-letter message.
        if (user.trim().equals("")) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!(user_one.matches("[a-zA-Z]+"))) {
            Toast.makeText(this, "用户名要以字母开头！", Toast.LENGTH_SHORT).show();
        } else if (user.trim().length() < 5) {
            Toast.makeText(this, "用户名长度不能少于5位字符！", Toast.LENGTH_SHORT).show();
        } else if (code.trim().equals("")) {
            Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // 封装请求参数
            RequestParam<QQRegisterBody> param = new RequestParam<QQRegisterBody>();
            // Each request header gets a new random private key from AesCrypto.randomString; the
            // code request below does the same.
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));

            QQRegisterBody body = new QQRegisterBody();
            body.setPhoneNo(phone);
            body.setNickName(user);
            body.setOpenCode(openId);
            body.setSecurityCode(code);
            // The channel type sent is the label of ContactChannel.QQ, tying the new account to
            // the openId from the intent.
            body.setType(ContactChannel.QQ.getLabel());
            param.setBody(body);

            // The reply comes back as a RegisterExternalLoginCGVer2 success or failure event,
            // handled further down.
            MobileBindHandler.create().sendWithParam(ApiRequest.REGISTER_EXTERNAL_LOGIN_CG_VER2, JsonUtil.toJson(param), true);
        }
    }

    /**
     * 判断用户名输入的情况
     */
    protected boolean checkInput() {
        // Despite its name, the flag ends up true when the trimmed field has text and false when
        // it is empty. The watcher uses it to enable or disable the register button.
        boolean strTelEmpty = true;
        String tel = qq_editText_tel.getText().toString().trim();
        if (!"".equals(tel)) {
            qq_remove_number.setVisibility(View.VISIBLE);
            strTelEmpty = true;
        } else {
            qq_remove_number.setVisibility(View.GONE);
            strTelEmpty = false;
        }

        return strTelEmpty;
    }

    @Subscribe
    public void externalRegisterStateFailureEvent(ExternalRegisterStateFailureEvent event) {
        // Only the EXTERNAL_REGISTER_STATE type is handled; events of any other type are ignored.
        switch (event.getType()) {
            case EXTERNAL_REGISTER_STATE:    // 验证码
                // Stops the code button's countdown when the code request fails.
                qq_register_two_btn_yzm.cancelTimer();
                // A toast appears only when the event carries both a code and a message.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Subscribe
    public void externalRegisterStateSuccessEvent(ExternalRegisterStateSuccessEvent event) {
        switch (event.getType()) {
            case EXTERNAL_REGISTER_STATE:    // 验证码成功
                Toast.makeText(this, getResources().getString(R.string.yzm_successed), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Puts the cursor in the user name field when the screen opens.
        qq_editText_tel.requestFocus();

        String text = getResources().getString(R.string.register_top_text);
        SpannableStringBuilder textSpanBuilder = new SpannableStringBuilder(text);

        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red));
        // Colors red the characters from index 5 up to 8 before the end. For example, a
        // 20-character text has characters 5 to 11 colored. The text needs at least 13 characters,
        // otherwise the end index falls before the start and setSpan throws.
        textSpanBuilder.setSpan(span, 5, text.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        qq_register_top_txt.setText(textSpanBuilder);

        // Without extras, phone and openId stay null and the code button shows the phone-number
        // toast instead of sending.
        if (getIntent() != null && getIntent().getExtras() != null) {
            phone = getIntent().getExtras().getString("phoneNumber");
            openId = getIntent().getExtras().getString("openId");
        }

        // Prefills the name field with a suggested name when the intent carries "qqRegisterItem".
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("qqRegisterItem") != null) {
            user = getIntent().getExtras().getString("qqRegisterItem");
            qq_editText_tel.setText(user);
        }

        qq_register_top_phone.setText(phone);

    }


    /**
     * 获取验证码点击事件
     */
    @OnClick(R.id.qq_register_two_btn_yzm)
    void qq_register_two_btn_yzmClick() {
        // Sends a code request only when phone is not empty; the result arrives in the
        // ExternalRegisterState handlers above.
        if (AmountFormatter.isNotEmpty((CharSequence) phone)) {
            // 获取绑定验证码
            RequestParam<SendActiveMobileCodeBody> param = new RequestParam<SendActiveMobileCodeBody>();
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            SendActiveMobileCodeBody body = new SendActiveMobileCodeBody();
            body.setPhoneNo(phone);
            param.setBody(body);
            MobileBindHandler.create().sendWithParam(ApiRequest.EXTERNAL_REGISTER_STATE, JsonUtil.toJson(param), true);
        } else {
            Toast.makeText(this, getString(R.string.Toast_phoneNumberOne), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void registerExternalLoginCGVer2SuccessEvent(RegisterExternalLoginCGVer2SuccessEvent event) {
        switch (event.getType()) {
            case REGISTER_EXTERNAL_LOGIN_CG_VER2:    // qq绑定成功
                // 获取数据
                User user = event.getData();
                RegisterSuccessEvent registerSuccessEvent = new RegisterSuccessEvent();
                registerSuccessEvent.setData(user);
                eventBus.post(registerSuccessEvent);
                break;
        }
    }

    @Subscribe
    public void registerExternalLoginCGVer2FailureEvent(RegisterExternalLoginCGVer2FailureEvent event) {
        switch (event.getType()) {
            case REGISTER_EXTERNAL_LOGIN_CG_VER2:    // qq绑定失败
                // A failed registration also cancels the code countdown.
                qq_register_two_btn_yzm.cancelTimer();
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Subscribe
    public void registerSuccessEvent(RegisterSuccessEvent event) {
        // Opens RegisterThreeActivity, and finish removes this screen so Back does not return to
        // it.
        Intent intent = new Intent();
        intent.setClass(this, RegisterThreeActivity.class);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void registerFailureEvent(RegisterFailureEvent event) {
        // Like the other failure handlers, it shows a toast only when both a code and a message
        // are present.
        if (event.getCode() != null && event.getMessage() != null) {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The countdown starts as soon as the widgets are set up, before any code request is sent
        // from this screen.
        qq_register_two_btn_yzm.startTimer();
        qq_editText_tel.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * 用户名输入内容改变事件
     */
    class MyTextWatcher implements TextWatcher {
        /**
         * All three callbacks re-check the field. The beforeTextChanged call still sees the old
         * text, so the button state after an edit comes from onTextChanged and afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            qq_button_register_two.setEnabled(checkInput());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            qq_button_register_two.setEnabled(checkInput());
        }

        @Override
        public void afterTextChanged(Editable s) {
            qq_button_register_two.setEnabled(checkInput());
        }
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        // Delegates to backPressed from BaseActivity.
        backPressed();
    }

    @OnClick(R.id.qq_remove_number)
    void tw_remove_numberClick() {
        tw_remove_numberMethod();
    }

    public void tw_remove_numberMethod() {
        // Clearing the text triggers the watcher, which hides the clear button and disables the
        // register button.
        qq_editText_tel.setText("");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.qq_register_user);
    }
}
