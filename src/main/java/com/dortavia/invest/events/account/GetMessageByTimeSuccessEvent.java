/*
 * Success event for the get-message-by-time request that parses the JSON response into an
 * UnReadMessageList with JsonUtil and exposes it through getData.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.UnReadMessageList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.format.JsonUtil;

public class GetMessageByTimeSuccessEvent extends SuccessEvent {

    private UnReadMessageList data;

    public GetMessageByTimeSuccessEvent(ApiRequest type, String result){

        super.setType(type);
        // The UnReadMessageList argument selects this class's setData overload, so the inherited
        // raw string is never set and getStringResult returns null.
        setData(JsonUtil.fromJson(result, UnReadMessageList.class));

    }

    public UnReadMessageList getData() {
        return data;
    }

    public void setData(UnReadMessageList data) {
        this.data = data;
    }
}
