/*
 * Error event for a failed request to send a bind-mobile code during a change, holding the request
 * type, code and message.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class ModifySendBindMobileCodeFailureEvent extends ErrorEvent {
	public ModifySendBindMobileCodeFailureEvent(ApiRequest requestType,
			String code, String message) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
	}
}
