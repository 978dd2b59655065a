/*
 * Runs an account activation flow inside a dialog. execute shows the dialog: its send-code
 * callback posts a SEND_ACTIVE_MOBILE_CODE request with the cached phone number, and its confirm
 * callback posts an ACTIVE_IN_BF request with the cached user id and the typed code. Results come
 * back as Otto bus events, and every handler drops them while the module is paused. On success the
 * dialog is dismissed, a toast is shown and user info is refreshed. The constructor registers the
 * module on the bus, so finish must be called to unregister it.
 */
package com.dortavia.invest.ui.module;

import android.content.Context;
import android.widget.Toast;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.beans.request.ActiveInBFBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.SendActiveMobileCodeBody;
import com.dortavia.invest.events.account.ActiveInBFFailureEvent;
import com.dortavia.invest.events.account.ActiveInBFSuccessEvent;
import com.dortavia.invest.events.account.SendActiveMobileCodeFailureEvent;
import com.dortavia.invest.events.account.SendActiveMobileCodeSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.component.ActivateDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ActiveInBFModule extends BaseModule {

	MyActivityManager myActivityManager = MyActivityManager.create();

	private AppPreferences fileCacheData;
	/**
	 * Kept so that the success handler can close the dialog that showDialog opened.
	 */
	ActivateDialog activateDialog;
	private ViewInject viewInject;
	private Context context;

	private Bus eventBus;

	public ActiveInBFModule(Context context) {
		super();
		this.context = context;
		init();
	}

	@Subscribe
	public void activeInBFFailureEvent(ActiveInBFFailureEvent event) {
		// The bus is shared, so this guard keeps a paused module from showing toasts for events it
		// still receives.
		if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
			return;
		switch (event.getType()) {
		case ACTIVE_IN_BF:
			// A toast appears only when both code and message are set; a failure missing either
			// one is silent.
			if (event.getCode() != null && event.getMessage() != null) {
				Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void activeInBFSuccessEvent(ActiveInBFSuccessEvent event) {
		if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
			return;
		switch (event.getType()) {
		case ACTIVE_IN_BF:
			if (activateDialog != null) {
				if (activateDialog.isVisible()) {
					// The dialog is dismissed with state loss allowed, so this does not throw if
					// the host activity has already saved its state.
					activateDialog.dismissAllowingStateLoss();
				}
			}
			Toast.makeText(context, "您已授权成功！", Toast.LENGTH_SHORT).show();
			
			// Reloads the user record after activation so that cached user data can pick up the
			// new state.
			AccountRequestHandler.create().requestWithUser(
					ApiRequest.GET_CG_USER_INFO_BY_ID, false);
			
			
			break;
		default:
			break;
		}
	}

	@Override
	public void execute() {
		showDialog();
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
		// init runs from the constructor, so the module is registered and ACTIVE as soon as it is
		// built, before execute is called.
		eventBus.register(this);
		resume();

	}

	@Override
	public void pause() {
		moduleStatus = BaseModule.ModuleStatus.UNACTIVE;
	}

	@Override
	public void resume() {
		moduleStatus = BaseModule.ModuleStatus.ACTIVE;
	}

	@Subscribe
	public void sendActiveMobileCodeFailureEvent(
			SendActiveMobileCodeFailureEvent event) {
		if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
			return;
		switch (event.getType()) {
		case SEND_ACTIVE_MOBILE_CODE:
			if (event.getCode() != null && event.getMessage() != null) {
				Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void sendActiveMobileCodeSuccessEvent(
			SendActiveMobileCodeSuccessEvent event) {
		if (moduleStatus == BaseModule.ModuleStatus.UNACTIVE)
			return;
		switch (event.getType()) {
		// A successful code send needs no action here; the dialog stays open for the user to type
		// the code.
		case SEND_ACTIVE_MOBILE_CODE:

			break;
		default:
			break;
		}
	}

	public void setActivateParam(String code) {
		// If no user or user id is cached, no request is sent and the user gets no feedback.
		if (fileCacheData != null && fileCacheData.getUser() != null
				&& fileCacheData.getUser().getId() != null) {
			RequestParam<ActiveInBFBody> requestParam = new RequestParam<ActiveInBFBody>();
			// Each request header gets a fresh random private key from AesCrypto.randomString
			// before the parameter object is serialized to JSON.
			requestParam.setHeader(requestParam.getHeader().setPrivateKey(
					AesCrypto.randomString()));
			ActiveInBFBody body = new ActiveInBFBody();
			body.setUserid(fileCacheData.getUser().getId());
			body.setVerifyCode(code);
			requestParam.setBody(body);
			String jsonString = JsonUtil.toJson(requestParam);
			AccountRequestHandler.create().requestWithParam(
					ApiRequest.ACTIVE_IN_BF, jsonString, true);
		}

	}
	
	public void setDataParam() {
		if (fileCacheData != null && fileCacheData.getUser() != null
				&& fileCacheData.getUser().getPhoneNo() != null) {
			RequestParam<SendActiveMobileCodeBody> requestParam = new RequestParam<SendActiveMobileCodeBody>();
			requestParam.setHeader(requestParam.getHeader().setPrivateKey(
					AesCrypto.randomString()));
			SendActiveMobileCodeBody body = new SendActiveMobileCodeBody();
			body.setPhoneNo(fileCacheData.getUser().getPhoneNo());
			requestParam.setBody(body);
			String jsonString = JsonUtil.toJson(requestParam);
			AccountRequestHandler.create().requestWithParam(
					ApiRequest.SEND_ACTIVE_MOBILE_CODE, jsonString, true);
		}
	}

	public void showDialog() {
		// The returned dialog is stored for later dismissal, and the cached phone number is
		// formatted for display in it.
		activateDialog = viewInject.showActivateDialog(
				(BaseActivity) context, new ViewInjectCallBack() {

					@Override
					public void sendCode() {
						super.sendCode();
						setDataParam();
					}
							
					@Override
					public void secondEventSendCode(String code) {
						setActivateParam(code);
					}
				}, AmountFormatter.formatPhoneNumber(fileCacheData.getUser().getPhoneNo()));
	}
}
