/*
 * Failure event for cancelling a thumb-up on a comment. It records the request type, error code
 * and message through the ErrorEvent setters.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class CancelThumbUpCommentFailureEvent extends ErrorEvent {

    public CancelThumbUpCommentFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }


}
