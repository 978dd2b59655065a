/*
 * Success event for the check-in request. It parses the response into a CheckInItem and, through
 * setData, writes the check-in flag to AppPreferences.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.CheckInItem;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class CheckInSuccessEvent extends SuccessEvent {
    public CheckInSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        setData(JsonUtil.fromJson(data, CheckInItem.class));
    }

    private CheckInItem data;

    public CheckInItem getData() {
        return data;
    }

    public void setData(CheckInItem data) {
        this.data = data;
        // This runs on every setData call, including the one made by the constructor, so creating
        // the event already sets the flag. It is set even when data is null.
        AppPreferences.getInstance().setCheckIn("true");
    }
}
