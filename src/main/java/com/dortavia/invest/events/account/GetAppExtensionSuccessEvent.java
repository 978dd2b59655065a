/*
 * Success event for the app-extension request that turns the JSON response into an
 * AppExtensionItem with JsonUtil and exposes it through getData.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.AppExtensionItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.format.JsonUtil;

public class GetAppExtensionSuccessEvent extends SuccessEvent {

    private AppExtensionItem data;

    public GetAppExtensionSuccessEvent(ApiRequest type, String result){

        super.setType(type);
        // An AppExtensionItem argument selects this class's setData overload, not SuccessEvent's
        // string one, so getStringResult returns null here.
        setData(JsonUtil.fromJson(result, AppExtensionItem.class));

    }

    public AppExtensionItem getData() {
        return data;
    }

    public void setData(AppExtensionItem data) {
        this.data = data;
    }
}
