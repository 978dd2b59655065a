/*
 * Success event for the GetMyReplayList request. It parses the JSON response into a MyReplayList
 * at construction and returns it from getData.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.MyReplayList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetMyReplayListSuccessEvent extends SuccessEvent {

    public GetMyReplayListSuccessEvent(ApiRequest type, String jsonData) {

        super.setType(type);

        // The parsed list is the only copy of the response this event keeps.
        setData(JsonUtil.fromJson(jsonData, MyReplayList.class));
    }

    private MyReplayList data;

    public MyReplayList getData() {
        return data;
    }

    public void setData(MyReplayList data) {
        this.data = data;
    }
}
