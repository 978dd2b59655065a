/*
 * Failure event for fetching sections. It records the request type, error code and message on the
 * ErrorEvent base.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetSectionsFailureEvent extends ErrorEvent {

	public GetSectionsFailureEvent(ApiRequest type, String code, String message) {

		super.setType(type);
		super.setCode(code);
		super.setMessage(message);
	}

}
