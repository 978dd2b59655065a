/*
 * Success event for finance-password recovery, deprecated, storing the raw JSON response unparsed.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

@Deprecated
public class FindFinancePasswordSuccessEvent extends SuccessEvent {

	public FindFinancePasswordSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		setData(json);
	}
}
