/*
 * Runs the first registration step. The user types a phone number, and a text watcher keeps the
 * register button enabled only while the field has non-blank text and the agreement checkbox flag
 * is set. The same watcher mirrors the number, split into space-separated groups, in a display
 * view. Clicking register sends the number as a JSON request, and the reply comes back as an Otto
 * event rather than a return value. Success opens RegisterTwoActivity with the returned user name
 * and phone. A failure with code "0002" shows a login dialog, and any other failure shows the
 * server message.
 */
package com.dortavia.invest.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.RegisterByPhoneStepOneItem;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SendActiveMobileCodeBody;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.events.safety.RegisterByPhoneStepOneFailureEvent;
import com.dortavia.invest.events.safety.RegisterByPhoneStepOneSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.LoginDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.squareup.otto.Subscribe;

/**
 * 注册第一页功能类
 */

@SuppressLint("NewApi")
public class RegisterActivity extends BaseActivity {

    /**
     * Agreement checkbox state. It starts true, so a typed number alone enables the button, and
     * only check_inMethod toggles it.
     */
    Boolean isCheckedCk = true;
    @Bind(R.id.abutton_register_one)
    Button abutton_register_one;
    @Bind(R.id.check_in)
    ImageView check_in;
    @Bind(R.id.editText_atel)
    EditText editText_tel;
    @Bind(R.id.register_phone_hint)
    RelativeLayout register_phone_hint;
    @Bind(R.id.remove_anumber)
    ImageButton remove_number;
    @Bind(R.id.editText_acode)
    TextView editText_acode;
    /**
     * Replaced by the response data when the step-one success event arrives.
     */
    RegisterByPhoneStepOneItem item;
    String phoneNumber;
    /**
     * Kept in a field so the dialog's own first-button callback can dismiss it.
     */
    LoginDialog loginDialog;
    ViewInject viewInject = ViewInject.create();

    @Override
    protected void setRootView() {
        setContentView(R.layout.register_a);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Starts disabled until the watcher first recomputes the state from the field.
        abutton_register_one.setEnabled(false);
        // All three callbacks do the same work. beforeTextChanged still sees the old text, but
        // afterTextChanged runs last on the new text, so the final state matches what is typed.
        editText_tel.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                abutton_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                abutton_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            public void afterTextChanged(Editable s) {
                abutton_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        item = new RegisterByPhoneStepOneItem();
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        backPressed();
    }

    /**
     * 注册按钮的点击事件
     */
    @OnClick(R.id.abutton_register_one)
    void button_register_oneClick() {
        // Stores the raw text as typed, untrimmed, at the moment of the click.
        phoneNumber = editText_tel.getText().toString();
        // When this check fails, only a toast is shown and no request is sent.
        if (AmountFormatter.isNotEmpty(phoneNumber)) {
            RequestParam param = new RequestParam();
            // Every click puts a fresh AesCrypto.randomString() value into the request header as
            // its private key.
            param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
            SendActiveMobileCodeBody body = new SendActiveMobileCodeBody();
            body.setPhoneNo(phoneNumber);
            param.setBody(body);
            // The call returns nothing to this method. The outcome reaches the two @Subscribe
            // handlers below as success or failure events of type REGISTER_BY_PHONE_STRP_ONE.
            MobileBindHandler.create().sendWithParam(ApiRequest.REGISTER_BY_PHONE_STRP_ONE,
                    JsonUtil.toJson(param), true);
        } else {
            Toast.makeText(this, getString(R.string.Toast_phoneNumberOne),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据输入内容更新提示和清除按钮，返回注册按钮是否可用
     */
    public boolean checkInput() {

        // Besides returning the button state, this changes the hint and clear-button visibility on
        // every call. Trimming makes whitespace-only input count as empty. For example, "  " hides
        // both views and returns false, while "138" shows them and returns isCheckedCk.
        if (("").equals(editText_tel.getText().toString().trim())) {
            // 输入框没内容
            register_phone_hint.setVisibility(RelativeLayout.GONE);
            remove_number.setVisibility(ImageButton.GONE);
        } else {
            // 输入框有内容
            register_phone_hint.setVisibility(RelativeLayout.VISIBLE);
            remove_number.setVisibility(ImageButton.VISIBLE);
            if (isCheckedCk) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @OnClick(R.id.remove_anumber)
    void remove_numberClick() {
        // Clearing the text fires the watcher, which hides the hint. The button is then set
        // disabled again.
        editText_tel.setText("");
        abutton_register_one.setEnabled(false);
    }

    @OnClick(R.id.check_in)
    void check_inClick() {
        check_inMethod();
    }

    /**
     * Flips the flag and swaps the checkbox image between check_out (unticked) and check_in
     * (ticked).
     */
    public void check_inMethod() {

        if (isCheckedCk) {
            check_in.setBackgroundResource(R.drawable.check_out);
            isCheckedCk = false;
        } else {
            check_in.setBackgroundResource(R.drawable.check_in);
            isCheckedCk = true;
        }
        // Recomputing here makes unticking disable the button at once, even with a number already
        // typed.
        abutton_register_one.setEnabled(checkInput());
    }

    @OnClick(R.id.tv_deal)
    public void getInProtocal(View view) {
        // Opens the Protocal screen. The clicked view passed in is not used.
        Intent intent = new Intent(this, Protocal.class);
        startActivity(intent);
    }

    @Subscribe
    public void registerByPhoneStepOneSuccessEvent(RegisterByPhoneStepOneSuccessEvent event) {
        // Only REGISTER_BY_PHONE_STRP_ONE events are handled, and any other event type is ignored.
        switch (event.getType()) {
            case REGISTER_BY_PHONE_STRP_ONE:
                item = event.getData();
                Toast.makeText(RegisterActivity.this,
                        getResources().getString(R.string.yzm_successed),
                        Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(RegisterActivity.this, RegisterTwoActivity.class);
                // The extras come from the server response, not from the phoneNumber field.
                // RegisterTwoActivity receives them under the keys "userName" and "phone".
                intent.putExtra("userName", item.getUserName());
                intent.putExtra("phone", item.getPhoneNo());
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void registerByPhoneStepOneFailureEvent(RegisterByPhoneStepOneFailureEvent event) {
        switch (event.getType()) {
            case REGISTER_BY_PHONE_STRP_ONE:
                // A null code shows nothing. Code "0002" opens a login dialog whose first button
                // just dismisses it and whose second finishes this screen. Any other code shows
                // the message as a toast, but only when the message is non-null.
                if (event.getCode() != null) {
                    if (event.getCode().equals("0002")) {
                        loginDialog = viewInject.showLoginDialog(RegisterActivity.this,
                                new ViewInjectCallBack() {
                                    public void firstEvent() {
                                        super.firstEvent();
                                        loginDialog.dismissAllowingStateLoss();
                                    }

                                    public void secondEvent() {
                                        super.secondEvent();
                                        finish();
                                    }

                                });
                    } else if (event.getMessage() != null) {
                        Toast.makeText(RegisterActivity.this, event.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Groups the digits with spaces using the untrimmed length. For "13812345678" (11 chars),
     * inserting at 3 gives "138 12345678", and inserting at 8 then gives "138 1234 5678". A length
     * of 3 to 7, such as "13812", gets only the first space, giving "138 12". Shorter text is
     * copied unchanged.
     */
    public void setPhoneNumberHint() {

        if (editText_tel.getText().toString().length() >= 8) {
            StringBuilder stbu = new StringBuilder(editText_tel.getText().toString());
            stbu.insert(3, " ");
            // Index 8 is counted after the first space has been added, so it falls after the
            // seventh typed character.
            stbu.insert(8, " ");
            editText_acode.setText(stbu.toString());
        } else if (editText_tel.getText().toString().length() < 8
                && editText_tel.getText().toString().length() >= 3) {
            StringBuilder stbu = new StringBuilder(editText_tel.getText().toString());
            stbu.insert(3, " ");
            editText_acode.setText(stbu.toString());
        } else {
            editText_acode.setText(editText_tel.getText().toString());
        }
    }
}
