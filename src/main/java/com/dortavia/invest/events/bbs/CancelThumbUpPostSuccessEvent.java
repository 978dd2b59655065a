/*
 * Success event for cancelling a thumb-up on a post. It keeps the request type and the raw
 * response string.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class CancelThumbUpPostSuccessEvent extends SuccessEvent {
    public CancelThumbUpPostSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        super.setData(data);
    }
}
