/*
 * Success event for a phone-existence check; the raw JSON response is stored unparsed.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class IsExistPhoneSuccessEvent extends SuccessEvent {
	public IsExistPhoneSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		setData(json);
	}
}
