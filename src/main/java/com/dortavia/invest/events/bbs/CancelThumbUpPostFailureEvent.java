/*
 * Failure event for cancelling a thumb-up on a post. It records the request type, error code and
 * message on the ErrorEvent base.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class CancelThumbUpPostFailureEvent extends ErrorEvent {
    public CancelThumbUpPostFailureEvent(ApiRequest type, String code, String message) {
        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
