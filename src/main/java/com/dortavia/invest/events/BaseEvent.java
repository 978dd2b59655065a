/*
 * Holds the ApiRequest an event answers, so handlers can tell which call produced it.
 */
package com.dortavia.invest.events;

import com.dortavia.invest.request.ApiRequest;

public class BaseEvent   {

    private ApiRequest type;

    public ApiRequest getType() {
        return type;
    }

    public void setType(ApiRequest type) {
        this.type = type;
    }

}
