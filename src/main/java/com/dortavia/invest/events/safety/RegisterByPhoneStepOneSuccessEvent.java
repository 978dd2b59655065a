/*
 * Parses a successful first-step phone registration response into a RegisterByPhoneStepOneItem and
 * exposes it through getData, tagged with the request type.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.beans.RegisterByPhoneStepOneItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class RegisterByPhoneStepOneSuccessEvent extends SuccessEvent {
	public RegisterByPhoneStepOneSuccessEvent(ApiRequest requestType,
			String json) {
		super.setType(requestType);
		// Uses this class's typed overload, not the superclass setData that takes raw JSON.
		setData(JsonUtil.fromJson(json, RegisterByPhoneStepOneItem.class));
	}

	/**
	 * Declared after the constructor but without an initializer, so the item the constructor sets
	 * is kept.
	 */
	private RegisterByPhoneStepOneItem data;

	public RegisterByPhoneStepOneItem getData() {
		return data;
	}

	public void setData(RegisterByPhoneStepOneItem data) {
		this.data = data;
	}
}
