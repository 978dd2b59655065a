/*
 * Lets the user request a verification code for a new mobile number, then submit that code to
 * change the bound number. Two watchers gate the buttons. The code-request button is enabled, and
 * the clear icon shown, only while the phone field has non-blank text. The submit button is
 * enabled only while the code field has non-blank text. Requesting a code saves the phone text in
 * number, and submit then prefers that saved value over the field. Bus events handle the replies:
 * a failed code send cancels the timer button, a successful send shows a toast, a failed change
 * shows the server message, and a successful change opens the main screen and closes this one.
 */
package com.dortavia.invest.ui.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.events.safety.ModifyMobileFailureEvent;
import com.dortavia.invest.events.safety.ModifyMobileSuccessEvent;
import com.dortavia.invest.events.safety.SendBindMobileCodeFailureEvent;
import com.dortavia.invest.events.safety.SendBindMobileCodeSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.component.TimeButton.TimeButton;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.index.MainActivity;
import com.squareup.otto.Subscribe;

/**-------------------------更换绑定手机号码---------------------- */
@SuppressLint("NewApi")
public class NewPhoneNumberActivity extends BaseActivity {

	@Bind(R.id.left_res)
	ImageView left_res;

	@Bind(R.id.modify_new_et_code)
	EditText modify_new_et_code;
	@Bind(R.id.modify_new_et_phone)
	EditText modify_new_et_phone;

	/**
	 * When sending the code fails, cancelTimer is called on this button.
	 */
	@Bind(R.id.modify_new_btn_yzm)
	TimeButton modify_new_btn_yzm;
	@Bind(R.id.modify_new_remove_number)
	ImageButton modify_new_remove_number;
	@Bind(R.id.modify_new_bt)
	Button modify_new_bt;

	/**
	 * Set only when a code is requested, and stays null until then. Once set, submit sends this value
	 * rather than the current field text, so the number used is the one the code was sent to.
	 */
	String number;

	@Override
	protected void initWidget() {
		super.initWidget();

		// The clear icon's visibility is not set here; the watcher first sets it on the first edit
		// of the phone field.
		modify_new_btn_yzm.setEnabled(false);

		modify_new_et_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				modify_new_btn_yzm.setEnabled(checkInput());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				modify_new_btn_yzm.setEnabled(checkInput());
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				modify_new_btn_yzm.setEnabled(checkInput());
			}

			/**
			 * 查看文本框输入值状态
			 */
			private boolean checkInput() {
				boolean isSelected;
				String userName = modify_new_et_phone.getText()
						.toString().trim();
				// The check also shows or hides the clear icon as a side effect, so each edit
				// toggles it three times along with the button. Input made only of spaces hides
				// it.
				if ("".equals(userName)) {
					isSelected = false;
					modify_new_remove_number
							.setVisibility(View.GONE);
				} else {
					isSelected = true;
					modify_new_remove_number
							.setVisibility(View.VISIBLE);
				}
				return isSelected;
			}
		});

		// Stays disabled until the code field holds non-blank text.
		modify_new_bt.setEnabled(false);

		modify_new_et_code.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				modify_new_bt.setEnabled(checkInput());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				modify_new_bt.setEnabled(checkInput());
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				modify_new_bt.setEnabled(checkInput());
			}

			/**
			 * 查看文本框输入值状态
			 */
			private boolean checkInput() {
				boolean isSelected;
				String code = modify_new_et_code.getText()
						.toString().trim();
				// For example, "  " gives false and "1" gives true.
				isSelected = ("".equals(code)) ? false : true;
				return isSelected;
			}
		});

	}

	@Override
	protected void initData() {
		super.initData();
	}

	/**--------------Listener------------------ */
	@OnClick(R.id.left_res)
	void left_resClick() {
		backPressed();
	}

	@OnClick(R.id.modify_new_bt)
	void modify_new_btClick() {
		String code = modify_new_et_code.getText().toString();
		// Repeats the watcher's blank check, so a code made only of spaces is rejected with a
		// toast.
		if (code.trim().equals("")) {
			Toast.makeText(NewPhoneNumberActivity.this, "验证码不能为空！",
					Toast.LENGTH_SHORT).show();
		} else {
			// Sends the number saved at code request time, or the phone field text if no code was requested.
			String phone = (number != null) ? number : modify_new_et_phone.getText().toString();
			MobileBindHandler.create().sendWithPhoneAndCode(
					ApiRequest.MODIFY_MOBILE, phone, code, true);
		}
	}

	@OnClick(R.id.modify_new_btn_yzm)
	void modify_new_btn_yzmClick() {
		// number is assigned before validation, so a blank or rejected entry also replaces it, and
		// submit would then send that text.
		number = modify_new_et_phone.getText().toString();
		if (number.trim().equals("")) {
			Toast.makeText(this, getString(R.string.Toast_phoneNull),
					Toast.LENGTH_SHORT).show();
		} else if (AmountFormatter.isPhoneNumberInvalid(number)) {
			Toast.makeText(this, getString(R.string.Toast_phoneNumberOne),
					Toast.LENGTH_SHORT).show();
		} else {
			MobileBindHandler.create().sendWithPhone(
					ApiRequest.SEND_BIND_MOBILE_CODE, number, false);
		}
	}

	@OnClick(R.id.modify_new_remove_number)
	void modify_new_remove_numberClick() {
		// Setting empty text fires the phone watcher, which disables the code button and hides
		// this icon.
		modify_new_et_phone.setText("");
	}

	/**-------------Subscribe--------------- */
	@Subscribe
	public void onModifyMobileFailureEvent(ModifyMobileFailureEvent event) {
		switch (event.getType()) {
		case MODIFY_MOBILE:

			// If either the code or the message is null, the failure is silent.
			if (null != event.getCode() && null != event.getMessage()) {
				Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onModifyMobileSuccessEvent(ModifyMobileSuccessEvent event) {
		switch (event.getType()) {
		case MODIFY_MOBILE:
			Intent intent = new Intent(this, MainActivity.class);
			Bundle bundle = new Bundle();
			// The int 3 is boxed to an Integer and stored as a serializable extra under the key
			// "tabId" for MainActivity.
			bundle.putSerializable("tabId", 3);
			intent.putExtras(bundle);
			startActivity(intent);
			// Finishing after startActivity removes this screen from the back stack.
			finish();
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onSendBindMobileCodeFailureEvent(
			SendBindMobileCodeFailureEvent event) {
		switch (event.getType()) {
		case SEND_BIND_MOBILE_CODE:
			// Cancels the countdown so the user can request a code again right away.
			modify_new_btn_yzm.cancelTimer();
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onSendBindMobileCodeSuccessEvent(
			SendBindMobileCodeSuccessEvent event) {
		switch (event.getType()) {
		case SEND_BIND_MOBILE_CODE:

			// A successful send only shows a toast; the countdown keeps running.
			Toast.makeText(this,
					getResources().getString(R.string.yzm_successed),
					Toast.LENGTH_LONG).show();

			break;
		default:
			break;
		}
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.modify_new_phone);
	}
}
