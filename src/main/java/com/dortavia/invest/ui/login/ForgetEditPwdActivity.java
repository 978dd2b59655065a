/*
 * Runs the first step of password recovery: the user types a phone number, sees it echoed in
 * grouped form, and asks for a verification code. A TextWatcher reruns checkInput and
 * setPhoneNumberHint on every edit, so the send button is enabled and the hint row is shown only
 * while the trimmed text is non-empty. The send button posts a JSON request through
 * MobileBindHandler. Its outcome returns as Otto events handled by the two @Subscribe methods, and
 * on success the flow moves to SettingPwdActivity with the phone number and the returned user id.
 */
package com.dortavia.invest.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.UserIdItem;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SendActiveMobileCodeBody;
import com.dortavia.invest.events.account.ForgetPasswordStepOneSendCodeFailureEvent;
import com.dortavia.invest.events.account.ForgetPasswordStepOneSendCodeSuccessEvent;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.title.CommonTitle;
import com.dortavia.invest.ui.core.BaseActivity;
import com.squareup.otto.Subscribe;

/**
 * 找回密码
 */
public class ForgetEditPwdActivity extends BaseActivity {
    @Bind(R.id.editText_atel)
    EditText editText_tel;
    @Bind(R.id.remove_anumber)
    ImageButton remove_number;
    @Bind(R.id.abutton_register_one)
    Button abutton_register_one;
    @Bind(R.id.register_phone_hint)
    RelativeLayout register_phone_hint;
    @Bind(R.id.editText_acode)
    TextView editText_acode;
    @Bind(R.id.register_protocal_ll)
    LinearLayout register_protocal_ll;
    @Bind(R.id.register_title)
    CommonTitle register_title;
    /**
     * Holds the user id item and is replaced by the data of the send-code success event.
     */
    UserIdItem item;

    @Override
    protected void setRootView() {
        setContentView(R.layout.register_a);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        item = new UserIdItem();
        register_title.setTitle(getResources().getString(R.string.zhaohui_pwd_title));
        register_protocal_ll.setVisibility(View.GONE);
        // The button starts disabled because the field is empty, and the watcher re-enables it
        // once text is typed.
        abutton_register_one.setEnabled(false);
        editText_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // All three callbacks run the same update. In beforeTextChanged the field still
                // holds the old text, so the later two callbacks are the ones that reflect the new
                // value.
                abutton_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                abutton_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                abutton_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }
        });
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    @OnClick(R.id.remove_anumber)
    void remove_numberClick() {
        // Clearing the field also fires the watcher, which hides the hint and the clear button.
        // The explicit disable matches what checkInput returns for empty text.
        editText_tel.setText("");
        abutton_register_one.setEnabled(false);
    }

    @OnClick(R.id.abutton_register_one)
    void button_register_oneClick() {
        // 检测手机号
        if (AmountFormatter.isValidPhone(editText_tel.getText().toString().trim())) {
            RequestParam<SendActiveMobileCodeBody> requestParam = new RequestParam<>();
            // Each click puts a new value from AesCrypto.randomString into the request header as
            // its private key.
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
            SendActiveMobileCodeBody sendActiveMobileCodeBody = new SendActiveMobileCodeBody();
            sendActiveMobileCodeBody.setPhoneNo(editText_tel.getText().toString().trim());
            requestParam.setBody(sendActiveMobileCodeBody);
            // The request is serialized to JSON and sent under FORGET_PASSWORD_STEP_ONE_SEND_CODE.
            // The reply arrives later through the subscribed event methods, not as a return value.
            MobileBindHandler.create().sendWithParam(ApiRequest.FORGET_PASSWORD_STEP_ONE_SEND_CODE, JsonUtil.toJson(requestParam), true);
        }
    }


    /**
     * Returns true only when the trimmed number is non-empty, and in that case shows the hint row
     * and clear button; otherwise it hides both. For example, "  " trims to empty and returns
     * false.
     */
    public boolean checkInput() {
        boolean contentIsNull = false;
        if ("".equals(editText_tel.getText().toString().trim())) {
            register_phone_hint.setVisibility(View.GONE);
            remove_number.setVisibility(View.GONE);
        } else {
            register_phone_hint.setVisibility(View.VISIBLE);
            remove_number.setVisibility(View.VISIBLE);
            contentIsNull = true;
        }

        return contentIsNull;
    }

    @Subscribe
    public void forgetPasswordStepTwoModifyFailureEvent(ForgetPasswordStepOneSendCodeFailureEvent event) {
        ApiRequest type = event.getType();
        switch (type) {
            case FORGET_PASSWORD_STEP_ONE_SEND_CODE:
                // The failure toast appears only when the event carries both a code and a message,
                // so otherwise the failure passes silently.
                if (event.getCode() != null && event.getMessage() != null) {
                    Toast.makeText(ForgetEditPwdActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Subscribe
    public void forgetPasswordStepTwoModifySuccessEvent(ForgetPasswordStepOneSendCodeSuccessEvent event) {
        ApiRequest type = event.getType();
        switch (type) {
            case FORGET_PASSWORD_STEP_ONE_SEND_CODE:
                // The returned item supplies the "userId" extra, and the next screen also receives
                // the trimmed number as "phoneNumber".
                item = event.getData();
                Toast.makeText(ForgetEditPwdActivity.this, getResources().getString(R.string.yzm_successed), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, SettingPwdActivity.class);
                intent.putExtra("phoneNumber", editText_tel.getText().toString().trim());
                intent.putExtra("userId", item.getUserid());
                startActivity(intent);
                break;
        }
    }

    /*
    *  手机号格式
    * */
    public void setPhoneNumberHint() {
        // Groups the raw text with spaces after the third and seventh characters: "13812345678"
        // becomes "138 12345678", then the insert at 8 (counting the first space) gives "138 1234
        // 5678". Lengths 3 to 7 get only the first space, so "12345" becomes "123 45", and shorter
        // text is copied unchanged.
        if (editText_tel.getText().toString().length() >= 8) {
            StringBuilder s = new StringBuilder(editText_tel.getText().toString());
            s.insert(3, " ");
            s.insert(8, " ");
            editText_acode.setText(s.toString());
        } else if (editText_tel.getText().toString().length() < 8 && editText_tel.getText().toString().length() >= 3) {
            StringBuilder s = new StringBuilder(editText_tel.getText().toString());
            s.insert(3, " ");
            editText_acode.setText(s.toString());
        } else {
            editText_acode.setText(editText_tel.getText().toString());
        }
    }
}
