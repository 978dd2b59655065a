/*
 * Success event for adding a favorite. The two-argument constructor sets the type and the raw
 * response, while the no-argument one leaves both as SuccessEvent sets them.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.request.ApiRequest;

public class AddFavoriteSuccessEvent extends SuccessEvent {

    public AddFavoriteSuccessEvent() {
        super();
    }

    public AddFavoriteSuccessEvent(ApiRequest type, String data) {

        super.setType(type);
        super.setData(data);
    }

}
