/*
 * Error event for step one of forgotten-password code sending: the constructor stores the request,
 * error code and message through ErrorEvent's setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class ForgetPasswordStepOneSendCodeFailureEvent extends ErrorEvent {

    public ForgetPasswordStepOneSendCodeFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }



}
