/*
 * Failure event for the ValidationFiancePwd request. It records the request type, error code and
 * message on the ErrorEvent base.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class ValidationFiancePwdFailureEvent extends ErrorEvent {
    public ValidationFiancePwdFailureEvent(ApiRequest type, String code, String message) {
        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
