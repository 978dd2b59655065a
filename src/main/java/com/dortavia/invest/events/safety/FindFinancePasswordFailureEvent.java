/*
 * Error event for a failed finance-password recovery, marked deprecated so the compiler warns
 * wherever it is used.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

@Deprecated
public class FindFinancePasswordFailureEvent extends ErrorEvent {
	public FindFinancePasswordFailureEvent(ApiRequest requestType, String code,
			String message) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
	}
}
