/*
 * Routes the app after a login or unlock by listening for login success and failure events on the
 * shared Otto bus and choosing the next screen: name auth, gesture setup, gesture or fingerprint
 * verification, or the main screen. The constructor registers the instance on the bus, so an
 * instance must exist before events are posted for the handlers to run. Both verify and autoLogin
 * post a LoginSuccessEvent, so both reach onLoginSuccessEvent. verify tags the shared LOGIN
 * constant so the handler can tell the two apart. Callers set flags such as isForgetGesture and
 * isNameAuth beforehand, and the next login event reads them.
 */
package com.dortavia.invest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.account.GetUserInfoSuccessEvent;
import com.dortavia.invest.events.account.LoginFailureEvent;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.service.PollingService;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.gesture.GestureEditActivity;
import com.dortavia.invest.ui.gesture.GestureVerifyActivity;
import com.dortavia.invest.ui.guidance.SplashActivity;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.my.FingerprintPasswordActivity;
import com.dortavia.invest.ui.my.NameAuthActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.FingerprintHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Set;

public class ActivityHelper {

	Bus eventBus = BusProvider.getBus();
	MyActivityManager activityManager = MyActivityManager.create();
	AppPreferences fileCacheData = AppPreferences.getInstance();
	ViewInject viewInject = ViewInject.create();
	/**
	 * Shared instance, created lazily by getInstance.
	 */
	public static ActivityHelper activityHelper;
	/**
	 * When true, the next normal login clears the current user's stored gesture password and then
	 * resets this flag to false.
	 */
	boolean isForgetGesture = false;
	/**
	 * When true, a normal login opens NameAuthActivity instead of the gesture or index routing.
	 * Only setIsNameAuth changes it.
	 */
	boolean isNameAuth = false;
	/**
	 * When true and a gesture is stored, onLoginSuccess skips gesture verification once and goes
	 * to the index. The flag is then cleared.
	 */
	boolean isFirstLogin = false;
	boolean isStartSplashView = true;
	/**
	 * Holds LOGIN's category from before verify overwrote it, so onLoginSuccessEvent can put it
	 * back.
	 */
	int loginCurrent;

	public ActivityHelper() {
		EdaiApplication.get();
		// Every constructed instance is subscribed, and getInstance keeps normal use to a single
		// instance.
		eventBus.register(this);
	}

	public static ActivityHelper getInstance() {
		if (activityHelper == null) {
			activityHelper = new ActivityHelper();
		}
		return activityHelper;
	}

	/**
	 * For LOGIN failures that carry both a code and a message, shows that message as a short toast
	 * over the top activity. Other types, missing fields and having no tracked activity are
	 * ignored.
	 */
	@Subscribe
	public void onLoginFailureEvent(LoginFailureEvent loginFailureEvent) {
		switch (loginFailureEvent.getType()) {
		case LOGIN :
			if (loginFailureEvent.getCode() != null
					&& loginFailureEvent.getMessage() != null) {
				if (activityManager.topActivity() != null) {
					Toast.makeText(activityManager.topActivity(),
							loginFailureEvent.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		default :
			break;
		}
	}

	@Subscribe
	public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
		ApiRequest apiRequest = loginSuccessEvent.getType();
		// current is read from the LOGIN enum constant itself; a value set by verify is put back
		// to the original once read, so later LOGIN events take the normal path.
		switch (apiRequest) {
		case LOGIN :
			int current = apiRequest.getCurrent();
			// The two verify categories come from verify and go to the lock checks; any other
			// value takes the normal post-login path.
			if (current == ApiRequest.CATEGORY_VERIFY_FROM_HOME
					|| current == ApiRequest.CATEGORY_VERIFY_NOT_FROM_HOME) {
				apiRequest.setCurrent(loginCurrent);
				onVerify(current);
			} else {
				if (isForgetGesture) {
					if (fileCacheData.getUser() != null
							&& fileCacheData.getUser().getId() != null) {
						// getGesturePassword treats an empty string as no gesture, so
						// onLoginSuccess below then finds no gesture and opens gesture setup.
						new LoginInfoStoreImpl().updateGesturePassword(
								fileCacheData.getUser().getId(), "");
					}
					isForgetGesture = false;
				}
				if (isNameAuth) {
					if (activityManager.topActivity() != null) {
						Intent intent = new Intent(activityManager.topActivity(), NameAuthActivity.class);
						activityManager.topActivity().startActivity(intent);
					}
				} else {
					onLoginSuccess();
				}
			}
			// Runs for both the verify path and the normal path: check-in, message polling, a
			// funds refresh and a user info event.
			updateOtherInfos();
			if (fileCacheData.getUser() != null
					&& fileCacheData.getUser().getId() != null) {
				// Binds the push alias to the user id. The callback only logs the result code.
				JPushInterface.setAlias(EdaiApplication.getAppContext(), fileCacheData
						.getUser().getId(), new TagAliasCallback() {
					@Override
					public void gotResult(int code, String alias, Set<String> tags) {
						AppLog.logTagged("JPush", "JPush status: " + code);
					}
				});
			}
			break;
		default :
			break;
		}
	}
	
	public void setIsNameAuth(boolean isNameAuth) {
		this.isNameAuth = isNameAuth;
	}

	public void setIsForgetGesture(boolean isForgetGesture) {
		this.isForgetGesture = isForgetGesture;
	}

	/**
	 * Takes a boxed Boolean, so passing null throws NullPointerException on unboxing.
	 */
	public void setIsFirstLogin(Boolean isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}
	
	public boolean isStartSplashView() {
		return isStartSplashView;
	}
	
	public void setStartSplashView(boolean isStartSplashView) {
		this.isStartSplashView = isStartSplashView;
	}
	
	/**
	 * Reopens the splash screen over the top activity with TRANSITION set to true, and does
	 * nothing when no activity is tracked.
	 */
	public void startAppFromHome() {
		if (activityManager.topActivity() != null) {
			Intent intent = new Intent(activityManager.topActivity(), SplashActivity.class);
			intent.putExtra("TRANSITION", true);
			activityManager.topActivity().startActivity(intent);
		}
	}

	/**
	 * With a cached user id, a stored gesture leads to gesture verification, or straight to the
	 * index on a first login. No stored gesture leads to gesture setup. Without a user id it goes
	 * to the index.
	 */
	private void onLoginSuccess() {
		if (fileCacheData.getUser() != null
				&& fileCacheData.getUser().getId() != null) {
			String gestureFlag = getGesturePassword(fileCacheData.getUser()
					.getId());
			if (gestureFlag != null) {
				if (!isFirstLogin) {
					startGestureVerify(gestureFlag);//手势验证
				} else {
					goIndex();
				}
				isFirstLogin = false;
			} else {
				startSetGesturePass();
			}
		} else {
			goIndex();
		}
	}

	public void goIndex() {
		// When at most one activity is open, MainActivity is started with tabId 1 and the current
		// top is finished so the main screen replaces it. Otherwise only the top activity is
		// finished, which uncovers the one beneath it.
		if (activityManager.getCount() <= 1
				&& activityManager.topActivity() != null) {
			Intent intent = new Intent();
			intent.setClass(activityManager.topActivity(),
					MainActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("tabId", 1);
			intent.putExtras(bundle);
			activityManager.topActivity().startActivity(intent);
			activityManager.topActivity().finish();
		} else {
			activityManager.finishActivity(activityManager.topActivity());
		}
	}

	private void onVerify(int current) {
		// From home the order is: set a gesture if none exists, else gesture, else fingerprint if
		// enabled and the hardware is ready, else index. From elsewhere it only makes sure a
		// gesture exists.
		User user = fileCacheData.getUser();
		if (user != null && user.getId() != null) {
			// Only the exact string "true" counts as enabled, so null or any other stored value
			// means disabled.
			boolean gestureVerify = "true".equals(getGesture()); // 手势
			String gestureFlag = getGesturePassword(fileCacheData.getUser().getId());
			// Fingerprint also requires FingerprintHelper to report the hardware ready.
			boolean fingerPrint = "true".equals(getFingerPrint())
					&& FingerprintHelper.isFingerprintReady(EdaiApplication.getAppContext(), false); // 指纹
			if (current == ApiRequest.CATEGORY_VERIFY_FROM_HOME) {
				if (gestureFlag == null) {
					startSetGesturePass();
				} else if (gestureVerify) { // 验证手势
					startGestureVerify(gestureFlag);
				} else if (fingerPrint) { // 验证指纹
					startFingerPrint();
				} else {
					goIndex();
				}
			} else if (current == ApiRequest.CATEGORY_VERIFY_NOT_FROM_HOME) {
				if (gestureFlag == null) {
					startSetGesturePass();
				} else {
					goIndex();
				}
			}
		} else {
			goIndex();
		}
	}
	
	/**
	 * Returns null when the user has no stored record or the stored password is the empty string,
	 * so callers can test for null to mean no gesture is set. Each call opens a new store.
	 */
	public static String getGesturePassword(String id) {
		String gesture = null;
		LoginInfo loginInfo = new LoginInfoStoreImpl().getLoginByUserId(id);
		if (loginInfo != null && !"".equals(loginInfo.getGesturePassword())) {
			gesture = loginInfo.getGesturePassword();
		}
		return gesture;
	}
	
	/**
	 * Dereferences the cached user without a null check, so a user must be set before calling. An
	 * empty flag becomes null.
	 */
	public String getGesture() {
		String Gesture = null;
		LoginInfo loginInfo = new LoginInfoStoreImpl().getLoginByUserId(fileCacheData.getUser().getId());
		if (loginInfo != null && !"".equals(loginInfo.getIsGesture())) {
			Gesture = loginInfo.getIsGesture();
		}
		return Gesture;
	}
	
	/**
	 * Same precondition and empty-to-null rule as getGesture, applied to the fingerprint flag.
	 */
	public String getFingerPrint() {
		String FingerPrint = null;
		LoginInfo loginInfo = new LoginInfoStoreImpl().getLoginByUserId(fileCacheData.getUser().getId());
		if (loginInfo != null && !"".equals(loginInfo.getIsFingerPrint())) {
			FingerPrint = loginInfo.getIsFingerPrint();
		}
		return FingerPrint;
	}
	
	/**
	 * Same empty-to-null rule, applied to the deposit flag of the given user id.
	 */
	public String getDeposit(String id) {
		String Deposit = null;
		LoginInfo loginInfo = new LoginInfoStoreImpl().getLoginByUserId(id);
		if (loginInfo != null && !"".equals(loginInfo.getIsDeposit())) {
			Deposit = loginInfo.getIsDeposit();
		}
		return Deposit;
	}
	
	public void setGesture(String id, String gesture) {
		new LoginInfoStoreImpl().updateGestureFlag(id, gesture);
	}

	/**
	 * Called after every LOGIN success event, whichever path it took.
	 */
	private void updateOtherInfos() {
		updataCheckIn();
		// 登录后轮询新消息（PollingService 只在有用户且开启通知时请求）
		EdaiApplication.getAppContext().startService(new Intent(EdaiApplication.getAppContext(), PollingService.class));
		updateNewUserFunds();
		GetUserInfoSuccessEvent event = new GetUserInfoSuccessEvent();
		// Posts the event straight onto the local bus rather than sending a request, so
		// subscribers of GetUserInfoSuccessEvent run now.
		event.setType(ApiRequest.GET_CG_USER_INFO_BY_ID);
		eventBus.post(event);
	}

	public void updateNewUserFunds() {
		// The extended user info request is only sent when a user is cached.
		if (fileCacheData.getUser() != null) {
			AccountRequestHandler.create().requestWithUser(
					ApiRequest.GET_USER_EXT_INFO_BY_USERID, false);
		}
	}


	/**
	 * Opens GestureEditActivity in its verify mode and finishes the current top, so pressing back
	 * does not return to it.
	 */
	public void startSetGesturePass() {
		if (activityManager.topActivity() != null) {
			Intent intent = new Intent(activityManager.topActivity(),
					GestureEditActivity.class);
			intent.putExtra("KEY", GestureEditActivity.TYPE_TO_VERIFY);
			activityManager.topActivity().startActivity(intent);
			activityManager.topActivity().finish();
		}
	}

	/**
	 * Passes the stored gesture password and the verify type to GestureVerifyActivity, then
	 * finishes the current top.
	 */
	public void startGestureVerify(String gesturePass) {
		if (activityManager.topActivity() != null) {
			Intent intent = new Intent(activityManager.topActivity(),
					GestureVerifyActivity.class);
			intent.putExtra("gesturePass", gesturePass);
			intent.putExtra("KEY_TYPE", GestureVerifyActivity.TYPE_TO_VERIFY);
			activityManager.topActivity().startActivity(intent);
			activityManager.topActivity().finish();
		}
	}

	/**
	 * Opens the fingerprint screen in its re-login mode and finishes the current top.
	 */
	public void startFingerPrint() {
		if (activityManager.topActivity() != null) {
			Intent intent = new Intent(activityManager.topActivity(),
					FingerprintPasswordActivity.class);
			intent.putExtra("START_TYPE", FingerprintPasswordActivity.LOGIN_OUT_TO_RELOGIN);
			activityManager.topActivity().startActivity(intent);
			activityManager.topActivity().finish();
		}
	}

	// 自动登录
	public void autoLogin() {
		// Leaves LOGIN's category untouched, so the handler takes the normal path unless a verify
		// category is still set.
		LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
		loginSuccessEvent.setType(ApiRequest.LOGIN);
		eventBus.post(loginSuccessEvent);
	}

	/**
	 * if is login
	 */
	public boolean isAutoLogin() {
		// True whenever a user object is cached, whether or not it has an id.
		if (fileCacheData.getUser() != null) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isGestureVerify() {
		// Delegates to the stored preference.
		return fileCacheData.isGestureVerify();
	}

	public void setGestureVerify(boolean b) {
		fileCacheData.setGestureVerify(b);
	}

	/*
	 * if gesturePassword is empty, start setting it
	 * 
	 * and return true;
	 */
	public boolean stupGesturePass() {
		// Dereferences the cached user without a null check. Returns true only when it launched
		// gesture setup.
		String gesturePassword = ActivityHelper
				.getGesturePassword(fileCacheData.getUser().getId());
		if (gesturePassword == null || "".equals(gesturePassword)) {
			startSetGesturePass();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 签到
	 */
	public void updataCheckIn() {
		if (fileCacheData.getUser() != null) {
			// The check-in request is only sent when a user is cached.
			PostRequestHandler.create().execute(
					ApiRequest.IS_CHECKIN, false);
		}
	}

	
	// get info
	public void updateUserInfo() {
		// Unlike the other refresh methods, this sends the request without checking for a cached
		// user.
		AccountRequestHandler.create().requestWithUser(
				ApiRequest.GET_CG_USER_INFO_BY_ID, false);
	}

	/**
	 * Tags the shared LOGIN constant with CATEGORY_VERIFY_FROM_HOME or
	 * CATEGORY_VERIFY_NOT_FROM_HOME, then posts it to the lock checks.
	 */
	public void verify(boolean startFromHome) {
		AppLog.logTagged("startFromHome:--->", startFromHome + "");
		LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
		ApiRequest apiRequest = ApiRequest.LOGIN;
		// Saves the current category first so the handler can restore it. Otto dispatches on the
		// posting thread, so the restore happens before verify returns. Example: startFromHome
		// true sets CATEGORY_VERIFY_FROM_HOME, which runs the full gesture and fingerprint chain.
		loginCurrent = apiRequest.getCurrent();
		apiRequest.setCurrent(startFromHome ? ApiRequest.CATEGORY_VERIFY_FROM_HOME
				: ApiRequest.CATEGORY_VERIFY_NOT_FROM_HOME);
		loginSuccessEvent.setType(apiRequest);
		eventBus.post(loginSuccessEvent);
	}
}
