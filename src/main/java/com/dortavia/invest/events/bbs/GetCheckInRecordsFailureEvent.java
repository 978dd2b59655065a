/*
 * Failure event for fetching check-in records. It stores the request type, error code and message
 * through the ErrorEvent setters.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetCheckInRecordsFailureEvent extends ErrorEvent {

    public GetCheckInRecordsFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }

}
