/*
 * Parses a successful IsOpenCodeExit response into a User and exposes it through getData, tagged
 * with the request type.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.beans.User;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class IsOpenCodeExitSuccessEvent extends SuccessEvent {
	private User data;

	public IsOpenCodeExitSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		// Uses this class's User overload instead of the superclass setData that takes raw JSON.
		setData(JsonUtil.fromJson(json, User.class));
	}

	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
	}
}
