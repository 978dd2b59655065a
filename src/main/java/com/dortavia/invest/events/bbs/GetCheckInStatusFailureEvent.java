/*
 * Failure event for fetching check-in status. It records the request type, error code and message
 * on the ErrorEvent base.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetCheckInStatusFailureEvent extends ErrorEvent {

    public GetCheckInStatusFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }

}
