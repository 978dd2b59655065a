/*
 * Success event for removing a draft; the raw JSON response is stored unparsed through the
 * superclass setData.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class RemoveDraftSuccessEvent extends SuccessEvent {

	public RemoveDraftSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		super.setData(json);
	}
}
