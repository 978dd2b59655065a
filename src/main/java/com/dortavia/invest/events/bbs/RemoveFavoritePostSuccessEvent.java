/*
 * Success event for removing a favorite post, keeping the raw JSON response unparsed.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class RemoveFavoritePostSuccessEvent extends SuccessEvent {

	/**
	 * The no-argument form sets neither request type nor data.
	 */
	public RemoveFavoritePostSuccessEvent() {
	}

	public RemoveFavoritePostSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		super.setData(json);
	}
}
