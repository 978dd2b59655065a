/*
 * Success event that turns the raw JSON response text into an InpourBankList when constructed, so
 * subscribers read typed data through getData instead of parsing the text themselves.
 */
package com.dortavia.invest.baofupay.events;

import com.dortavia.invest.beans.InpourBankList;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetBFInpourBanksSuccessEvent extends SuccessEvent {
    private InpourBankList data;

    public GetBFInpourBanksSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        // Parsing runs inside the constructor, so a parse failure stops construction, and a
        // reflective caller sees that failure wrapped in InvocationTargetException.
        setData(JsonUtil.fromJson(data, InpourBankList.class));
    }

    public InpourBankList getData() {
        return data;
    }

    public void setData(InpourBankList data) {
        this.data = data;
    }

}
