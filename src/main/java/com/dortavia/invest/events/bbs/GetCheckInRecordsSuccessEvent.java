/*
 * Success event for fetching check-in records. The JSON string is converted to a
 * CheckInRecordsList in the constructor and is then read through getData.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.CheckInRecordsList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetCheckInRecordsSuccessEvent extends SuccessEvent {

    public GetCheckInRecordsSuccessEvent(ApiRequest type, String jsonData) {

        super.setType(type);

        // Only the parsed list is kept; the raw jsonData string is discarded after this call.
        setData(JsonUtil.fromJson(jsonData, CheckInRecordsList.class));
    }

    private CheckInRecordsList data;

    public CheckInRecordsList getData() {
        return data;
    }

    public void setData(CheckInRecordsList data) {
        this.data = data;
    }
}
