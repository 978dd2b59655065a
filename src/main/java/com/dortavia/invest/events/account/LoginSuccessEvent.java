/*
 * Success event for the login request that parses the JSON response into a User, stores it in
 * AppPreferences and records the login in LoginInfoStoreImpl. The three-argument constructor goes
 * through setData(User, String), which saves the lower-cased login name, while setData(User) saves
 * the nickname instead.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.User;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.ui.gesture.common.Constants;
import com.dortavia.invest.format.JsonUtil;

public class LoginSuccessEvent extends SuccessEvent {

	private User data;

	/**
	 * Leaves data and the request type null and writes nothing to preferences or the login store.
	 */
	public LoginSuccessEvent() {

	}

	public LoginSuccessEvent(ApiRequest type, String result, String loginName) {

		super.setType(type);
		setData(JsonUtil.fromJson(result, User.class), loginName);

	}

	public User getData() {
		return data;
	}

	/**
	 * Saves the user to AppPreferences and records a login entry keyed by id, using the nickname
	 * and head picture URL; it does not touch IsNeedAuthorizeTrans.
	 */
	public void setData(User data) {
		this.data = data;
		AppPreferences.getInstance().setUser(data);
		new LoginInfoStoreImpl().saveLogin(data.getId(), data.getNickname(),
				data.getHeadPicUrl());
	}

	/**
	 * loginName must be non-null when data is non-null; a null data saves no login entry.
	 */
	public void setData(User data, String loginName) {
		// The three-argument constructor reaches this overload, so the stored login name is the
		// typed one, lower-cased, e.g. "Alice" is saved as "alice".
		this.data = data;
		// The global transaction-authorization flag is taken from the new user; a null user leaves
		// it unchanged.
		if (data != null) {
			Constants.IsNeedAuthorizeTrans = data.isNeedAuthorizeTrans();
		}
		// Runs for null too, so a failed parse still replaces the user held by AppPreferences.
		AppPreferences.getInstance().setUser(data);
		if (data != null) {
			new LoginInfoStoreImpl().saveLogin(data.getId(),
					loginName.toLowerCase(), data.getHeadPicUrl());
		}
	}
}
