/*
 * Success event for fetching comments. It parses the JSON response into a CommentList during
 * construction and exposes it through getData.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.CommentList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetCommentsSuccessEvent extends SuccessEvent {

    public GetCommentsSuccessEvent(ApiRequest type, String jsonData) {

        super.setType(type);

        // Only the parsed CommentList is kept, so receivers never see the raw jsonData.
        setData(JsonUtil.fromJson(jsonData, CommentList.class));
    }

    private CommentList data;

    public CommentList getData() {
        return data;
    }

    public void setData(CommentList data) {
        this.data = data;
    }
}
