/*
 * Turns a successful user-posts response into an event whose payload is the JSON parsed into a
 * PostList and tagged with the request type.
 */
package com.dortavia.invest.events.bbs;

import com.dortavia.invest.beans.bbs.PostList;
import com.dortavia.invest.events.SuccessEvent;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.request.ApiRequest;

public class GetUserPostsSuccessEvent extends SuccessEvent {

	private PostList data;

	public GetUserPostsSuccessEvent(ApiRequest requestType, String json) {
		super.setType(requestType);
		// Calls this class's PostList overload, not the superclass setData that takes the raw
		// JSON, so subscribers read the parsed list through getData.
		setData(JsonUtil.fromJson(json, PostList.class));
	}

	public PostList getData()
	{
		return data;
	}
	
	public void setData(PostList data)
	{
		this.data = data;
	}
}
