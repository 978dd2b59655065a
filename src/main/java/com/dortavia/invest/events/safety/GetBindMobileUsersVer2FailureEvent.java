/*
 * Error event for a failed bind-mobile users lookup, holding the request type, error code and
 * message given at construction.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetBindMobileUsersVer2FailureEvent extends ErrorEvent {

	public GetBindMobileUsersVer2FailureEvent(ApiRequest requestType, String code,
			String message) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
	}
}
