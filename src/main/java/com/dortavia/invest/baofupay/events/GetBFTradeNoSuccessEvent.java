/*
 * Success event that keeps the response text unparsed and adds an integer paymode, which
 * BaofuPayRequestHandler sets to 1 or 2.
 */
package com.dortavia.invest.baofupay.events;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetBFTradeNoSuccessEvent extends SuccessEvent {
    /**
     * Stays 0 when the two-argument constructor is used, because that constructor never sets it.
     */
    private int paymode;

    public GetBFTradeNoSuccessEvent() {}

    public GetBFTradeNoSuccessEvent(ApiRequest type, String data) {
        super.setType(type);
        super.setData(data);
    }

    public int getPaymode() {
        return paymode;
    }

    public void setPaymode(int paymode) {
        this.paymode = paymode;
    }
}
