/*
 * Failure event whose constructor records the request type, the server's error code and its
 * message through inherited setters; null arguments are stored as given.
 */
package com.dortavia.invest.events.safety;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class UpdateUserImgFailedEvent extends ErrorEvent {
    public UpdateUserImgFailedEvent(ApiRequest requestType, String code, String message) {
        super.setType(requestType);
        super.setCode(code);
        super.setMessage(message);
    }
}
