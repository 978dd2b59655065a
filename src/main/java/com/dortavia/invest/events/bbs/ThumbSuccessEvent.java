/*
 * Success event for a thumb request, keeping the raw JSON response unparsed in the superclass.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class ThumbSuccessEvent extends SuccessEvent {

	public ThumbSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		super.setData(json);
	}
}
