/*
 * Failure event for the GetWithDrawById request. It stores the request type, error code and
 * message through the ErrorEvent setters.
 */
package com.dortavia.invest.events.bank;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetWithDrawByIdFailureEvent extends ErrorEvent {


    public GetWithDrawByIdFailureEvent(ApiRequest type, String code, String message) {
        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }


}
