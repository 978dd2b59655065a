/*
 * Collects a real name and an ID number and submits them for identity verification, then reacts to
 * bus events for the result. A watcher on both fields enables the submit button only while both
 * hold non-blank text, and the click handler repeats that check before sending the VERIFY_IDENTITY
 * request. On success the screen requests fresh user info, calls setIsNameAuth(false), closes the
 * login screen, and then either opens the red packet screen with the bonus or finishes. A later
 * GET_CG_USER_INFO_BY_ID success also finishes this screen, and a failure shows the server's
 * message.
 */
package com.dortavia.invest.ui.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.events.account.GetUserInfoSuccessEvent;
import com.dortavia.invest.events.account.VerifyIdentifyFailureEvent;
import com.dortavia.invest.events.account.VerifyIdentifySuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.login.LoginActivity;
import com.dortavia.invest.ui.login.RedPacketActivity;
import com.squareup.otto.Subscribe;

/**-------------------------实名认证--------------------------- */
@SuppressLint("NewApi")
public class NameAuthActivity extends BaseActivity {

	@Bind(R.id.left_res)
	ImageView left_res;

	ActivityHelper activityHelper = ActivityHelper.getInstance();
	MyActivityManager activityManager = MyActivityManager.create();

	@Bind(R.id.name_auth_bt)
	Button name_auth_bt;
	@Bind(R.id.name_auth_et_number)
	EditText name_auth_et_number;
	@Bind(R.id.name_auth_et_name)
	EditText name_auth_et_name;

	/**
	 * Both the watcher and the click handler overwrite these fields, so they always hold the
	 * latest raw field text, untrimmed.
	 */
	protected String id;
	protected String trueName;

	@Override
	protected void initWidget() {
		super.initWidget();

		// The watcher only runs on edits, so the button stays off until the first keystroke, even
		// if the fields start with text.
		name_auth_bt.setEnabled(false);
		name_auth_et_number.addTextChangedListener(new MyTextWatcher());
		name_auth_et_name.addTextChangedListener(new MyTextWatcher());
	}

	@Override
	protected void initData() {
		super.initData();
	}

	/**------------------Listener--------------- */
	@OnClick(R.id.left_res)
	void left_resClick() {
		backPressed();
	}

	@OnClick(R.id.name_auth_bt)
	void name_auth_btClick() {
		trueName = name_auth_et_name.getText().toString();
		id = name_auth_et_number.getText().toString();
		// Trimming means input made only of spaces counts as empty and gets the toast.
		if (trueName.trim().equals("") || id.trim().equals("")) {
			Toast.makeText(NameAuthActivity.this, "真实姓名或身份证号不能为空！",
					Toast.LENGTH_SHORT).show();
		} else {
			AccountRequestHandler.create().requestWithTrueName(
					ApiRequest.VERIFY_IDENTITY, trueName, id, true);
		}

	}

	@Subscribe
	public void onGetUserInfoSuccessEvent(GetUserInfoSuccessEvent event) {
		switch (event.getType()) {
		// This is the reply to the refresh sent after verification succeeds. When a red packet
		// screen was opened, this is what closes the current screen once the new status arrives.
		case GET_CG_USER_INFO_BY_ID:
			finish();
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onVerifyIdentifyFailureEvent(VerifyIdentifyFailureEvent event) {
		switch (event.getType()) {
		case VERIFY_IDENTITY:
			// If the code or the message is null, the failure is silent.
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
	public void onVerifyIdentifySuccessEvent(VerifyIdentifySuccessEvent event) {
		switch (event.getType()) {
		case VERIFY_IDENTITY:

			// 刷新当前用户是否实名认证的状态值
			AccountRequestHandler.create().requestWithUser(
					ApiRequest.GET_CG_USER_INFO_BY_ID, false);

			// 存储实名认证的信息
			activityHelper.setIsNameAuth(false);

			// 认证成功之后，退出该界面关闭登录界面
			activityManager.finishActivity(LoginActivity.class);

			// isReward must not be null, or trim throws. The comparison is case-sensitive after
			// trimming: " true " opens the red packet screen, while "TRUE" finishes instead.
			String isReward = event.getData().getIsReward();
			int bonus = event.getData().getBonus();
			Toast.makeText(this, "实名认证成功！", Toast.LENGTH_SHORT).show();
			if (isReward.trim().equals("true")) {
				Intent intent = new Intent();
				intent.setClass(this, RedPacketActivity.class);
				intent.putExtra("bonus", bonus);
				startActivity(intent);
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.name_auth);
	}

	/**
	 * All three callbacks recompute the state. beforeTextChanged still sees the old text, so the
	 * final result comes from the later two calls.
	 */
	class MyTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			name_auth_bt.setEnabled(checkInput());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			name_auth_bt.setEnabled(checkInput());		
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			name_auth_bt.setEnabled(checkInput());
		}

		/**
		 * 查看文本框输入值状态
		 */
		private boolean checkInput() {
			trueName = name_auth_et_name.getText().toString();
			id = name_auth_et_number.getText().toString();
			// Returns true only when both trimmed values are non-empty. For example, a name of "A"
			// with an ID of " " gives false.
			boolean isSelected = (trueName.trim().equals("") ? false : true)
					&& (id.trim().equals("") ? false : true);
			return isSelected;
		}
	}

}
