/*
 * Failure event for updating a user's push message status. It stores the request type, error code
 * and error message through the ErrorEvent setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class UpdateUserPushMessageStatusFailureEvent extends ErrorEvent {
    public UpdateUserPushMessageStatusFailureEvent(ApiRequest type, String code, String message) {
        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
