/*
 * Success event for the logout request that keeps the raw response and clears the login state held
 * by AppPreferences.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class LoginOutSuccessEvent extends SuccessEvent {

    public LoginOutSuccessEvent(ApiRequest type, String result) {

        super.setType(type);
        super.setData(result);

        // Creating the event is what logs out, so this event should be built only once the server
        // has confirmed the logout.
        AppPreferences.getInstance().logout();

    }
}
