/*
 * Error event for a failed RegisterExternalLoginCGVer2 request, holding the request type, code and
 * message given.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class RegisterExternalLoginCGVer2FailureEvent extends ErrorEvent {

	public RegisterExternalLoginCGVer2FailureEvent(ApiRequest requestType,
			String code, String message) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
	}
}
