/*
 * Failure event for the VerifyIdentify request. It stores the request type, error code and message
 * through the ErrorEvent setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class VerifyIdentifyFailureEvent extends ErrorEvent {
    public VerifyIdentifyFailureEvent(ApiRequest type, String code, String message) {
        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
