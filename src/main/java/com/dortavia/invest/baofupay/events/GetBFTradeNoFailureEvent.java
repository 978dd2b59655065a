/*
 * Error event for the trade-number request; its constructor only fills the inherited type, code
 * and message, with no extra fields.
 */
package com.dortavia.invest.baofupay.events;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetBFTradeNoFailureEvent extends ErrorEvent {
    public GetBFTradeNoFailureEvent(ApiRequest type, String code, String msg) {
        super.setType(type);
        super.setCode(code);
        super.setMessage(msg);
    }
}
