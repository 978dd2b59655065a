/*
 * Success event for viewing a post, keeping the raw JSON response unparsed.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class ViewPostSuccessEvent extends SuccessEvent {

	public ViewPostSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		super.setData(json);
	}
}
