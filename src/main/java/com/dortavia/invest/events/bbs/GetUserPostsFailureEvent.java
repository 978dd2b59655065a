/*
 * Wraps a failed user-posts request as an error event holding the request type, error code and
 * message given at construction.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetUserPostsFailureEvent extends ErrorEvent {

	public GetUserPostsFailureEvent(ApiRequest requestType, String code,
			String message) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
	}
}
