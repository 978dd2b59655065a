/*
 * Error event for a failed request that marks all reply messages read, storing the request type,
 * code and message given.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

/**
 * 已读所有发帖回复消息
 */
public class SetMymyReplaymsgAllreadFailureEvent extends ErrorEvent {
	public SetMymyReplaymsgAllreadFailureEvent(ApiRequest requestType, String code,
			String message) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
	}
}
