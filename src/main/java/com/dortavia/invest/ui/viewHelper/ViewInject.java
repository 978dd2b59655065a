/*
 * Shows dialogs and opens screens on top of an activity. That activity is either the one the
 * caller passes or, for authorized, bindPhone, callPhone, login and logout, the top activity
 * reported by MyActivityManager. Most show methods keep the newest dialog of each type in a field
 * and dismiss the previous one first. They then add the new fragment in a transaction committed
 * with state loss allowed. Button presses come back through ViewInjectCallBack subclasses, and the
 * built-in flows chain them, so authorized can hand off to bindPhone when the stored user has no
 * phone number.
 */
package com.dortavia.invest.ui.viewHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.component.ActivateDialog;
import com.dortavia.invest.ui.component.CheckInDialog;
import com.dortavia.invest.ui.component.CheckInRegulationDialog;
import com.dortavia.invest.ui.component.DepositHomeDialog;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.component.LoginDialog;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.component.ProgressbarDialog;
import com.dortavia.invest.ui.component.QRCodeDialog;
import com.dortavia.invest.ui.component.SecuritySettingDialog;
import com.dortavia.invest.ui.component.UpdateHostDialog;
import com.dortavia.invest.ui.component.UpdatingLockDialog;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.login.LoginActivity;
import com.dortavia.invest.ui.my.AginBindPhoneNumberActivity;
import com.dortavia.invest.ui.my.DepositHomeActivity;

/**
 * a singleton class to help inject dialogs and handleActivity to top activity
 *
 **/
public class ViewInject {
	/**
	 * Created lazily by create(). The method is synchronized, so concurrent first calls still
	 * build a single instance.
	 */
	private static ViewInject INSTANCE = null;
	/**
	 * Fetched once when the singleton is built; authorized reads the current user from it when a
	 * button fires.
	 */
	AppPreferences fileCacheData = AppPreferences.getInstance();
	/**
	 * Supplies the top activity for the flows that take no activity argument. It is queried again
	 * at each use, so each step sees whatever activity is on top at that moment.
	 */
	MyActivityManager myActivityManager = MyActivityManager.create();

	/**
	 * Written by authorized, bindPhone, callPhone, logout and every showMyAlertDialog overload,
	 * and each assignment replaces the previous reference. The anonymous callbacks read this field
	 * when a button fires instead of holding their own dialog.
	 */
	MyAlertDialog alertDialog;
	ActivateDialog activateDialog;
	LoginDialog loginDialog;
	UpdateHostDialog updateHostDialog;
	QRCodeDialog qrCodeDialog;
	MyDialog dialog;
	DepositHomeDialog depositHomeDialog;
	UpdatingLockDialog lockDialog;
	CheckInRegulationDialog checkInRegulationDialog;
	SecuritySettingDialog securitySettingDialog;

	CheckInDialog checkInDialog;
	String phoneNumber;

	private ViewInject() {
		EdaiApplication.getInstance();
	}

	public synchronized static ViewInject create() {
		if (INSTANCE == null) {
			INSTANCE = new ViewInject();
		}
		return INSTANCE;
	}

	/**
	 * Asks the user to confirm, then routes on the stored user's phone number: null or empty leads
	 * to the bindPhone prompt, and anything else opens DepositHomeActivity. The activity and
	 * intent are captured when the dialog is built, so a later click starts the screen from that
	 * activity even if another one is on top by then.
	 */
	public void authorized(String msg, String confirmTxt, String cancelTxt) {
		// With no activity on top there is nowhere to attach the fragment, so nothing is shown.
		if (myActivityManager.topActivity() == null) return;
		BaseActivity activity = myActivityManager.topActivity();
		Intent intent = new Intent(activity, DepositHomeActivity.class);

		alertDialog = new MyAlertDialog(new ViewInjectCallBack() {
			@Override
			public void secondEvent() {
				super.secondEvent();
				// Dismissed before bindPhone runs, because bindPhone reassigns alertDialog. In the
				// reverse order this call would dismiss the new phone prompt instead of this
				// dialog.
				alertDialog.dismissAllowingStateLoss();
				if (fileCacheData.getUser().getPhoneNo() == null || "".equals(fileCacheData.getUser().getPhoneNo())) {
					bindPhone();
				} else {
					activity.startActivity(intent);

				}
			}

			@Override
			public void firstEvent() {
				super.firstEvent();
				alertDialog.dismissAllowingStateLoss();
			}
		}, confirmTxt, cancelTxt);
		alertDialog.setMsg(msg);
		FragmentTransaction ft = myActivityManager.topActivity().getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

		// commitAllowingStateLoss lets the transaction go through even after the activity has
		// saved its state, where commit would throw. The dialog may then be dropped if the
		// activity is later restored.
		ft.add(alertDialog, null).commitAllowingStateLoss();
	}

	/**
	 * Offers to open AginBindPhoneNumberActivity. The message asks whether to go and bind a phone
	 * number, with "前往" (go) and "取消" (cancel) as the button texts.
	 */
	public void bindPhone() {
		if (myActivityManager.topActivity() == null) return;
		final BaseActivity activity = myActivityManager.topActivity();
		Intent intent = new Intent(activity, AginBindPhoneNumberActivity.class);
		// Boolean extra set for the target activity to read.
		intent.putExtra("NewActivity", true);

		alertDialog = new MyAlertDialog(new ViewInjectCallBack() {

			@Override
			public void firstEvent() {
				super.firstEvent();
				alertDialog.dismissAllowingStateLoss();
			}

			@Override
			public void secondEvent() {
				super.secondEvent();
				alertDialog.dismissAllowingStateLoss();
				activity.startActivity(intent);
			}

		}, "前往", "取消");
		alertDialog.setMsg("尚未绑定手机号，是否前往绑定手机号?");
		FragmentTransaction ft = myActivityManager.topActivity().getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

		ft.add(alertDialog, null).commitAllowingStateLoss();

	}

	/**
	 * Confirms, then places a call to phone; a null msg falls back to a built-in confirmation
	 * text. For phone "123" the intent data becomes tel:123.
	 */
	public void callPhone(final String phone, String msg) {
		if (msg == null) msg = "确定要拨打该电话吗？";
		if (myActivityManager.topActivity() == null) return;

		alertDialog = new MyAlertDialog(new ViewInjectCallBack() {
			@Override
			public void secondEvent() {
				super.secondEvent();
				alertDialog.dismissAllowingStateLoss();
				Intent intent = new Intent();
				// ACTION_CALL dials directly instead of opening the dialer, which Android allows
				// only when the app holds the CALL_PHONE permission.
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + phone));
				// The top activity is looked up again at click time, unlike authorized, which
				// captured it when the dialog was built.
				myActivityManager.topActivity().startActivity(intent);
			}

			@Override
			public void firstEvent() {
				super.firstEvent();
				alertDialog.dismissAllowingStateLoss();
			}
		});

		alertDialog.setMsg(msg);
		FragmentTransaction ft = myActivityManager.topActivity().getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

		ft.add(alertDialog, null).commitAllowingStateLoss();

	}

	/**
	 * Opens LoginActivity with request code 1000, so the result comes back to the top activity's
	 * onActivityResult under that code.
	 */
	public void login() {
		if (myActivityManager.topActivity() == null) return;
		Intent intent = new Intent();
		intent.setClass(myActivityManager.topActivity(), LoginActivity.class);
		myActivityManager.topActivity().startActivityForResult(intent, 1000);
	}

	public void logout() {
		if (myActivityManager.topActivity() == null) return;
		alertDialog = new MyAlertDialog(new ViewInjectCallBack() {
			@Override
			public void secondEvent() {
				super.secondEvent();
				alertDialog.dismissAllowingStateLoss();
				// On confirmation the logout request goes through AccountRequestHandler; the
				// dialog itself does nothing else.
				AccountRequestHandler.create().execute(ApiRequest.LOGIN_OUT, true);
			}

			@Override
			public void firstEvent() {
				super.firstEvent();
				alertDialog.dismissAllowingStateLoss();
			}

		});
		alertDialog.setMsg("确定要退出当前账户吗？");

		FragmentTransaction ft = myActivityManager.topActivity().getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

		ft.add(alertDialog, null).commitAllowingStateLoss();
	}

	/**
	 * Any earlier activate dialog is dismissed before the new one takes the field, so two calls in
	 * a row leave only the newer one showing.
	 */
	public ActivateDialog showActivateDialog(BaseActivity activity, ViewInjectCallBack callBack, String msg) {
		if (activateDialog != null) {
			activateDialog.dismissAllowingStateLoss();
		}

		activateDialog = new ActivateDialog(callBack);
		activateDialog.setMsg(msg);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(activateDialog, null).commitAllowingStateLoss();
		return activateDialog;
	}

	/**
	 * Builds a fresh check-in dialog on every call and stores it in checkInDialog. Unlike most
	 * show methods here, it dismisses nothing first.
	 */
	public CheckInDialog showCheckInDialog(BaseActivity activity, ViewInjectCallBack callBack, String msg1, String msg2) {
		checkInDialog = new CheckInDialog(callBack);
		checkInDialog.setMsg1(msg1);
		checkInDialog.setMsg2(msg2);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(checkInDialog, null).commitAllowingStateLoss();
		return checkInDialog;
	}

	public CheckInRegulationDialog showCheckInRegulationDialog(BaseActivity activity, ViewInjectCallBack callBack, String msg) {
		checkInRegulationDialog = new CheckInRegulationDialog(callBack);
		checkInRegulationDialog.setMsg1(msg);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(checkInRegulationDialog, null).commitAllowingStateLoss();
		return checkInRegulationDialog;
	}

	/**
	 * Dismisses any previous deposit dialog, then forwards the arguments to the dialog's setters;
	 * type becomes the dialog's flag.
	 */
	public DepositHomeDialog showDepositDialog(BaseActivity activity, ViewInjectCallBack callBack, String title, String msg, boolean type, String msg2,
			String confirmTxt, String cancelTxt) {
		if (depositHomeDialog != null) {
			depositHomeDialog.dismissAllowingStateLoss();
		}

		depositHomeDialog = new DepositHomeDialog(callBack);
		depositHomeDialog.setMsg(title);
		depositHomeDialog.setTitle(msg);
		depositHomeDialog.setFlag(type);
		depositHomeDialog.setMsg2(msg2);
		depositHomeDialog.setConfirmTxt(confirmTxt);
		depositHomeDialog.setCancelTxt(cancelTxt);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(depositHomeDialog, null).commitAllowingStateLoss();
		return depositHomeDialog;
	}

	/**
	 * Not kept in a field, so the returned LoadingAnim is the caller's only handle for closing it.
	 */
	public LoadingAnim showLoading(BaseActivity activity) {
		LoadingAnim anim = new LoadingAnim(activity);
		anim.show();
		return anim;
	}

	public LoginDialog showLoginDialog(BaseActivity activity, ViewInjectCallBack event) {
		if (loginDialog != null) {
			loginDialog.dismissAllowingStateLoss();
		}

		loginDialog = new LoginDialog(event);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(loginDialog, null).commitAllowingStateLoss();
		return loginDialog;
	}

	/**
	 * Takes a CharSequence so styled text can be shown. A null or empty button text leaves the
	 * dialog's own default label in place.
	 */
	public MyAlertDialog showMyAlertDialog(BaseActivity activity, ViewInjectCallBack callBack, String title, CharSequence msg, String confirmTxt, String cancelTxt,
			boolean redTxt) {
		if (alertDialog != null) {
			alertDialog.dismissAllowingStateLoss();
		}

		alertDialog = new MyAlertDialog(callBack);
		if (confirmTxt != null && !confirmTxt.equals("")) {
			alertDialog.setConfirmTxt(confirmTxt);
		}
		if (cancelTxt != null && !cancelTxt.equals("")) {
			alertDialog.setCancelTxt(cancelTxt);
		}
		alertDialog.setRedTxt(redTxt);
		alertDialog.setTitle(title);
		alertDialog.setMsg(msg);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(alertDialog, null).commitAllowingStateLoss();
		return alertDialog;
	}

	/**
	 * Same steps as the other overloads, but id goes to the MyAlertDialog constructor.
	 */
	public MyAlertDialog showMyAlertDialog(BaseActivity activity, ViewInjectCallBack callBack, String title, String msg, String confirmTxt, String cancelTxt, int id,
			boolean redTxt) {
		if (alertDialog != null) {
			alertDialog.dismissAllowingStateLoss();
		}

		alertDialog = new MyAlertDialog(callBack, id);
		if (confirmTxt != null && !confirmTxt.equals("")) {
			alertDialog.setConfirmTxt(confirmTxt);
		}
		if (cancelTxt != null && !cancelTxt.equals("")) {
			alertDialog.setCancelTxt(cancelTxt);
		}
		alertDialog.setRedTxt(redTxt);
		alertDialog.setTitle(title);
		alertDialog.setMsg(msg);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(alertDialog, null).commitAllowingStateLoss();
		return alertDialog;
	}

	/**
	 * Plain-String variant. A call with a String message resolves here rather than to the
	 * CharSequence overload, because String is the more specific type.
	 */
	public MyAlertDialog showMyAlertDialog(BaseActivity activity, ViewInjectCallBack callBack, String title, String msg, String confirmTxt, String cancelTxt,
			boolean redTxt) {

		if (alertDialog != null) {
			alertDialog.dismissAllowingStateLoss();
		}

		alertDialog = new MyAlertDialog(callBack);
		if (confirmTxt != null && !confirmTxt.equals("")) {
			alertDialog.setConfirmTxt(confirmTxt);
		}
		if (cancelTxt != null && !cancelTxt.equals("")) {
			alertDialog.setCancelTxt(cancelTxt);
		}
		alertDialog.setRedTxt(redTxt);
		alertDialog.setTitle(title);
		alertDialog.setMsg(msg);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(alertDialog, null).commitAllowingStateLoss();
		return alertDialog;

	}

	public MyDialog showMyDialog(BaseActivity activity, ViewInjectCallBack callBack, String title, String msg, int type, boolean redTxt, boolean cancel) {

		// Delegates with buttonText null, which skips setButtonText and keeps the dialog's default
		// button label.
		return showMyDialog(activity, callBack, title, msg, null, type, redTxt, cancel);

	}

	public MyDialog showMyDialog(BaseActivity activity, ViewInjectCallBack callBack, String title, String msg, String buttonText, int type, boolean redTxt,
			boolean cancel) {

		if (dialog != null) {
			dialog.dismissAllowingStateLoss();
		}

		dialog = new MyDialog(callBack, cancel, type);
		dialog.setRedTxt(redTxt);
		dialog.setTitle(title);
		dialog.setMsg(msg);
		if (buttonText != null) dialog.setButtonText(buttonText);
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(dialog, null).commitAllowingStateLoss();
		return dialog;
	}

	public MyDialog showMyDialog(BaseActivity activity, ViewInjectCallBack callBack, String title, String msg, boolean redTxt) {
		// Shortest form: type 0, cancel true and the default button text.
		return showMyDialog(activity, callBack, title, msg, 0, redTxt, true);
	}

	/**
	 * Shown through FragmentManager under the tag "ProgressbarDialog" and never stored, so the
	 * caller keeps the only reference. The local variable hides the dialog field.
	 */
	public ProgressbarDialog showProgressDialog(FragmentActivity activity, ViewInjectCallBack callBack) {
		ProgressbarDialog dialog = new ProgressbarDialog(callBack);
		dialog.show(activity.getSupportFragmentManager(), "ProgressbarDialog");
		return dialog;
	}

	/**
	 * The file path travels in the fragment arguments under "filePath", which the framework keeps
	 * if it recreates the dialog.
	 */
	public QRCodeDialog showQBDialog(BaseActivity activity, String filePath) {
		if (qrCodeDialog != null) {
			qrCodeDialog.dismissAllowingStateLoss();
		}
		qrCodeDialog = new QRCodeDialog();
		Bundle bundle = new Bundle();
		bundle.putString("filePath", filePath);
		qrCodeDialog.setArguments(bundle);

		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(qrCodeDialog, null).commitAllowingStateLoss();

		return qrCodeDialog;
	}

	/**
	 * title goes to the constructor, while both button texts are set afterwards, even when they
	 * are null.
	 */
	public SecuritySettingDialog showSecuritySettingDialog(BaseActivity activity, ViewInjectCallBack callBack, String title, String confirmTxt, String cancelTxt) {
		if (securitySettingDialog != null) {
			securitySettingDialog.dismissAllowingStateLoss();
		}

		securitySettingDialog = new SecuritySettingDialog(callBack, title);
		securitySettingDialog.setConfirmTxt(confirmTxt);
		securitySettingDialog.setCancelTxt(cancelTxt);

		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(securitySettingDialog, null).commitAllowingStateLoss();

		return securitySettingDialog;
	}

	public void showSetHostDialog(FragmentActivity activity) {
		if (updateHostDialog != null) {
			updateHostDialog.dismissAllowingStateLoss();
		}
		updateHostDialog = new UpdateHostDialog();
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(updateHostDialog, null).commitAllowingStateLoss();
	}

	/**
	 * Replaces any earlier lock dialog and returns the new one so the caller can dismiss it.
	 */
	public UpdatingLockDialog updatingLockScreen(BaseActivity activity) {
		if (lockDialog != null) {
			lockDialog.dismissAllowingStateLoss();
		}
		lockDialog = new UpdatingLockDialog();

		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.add(lockDialog, null).commitAllowingStateLoss();

		return lockDialog;
	}

}
