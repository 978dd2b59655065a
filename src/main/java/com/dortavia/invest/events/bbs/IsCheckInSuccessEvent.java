/*
 * Parses a check-in status response into an IsCheckInItem and, as a side effect of storing it,
 * copies its check-in value into the shared AppPreferences instance.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.IsCheckInItem;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class IsCheckInSuccessEvent extends SuccessEvent {

	private IsCheckInItem data;

	public IsCheckInSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		setData(JsonUtil.fromJson(json, IsCheckInItem.class));
	}

	public IsCheckInItem getData() {
		return data;
	}

	public void setData(IsCheckInItem data) {
		this.data = data;
		// Runs on every setData call, including the one in the constructor, so building the event
		// updates preferences; a null item throws NullPointerException here.
		AppPreferences.getInstance().setCheckIn(data.getCheckIn());
	}
}
