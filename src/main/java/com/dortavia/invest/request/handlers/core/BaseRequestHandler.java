/*
 * Builds SOAP requests, sends them asynchronously and turns the XML reply into event objects
 * posted on the shared Otto bus. Subclasses supply createRequest and may override createParser;
 * execute calls both, then SoapClient.callAsync. The callback registers the handler on the bus at
 * start, parses and optionally decrypts the reply on success, and dismisses the loading view and
 * unregisters on finish. Events are built by reflection from the request's event classes, so those
 * classes need the exact constructors looked up here. While a loading view exists, callbacks are
 * ignored once it is no longer showing.
 */
package com.dortavia.invest.request.handlers.core;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.soap.RequestCallback;
import com.dortavia.invest.soap.RequestParams;
import com.dortavia.invest.soap.SoapClient;
import com.dortavia.invest.soap.SoapConfig;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.format.HashUtil;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.request.handlers.core.mode.ResponseObj;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Bus;

import java.lang.reflect.InvocationTargetException;

/**
 * @category Initialize the network request core processing class
 */
public abstract class BaseRequestHandler {
	/**
	 * Set only when execute shows a loading view; while null, the callbacks always handle the
	 * reply.
	 */
	private LoadingAnim loadingAnim;
	public int pageSize = 20;// default size of each page
	protected Bus eventBus;
	protected MyActivityManager activityManager;
	protected AppPreferences appSession;
	protected ViewInject viewInject;
	protected ActivityHelper activityHelper;

	protected RequestParams addCommonParams(RequestParams rp) {
		return addCommonParams(rp, "");
	}

	/**
	 * uniqueId becomes Userid only when no user is logged in; otherwise the session user's fields
	 * replace it. ValidateCode digests app id, user id, nickname, phone number, phone code, client
	 * IP and return key joined in exactly that order. The server must join them in the same order,
	 * and the return key itself is never sent.
	 */
	protected RequestParams addCommonParams(RequestParams rp, String uniqueId) {
		String ClientIP = appSession.getWifiIp();
		String phoneCode = AppUtils.getPhoneCode();
		String userid = uniqueId;
		String nickname = "";
		String phoneNo = "";
		String returnKey = "";
		if (appSession.getUser() != null) {
			userid = appSession.getUser().getId();
			nickname = appSession.getUser().getNickname();
			phoneNo = appSession.getUser().getPhoneNo();
			returnKey = appSession.getUser().getReturnKey();
		}
		String validateCodeString = ServiceUrls.appId + userid + nickname
				+ phoneNo + phoneCode + ClientIP + returnKey;
		String validateCode = HashUtil.digest(validateCodeString);
		rp.addProperty("RequestIp", ClientIP);
		rp.addProperty("PhoneCode", phoneCode);
		rp.addProperty("Userid", userid);
		rp.addProperty("Nickname", nickname);
		rp.addProperty("PhoneNo", phoneNo);
		rp.addProperty("ValidateCode", validateCode);
		rp.addProperty("Platform", "Android-" + AppUtils.getVersionName(EdaiApplication.getContext()));
		rp.setHeaderName(ServiceUrls.soapHeaderName);
		return rp;
	}

	/**
	 * Called once per execute to build the SOAP parameters for the request; implementations can
	 * use addCommonParams to attach the shared fields.
	 */
	protected abstract RequestParams createRequest(ApiRequest request);

	/**
	 * The default passes a null config to SoapClient; subclasses override it to supply one.
	 */
	protected SoapConfig createParser(ApiRequest request) {
		return null;
	}

	/**
	 * Builds the request's success event class through its (ApiRequest, String) constructor and
	 * posts it. If reflection fails, only a stack trace is printed and no event is posted. execute
	 * calls this when the reply code equals ServiceUrls.defaultCode.
	 */
	protected void postErrorEvent(ApiRequest request, String msg) {
		try {
			eventBus.post(request.getSuccessEventClass()
					.getDeclaredConstructor(ApiRequest.class, String.class)
					.newInstance(request, msg));
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the request's failure event class built through its (ApiRequest, String, String)
	 * constructor. A null code means no usable reply arrived, so a message is shown on the top
	 * activity first: the fixed network-failure text when msg is null, otherwise msg itself.
	 */
	protected void postResultEvent(ApiRequest request, String code, String msg) {
		if (code == null) {// No result code: show a prompt
			if (msg == null)
				MessageHelper
						.showMessage(activityManager.topActivity(), "获取服务器数据失败,请查看网络状态!");
			else
				MessageHelper.showMessage(activityManager.topActivity(), msg);
		}
		try {
			eventBus.post(request.getFailureEventClass()
					.getDeclaredConstructor(ApiRequest.class, String.class,
							String.class)
					.newInstance(request, code, msg));// Request data returned
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	protected void registerBus() {
		eventBus.register(this);
	}

	/**
	 * Paired with registerBus, which the callback's onStart calls.
	 */
	protected void finishRequest(ApiRequest request) {
		if (loadingAnim != null) {
			loadingAnim.dismiss();
			loadingAnim = null;
		}
		eventBus.unregister(this);
	}

	public BaseRequestHandler() {
		this.eventBus = BusProvider.getBus();
		this.activityManager = MyActivityManager.create();
		this.appSession = AppPreferences.getInstance();
		this.viewInject = ViewInject.create();
		this.activityHelper = ActivityHelper.getInstance();
	}

	/**
	 * If a top activity exists and the network is down, nothing is sent and a null-code result is
	 * posted, which also shows the network prompt. With no top activity the network check is
	 * skipped.
	 */
	public void execute(final ApiRequest request, boolean showLoading) {
		if (activityManager != null && activityManager.topActivity() != null
				&& !AppUtils.isNetworkAvailable(activityManager.topActivity())) {
			postResultEvent(request, null, null);
		} else {
			// The loading view needs an activity to attach to.
			if (showLoading == true && activityManager.topActivity() != null) {
				loadingAnim = viewInject.showLoading(activityManager
						.topActivity());

			}
			RequestParams rp = createRequest(request);
			SoapConfig parser = createParser(request);
			SoapClient client = new SoapClient(parser);
			client.callAsync(request.getGroup(), ServiceUrls.soapNamespace,
					request.getActionName(), rp, new RequestCallback() {
						@Override
						public void onStart() {
							registerBus();
						}

						@Override
						public void onSuccess(String response) {
							// Once a loading view has been shown and then dismissed, the reply is
							// dropped.
							if (loadingAnim == null
									|| loadingAnim.isShowing() == true) {
								ResponseObj obj = null;
								try {

									// Only the first Result element is used. A reply with none
									// makes get(0) throw, which is reported below as an internal
									// error with a null code.
									obj = ResponseParser
											.parseResponse(response).get(0);

								} catch (Exception e) {
									AppLog.logException(e);
									postResultEvent(request,
											null,
											"内部错误!");

								}

								if (obj != null) {
									String message = obj.getMessage();
									// A non-empty PKeyt means Message is AES-encrypted with that
									// key.
									if (obj.getPKeyt() != null && !"".equals(obj.getPKeyt())) {
										message = AesCrypto.decrypt(message, obj.getPKeyt());
									}
									AppLog.logInfo("[" + request.getActionName()
											+ " Message] : " + message);
									String code = obj.getCode().trim();
									// The default code goes to postErrorEvent; every other code
									// goes to postResultEvent along with the code.
									if (code.equals(ServiceUrls.defaultCode))
										postErrorEvent(request, message);
									else
										postResultEvent(request, code, message);
								}
							}
						}

						@Override
						public void onError(Throwable ex, String errorTip) {
							if (loadingAnim == null
									|| loadingAnim.isShowing() == true) {
								postResultEvent(request, null, errorTip);
							}
						}

						@Override
						public void onFinish() {
							if (loadingAnim == null
									|| loadingAnim.isShowing() == true) {
								finishRequest(request);
							}
						}

					});
		}
	}
}
