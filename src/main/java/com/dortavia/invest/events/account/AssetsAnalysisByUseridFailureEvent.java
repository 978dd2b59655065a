/*
 * Error event for the assets-analysis-by-userid call: the constructor stores the request, code and
 * message through the inherited ErrorEvent setters.
 */
package com.dortavia.invest.events.account;

import com.dortavia.invest.events.ErrorEvent;
import com.dortavia.invest.request.ApiRequest;

public class AssetsAnalysisByUseridFailureEvent extends ErrorEvent {
    public AssetsAnalysisByUseridFailureEvent(ApiRequest type, String code, String message) {

        super.setType(type);
        super.setCode(code);
        super.setMessage(message);

    }
}
