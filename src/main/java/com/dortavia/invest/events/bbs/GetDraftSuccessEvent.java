/*
 * Success event for fetching drafts. The constructor converts the JSON response into a DraftList,
 * which is held in this class's field.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.DraftList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetDraftSuccessEvent extends SuccessEvent {

    public GetDraftSuccessEvent(ApiRequest type, String jsonData) {

        super.setType(type);

        // The raw jsonData is used only here and is not stored.
        setData(JsonUtil.fromJson(jsonData, DraftList.class));
    }

    private DraftList data;

    public DraftList getData() {
        return data;
    }

    public void setData(DraftList data) {
        this.data = data;
    }
}
