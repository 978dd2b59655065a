/*
 * Success event for binding a mobile number; the raw JSON response is stored unparsed.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class BindMobileSuccessEvent extends SuccessEvent {

	public BindMobileSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		setData(json);
	}

}
