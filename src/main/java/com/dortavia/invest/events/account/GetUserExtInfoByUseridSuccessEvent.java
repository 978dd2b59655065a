/*
 * Success event for the user-extended-info request that parses the JSON response into a
 * UserExtInfo and, as a side effect of setData, copies it into AppPreferences as the user's funds.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.UserExtInfo;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.format.JsonUtil;

public class GetUserExtInfoByUseridSuccessEvent extends SuccessEvent {


    private UserExtInfo data;


    public GetUserExtInfoByUseridSuccessEvent(ApiRequest type, String result){

        super.setType(type);
        // The UserExtInfo argument selects this class's setData, so building the event also
        // updates AppPreferences and leaves getStringResult null.
        setData(JsonUtil.fromJson(result, UserExtInfo.class));

    }

    public UserExtInfo getData() {
        return data;
    }

    public void setData(UserExtInfo data) {
        this.data = data;
        // Whatever was parsed, null included, is passed on, so each later setData call overwrites
        // the stored funds too.
        AppPreferences.getInstance().setUserFunds(data);
    }
}
