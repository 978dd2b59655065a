/*
 * Error event that copies its request type, error code and message into the inherited ErrorEvent
 * fields at construction and adds no state of its own.
 */
package com.dortavia.invest.baofupay.events;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetBFInpourBanksFailureEvent extends ErrorEvent {
    public GetBFInpourBanksFailureEvent(ApiRequest type, String code, String msg) {
        super.setType(type);
        super.setCode(code);
        super.setMessage(msg);
    }
}
