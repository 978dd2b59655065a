/*
 * First step of changing the bound phone number. It shows the cached number masked, sends an
 * unbind verification code to it and validates the code the user types. Requests go through
 * MobileBindHandler, and results come back as Otto events handled by the subscribed methods. A
 * successful validation opens AginBindPhoneNumberActivity with isModify set to true and closes
 * this screen. The submit button is enabled only while the code field holds non-blank text.
 */
package com.dortavia.invest.ui.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dortavia.invest.R;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.events.safety.SendUnbindMobileCodeFailureEvent;
import com.dortavia.invest.events.safety.SendUnbindMobileCodeSuccessEvent;
import com.dortavia.invest.events.safety.ValidateUnbindMobileCodeFailureEvent;
import com.dortavia.invest.events.safety.ValidateUnbindMobileCodeSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;
import com.dortavia.invest.ui.core.BaseActivity;
import com.squareup.otto.Subscribe;

@SuppressLint("NewApi")
public class ModifyPhoneNoActivity extends BaseActivity
{
	@Bind(R.id.left_res)
	ImageView left_res;

	@Bind(R.id.modify_phone_et_number)
	TextView modify_phone_et_number;

	@Bind(R.id.modify_phone_et_code)
	EditText modify_phone_et_code;

	@Bind(R.id.modify_btn_yzm)
	TimeButton modify_btn_yzm;

	@Bind(R.id.modify_phone_bt)
	Button modify_phone_bt;


	/**
	 * Unmasked number from the cache. It stays null when there is no cached user or number, and is
	 * then passed to isValidPhone as null.
	 */
	private String phoneNo;


	@Override
	protected void initData()
	{
		super.initData();
		if (fileCacheData.getUser() != null && fileCacheData.getUser().getPhoneNo() != null)
		{
			// 获取当前用户的手机号
			phoneNo = fileCacheData.getUser().getPhoneNo();
			modify_phone_et_number.setText(AmountFormatter.maskPhoneNo(phoneNo));
		}
	}

	@Override
	protected void initWidget()
	{
		super.initWidget();
		//默认按钮不可操作
		modify_phone_bt.setEnabled(false);

		// Re-evaluates the submit button on every edit. In beforeTextChanged the field still holds
		// the old text.
		modify_phone_et_code.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void afterTextChanged(Editable s)
			{
				modify_phone_bt.setEnabled(checkInput());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				modify_phone_bt.setEnabled(checkInput());
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				modify_phone_bt.setEnabled(checkInput());
			}

			/**
			 * 如果EditText框验证码不为空
			 */
			private boolean checkInput()
			{
				String code = modify_phone_et_code.getText().toString().trim();
				if (!"".equals(code))
				{
					return true;
				}
				else
				{
					return false;
				}
			}

		});
	}

	@OnClick(R.id.left_res)
	void left_resClick() {
		backPressed();
	}

	/**
	 * Acts only on ACTION_UP. With a valid number it sends the request and returns false, so the
	 * button still handles the event. Otherwise it shows a toast and returns true to consume the
	 * event.
	 */
	@OnTouch(R.id.modify_btn_yzm)
	boolean modify_btn_yzmClick(MotionEvent event) {
		boolean consume = false;
		switch (event.getAction()){
			case MotionEvent.ACTION_UP:
				if (AmountFormatter.isValidPhone((CharSequence) phoneNo)){
					//发送解绑验证码
					MobileBindHandler.create().execute(ApiRequest.SEND_UNBIND_MOBILE_CODE, false);
				}else{
					Toast.makeText(this, getString(R.string.Toast_phoneNumberOne), Toast.LENGTH_SHORT).show();
					consume = true;
				}
				break;
			default:
				break;
		}

		return consume;
	}

	@OnClick(R.id.modify_phone_bt)
	void modify_phone_btClick() {
		// The button is only enabled for non-blank input, but the blank check is repeated here.
		// The untrimmed code is what gets sent.
		String code = modify_phone_et_code.getText().toString();
		if ("".equals(code.trim())) {
			//验证码为空
			Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			/*
			修改手机号第一步，验证验证码是否正确
			 */
			MobileBindHandler.create().sendWithCode(ApiRequest.VALIDATE_UNBIND_MOBILE_CODE, code, true);

		}
	}

	@Subscribe
	public void onSendUnbindMobileCodeFailureEvent(SendUnbindMobileCodeFailureEvent event){
		switch (event.getType()){
			case SEND_UNBIND_MOBILE_CODE:
				// The button's timer is cancelled on every send failure. The message is shown only
				// when both code and message are present.
				modify_btn_yzm.cancelTimer();
				if (event.getCode() != null && event.getMessage() != null){
					Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Subscribe
	public void onSendUnbindMobileCodeSuccessEvent(SendUnbindMobileCodeSuccessEvent event){
		switch (event.getType()){
			case SEND_UNBIND_MOBILE_CODE:
				// Uses a long toast with the yzm_successed string resource.
				Toast.makeText(this, getResources().getString(R.string.yzm_successed), Toast.LENGTH_LONG).show();
				break;
		}
	}

	@Subscribe
	public void onValidateUnbindMobileCodeFailureEvent(ValidateUnbindMobileCodeFailureEvent event){
		switch (event.getType()){
			case VALIDATE_UNBIND_MOBILE_CODE:
				if (event.getCode() != null && event.getMessage() != null){
					Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Subscribe
	public void onValidateUnbindMobileCodeSuccessEvent(ValidateUnbindMobileCodeSuccessEvent event){
		switch (event.getType()){
			case VALIDATE_UNBIND_MOBILE_CODE:
				// Passes isModify as true to the next screen, then closes this one.
				Intent intent = new Intent(ModifyPhoneNoActivity.this,AginBindPhoneNumberActivity.class);
				intent.putExtra("isModify", true);
				startActivity(intent);
				finish();
				break;
		}
	}

	@Override
	protected void setRootView()
	{
		setContentView(R.layout.modify_phone);
	}
}
