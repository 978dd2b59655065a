/*
 * Success event for the get-user-info request that parses the JSON response into a User and, in
 * setData, merges it into the user held by AppPreferences. Along the way it updates
 * Constants.IsNeedAuthorizeTrans and the head picture kept by LoginInfoStoreImpl.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.User;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.ui.gesture.common.Constants;
import com.dortavia.invest.format.JsonUtil;

public class GetUserInfoSuccessEvent extends SuccessEvent {

	private User data;

	/**
	 * Leaves data and the request type null and touches no shared state, since setData is not
	 * called.
	 */
	public GetUserInfoSuccessEvent() {

	}

	public GetUserInfoSuccessEvent(ApiRequest type, String result) {

		super.setType(type);
		setData(JsonUtil.fromJson(result, User.class));

	}

	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
		User beforeUser = AppPreferences.getInstance().getUser();
		// The global transaction-authorization flag only changes when a user was parsed; a null
		// result keeps the previous value.
		if (data != null) {
			Constants.IsNeedAuthorizeTrans = data.isNeedAuthorizeTrans();
		}
		// With both a stored and a new user, the stored one is updated from the new data, saved
		// back, and its head picture URL is recorded under its id.
		if (data != null && beforeUser != null) {
			beforeUser = beforeUser.updateUser(data);
			AppPreferences.getInstance().setUser(beforeUser);
			new LoginInfoStoreImpl().updateHeadPic(beforeUser.getId(),
					beforeUser.getHeadPicUrl());
		}
		// With no stored user, the new data is saved as it is, even when null; a null result with
		// a stored user changes nothing.
		if (beforeUser == null) {
			AppPreferences.getInstance().setUser(data);
		}
	}
}
