/*
 * Success event for fetching check-in status. The constructor parses the response string into a
 * CheckInStatusItem, which receivers read through getData.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.CheckInStatusItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetCheckInStatusSuccessEvent extends SuccessEvent {

    public GetCheckInStatusSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        // The typed item goes to this class's own setData and field, and the raw string is not
        // stored.
        setData(JsonUtil.fromJson(data, CheckInStatusItem.class));
    }

    private CheckInStatusItem data;

    public CheckInStatusItem getData() {
        return data;
    }

    public void setData(CheckInStatusItem data) {
        this.data = data;
    }
}
