/*
 * Error event for a failed check-in status request, holding the request type, error code and
 * message set at construction.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class IsCheckInFailureEvent extends ErrorEvent {
	public IsCheckInFailureEvent(ApiRequest requestType, String code,
			String message) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
	}
}
