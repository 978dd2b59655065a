/*
 * Failure event for searching posts by keyword. It stores the request type, error code and message
 * through the ErrorEvent setters.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetPostsByKeywordFailureEvent extends ErrorEvent {

	public GetPostsByKeywordFailureEvent(ApiRequest type, String code, String message) {

		super.setType(type);
		super.setCode(code);
		super.setMessage(message);
	}

}
