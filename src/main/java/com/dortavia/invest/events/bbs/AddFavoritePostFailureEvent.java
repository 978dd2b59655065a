/*
 * Failure event for adding a favorite post. It sets the request type, error code and message on
 * the ErrorEvent base.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class AddFavoritePostFailureEvent extends ErrorEvent {

    public AddFavoritePostFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
    }
}
