/*
 * Success event for the BF protocol-name request that parses the JSON response into a
 * BFProtocolNameBodyList with JsonUtil and hands it out through getData.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.request.BFProtocolNameBodyList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.format.JsonUtil;

public class GetBFProtocolNameSuccessEvent extends SuccessEvent {

    private BFProtocolNameBodyList data;

    public GetBFProtocolNameSuccessEvent(ApiRequest type, String result){

        super.setType(type);
        // Because the argument is a BFProtocolNameBodyList, overload resolution calls this class's
        // setData, leaving the inherited string result null for getStringResult.
        setData(JsonUtil.fromJson(result, BFProtocolNameBodyList.class));

    }

    public BFProtocolNameBodyList getData() {
        return data;
    }

    public void setData(BFProtocolNameBodyList data) {
        this.data = data;
    }

}
