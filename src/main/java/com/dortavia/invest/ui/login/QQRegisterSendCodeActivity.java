/*
 * Second step of the QQ registration flow, where the user enters the SMS code for the number
 * passed from the first screen. A countdown on the resend button starts once the widgets are set
 * up. Resend sends the number again, and submit sends the number with the code to look up the
 * accounts bound to it. Replies come back as Otto events: a successful lookup opens the account
 * picker with the returned list and the openId, and failures stop the countdown and show the
 * server message.
 */
package com.dortavia.invest.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.LoginUserItem;
import com.dortavia.invest.beans.request.GetBindMobileUsersVer2Body;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SendActiveMobileCodeBody;
import com.dortavia.invest.events.safety.ExternalRegisterStateFailureEvent;
import com.dortavia.invest.events.safety.ExternalRegisterStateSuccessEvent;
import com.dortavia.invest.events.safety.GetBindMobileUsersVer2FailureEvent;
import com.dortavia.invest.events.safety.GetBindMobileUsersVer2SuccessEvent;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;
import com.dortavia.invest.ui.core.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class QQRegisterSendCodeActivity extends BaseActivity {
	@Bind(R.id.qq_register_send_two_editText_code)
	EditText qq_register_send_two_editText_code;
	@Bind(R.id.qq_button_register_send_two)
	Button qq_button_register_send_two;
	@Bind(R.id.qq_register_send_two_btn_yzm)
	TimeButton qq_register_send_two_btn_yzm;
	@Bind(R.id.qq_register_send_top_txt)
	TextView qq_register_send_top_txt;
	@Bind(R.id.qq_register_send_top_phone)
	TextView qq_register_send_top_phone;
	/**
	 * Both come from the starting intent's extras and stay null if there are none; every request
	 * and the next screen read them from here.
	 */
	String phoneNumber;	
	String openId;
	
	/**
	 * Created in initData and refilled by each successful lookup before it is put into the intent.
	 */
	private ArrayList<LoginUserItem> userList = null;
	
	@Override
	protected void setRootView() {
		setContentView(R.layout.qq_register_send_code);
	}
	
	@Override
	protected void initData() {
		super.initData();
		String str = getResources().getString(R.string.register_top_text);
		SpannableStringBuilder style=new SpannableStringBuilder(str);
		// Colours red the characters from index 5 up to 8 before the end, e.g. indices 5 to 11 of
		// a 20-character text; the string needs at least 13 characters or setSpan rejects the
		// range.
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),5,str.length()-8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		qq_register_send_top_txt.setText(style);	
		if(getIntent() != null){
			if(getIntent().getExtras() != null){
				phoneNumber = getIntent().getExtras().getString("phoneNumber");
				openId = getIntent().getExtras().getString("openId");
				qq_register_send_top_phone.setText(phoneNumber);
			}
		}
		userList = new ArrayList<>();
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		// The countdown starts when the screen opens, before resend is tapped here.
		qq_register_send_two_btn_yzm.startTimer();
		qq_button_register_send_two.setEnabled(false);
		qq_register_send_two_editText_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,int before, int count) {
				qq_button_register_send_two.setEnabled(checkInput());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				qq_button_register_send_two.setEnabled(checkInput());
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				qq_button_register_send_two.setEnabled(checkInput());
			}
		});
	}
	
	
	@OnClick(R.id.left_res)
	void left_resClick(){
		backPressed();
	}
	
	@OnClick(R.id.qq_register_send_two_btn_yzm)
	void qq_register_send_two_btn_yzmClick(){
        // Uses the same request type and body as the first screen, so replies arrive as the
        // EXTERNAL_REGISTER_STATE events handled below.
        RequestParam<SendActiveMobileCodeBody> requestParam = new RequestParam<>();
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        SendActiveMobileCodeBody sendMobileBody = new SendActiveMobileCodeBody();
        sendMobileBody.setPhoneNo(phoneNumber);
        requestParam.setBody(sendMobileBody);
        MobileBindHandler.create().sendWithParam(ApiRequest.EXTERNAL_REGISTER_STATE, JsonUtil.toJson(requestParam),true);
	}
	
	@OnClick(R.id.qq_button_register_send_two)
	void qq_button_register_send_twoClick(){
		// The code is trimmed before sending; the watcher keeps submit disabled while the trimmed
		// code is empty.
		String yzmPhone = qq_register_send_two_editText_code.getText().toString().trim();
        RequestParam<GetBindMobileUsersVer2Body> requestParam = new RequestParam<>();
        requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
        GetBindMobileUsersVer2Body sendMobileBody = new GetBindMobileUsersVer2Body();
        sendMobileBody.setPhoneNo(phoneNumber);
		sendMobileBody.setSecurityCode(yzmPhone);
        requestParam.setBody(sendMobileBody);
        // Replies arrive as GET_BIND_MOBILE_USERS_VER2 events.
        MobileBindHandler.create().sendWithParam(ApiRequest.GET_BIND_MOBILE_USERS_VER2, JsonUtil.toJson(requestParam),true);
	}
	
    /**检测发送短信**/
    public boolean checkInput(){
    	// Because of the trim, whitespace-only input counts as empty.
    	if("".equals(qq_register_send_two_editText_code.getText().toString().trim())){
			return false;
		}else{
			return true;
		}
    }

    @Subscribe
    public void externalRegisterStateFailureEvent(ExternalRegisterStateFailureEvent externalRegisterStateFailureEvent) {
        switch (externalRegisterStateFailureEvent.getType()) {
            case EXTERNAL_REGISTER_STATE:
				if(externalRegisterStateFailureEvent.getCode() != null){
					// Here a 0002 reply changes nothing and the countdown keeps running, while on
					// the first screen the same code opens this screen.
					if(externalRegisterStateFailureEvent.getCode().equals("0002")){
						// nothing to do for code 0002
					}else{
						// Any other coded failure stops the countdown before the message is shown;
						// a failure without a code changes nothing.
						qq_register_send_two_btn_yzm.cancelTimer();
						if(externalRegisterStateFailureEvent.getMessage() != null)
		    				Toast.makeText(QQRegisterSendCodeActivity.this, externalRegisterStateFailureEvent.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
                break;
        }
    }
    @Subscribe
    public void externalRegisterStateSuccessEvent(ExternalRegisterStateSuccessEvent externalRegisterStateSuccessEvent) {
        switch (externalRegisterStateSuccessEvent.getType()) {
            case EXTERNAL_REGISTER_STATE:
				// Only shows a toast; the countdown keeps running and the screen stays open.
				Toast.makeText(QQRegisterSendCodeActivity.this, getResources().getString(R.string.yzm_successed), Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @Subscribe
    public void getBindMobileUsersVer2FailureEvent(GetBindMobileUsersVer2FailureEvent getBindMobileUsersVer2FailureEvent) {
        switch (getBindMobileUsersVer2FailureEvent.getType()) {
            case GET_BIND_MOBILE_USERS_VER2:
            	// The countdown stops on every failure of this type, but the toast needs both a
            	// code and a message.
            	qq_register_send_two_btn_yzm.cancelTimer();
				if(getBindMobileUsersVer2FailureEvent.getCode() != null && getBindMobileUsersVer2FailureEvent.getMessage() != null){
					Toast.makeText(QQRegisterSendCodeActivity.this, getBindMobileUsersVer2FailureEvent.getMessage(), Toast.LENGTH_SHORT).show();
				}				
                break;
        }
    }
    @Subscribe
    public void getBindMobileUsersVer2SuccessEvent(GetBindMobileUsersVer2SuccessEvent getBindMobileUsersVer2SuccessEvent) {
        switch (getBindMobileUsersVer2SuccessEvent.getType()) {
            case GET_BIND_MOBILE_USERS_VER2:
				// Cleared first, so a second success does not list the accounts twice.
				userList.clear();
				// The intent carries this list as an extra, so its contents at this point are what
				// the account picker receives.
				userList.addAll(getBindMobileUsersVer2SuccessEvent.getData().getDatas());
				Intent intent = new Intent(QQRegisterSendCodeActivity.this,SelectLoginUserActivity.class);
				intent.putExtra("userList", userList);
				intent.putExtra("openId", openId);
				startActivity(intent);
                break;
        }
    }
}
