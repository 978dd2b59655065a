/*
 * Success event for the GetWithDrawById request. It turns the JSON response into a WithdrawItem
 * during construction.
 */
package com.dortavia.invest.events.bank;

import com.dortavia.invest.beans.WithdrawItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetWithDrawByIdSuccessEvent extends SuccessEvent {

    private WithdrawItem data;
    public GetWithDrawByIdSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        // The parameter named data is the raw string. It is parsed and passed to this class's
        // setData, and the string itself is not kept.
        setData(JsonUtil.fromJson(data,WithdrawItem.class));
    }

    public WithdrawItem getData() {
        return data;
    }

    public void setData(WithdrawItem data) {
        this.data = data;
    }
}
