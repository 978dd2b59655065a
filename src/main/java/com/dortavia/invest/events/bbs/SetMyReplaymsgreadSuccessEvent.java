/*
 * Success event for marking a reply message read, storing the raw JSON response unparsed.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

/**
 * 已读发帖回复消息
 */
public class SetMyReplaymsgreadSuccessEvent extends SuccessEvent  {
	/**
	 * The no-argument form leaves request type and data unset.
	 */
	public SetMyReplaymsgreadSuccessEvent() {
	}

	public SetMyReplaymsgreadSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		super.setData(json);
	}
}
