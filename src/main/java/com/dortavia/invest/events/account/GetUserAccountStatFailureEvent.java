/*
 * Error event for the user account statistics request, marked deprecated; the constructor stores
 * request, error code and message through ErrorEvent's setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

@Deprecated
public class GetUserAccountStatFailureEvent extends ErrorEvent {

    public GetUserAccountStatFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
