/*
 * Collects a phone number as the first step of registering after a QQ login and asks the server
 * about it. The openId from the starting intent is kept and forwarded to whichever screen opens
 * next. Typing updates the next button, the clear icon and a spaced echo of the number. Tapping
 * next sends the number, and the result arrives later as an Otto event: code 0002 opens the
 * code-entry screen, success opens the user screen with the returned nickname, and other coded
 * failures show the server message.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.QQRegisterItem;
import com.dortavia.invest.beans.RegisterByPhoneStepOneItem;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SendActiveMobileCodeBody;
import com.dortavia.invest.events.safety.ExternalRegisterStateFailureEvent;
import com.dortavia.invest.events.safety.ExternalRegisterStateSuccessEvent;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.LoginDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.squareup.otto.Subscribe;

@SuppressLint("NewApi")
public class QQRegisterActivity extends BaseActivity {
    @Bind(R.id.qq_editText_atel)
    EditText editText_tel;
	@Bind(R.id.register_phone_hint)
	RelativeLayout register_phone_hint;
	@Bind(R.id.qq_remove_anumber)
	ImageButton remove_number;
	@Bind(R.id.qq_abutton_register_one)
	Button button_register_one;
	@Bind(R.id.editText_acode)
	TextView editText_acode;

    ViewInject viewInject = ViewInject.create();

    RegisterByPhoneStepOneItem item;

    /**
     * Set when next is tapped and read later by the event handlers, so the screens they open get
     * the number that was sent even if the field has changed since.
     */
    String phoneNumber;
    
    String openId;
    
    /**提示**/
    LoginDialog loginDialog;
    
    /**bean-QQbindmodel**/
    QQRegisterItem qqRegisterItem;

    @Override
    protected void setRootView() {
        setContentView(R.layout.qq_register);
    }

    /**
     * init data
     */
    @Override
    protected void initData() {
        super.initData();
        if(getIntent() != null){
        	// If the extra is missing, openId stays null and is forwarded as null.
        	if(getIntent().getStringExtra("openId") != null){
        		openId = getIntent().getStringExtra("openId");
        	} 
        }
        item = new RegisterByPhoneStepOneItem();
        qqRegisterItem = new QQRegisterItem();
    }

    /**
     * init widget
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // Starts disabled because the field is empty until the first text change runs checkInput.
        button_register_one.setEnabled(false);
        /**账号**/
        editText_tel.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                button_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged still sees the old text, but afterTextChanged runs later with
                // the new text, so the final state always follows the edit.
                button_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }

            @Override
            public void afterTextChanged(Editable s) {
                button_register_one.setEnabled(checkInput());
                setPhoneNumberHint();
            }
        });
    }

	/**
	 * 展示的手机号
	 */
	public void setPhoneNumberHint(){ 
		// With 8 or more characters two spaces go in, e.g. 12345678901 becomes 123 4567 8901: the
		// first at index 3, then one at index 8, which counts the space already added, so the
		// middle group holds four digits.
		if(editText_tel.getText().toString().length() >= 8){
			StringBuilder s_acode = new StringBuilder(editText_tel.getText().toString());
			s_acode.insert(3, " ");
			s_acode.insert(8, " ");
			editText_acode.setText(s_acode.toString());
		}else if(editText_tel.getText().toString().length() < 8 && editText_tel.getText().toString().length() >= 3){
			StringBuilder s_acode = new StringBuilder(editText_tel.getText().toString());
			s_acode.insert(3, " ");
			editText_acode.setText(s_acode.toString());
		}else{
			editText_acode.setText(editText_tel.getText().toString());
		}
	}

    @OnClick(R.id.left_res)
    void left_resClick(){
        backPressed();
    }
    
	@OnClick(R.id.qq_remove_anumber)
	void remove_numberClick(){
		// Setting empty text fires the watcher, which hides the hint and the clear icon; the
		// explicit disable matches what checkInput returns for empty text.
		editText_tel.setText("");
		button_register_one.setEnabled(false);
	}
    @OnClick(R.id.qq_abutton_register_one)
    void button_register_oneClick(){
    	phoneNumber = editText_tel.getText().toString();
    	// The number's format is checked only here, not while typing, so an invalid number leaves
    	// the button enabled and only produces a toast.
    	if(AmountFormatter.isPhoneNumber((CharSequence) phoneNumber)){
            RequestParam<SendActiveMobileCodeBody> requestParam = new RequestParam<>();
            requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
            SendActiveMobileCodeBody sendMobileBody = new SendActiveMobileCodeBody();
            sendMobileBody.setPhoneNo(phoneNumber);
            requestParam.setBody(sendMobileBody);
            // Nothing is returned here; the reply comes back as one of the two
            // EXTERNAL_REGISTER_STATE events handled below.
            MobileBindHandler.create().sendWithParam(ApiRequest.EXTERNAL_REGISTER_STATE, JsonUtil.toJson(requestParam),true);
    	}else{
    		Toast.makeText(this, getString(R.string.Toast_phoneNumberOne), Toast.LENGTH_SHORT).show();
    	}
    }

    /**
     * @return first phone input check
     */
    public boolean checkInput() {
        // Only emptiness is checked, and trim makes whitespace-only input count as empty; the hint
        // and clear icon are toggled here as a side effect on every call.
        if ("".equals(editText_tel.getText().toString().trim())) {
			/**清空**/	
			register_phone_hint.setVisibility(View.GONE);
			remove_number.setVisibility(View.GONE);
            return false;
        } else {
			/**不为空**/	
			register_phone_hint.setVisibility(View.VISIBLE);
			remove_number.setVisibility(View.VISIBLE);
            return true;
        }
    }
    
    @Subscribe
    public void externalRegisterStateFailureEvent(ExternalRegisterStateFailureEvent externalRegisterStateFailureEvent) {
        switch (externalRegisterStateFailureEvent.getType()) {
            case EXTERNAL_REGISTER_STATE:
				// A failure without a code shows nothing, even if it carries a message.
				if(externalRegisterStateFailureEvent.getCode() != null){
					if(externalRegisterStateFailureEvent.getCode().equals("0002")){//接口返回0002时 走第二个页面
						Intent intent = new Intent(QQRegisterActivity.this,QQRegisterSendCodeActivity.class);
						intent.putExtra("phoneNumber", phoneNumber);
						intent.putExtra("openId", openId);
						startActivity(intent);
					}else{
						if(externalRegisterStateFailureEvent.getMessage() != null)
		    				Toast.makeText(QQRegisterActivity.this, externalRegisterStateFailureEvent.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
                break;
        }
    }
    @Subscribe
    public void externalRegisterStateSuccessEvent(ExternalRegisterStateSuccessEvent externalRegisterStateSuccessEvent) {
        switch (externalRegisterStateSuccessEvent.getType()) {
            case EXTERNAL_REGISTER_STATE:
            	// The returned item's nickname goes to the user screen under the key
            	// qqRegisterItem, together with openId and the number that was sent.
            	qqRegisterItem = externalRegisterStateSuccessEvent.getData();
				Toast.makeText(QQRegisterActivity.this, getResources().getString(R.string.yzm_successed), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(QQRegisterActivity.this,QQRegisterUserActivity.class);
				intent.putExtra("openId", openId);
				intent.putExtra("phoneNumber", phoneNumber);
				intent.putExtra("qqRegisterItem", qqRegisterItem.getNickName());
				startActivity(intent);
                break;
        }
    }

}
