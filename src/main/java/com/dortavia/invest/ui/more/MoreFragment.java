/*
 * Builds the "more" tab: two customer-service phone numbers, feedback and about pages, a
 * message-settings entry and an app version check. initData fills mContext and appVersion, which
 * the click handlers and version label rely on. The version check shows a loading dialog, asks the
 * server for the latest Android version and hands a differing one to AppUpdateHandler. The
 * message-settings entry first requests the user's push message list and opens
 * MessageSettingActivity only when the Otto success event arrives.
 */
package com.dortavia.invest.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.api.ExceptionMapper;
import com.dortavia.invest.api.InvestApi;
import com.dortavia.invest.net.callback.ApiCallback;
import com.dortavia.invest.beans.VersionInfo;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.request.handlers.AppUpdateHandler;
import com.dortavia.invest.events.account.GetUserPushMessageListFailureEvent;
import com.dortavia.invest.events.account.GetUserPushMessageListSuccessEvent;
import com.dortavia.invest.ui.component.LoadingAnim;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.core.BaseFragment;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.MessageHelper;
import com.squareup.otto.Subscribe;

public class MoreFragment extends BaseFragment {

	@Bind(R.id.more_phone_tv)
	TextView more_phone_tv;

	@Bind(R.id.more_phone_tv1)
	TextView more_phone_tv1;
	AppPreferences fileCacheData = AppPreferences.getInstance();
	private ViewInject viewInject = ViewInject.create();
	@Bind(R.id.label_current_version)
	TextView currentVersion;
	String appVersion;
	Context mContext;
	/**
	 * Value of isForceUpdating that makes checkUpdate run with true; any other value, including
	 * null, passes false.
	 */
	private final String FORCE_UPDATE = "1";
	private LoadingAnim loadingDialog;

	@OnClick(R.id.more_phone_tv)
	void more_phone_rlClick() {
		// The dialed number is the label's own text, so the shown and dialed numbers always match;
		// the prompt appends the service hours for that line.
		viewInject.callPhone(more_phone_tv.getText().toString(),
				"确定要拨打客服电话" + more_phone_tv.getText().toString()
						+ "吗？服务时间：9:00-12:00/13:00-18:00");
	}

	@OnClick(R.id.more_phone_tv1)
	void more_phone1_rlClick() {
		viewInject.callPhone(more_phone_tv1.getText().toString(),
				"确定要拨打客服电话" + more_phone_tv1.getText().toString()
						+ "吗？服务时间：19:30-21:30周末9:00-12:00/13:00-18:00");
	}

	@OnClick(R.id.more_yjfk_ll)
	void more_yjfk_llClick() {
		Intent intent = new Intent();
		intent.setClass(mContext, OpinionFeedbackActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.more_about)
	void more_aboutClick() {
		Intent intent = new Intent();
		intent.setClass(mContext, AboutMyActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.check_version)
	void checkVersion() {
		// Any earlier loading dialog is dismissed first, so a repeated tap leaves one dialog, not
		// two. mContext must be a BaseActivity for the cast below.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = viewInject.showLoading((BaseActivity)mContext);
		InvestApi.getLatestAndroidVersion(appVersion,
				new ApiCallback<VersionInfo>() {

					@Override
					public void onError(ExceptionMapper.ApiException e) {
						// Callbacks that arrive after the fragment is destroyed are dropped, so no
						// dialog or toast is touched on a destroyed screen.
						if (currentState == FragmentState.DESTROY) {
							return;
						} else {
							if (e != null
									&& (loadingDialog == null || loadingDialog
											.isShowing())) {
								MessageHelper.showApiError(mContext, e);
							}
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						if (currentState == FragmentState.DESTROY) {
							return;
						} else {
							if (loadingDialog != null) {
								loadingDialog.dismiss();
								loadingDialog = null;
							}
						}
					}

					@Override
					public void onSuccess(VersionInfo result) {
						if (currentState == FragmentState.DESTROY) {
							return;
						} else {
							if (loadingDialog == null
									|| loadingDialog.isShowing()) {
								String version = result.getVersion();
								// Any difference from the installed version counts as an update,
								// not just a higher one, and nothing happens without a download
								// URL. For example, installed "2.0" with result "2.1", a URL and
								// isForceUpdating "1" calls checkUpdate(url, description, true);
								// with "0" it passes false; with result "2.0" nothing is called.
								if (version != null
										&& !appVersion.equals(version)) {
									if (result.getDownloadURL() != null) {
										if (FORCE_UPDATE.equals(
												result.getIsForceUpdating())) {
											AppUpdateHandler.executeRequest()
													.checkUpdate(
															result.getDownloadURL(),
															result.getDescription(),
															true);
										} else {
											AppUpdateHandler.executeRequest()
													.checkUpdate(
															result.getDownloadURL(),
															result.getDescription(),
															false);
										}
									}
								}
							}
						}
					}
				});

	}

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.more, container, false);
	}

	@Override
	protected void initData() {
		super.initData();
		mContext = getActivity();
		appVersion = AppUtils.getAppVersion(mContext);
	}

	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		// Reads the version again rather than reusing appVersion; for version "1.2.0" the label
		// reads "当前版本 v1.2.0".
		currentVersion.setText("当前版本 v" + AppUtils.getAppVersion(mContext));
	}

	@OnClick(R.id.more_msg_setting)
	void msgSetting() {
		// A null user from the preference cache makes this call viewInject.login() and send no
		// request.
		if (fileCacheData.getUser() == null) {
			viewInject.login();
		} else {
			AccountRequestHandler.create().execute(
					ApiRequest.GET_USER_PUSH_MESSAGE_LIST, true);
		}
	}

	@Subscribe
	public void onGetUserPushMessageListFailureEvent(
			GetUserPushMessageListFailureEvent event) {
		switch (event.getType()) {
		case GET_USER_PUSH_MESSAGE_LIST:
			// The toast appears only when both code and message are set; other failures pass
			// silently.
			if (event.getCode() != null && event.getMessage() != null) {
				Toast.makeText(mContext, event.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}
	
	@Subscribe
	public void onGetUserPushMessageListSuccessEvent(
			GetUserPushMessageListSuccessEvent event) {
		// The settings screen is started here, not in msgSetting, so it opens only after the list
		// request succeeds.
		switch (event.getType()) {
		case GET_USER_PUSH_MESSAGE_LIST:
			Intent intent = new Intent();
			intent.setClass(mContext, MessageSettingActivity.class);
			startActivity(intent);
			break;
		}
	}
}
