/*
 * Success event for sending a reply. The response string is parsed into a single CommentItem at
 * construction and read back through getData.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.CommentItem;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetSendReplySuccessEvent extends SuccessEvent {

    public GetSendReplySuccessEvent(ApiRequest type, String data){

        super.setType(type);
        // Only the parsed CommentItem is kept, and the raw string is not stored.
        setData(JsonUtil.fromJson(data,CommentItem.class));
    }

    private CommentItem data;

    public CommentItem getData() {
        return data;
    }

    public void setData(CommentItem data) {
        this.data = data;
    }
}
