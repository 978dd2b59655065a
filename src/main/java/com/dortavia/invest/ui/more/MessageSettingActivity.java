/*
 * Shows four push-message switches backed by one MessageStatus. initData takes that object from
 * the preference cache or creates it, and initWidget copies its "是"/"否" fields onto the switches.
 * Each later toggle writes the matching field and calls updateSetting, which caches the object and
 * sends the update request. The master switch turns all three children on and locks them, or turns
 * them off and unlocks them. Otto handlers react to the request's outcome.
 */
package com.dortavia.invest.ui.more;

import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.beans.MessageStatus;
import com.dortavia.invest.events.account.UpdateUserPushMessageStatusFailureEvent;
import com.dortavia.invest.events.account.UpdateUserPushMessageStatusSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.core.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.squareup.otto.Subscribe;

public class MessageSettingActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	@Bind(R.id.receive_all)
	SwitchButton receiveAll;// 接受全部消息推送
	@Bind(R.id.receive_notification)
	SwitchButton receiveNotification;// 接受平台公告消息的消息推送
	@Bind(R.id.receive_invest)
	SwitchButton receiveInvest;// 接受存入\投资消息的消息推送
	@Bind(R.id.receive_withdraw)
	SwitchButton receiveWithdraw;// 接受取现处理中的消息推送

	MessageStatus msgStatus;

	/**
	 * 关闭所有按钮方法
	 */
	private void closeAllSwitcher() {
		msgStatus.setStatus("否");
		msgStatus.setAffichePushStatus("否");
		msgStatus.setPaymentPushStatus("否");
		msgStatus.setEnchashmentPushStatus("否");
		receiveAll.setChecked(false);
		receiveNotification.setChecked(false);
		receiveNotification.setEnabled(true);
		receiveInvest.setChecked(false);
		receiveInvest.setEnabled(true);
		receiveWithdraw.setChecked(false);
		receiveWithdraw.setEnabled(true);
	}

	/**
	 * 打开所有按钮方法
	 */
	private void openAllSwitcher() {
		msgStatus.setStatus("是");
		msgStatus.setAffichePushStatus("是");
		msgStatus.setPaymentPushStatus("是");
		msgStatus.setEnchashmentPushStatus("是");
		receiveAll.setChecked(true);
		receiveNotification.setChecked(true);
		receiveNotification.setEnabled(false);
		receiveInvest.setChecked(true);
		receiveInvest.setEnabled(false);
		receiveWithdraw.setChecked(true);
		receiveWithdraw.setEnabled(false);
	}

	/**
	 * Stores the whole status object in the cache first, then starts the update request. Its
	 * outcome arrives later as one of the two events handled below.
	 */
	private void updateSetting(MessageStatus status) {
		fileCacheData.setMessageStatus(status);
		AccountRequestHandler.create().execute(
				ApiRequest.UPDATE_USER_PUSH_MESSAGE_STATUS, false);
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.message_setting);
	}

	@Override
	protected void initData() {
		super.initData();
		if (fileCacheData.getMessageStatus() != null) {
			msgStatus = fileCacheData.getMessageStatus();
		} else {
			msgStatus = new MessageStatus();
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		if (msgStatus != null) {
			// Only the exact string "是" counts as on; "否", null or any other value leaves a switch
			// unchecked. A child is disabled only when both it and the master are on. For example,
			// master "是" with notification "否" leaves notification unchecked but enabled.
			if ("是".equals(msgStatus.getStatus())) {
				receiveAll.setChecked(true);
			} else {
				receiveAll.setChecked(false);
			}
			if ("是".equals(msgStatus.getAffichePushStatus())) {
				receiveNotification.setChecked(true);
				if (receiveAll.isChecked()) {
					receiveNotification.setEnabled(false);
				}
			} else {
				receiveNotification.setChecked(false);
			}
			if ("是".equals(msgStatus.getPaymentPushStatus())) {
				receiveInvest.setChecked(true);
				if (receiveAll.isChecked()) {
					receiveInvest.setEnabled(false);
				}
			} else {
				receiveInvest.setChecked(false);
			}
			if ("是".equals(msgStatus.getEnchashmentPushStatus())) {
				receiveWithdraw.setChecked(true);
				if (receiveAll.isChecked()) {
					receiveWithdraw.setEnabled(false);
				}
			} else {
				receiveWithdraw.setChecked(false);
			}
		}
		// Listeners are attached after the saved state is applied, so the setChecked calls above
		// do not reach onCheckedChanged and send no update.
		receiveAll.setOnCheckedChangeListener(this);
		receiveNotification.setOnCheckedChangeListener(this);
		receiveInvest.setOnCheckedChangeListener(this);
		receiveWithdraw.setOnCheckedChangeListener(this);
	}

	@OnClick(R.id.left_res)
	void left_resClick() {
		this.backPressed();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each case sets one status field from the new state, and the master case rewrites all
		// four. updateSetting runs after the switch for every change.
		switch (buttonView.getId()) {
		case R.id.receive_all:
			if (isChecked) {
				openAllSwitcher();
			} else {
				closeAllSwitcher();
			}
			break;
		case R.id.receive_notification:
			if (isChecked) {
				msgStatus.setAffichePushStatus("是");
			} else {
				msgStatus.setAffichePushStatus("否");
			}
			break;
		case R.id.receive_invest:
			if (isChecked) {
				msgStatus.setPaymentPushStatus("是");
			} else {
				msgStatus.setPaymentPushStatus("否");
			}
			break;
		case R.id.receive_withdraw:
			if (isChecked) {
				msgStatus.setEnchashmentPushStatus("是");
			} else {
				msgStatus.setEnchashmentPushStatus("否");
			}
			break;
		}
		updateSetting(msgStatus);
	}

	@Subscribe
	public void onUpdateUserPushMessageStatusFailureEvent(
			UpdateUserPushMessageStatusFailureEvent event) {
		switch (event.getType()) {
		case UPDATE_USER_PUSH_MESSAGE_STATUS:
			// Shows the server message only when both code and message are present; otherwise the
			// failure passes silently.
			if (event.getCode() != null && event.getMessage() != null) {
				Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG)
						.show();
			}
			break;
		}
	}

	@Subscribe
	public void onUpdateUserPushMessageStatusSuccessEvent(
			UpdateUserPushMessageStatusSuccessEvent event) {
		switch (event.getType()) {
		case UPDATE_USER_PUSH_MESSAGE_STATUS:
			break;
		}
	}
}
