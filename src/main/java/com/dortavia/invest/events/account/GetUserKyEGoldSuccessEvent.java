/*
 * Success event for the KyEGold request that keeps the request and the unparsed response string,
 * read through getStringResult.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class GetUserKyEGoldSuccessEvent extends SuccessEvent {

    public GetUserKyEGoldSuccessEvent(ApiRequest type, String result){

        super.setType(type);
        super.setData(result);

    }
}
