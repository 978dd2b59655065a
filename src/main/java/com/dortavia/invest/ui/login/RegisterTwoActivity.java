/*
 * Second registration step: shows the phone number passed in from the previous screen, collects a
 * username, password, optional referrer and SMS code, and sends the registration request. Butter
 * Knife binds the widgets and click handlers, and two TextWatcher classes keep the register button
 * and the clear and show-password buttons in step with what is typed. Requests go out through
 * MobileBindHandler, and their outcomes come back as Otto events to the @Subscribe methods, which
 * filter by request type. A successful registration opens RegisterThreeActivity and closes this
 * screen.
 */
package com.dortavia.invest.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dortavia.invest.beans.request.RegisterBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SendActiveMobileCodeBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.events.safety.RegisterByPhoneStepOneFailureEvent;
import com.dortavia.invest.events.safety.RegisterByPhoneStepOneSuccessEvent;
import com.dortavia.invest.events.safety.RegisterSuccessEvent;
import com.dortavia.invest.refactor.ChannelUtils;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.util.PasswordEncoder;
import com.squareup.otto.Subscribe;

@SuppressLint("NewApi")
public class RegisterTwoActivity extends BaseActivity {

    /**
     * Bound fields are package-private so the view binder in this package can assign them
     * directly.
     */
    @Bind(R.id.button_register_two)
    Button button_register_two;
    @Bind(R.id.tw_editText_tel)
    EditText tw_editText_tel;
    @Bind(R.id.tw_editText_code)
    EditText tw_editText_code;
    @Bind(R.id.ser_editText_code)
    EditText ser_editText_code;
    @Bind(R.id.tw_remove_number)
    ImageButton tw_remove_number;
    @Bind(R.id.tw_btn_yzm)
    ImageButton tw_btn_yzm;
    @Bind(R.id.register_two_editText_code)
    EditText register_two_editText_code;
    @Bind(R.id.register_two_btn_yzm)
    TimeButton register_two_btn_yzm;
    @Bind(R.id.register_top_phone)
    TextView register_top_phone;
    @Bind(R.id.register_top_txt)
    TextView register_top_txt;
    @Bind(R.id.tjr_remove_number)
    ImageButton tjr_remove_number;
    @Bind(R.id.pass_remove_number)
    ImageButton pass_remove_number;
    /**
     * Filled from the intent extras in initData; used both for the registration body and for
     * requesting a new SMS code.
     */
    String phone;
    /**
     * True while the password is masked; tw_btn_yzmMethod flips it on each tap of the eye button.
     */
    Boolean isCheckedPwd = true;
    /**
     * The next four fields hold the values read in button_register_twoClick.
     */
    String user;
    String code;
    String password;
    String referrer;

    @Override
    protected void setRootView() {
        setContentView(R.layout.register_two);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts with the cursor in the username field.
        tw_editText_tel.requestFocus();//获取焦点
        String s = getResources().getString(R.string.register_top_text);
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        // The span colours characters from index 5 up to eight characters before the end, so for a
        // 20-character string indices 5 through 11 turn red; it assumes the string is at least 13
        // characters long.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 5, s.length() - 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        register_top_txt.setText(style);
        // Without extras both phone and user stay null, and the later SMS request is refused with
        // a toast because phone is blank.
        if (getIntent() != null && getIntent().getExtras() != null) {
            phone = getIntent().getExtras().getString("phone");
            user = getIntent().getExtras().getString("userName");
        }
        tw_editText_tel.setText(user);
        register_top_phone.setText(phone);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The countdown begins as soon as the screen opens; this screen sends no code request at
        // this point.
        register_two_btn_yzm.startTimer();
        // The button stays disabled until checkInput reports both username and password as
        // non-blank.
        button_register_two.setEnabled(false);
        // Username and password share one watcher type that drives the register button; the
        // referrer field has its own watcher that only toggles its clear button, so the referrer
        // is optional.
        tw_editText_tel.addTextChangedListener(new MyTextWatcher());
        tw_editText_code.addTextChangedListener(new MyTextWatcher());
        ser_editText_code.addTextChangedListener(new MySerWatcher());
    }

    @OnClick(R.id.button_register_two)
    void button_register_twoClick() {
        // Password and referrer are encoded before validation, so the later checks on password
        // emptiness and length read the raw field text again.
        user = tw_editText_tel.getText().toString();
        password = PasswordEncoder.encode(tw_editText_code.getText().toString());
        referrer = PasswordEncoder.encode(ser_editText_code.getText().toString());
        code = register_two_editText_code.getText().toString();
        // Checks run in order and only the first failure is shown: "1abcde" fails the letter-start
        // check, and "ab12" passes it but fails the five-character minimum.
        String fristChar = user.substring(0,1);
        if (user.trim().equals("")) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
        }else if (!fristChar.matches("[a-zA-Z]+")) {
            Toast.makeText(this, "用户名要以字母开头！", Toast.LENGTH_SHORT).show();
        }else if (user.trim().length() < 5) {
            Toast.makeText(this, "用户名长度不能少于5位字符！", Toast.LENGTH_SHORT).show();
        }else if (tw_editText_code.getText().toString().trim().equals("")) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
        }else if (tw_editText_code.getText().toString().trim().length() < 8) {
            Toast.makeText(this, "密码长度不能少于8位字符！", Toast.LENGTH_SHORT).show();
        }else if (code.trim().equals("")) {
            Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            RequestParam<RegisterBody> registerRequestParam = new RequestParam<RegisterBody>();
            // Each request header gets a fresh random private key.
            registerRequestParam.setHeader(registerRequestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
            RegisterBody body = new RegisterBody();
            body.setSecurityCode(code);
            body.setNickName(user);
            body.setPwd(password);
            body.setPhoneNo(phone);
            body.setInviteToUser(referrer);
            // The channel value is read from the app's manifest meta-data under this key.
            body.setChannelAddress(ChannelUtils.getMetaValue(getBaseContext(), "UMENG_CHANNEL"));
            registerRequestParam.setBody(body);
            // The reply arrives later as an ErrorEvent or RegisterSuccessEvent tagged
            // REGISTER_NEW.
            MobileBindHandler.create().sendWithParam(ApiRequest.REGISTER_NEW, JsonUtil.toJson(registerRequestParam), true);
        }
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @Subscribe
    public void onRegisterErrorEvent(ErrorEvent event) {
        // Other requests post the same event classes, so only REGISTER_NEW events are handled
        // here.
        switch (event.getType()) {
            case REGISTER_NEW:
                // A toast is shown only when the event carries both a code and a message;
                // otherwise the failure is silent.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Subscribe
    public void onRegisterSuccessEvent(RegisterSuccessEvent event) {
        switch (event.getType()) {
            case REGISTER_NEW:
                Intent intent = new Intent();
                intent.setClass(this, RegisterThreeActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so Back from step three does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.pass_remove_number)
    void pass_remove_numberClick() {
        tw_editText_code.setText("");
    }

    @Subscribe
    public void registerByPhoneStepOneFailureEvent(RegisterByPhoneStepOneFailureEvent event) {
        switch (event.getType()) {
            case REGISTER_BY_PHONE_STRP_ONE:
                // The countdown is cancelled on failure so the code button can be used again.
                register_two_btn_yzm.cancelTimer();
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Subscribe
    public void registerByPhoneStepOneSuccessEvent(RegisterByPhoneStepOneSuccessEvent event) {
        switch (event.getType()) {
            case REGISTER_BY_PHONE_STRP_ONE:
                Toast.makeText(this, getResources().getString(R.string.yzm_successed), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }


    }

    @OnClick(R.id.register_two_btn_yzm)
    void register_two_btn_yzmClick() {
        // A code can only be requested when a phone number came in through the intent.
        if (AmountFormatter.isNotBlank((CharSequence) phone)) {
            RequestParam<SendActiveMobileCodeBody> requestParam = new RequestParam<SendActiveMobileCodeBody>();
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
            SendActiveMobileCodeBody body = new SendActiveMobileCodeBody();
            body.setPhoneNo(phone);
            requestParam.setBody(body);
            MobileBindHandler.create().sendWithParam(ApiRequest.REGISTER_BY_PHONE_STRP_ONE, JsonUtil.toJson(requestParam), true);
        } else {
            Toast.makeText(this, getString(R.string.Toast_phoneNumberOne), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tjr_remove_number)
    void tjr_remove_numberClick() {
        ser_editText_code.setText("");
    }

    @OnClick(R.id.tw_btn_yzm)
    void tw_btn_yzmClick() {
        tw_btn_yzmMethod();
    }

    @OnClick(R.id.tw_remove_number)
    void tw_remove_numberClick() {
        tw_remove_numberMethod();
    }

    // 根据输入内容启用注册按钮
    class MyTextWatcher implements TextWatcher {

        /**
         * 编辑框的内容发生改变之后的回调方法
         */
        public void afterTextChanged(Editable s) {

            // All three callbacks call checkInput; the call in afterTextChanged runs last and sees
            // the final text, so its result is the one that sticks.
            button_register_two.setEnabled(checkInput());

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            button_register_two.setEnabled(checkInput());

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            button_register_two.setEnabled(checkInput());
        }

    }

    /**
     * Besides returning whether registration may be attempted, this shows or hides the clear and
     * eye buttons. With an empty username it hides the username clear button and returns false
     * without touching the password buttons; with a username but blank password it hides the
     * password buttons and returns false; with both filled it shows them all and returns true.
     */
    protected boolean checkInput() {
        if ("".equals(tw_editText_tel.getText().toString().trim())) {
            tw_remove_number.setVisibility(View.GONE);
            return false;
        } else {
            tw_remove_number.setVisibility(View.VISIBLE);
            if ("".equals(tw_editText_code.getText().toString().trim())) {
                tw_btn_yzm.setVisibility(View.GONE);
                pass_remove_number.setVisibility(View.GONE);
                return false;
            }

            tw_btn_yzm.setVisibility(View.VISIBLE);
            pass_remove_number.setVisibility(View.VISIBLE);
            return true;
        }
    }

    public void tw_btn_yzmMethod() {
        if (isCheckedPwd) {
            tw_btn_yzm.setBackgroundResource(R.drawable.visible);
            // The visible-password variation shows the plain text instead of dots.
            tw_editText_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//设置显示的类型：文本形式
            // The cursor is put back at the end of the text after the input type change.
            Selection.setSelection(tw_editText_code.getText(), tw_editText_code.getText().length());

            tw_editText_code.setSelection(tw_editText_code.getText().length());
            isCheckedPwd = false;
        } else {
            tw_btn_yzm.setBackgroundResource(R.drawable.close_pw);//设置图片
            tw_editText_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置密码
            tw_editText_code.setSelection(tw_editText_code.getText().length());
            isCheckedPwd = true;
        }
    }

    public void tw_remove_numberMethod() {
        // Clearing the text fires MyTextWatcher, which disables the register button and hides this
        // clear button.
        tw_editText_tel.setText("");
    }

    class MySerWatcher implements TextWatcher {

        /**
         * 编辑框的内容发生改变之后的回调方法
         */
        public void afterTextChanged(Editable s) {

            setSer_editText_code();

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            setSer_editText_code();

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setSer_editText_code();
        }

    }

    /**
     * Affects only the referrer clear button; the referrer never changes whether registration is
     * enabled.
     */
    public void setSer_editText_code() {
        if (!"".equals(ser_editText_code.getText().toString().trim())) {
            tjr_remove_number.setVisibility(View.VISIBLE);
        } else {
            tjr_remove_number.setVisibility(View.GONE);
        }
    }
}
