/*
 * Success event that stores the request type and the raw response string through the SuccessEvent
 * base setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class SendActiveMobileCodeSuccessEvent extends SuccessEvent {
    public SendActiveMobileCodeSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        super.setData(data);
    }
}
