package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class ValidateUnbindMobileCodeSuccessEvent extends SuccessEvent {
    /**
     * Stores the raw result through the inherited setData; nothing is parsed here.
     */
    public ValidateUnbindMobileCodeSuccessEvent(ApiRequest requestType, String json) {
        super.setType(requestType);
        setData(json);
    }
}
