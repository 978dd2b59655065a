/*
 * Success event for the push-message-list request that parses the JSON response into a
 * MessageStatus with JsonUtil and, through setData, also stores it in AppPreferences.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.MessageStatus;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.format.JsonUtil;

public class GetUserPushMessageListSuccessEvent extends SuccessEvent {

    private MessageStatus data;

    public GetUserPushMessageListSuccessEvent(ApiRequest type, String result){

        super.setType(type);
        // The MessageStatus argument selects this class's setData overload, so construction
        // updates the stored message status and getStringResult returns null.
        setData(JsonUtil.fromJson(result, MessageStatus.class));

    }

    public MessageStatus getData() {
        return data;
    }

    public void setData(MessageStatus data) {
        this.data = data;
        // The parsed value, null included, replaces the message status in AppPreferences on each
        // call.
        AppPreferences.getInstance().setMessageStatus(data);
    }
}
