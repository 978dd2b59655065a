/*
 * Success event for step one of forgotten-password code sending that parses the JSON response into
 * a UserIdItem with JsonUtil and exposes it through getData.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.beans.UserIdItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.format.JsonUtil;

public class ForgetPasswordStepOneSendCodeSuccessEvent extends SuccessEvent {

    private UserIdItem data;

    public ForgetPasswordStepOneSendCodeSuccessEvent(ApiRequest type, String result){

        super.setType(type);
        // The argument is a UserIdItem, so Java picks this class's setData overload and the
        // inherited string result stays null.
        setData(JsonUtil.fromJson(result, UserIdItem.class));

    }

    public UserIdItem getData() {
        return data;
    }

    public void setData(UserIdItem data) {
        this.data = data;
    }

}
