/*
 * Success event for the new-user account statistics request that parses the JSON response into a
 * NewUserAccountStatList with JsonUtil and exposes it through getData.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.NewUserAccountStatList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.format.JsonUtil;

public class GetNewUserAccountStatSuccessEvent extends SuccessEvent {

    private NewUserAccountStatList data;

    public GetNewUserAccountStatSuccessEvent(ApiRequest type, String result){

        super.setType(type);
        // Passing a NewUserAccountStatList picks this class's setData overload rather than
        // SuccessEvent's string version, so getStringResult stays null for this event.
        setData(JsonUtil.fromJson(result, NewUserAccountStatList.class));

    }

    public NewUserAccountStatList getData() {
        return data;
    }

    public void setData(NewUserAccountStatList data) {
        this.data = data;
    }
}
