/*
 * Parses a successful login response into a LoginUserList and exposes it through getData, tagged
 * with the request type.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.beans.LoginUserList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class LoginUserSuccessEvent extends SuccessEvent {
	public LoginUserSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		setData(JsonUtil.fromJson(json, LoginUserList.class));
	}

	/**
	 * Declared after the constructor but without an initializer, so the list the constructor sets
	 * is kept.
	 */
	private LoginUserList data;

	public LoginUserList getData() {
		return data;
	}

	public void setData(LoginUserList data) {
		this.data = data;
	}
}
