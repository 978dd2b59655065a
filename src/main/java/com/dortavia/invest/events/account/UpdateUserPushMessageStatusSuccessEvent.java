/*
 * Success event for updating a user's push message status. It keeps the request type and the raw
 * response string as given.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class UpdateUserPushMessageStatusSuccessEvent extends SuccessEvent {
    public UpdateUserPushMessageStatusSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        super.setData(data);
    }
}
