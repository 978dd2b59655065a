/*
 * Security settings screen that shows the user's masked phone number and lets them switch between
 * a fingerprint lock and a gesture lock, open the login password screen, and start the finance
 * password flow. Both lock flags are stored per user id as the strings "true" or "false" through
 * LoginInfoStoreImpl. The click handlers read these flags and then do one of three things: write
 * them directly, open a verification or setup activity whose result onActivityResult handles, or
 * ask for a password that requestSecurity checks on the server before clearing both.
 * setSlipSwichtChcked reapplies the stored flags to the two switches after changes and on each
 * onResume, and clears the gesture flag when both are on. The ViewBinder injects the layout views,
 * and initData creates the two modules, which then receive the pause, resume and destroy calls.
 */
package com.dortavia.invest.ui.my.securitySetting;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.api.ExceptionMapper.ApiException;
import com.dortavia.invest.enums.ApplyStatus;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.beans.GetBankCardItem;
import com.dortavia.invest.beans.request.GetBankCardItemList;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.beans.request.RequestParamBody;
import com.dortavia.invest.beans.request.ValidationFiancePwdBody;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.util.FingerprintHelper;
import com.dortavia.invest.util.MessageHelper;
import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.component.SecuritySettingDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.gesture.GestureEditActivity;
import com.dortavia.invest.ui.gesture.GestureVerifyActivity;
import com.dortavia.invest.ui.index.MainActivity;
import com.dortavia.invest.ui.module.ActiveInBFModule;
import com.dortavia.invest.ui.module.CheckInfoModule;
import com.dortavia.invest.ui.my.FingerprintPasswordActivity;
import com.dortavia.invest.ui.my.bankcard.BankCardActivity;
import com.dortavia.invest.ui.my.settingManage.SettingManageLoginPass;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SecuritySettingActivity extends BaseActivity{
	@Bind(R.id.account_info_phoneNo)
	TextView account_info_phoneNo;
	@Bind(R.id.lay_fingure)
	RelativeLayout security_finger_rl;
	@Bind(R.id.lay_gesture)
	RelativeLayout lay_gesture;
	@Bind(R.id.security_finger_line)
	View security_finger_line;

	MyActivityManager activityManager = MyActivityManager.create();
	String                 phoneNo;
	SecuritySettingDialog  securitySettingDialog;
	CheckInfoModule        checkInfoModule;
	ActiveInBFModule       activeInBFModule;
	/**
	 * Set in initData: false when the cached user has no phone number, true otherwise.
	 */
	boolean                isModify = true;
	MyAlertDialog          myAlertDialog;
	MyDialog               alertDialog;
	FingerprintManager     manager;
	/**
	 * Assigned to this activity in initData; the dialogs and API callbacks use it as their host
	 * and message context.
	 */
	private Context        context;
	private LoadingAnim loadingDialog;
	/**
	 * Rebuilt on each successful bank-card fetch; only its size is checked to choose the next
	 * step.
	 */
	private List<GetBankCardItem> bankList;
	@Bind(R.id.security_setting_zw_slipswitch)
	SwitchButton zw_slipswitch;

	@Bind(R.id.security_setting_lock_slipswitch)
	SwitchButton security_setting_lock_slipswitch;

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult. GESTURE_CODE
	 * verifies an existing gesture, GESTURE_EDIT_CODE draws a new one, and FINGERPRINT_CODE sets
	 * up the fingerprint lock.
	 */
	private static final int GESTURE_CODE     = 1;
	private static final int FINGERPRINT_CODE = 2;
	private static final int GESTURE_EDIT_CODE     = 3;
	/**
	 * onActivityResult handles this code by refreshing the user info, whatever the result code.
	 */
	private final        int SET_TANS_PWD_CODE = 4;

	private ViewInject viewInject = ViewInject.create();
	ActivityHelper activityHelper = ActivityHelper.getInstance();

	@OnClick(R.id.left_res)
	void left_resClick() {
		backPressed();
	}

	@OnClick(R.id.account_info_phoneNo_rl)
	void account_info_phoneNo_rlClick(){
		// Informational dialog only: its single button dismisses it, and the phone number is not
		// changed here.
		alertDialog = viewInject.showMyDialog((BaseActivity)context, new ViewInjectCallBack() {
					@Override
					public void firstEvent() {
						super.firstEvent();
						alertDialog.dismissAllowingStateLoss();
					}
				},"提示" ,"修改手机号码需在绑卡页面进行修改，如已绑卡需先解绑银行卡。" , false );
	}

	@OnClick(R.id.security_setting_login_pass)
	void setting_manage_login_rlClick() {
		Intent intent = new Intent();
		intent.setClass(this, SettingManageLoginPass.class);
		startActivity(intent);

	}

	@OnClick(R.id.security_setting_caiwu_pass)
	void setting_manage_caiwu_rlClick() {
		// Branches on the user's authorization status. "Not opened" shows the authorization
		// prompt, "not activated" runs activeInBFModule, and any other status with a known user id
		// fetches the bound bank cards before continuing. With no cached user, nothing happens.
		if(fileCacheData.getUser() != null) {
			if (ApplyStatus.WKT.getValue() == fileCacheData.getUser().getIsOpenedAuthorised()) {
				viewInject.authorized(getResources().getString(R.string.no_openauthorised),
						getResources().getString(R.string.deposit_confirmTxt_kt),
						getResources().getString(R.string.deposit_cancelTxt_kt));
			} else if (ApplyStatus.WJH.getValue() == fileCacheData.getUser().getIsOpenedAuthorised()) {
				activeInBFModule.execute();
			} else if (fileCacheData.getUser().getId() != null) {
				RequestParam param = new RequestParam();
				// Each request header carries a fresh random private key from AesCrypto.
				param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
				RequestParamBody body = new RequestParamBody();
				body.setUserid(fileCacheData.getUser().getId());
				param.setBody(body);
				// Dismisses any loading dialog left from an earlier tap before showing a new one,
				// so the field tracks only one dialog.
				if (null != loadingDialog) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
				loadingDialog = viewInject.showLoading((BaseActivity) context);
				InvestApi.getBanksByUserid(param, new ApiCallback<GetBankCardItemList>() {

					@Override
					public void onSuccess(GetBankCardItemList result) {
						// Results that arrive after the activity is destroyed are ignored.
						if (currentState == ActivityState.DESTROY) {
							return;
						}
						// If the loading dialog was closed before the response came back, the
						// result is dropped and no dialog or module is started.
						if ((loadingDialog != null) && !loadingDialog.isShowing()) {
							return;
						}
						bankList = new ArrayList<>();
						// A null result or a null list counts as zero cards.
						if (result != null && result.getDatas() != null) {
							bankList.addAll(result.getDatas());
						}

						// With no bound card, the user is offered a jump to BankCardActivity;
						// otherwise checkInfoModule continues the flow.
						if (bankList.size() == 0) {
							String msg = getResources().getString(R.string.no_bank_for_tans_pwd);
							myAlertDialog = viewInject.showMyAlertDialog((BaseActivity) context,
									new ViewInjectCallBack() {
										@Override
										public void firstEvent() {
											super.firstEvent();
											myAlertDialog.dismissAllowingStateLoss();
										}

										@Override
										public void secondEvent() {
											super.secondEvent();
											myAlertDialog.dismissAllowingStateLoss();
											Intent intent = new Intent(context, BankCardActivity.class);
											startActivity(intent);
										}
									}, null, msg,
									"前往绑定", "暂不绑定", true);
						} else {
							checkInfoModule.execute(2);
						}


					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (currentState == ActivityState.DESTROY) {
							return;
						}
						if (loadingDialog != null) {
							loadingDialog.dismiss();
							loadingDialog = null;
						}
					}

					@Override
					public void onError(ApiException e) {
						if (currentState == ActivityState.DESTROY) {
							return;
						}
						if ((loadingDialog != null) && !loadingDialog.isShowing()) {
							return;
						}
						MessageHelper.showApiError(context, e);
					}
				});
			}
		}

	}

	/**
	 * description:手势密码（设置密码／关闭密码）
	 */
	@OnClick(R.id.security_setting_lock_rl)
	void security_setting_lock_rlClick() {
		 Intent intent = new Intent();
		 intent.setClass(this, GestureEditActivity.class);
		 intent.putExtra("KEY", GestureEditActivity.UPDATE);
		 startActivity(intent);
	 }
    
	/**
	 * description:指纹密码
	 */
	@OnClick(R.id.lay_fingure)
	void fingureClick(){
		// checkZw shows its own toast or message when the device cannot use fingerprints, so this
		// handler just returns.
		if(!checkZw()){
			return;
		}
		boolean isFinger = "true".equals(getFingerPrint());
		boolean isGesture = "true".equals(getGesture());
		// With fingerprint on, the outcome depends on the gesture flag. If it is anything but
		// "false", including unset, the fingerprint flag is turned off at once. If it is "false",
		// the user must enter a password, and requestSecurity clears both flags when the server
		// accepts it.
		if(isFinger){
			if(!"false".equals(getGesture())) {
				setFingerPrint(fileCacheData.getUser().getId(), "false");
				zw_slipswitch.setChecked(false);
			}else{
				securitySettingDialog = viewInject.showSecuritySettingDialog(activityManager.topActivity(), new ViewInjectCallBack() {
							@Override
							public void firstEvent() {
								super.firstEvent();
								securitySettingDialog.dismissAllowingStateLoss();
							}

							@Override
							public void secondEventSendCode(String pwd) {
								super.secondEventSendCode(pwd);
								securitySettingDialog.dismissAllowingStateLoss();
								requestSecurity(pwd);
							}
						}, null ,"确认" , "取消");
			}

		}else {
			// With fingerprint off, turning it on goes through FingerprintPasswordActivity. If the
			// gesture lock is on, a confirmation comes first, because a successful result turns
			// the gesture lock off.
			if(isGesture){
				myAlertDialog = viewInject.showMyAlertDialog(activityManager.topActivity(), new ViewInjectCallBack() {
					@Override
					public void firstEvent() {
						super.firstEvent();
						myAlertDialog.dismissAllowingStateLoss();
					}

					@Override
					public void secondEvent() {
						super.secondEvent();
						myAlertDialog.dismissAllowingStateLoss();
						Intent intent = new Intent(SecuritySettingActivity.this, FingerprintPasswordActivity.class);
						startActivityForResult(intent, FINGERPRINT_CODE);
					}
				}, null ,"继续使用指纹密码将关闭手势密码" ,"确认" , "取消" ,false);

			}else{
				Intent intent = new Intent(this, FingerprintPasswordActivity.class);
				startActivityForResult(intent, FINGERPRINT_CODE);
			}

		}
	}

	/**
	 * description:手势密码
	 */
	@OnClick(R.id.lay_gesture)
	void gestureClick(){
		boolean isFinger   = "true".equals(getFingerPrint());
		boolean isGesture  = "true".equals(getGesture());
		// With gesture on and fingerprint off, the user must pass password verification through
		// requestSecurity; when the fingerprint row is visible, the dialog title says both locks
		// will close. With gesture on and fingerprint also on, only the gesture flag is turned
		// off, with no password.
		if(isGesture){
			if(!isFinger){
				String title = "关闭手势密码";
				if(security_finger_rl.isShown()){
					title = "同时关闭指纹密码和手势密码";
				}
				securitySettingDialog = viewInject.showSecuritySettingDialog(activityManager.topActivity(), new ViewInjectCallBack() {
					@Override
					public void firstEvent() {
						super.firstEvent();
						securitySettingDialog.dismissAllowingStateLoss();
					}

					@Override
					public void secondEventSendCode(String pwd) {
						super.secondEventSendCode(pwd);
						securitySettingDialog.dismissAllowingStateLoss();
						requestSecurity(pwd);
					}
				}, title ,"确认" , "取消");
			}else{
				setGesture(fileCacheData.getUser().getId(), "false");
				security_setting_lock_slipswitch.setChecked(false);
			}
		}else{
			// Turning the gesture lock on asks for confirmation first when fingerprint is on,
			// because the result handler then turns fingerprint off.
			if(isFinger){
				myAlertDialog = viewInject.showMyAlertDialog(activityManager.topActivity(), new ViewInjectCallBack() {
					@Override
					public void firstEvent() {
						super.firstEvent();
						myAlertDialog.dismissAllowingStateLoss();
					}

					@Override
					public void secondEvent() {
						super.secondEvent();
						myAlertDialog.dismissAllowingStateLoss();
					    // A saved gesture password is verified with GestureVerifyActivity; without
					    // one, GestureEditActivity lets the user draw a new one. In both cases,
					    // onActivityResult sets the gesture flag on success.
					    String password = ActivityHelper.getGesturePassword(fileCacheData.getUser().getId());
					    if(password != null) {
				             Intent intent = new Intent(SecuritySettingActivity.this, GestureVerifyActivity.class);
				             intent.putExtra("gesturePass", password);
				             startActivityForResult(intent, GESTURE_CODE);
						 }else{
							 Intent intent = new Intent(SecuritySettingActivity.this, GestureEditActivity.class);
							 intent.putExtra("KEY", GestureEditActivity.UPDATE);
							 startActivityForResult(intent, GESTURE_EDIT_CODE);
						 }
					}
				}, null ,"继续使用手势密码将关闭指纹密码" ,"确认" , "取消" ,false);
			}else{
				String password = ActivityHelper.getGesturePassword(fileCacheData.getUser().getId());
				if(password != null) {
					Intent intent = new Intent(this, GestureVerifyActivity.class);
					intent.putExtra("gesturePass", password);
					startActivityForResult(intent, GESTURE_CODE);
				}else{
					Intent intent = new Intent(this, GestureEditActivity.class);
					intent.putExtra("KEY", GestureEditActivity.UPDATE);
					startActivityForResult(intent, GESTURE_EDIT_CODE);
				}
			}
		}
	}
	

	/**
	 * description:进入首页
	 */
	private void jump2Main() {
		// MainActivity is opened on tab 3 only when stupGesturePass returns false; the activity
		// finishes in both cases.
		if(!activityHelper.stupGesturePass()){
			Intent intent = new Intent(SecuritySettingActivity.this,MainActivity.class);
			Bundle bl = new Bundle();
			bl.putInt("tabId", 3);
			intent.putExtras(bl);
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only RESULT_OK writes the flags: each success turns one lock on, turns the other off,
		// and refreshes the switches. A cancelled result leaves the stored flags untouched.
		switch(requestCode){
			case GESTURE_CODE:
				if(resultCode == RESULT_OK){
					setGesture(fileCacheData.getUser().getId(), "true");
					setFingerPrint(fileCacheData.getUser().getId(), "false");
					setSlipSwichtChcked();
				}
			case GESTURE_EDIT_CODE:
				if(resultCode == RESULT_OK){
					setGesture(fileCacheData.getUser().getId(), "true");
					setFingerPrint(fileCacheData.getUser().getId(), "false");
					setSlipSwichtChcked();

				}
				break;

			case FINGERPRINT_CODE:
				if(resultCode == RESULT_OK){
					setFingerPrint(fileCacheData.getUser().getId(), "true");
					setGesture(fileCacheData.getUser().getId(), "false");
					setSlipSwichtChcked();
				}
				break;
			case SET_TANS_PWD_CODE:
				activityHelper.updateUserInfo();
				break;
			default:
		}
	}

	/**
	 * Creates a new LoginInfoStoreImpl on each call and stores the flag as a string under the user
	 * id, where getFingerPrint reads it back.
	 */
	public void setFingerPrint(String userId, String status) {
		LoginInfoStoreImpl loginOrgStore = new LoginInfoStoreImpl();
		loginOrgStore.updateFingerPrintFlag(userId, status);
	}

	public void setGesture(String userId, String status) {
		LoginInfoStoreImpl loginInfoStore = new LoginInfoStoreImpl();
		loginInfoStore.updateGestureFlag(userId, status);
	}

	@TargetApi(Build.VERSION_CODES.M)
	private boolean checkZw() {
		boolean isCanUse = true;
			 if (Build.VERSION.SDK_INT < 23) {
				 Toast.makeText(this, "当前系统不支持指纹", Toast.LENGTH_SHORT).show();
				 isCanUse = false;
			 } else {
				 FingerprintManager fingerprintManager = (FingerprintManager) SecuritySettingActivity.this.getSystemService(SecuritySettingActivity.this.FINGERPRINT_SERVICE);
				 KeyguardManager keyguardManager = (KeyguardManager) SecuritySettingActivity.this.getSystemService(SecuritySettingActivity.this.KEYGUARD_SERVICE);

				 if (!fingerprintManager.isHardwareDetected()) {
					 Toast.makeText(this, "手机硬件不支持", Toast.LENGTH_SHORT).show();
					 isCanUse = false;
				 } else if (ActivityCompat.checkSelfPermission(SecuritySettingActivity.this,
						 Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
					 Toast.makeText(this, "请开启指纹相关权限", Toast.LENGTH_SHORT).show();
					 isCanUse = false;
				 } else if (!fingerprintManager.hasEnrolledFingerprints()) {
					 MessageHelper.showMessage(this, "您尚未设置指纹,请在手机系统设置中添加指纹");
					 isCanUse = false;
				 } else {
					 isCanUse = true;
				 }
			 }
		return isCanUse;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		activeInBFModule.finish();
		checkInfoModule.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		activeInBFModule.pause();
		checkInfoModule.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		activeInBFModule.resume();
		checkInfoModule.resume();
		// initData runs on every resume, so the phone number and switches pick up changes made in
		// screens opened from here once the user returns.
		initData();
		// The fingerprint row is hidden when FingerprintHelper reports no support; nothing here
		// makes it visible again.
		if(!FingerprintHelper.isFingerprintSupported(this)){
			security_finger_rl.setVisibility(View.GONE);
		}
		setSlipSwichtChcked();
	}

	// *************************************************************************************
	// init
	// *************************************************************************************
	protected void initData() {
		super.initData();
		context = this;
		if (activeInBFModule == null) {
			activeInBFModule = new ActiveInBFModule(this);
		}
		if (checkInfoModule == null) {
			checkInfoModule = new CheckInfoModule(this);
		}

		if (fileCacheData.getUser() != null) {
			phoneNo = fileCacheData.getUser().getPhoneNo();
			if (phoneNo == null || phoneNo.equals("")) {
				account_info_phoneNo.setText("绑定手机号码");
				isModify = false;
			} else {
				account_info_phoneNo.setText(AmountFormatter.formatPhoneNo(phoneNo));
				isModify = true;
			}
		}
	}

	protected void initWidget() {
		super.initWidget();
		initSlipswitch();
	}

	@Override
	protected void setRootView() {
		setContentView(R.layout.security_setting);
	}

	public void initSlipswitch() {
		setSlipSwichtChcked();
	}

	public void setSlipSwichtChcked() {
		// The switches are display only. Taps go to the enclosing rows' click handlers, which
		// decide whether to change the stored flags.
		security_setting_lock_slipswitch.setClickable(false);
		zw_slipswitch.setClickable(false);

		// Because of the &&, checkZw runs only when the stored fingerprint flag is "true", so its
		// messages appear only for a user who had fingerprint on. If the device then cannot use
		// fingerprints, the switch shows off while the stored flag stays "true".
		boolean isFinger = "true".equals(getFingerPrint()) && checkZw();
		boolean isGesture = "true".equals(getGesture());

		// fingerprint and gesture lock are exclusive; fingerprint wins
		if(isFinger && isGesture){
			setGesture(fileCacheData.getUser().getId(), "false");
			isGesture = false;
		}

		if(isFinger){
			zw_slipswitch.setChecked(true);
		}else{
			zw_slipswitch.setChecked(false);
		}

		if(isGesture){
			security_setting_lock_slipswitch.setChecked(true);
		}else{
			security_setting_lock_slipswitch.setChecked(false);
		}
	}

	public String getFingerPrint() {
		LoginInfo loginInfo = new LoginInfoStoreImpl().getLoginByUserId(fileCacheData.getUser().getId());
		// An empty stored value is returned as null. Callers compare against "true" or "false", so
		// null matches neither.
		if(loginInfo != null && !"".equals(loginInfo.getIsFingerPrint())) {
			return loginInfo.getIsFingerPrint();
		}else{
			return null;
		}
	}

	public String getGesture() {
		LoginInfo loginInfo = new LoginInfoStoreImpl().getLoginByUserId(fileCacheData.getUser().getId());
		if(loginInfo != null && !"".equals(loginInfo.getIsGesture())) {
			return loginInfo.getIsGesture();
		}else{
			return null;
		}
	}

	/**
	 * Nothing is sent when there is no cached user or user id.
	 */
	public void requestSecurity(String pwd) {
		if (fileCacheData.getUser()!= null && fileCacheData.getUser().getId() != null) {
			RequestParam param = new RequestParam();
			param.setHeader(param.getHeader().setPrivateKey(AesCrypto.randomString()));
			ValidationFiancePwdBody body = new ValidationFiancePwdBody();
			body.setUserid(fileCacheData.getUser().getId());
			body.setPwd(pwd);
			param.setBody(body);
			InvestApi.validateFinancePwd(param, new ApiCallback<String>() {
				@Override
				public void onSuccess(String result) {
					if (currentState == ActivityState.DESTROY) {
						return;
					}
					// An empty body, a false or missing Exactness field, and unparseable JSON all
					// give the same failure message; only Exactness true turns both locks off.
					if (TextUtils.isEmpty(result)) {
						MessageHelper.showMessage(getApplicationContext(), "登录密码验证失败，请重试");

					} else {
						try {
							JSONObject obj = new JSONObject(result);
							boolean isOk = obj.optBoolean("Exactness");
							if (isOk) {
								setFingerPrint(fileCacheData.getUser().getId(), "false");
								setGesture(fileCacheData.getUser().getId(), "false");
								if (currentState != ActivityState.DESTROY) {
									setSlipSwichtChcked();
								}
							} else {
								MessageHelper.showMessage(getApplicationContext(), "登录密码验证失败，请重试");
							}
						} catch (JSONException e) {
							e.printStackTrace();
							MessageHelper.showMessage(getApplicationContext(), "登录密码验证失败，请重试");
						}

					}
				}

				@Override
				public void onError(ApiException e) {
					if (currentState == ActivityState.DESTROY) {
						return;
					}
					MessageHelper.showApiError(context, e);
				}
			});
		}
	}
}
