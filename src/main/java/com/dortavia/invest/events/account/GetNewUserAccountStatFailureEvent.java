/*
 * Error event for the new-user account statistics request: the constructor stores the request,
 * error code and message through ErrorEvent's setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetNewUserAccountStatFailureEvent extends ErrorEvent {

    public GetNewUserAccountStatFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
