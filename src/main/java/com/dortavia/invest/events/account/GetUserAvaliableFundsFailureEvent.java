/*
 * Error event for the available-funds request: the constructor stores the request, error code and
 * message through the inherited ErrorEvent setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetUserAvaliableFundsFailureEvent extends ErrorEvent {

    public GetUserAvaliableFundsFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
