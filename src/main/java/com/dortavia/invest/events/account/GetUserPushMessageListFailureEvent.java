/*
 * Error event for the push-message-list request: the constructor stores the request, error code
 * and message through ErrorEvent's setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetUserPushMessageListFailureEvent extends ErrorEvent {

    public GetUserPushMessageListFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
