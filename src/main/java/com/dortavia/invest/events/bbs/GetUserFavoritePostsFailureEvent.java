/*
 * Failure event for fetching a user's favorite posts. It stores the request type, error code and
 * message through the ErrorEvent setters.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetUserFavoritePostsFailureEvent extends ErrorEvent {

	public GetUserFavoritePostsFailureEvent(ApiRequest type, String code, String message) {

		super.setType(type);
		super.setCode(code);
		super.setMessage(message);
	}

}
