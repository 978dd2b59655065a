/*
 * Parses a successful external-register-state response into the item type imported for it and
 * exposes it through getData.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.beans.QQRegisterItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class ExternalRegisterStateSuccessEvent extends SuccessEvent {
	private QQRegisterItem data;

	public ExternalRegisterStateSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		// Uses this class's typed overload, not the superclass setData that takes raw JSON, so
		// getData returns the parsed item.
		setData(JsonUtil.fromJson(json, QQRegisterItem.class));
	}

	public QQRegisterItem getData() {
		return data;
	}

	public void setData(QQRegisterItem data) {
		this.data = data;
	}
}
