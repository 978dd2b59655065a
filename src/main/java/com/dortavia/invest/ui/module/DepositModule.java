/*
 * Submits a depository account-opening request (REGISTER_IN_BF) with card number, verification
 * code, phone, true name and the cached user id, then handles the result from bus events. Failure
 * code "0003" opens a code-entry dialog whose confirm callback resubmits through execute with the
 * stored card, phone and name. Other failures show a toast. On success it dismisses the dialog,
 * refreshes user info, opens DepositoryOpenActivity with the returned gateway URL for a result and
 * unregisters. The two-argument constructor supplies the activity used to start that result
 * screen.
 */
package com.dortavia.invest.ui.module;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.beans.request.RegisterInBFBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.events.account.RegisterInBFFailureEvent;
import com.dortavia.invest.events.account.RegisterInBFSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.component.DepositHomeDialog;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.my.DepositoryOpenActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class DepositModule extends BaseModule {
	BaseActivity baseActivity;
	MyActivityManager myActivityManager = MyActivityManager.create();

	private AppPreferences fileCacheData;
	/**
	 * execute keeps card number, phone and name here so that the "0003" dialog can resubmit them
	 * with a new code.
	 */
	private String cardNo;
	private String phoneNumber;
	private String trueName;
	private String money;
	private String code;
	private ViewInject viewInject;
	private Context context;
	/**
	 * Request code passed when DepositoryOpenActivity is started from baseActivity.
	 */
	private final int REQUEST_REVIEW_CODE = 5;

	private Bus eventBus;

	MyAlertDialog alertDialog;
	DepositHomeDialog depositHomeDialog;

	public DepositModule(Context context) {
		super();
		this.context = context;
		init();
	}
	
	public DepositModule(Context context,BaseActivity baseActivity) {
		super();
		this.context = context;
		this.baseActivity=baseActivity;
		init();
	}

	@Override
	public void execute() {

	}

	/**
	 * The verification code is not stored; each call passes it straight to setDataParam.
	 */
	public void execute(String cardNo, String code, String phoneNumber,
			String trueName) {
		this.cardNo = cardNo;
		this.phoneNumber = phoneNumber;
		this.trueName = trueName;
		setDataParam(cardNo, code, phoneNumber, trueName);
	}

	@Override
	public void finish() {
		eventBus.unregister(this);
	}

	@Override
	public void init() {
		fileCacheData = AppPreferences.getInstance();
		viewInject = ViewInject.create();
		eventBus = BusProvider.getInstance();
		eventBus.register(this);
		resume();
	}

	@Override
	public void pause() {
		moduleStatus = BaseModule.ModuleStatus.UNACTIVE;
	}

	@Subscribe
	public void registerInBFFailureEvent(RegisterInBFFailureEvent event) {
		if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
			return;
		switch (event.getType()) {
		case REGISTER_IN_BF:
			if (event.getCode() != null && event.getMessage() != null) {
				// Only code "0003" opens the dialog, showing the formatted stored phone number;
				// any other code with a message goes to a toast.
				if ("0003".equals(event.getCode())) {
					depositHomeDialog = viewInject.showDepositDialog(
							(BaseActivity) context, new ViewInjectCallBack() {

								@Override
								public void firstEvent() {
									super.firstEvent();
									depositHomeDialog.dismissAllowingStateLoss();
								}

								@Override
								public void secondEventSendCode(String code) {
									super.secondEventSendCode(code);
									// Resubmits with the code typed into the dialog and the values
									// kept from the previous execute call.
									execute(cardNo, code, phoneNumber, trueName);
								}
							}, AmountFormatter.formatPhoneNumber(phoneNumber), "资金存管开户",
							false, "验证码已发送至", "确定", "取消");
				} else {
					Toast.makeText(context, event.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			}else if (event.getCode() != null) {
				Toast.makeText(context, event.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void registerInBFSuccessEvent(RegisterInBFSuccessEvent event) {
		if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
			return;
		switch (event.getType()) {
		case REGISTER_IN_BF:
			if (depositHomeDialog != null) {
				depositHomeDialog.dismissAllowingStateLoss();
			}
			// The success event's string result is the gateway URL that DepositoryOpenActivity
			// receives as "depository_url".
			String GatewayURL = event.getStringResult();
			
			AccountRequestHandler.create().requestWithUser(
					ApiRequest.GET_CG_USER_INFO_BY_ID, false);
			Intent intent=new Intent(context,DepositoryOpenActivity.class);
			intent.putExtra("depository_url", GatewayURL);
			baseActivity.startActivityForResult(intent,REQUEST_REVIEW_CODE);
			// Unregistering here means later REGISTER_IN_BF events no longer reach this instance.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void resume() {
		moduleStatus = BaseModule.ModuleStatus.ACTIVE;
	}

	public void setDataParam(String cardNo, String code, String phoneNumber,
			String trueName) {
		if (fileCacheData != null && fileCacheData.getUser() != null
				&& fileCacheData.getUser().getId() != null) {
			RequestParam<RegisterInBFBody> requestParam = new RequestParam<RegisterInBFBody>();
			requestParam.setHeader(requestParam.getHeader().setPrivateKey(
					AesCrypto.randomString()));
			RegisterInBFBody body = new RegisterInBFBody();
			body.setUserid(fileCacheData.getUser().getId());
			body.setTrueName(trueName);
			body.setPhoneNo(phoneNumber);
			body.setCardNo(cardNo);
			body.setVerifyCode(code);
			requestParam.setBody(body);
			String jsonString = JsonUtil.toJson(requestParam);
			AccountRequestHandler.create().requestWithParam(
					ApiRequest.REGISTER_IN_BF, jsonString, true);
		}
	}
}
