/*
 * Error event for the accumulated-income-by-userid call: the constructor records the request, the
 * error code and the message through ErrorEvent's setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class AccumulatedIncomeByUseridFailureEvent extends ErrorEvent {

    public AccumulatedIncomeByUseridFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
