/*
 * Success event for the VerifyIdentify request. It parses the response JSON into a
 * VerifyIdentityItem during construction and exposes the result through getData.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.VerifyIdentityItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class VerifyIdentifySuccessEvent extends SuccessEvent {

    private VerifyIdentityItem data;

    public VerifyIdentifySuccessEvent(ApiRequest type, String data2) {
        super.setType(type);
        // Parsing happens once, here. The raw data2 string is not stored, so receivers only ever
        // see the VerifyIdentityItem.
        setData(JsonUtil.fromJson(data2, VerifyIdentityItem.class));
    }

    public VerifyIdentityItem getData() {
        return data;
    }

    public void setData(VerifyIdentityItem data) {
        this.data = data;
    }
}
