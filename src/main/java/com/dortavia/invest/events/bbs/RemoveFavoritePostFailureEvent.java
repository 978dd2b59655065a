/*
 * Error event for a failed favorite-post removal, holding the request type, error code and message
 * set at construction.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class RemoveFavoritePostFailureEvent extends ErrorEvent {
	public RemoveFavoritePostFailureEvent(ApiRequest requestType, String code,
			String message) {
		super.setType(requestType);
		super.setCode(code);
		super.setMessage(message);
	}
}
