/*
 * Failure event for fetching a post's detail. It records the request type, error code and message
 * on the ErrorEvent base.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetPostDetailFailureEvent extends ErrorEvent {

    public GetPostDetailFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
