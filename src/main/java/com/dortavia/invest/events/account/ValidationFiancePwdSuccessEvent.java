/*
 * Success event for the ValidationFiancePwd request. It keeps the request type and the unparsed
 * response string.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class ValidationFiancePwdSuccessEvent extends SuccessEvent {
    public ValidationFiancePwdSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        super.setData(data);
    }
}
