/*
 * Failure event for the check-in request. Besides storing type, code and message, it can mark the
 * check-in preference as done.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class CheckInFailureEvent extends ErrorEvent {
    public CheckInFailureEvent(ApiRequest type, String code, String message) {
        super.setType(type);
        super.setCode(code);
        super.setMessage(message);
        // 错误码为0002时，将签到标识设为true
        if ("0002".equals(code)) {
            AppPreferences.getInstance().setCheckIn("true");
        }
    }
}
