/*
 * Failure event for fetching a user's commented posts. It records the request type, error code and
 * message on the ErrorEvent base.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetUserCommentPostsFailureEvent extends ErrorEvent {

	public GetUserCommentPostsFailureEvent(ApiRequest type, String code, String message) {

		super.setType(type);
		super.setCode(code);
		super.setMessage(message);
	}

}
