/*
 * Parses a successful RegisterExternalLoginCGVer2 response into a User and exposes it through
 * getData, tagged with the request type.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.beans.User;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class RegisterExternalLoginCGVer2SuccessEvent extends SuccessEvent {
	public RegisterExternalLoginCGVer2SuccessEvent(ApiRequest requestType,
			String json) {
		super.setType(requestType);
		setData(JsonUtil.fromJson(json, User.class));
	}

	/**
	 * Declared after the constructor but without an initializer, so the User the constructor sets
	 * is kept.
	 */
	private User data;

	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
	}
}
