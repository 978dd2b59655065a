package com.dortavia.invest.events.safety;

import com.dortavia.invest.beans.User;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.ui.gesture.common.Constants;

public class RegisterSuccessEvent extends SuccessEvent {

    private User data;

    /**
     * Used when a QQ binding is re-posted as a registration; type stays null.
     */
    public RegisterSuccessEvent() {

    }

    /**
     * Parses the new user from the JSON through the typed setData.
     */
    public RegisterSuccessEvent(ApiRequest requestType, String json) {
        super.setType(requestType);
        setData(JsonUtil.fromJson(json, User.class));
    }

    public User getData() {
        return data;
    }

    /**
     * A registered (or newly bound) user is signed in at once, as after a login: the user is
     * stored and remembered under its nickname. A null user stores nothing.
     */
    public void setData(User data) {
        this.data = data;
        if (data != null) {
            Constants.IsNeedAuthorizeTrans = data.isNeedAuthorizeTrans();
            AppPreferences.getInstance().setUser(data);
            new LoginInfoStoreImpl().saveLogin(data.getId(), data.getNickname(),
                    data.getHeadPicUrl());
        }
    }
}
